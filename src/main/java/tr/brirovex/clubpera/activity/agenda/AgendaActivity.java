/*
 * Shows a monthly calendar of agenda days fetched from the API and lets the user filter them by
 * meeting type. initScreen builds the shared state: the progress dialog, the current date, the
 * user and the meeting type adapter. bindEvents attaches the calendar listener. Every reload goes
 * through sendGetAgendaListRequest, which reads mDate and mSelectedMeetingType. onResume, a month
 * scroll and a meeting type pick each trigger a reload. The response fills the meeting type list
 * once and redraws the calendar's day markers on every call. Tapping a marked day opens either a
 * single activity's detail or the list of activities for that date.
 */
package tr.brirovex.clubpera.activity.agenda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.activities.MainActivitieDetail;
import tr.brirovex.clubpera.activity.activities.MainActivitiesActivity;
import tr.brirovex.clubpera.adapter.MeetingTypeListAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.CalenderDate;
import tr.brirovex.clubpera.manager.api.model.MeetingType;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetAgendaListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Time;

public class AgendaActivity extends BaseActivity {
    @BindView(R.id.calendarView)
    CompactCalendarView calendarView;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.rvRequest1)
    RecyclerView rvMeetingTypes;
    /**
     * Month and year label for the date the screen was created with.
     */
    String subTitleDate;
    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;
    private Date mDate;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll rather than being replaced.
     */
    private List<MeetingType> mMeetingTypes;
    private MeetingTypeListAdapter mMeetingTypeListAdapter;
    private boolean mIsSelectMentor;
    /**
     * Stays null until the user picks a type, and its current value goes into every request.
     */
    private String mSelectedMeetingType = null;
    /**
     * Fills the meeting type list only from the first successful response; later responses only
     * redraw the calendar markers.
     */
    private boolean mMeetingTypeListInitialized = false;
    private CompactCalendarView.CompactCalendarViewListener mCalendarViewListener = new CompactCalendarView.CompactCalendarViewListener() {
        @Override
        public void onDayClick(Date date) {
            Logger.L("On day clicked " + date.toString());
            // Only the first event's CalenderDate is read. A day with no events just updates
            // mDate.
            List<com.github.sundeepk.compactcalendarview.domain.Event> events = calendarView.getEvents(date);
            if (events.size() > 0) {
                CalenderDate data = (CalenderDate) events.get(0).getData();
                String id = data.getDayActivityId();
                String open_type = data.getOpen_type();
                String activity_date = data.getDaySelectedDate();
                // An open type of "0" opens that activity's detail and finishes this screen. Any
                // other value opens the list for that date and leaves this screen on the back
                // stack.
                if (open_type.contentEquals("0")) {
                    Intent intent = new Intent(AgendaActivity.this, MainActivitieDetail.class);
                    intent.putExtra("extra.Id", id);
                    intent.putExtra("extra.Where", "1");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(AgendaActivity.this, MainActivitiesActivity.class);
                    intent.putExtra("extra.Title", getString(R.string.app_name));
                    intent.putExtra("extra.Date", activity_date);
                    intent.putExtra("extra.Where", "1");
                    startActivity(intent);
                }
            }
            // Runs even after navigation, so the next reload, such as the one in onResume, asks
            // for the month of the tapped day.
            mDate = date;
        }

        @Override
        public void onMonthScroll(Date firstDayOfNewMonth) {
            Logger.L("Month scroller " + firstDayOfNewMonth);
            mDate = firstDayOfNewMonth;
            // Full month name, a slash and a four-digit year, in the device's default locale.
            String agendaTitle = new SimpleDateFormat("MMMM/yyyy", Locale.getDefault()).format(firstDayOfNewMonth);
            tvMonth.setText(agendaTitle);
            // The dialog is dismissed in onResponse or onFailure of the request started next.
            pd.show();
            sendGetAgendaListRequest();
        }
    };
    private MeetingTypeListAdapter.Callback mCallback = new MeetingTypeListAdapter.Callback() {
        @Override
        public void onTypeSelected(String type) {
            // Changing the filter resends the request for the month already held in mDate.
            mSelectedMeetingType = type;
            pd.show();
            sendGetAgendaListRequest();
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, AgendaActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen returns to the foreground, for example back from the
        // activities list, without showing the progress dialog.
        super.onResume();
        sendGetAgendaListRequest();
    }

    @Override
    public void initScreen() {

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        // The other methods rely on this dialog, so it must exist before any request is sent.
        pd = new TransparentProgressDialog(m_activity, "", true);
        mDate = new Date();
        // The user's id is Base64-encoded into every agenda request.
        mUser = getPreferences().getUser();
        mMeetingTypes = new ArrayList<>();
        mMeetingTypeListAdapter = new MeetingTypeListAdapter(getContext(), mMeetingTypes);
        mMeetingTypeListAdapter.setCallback(mCallback);
        rvMeetingTypes.addItemDecoration(new SimpleDividerItemDecoration(this));
        rvMeetingTypes.setAdapter(mMeetingTypeListAdapter);
        subTitleDate = new SimpleDateFormat("MMMM/yyyy", Locale.getDefault()).format(mDate);
        tvMonth.setText(subTitleDate);
        // The calendar starts on today because mDate was just set to the current date.
        calendarView.invalidate();
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        calendarView.setUseThreeLetterAbbreviation(true);
    }

    @Override
    public void bindEvents() {
        calendarView.setListener(mCalendarViewListener);
    }

    /**
     * The arrows move the calendar by one month. The new month's data is loaded through
     * onMonthScroll.
     */
    @OnClick({R.id.layLeft, R.id.layRight, R.id.layBack})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (R.id.layLeft == viewId) {
            calendarView.scrollLeft();
        } else if (R.id.layRight == viewId) {
            calendarView.scrollRight();
        } else if (R.id.layBack == viewId) {
            AgendaActivity.this.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agenda;
    }

    private void sendGetAgendaListRequest() {
        // Every query value is Base64-encoded before it is sent.
        String b64CustomerId = Base64.encode(mUser.getId());
        Calendar c = Calendar.getInstance();
        c.setTime(mDate);
        // Calendar.MONTH counts from zero, so one is added and single digits are zero-padded;
        // March gives 2 + 1 = 3, which becomes "03", and December gives 11 + 1 = 12, which stays
        // "12".
        String b64Month = Base64.encode((c.get(Calendar.MONTH) + 1 < 10) ? "0" + String.valueOf((c.get(Calendar.MONTH) + 1)) : String.valueOf(c.get(Calendar.MONTH) + 1));
        String b64Year = Base64.encode(c.get(Calendar.YEAR) + "");
        String b64MeetingType = (Base64.encode(mSelectedMeetingType));
        String b64LanguageCode = Base64.encode(getPreferences().getLanguage());
        // "A" is sent as the device type on every request.
        String b64DeviceType = Base64.encode("A");
        getApp().getApiEndpoint()
                .createGetAgendaListRequest(b64CustomerId, b64Month, b64Year, b64MeetingType, b64LanguageCode, b64DeviceType)
                .enqueue(new Callback<GetAgendaListResponse>() {
                    @Override
                    public void onResponse(Call<GetAgendaListResponse> call, Response<GetAgendaListResponse> response) {
                        // An empty body goes through onFailure with an HttpException built from
                        // the response, so the user sees the same network alert.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        Logger.L("AGENDA PART1 "+response.body().getPart1());
                        Logger.L("AGENDA PART2 "+response.body().getPart2());
                        pd.dismiss();
                        if (!mMeetingTypeListInitialized) {
                            mMeetingTypes.clear();
                            mMeetingTypes.addAll(response.body().getMeetingTypes());
                            mMeetingTypeListAdapter.notifyDataSetChanged();
                            mMeetingTypeListInitialized = true;
                        }
                        List<CalenderDate> content2 = response.body().getContent2();

                        // Clears the markers first, so days from the previous month or filter do
                        // not linger.
                        calendarView.removeAllEvents();
                        for (int i = 0; i < content2.size(); i++) {
                            // Only entries whose meeting control is "1" become markers.
                            if (content2.get(i).getDayMeetingControl().equals("1")) {
                                long actualdate = Time.getTimeInMillis(content2.get(i).getDaySelectedDate(), "yyyy-MM-dd");
                                // The colour comes without a leading "#", so "FF0000" becomes
                                // "#FF0000". Color.parseColor throws on a value it cannot parse.
                                String renk = "#" + content2.get(i).getDayColor();
                                // The CalenderDate itself is stored as the event's data, which is
                                // what onDayClick later reads back.
                                calendarView.addEvent(new com.github.sundeepk.compactcalendarview.domain.Event(Color.parseColor(renk), actualdate, content2.get(i)));
                            }
                        }
                        if (pd.isShowing())
                            pd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<GetAgendaListResponse> call, Throwable t) {
                        if (pd != null)
                            pd.dismiss();
                        // A warning banner is shown for 4000 ms, tinted with the app's colour.
                        Alerter.create(m_activity)
                                .setTitle(getString(R.string.s_warning))
                                .setText(getString(R.string.network_error))
                                .setIcon(R.drawable.status_warning)
                                .setIconColorFilter(0)
                                .setDuration(4000)
                                .setBackgroundColorInt(App.getColor())
                                .show();
                    }
                });
    }
}
