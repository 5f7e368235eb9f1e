/*
 * Shows one item, identified by the id in the launching Intent: it fetches the item from the API
 * and fills an image slider, an HTML description, text fields and a status image from the first
 * record returned. GetActivitiesDataListRequest runs from initScreen and again on every onResume.
 * It splits the delimited part1 reply into SelectedActivityData records held in
 * selectedActivityData, then calls showDetail once at least one record exists. onViewClicked reads
 * the same list to open directions, AttandedActivity, a video dialog or UserCountActivity, or to
 * send an activity request through setActivityRequest. A successful request starts a new fetch, so
 * the views show the server's updated status.
 */
package tr.brirovex.clubpera.activity.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tapadoo.alerter.Alerter;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.agenda.AgendaActivity;
import tr.brirovex.clubpera.activity.side_menu.AccountInformationActivity;
import tr.brirovex.clubpera.adapter.ActivitySliderAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.AutoScrollViewPager;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.ActivityImageData;
import tr.brirovex.clubpera.manager.api.model.ActivitySpecialData;
import tr.brirovex.clubpera.manager.api.model.SelectedActivityData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.activities.GetActivitiesSpecialListResponse;
import tr.brirovex.clubpera.manager.api.response.activities.SendActivitiesResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class MainActivitieDetail extends BaseActivity {

    /**
     * Key for the item id. It is Base64-encoded and sent with both the fetch and the activity
     * request, and is forwarded as "extra.Id" to AttandedActivity and UserCountActivity.
     */
    public static final String EXTRA_ID = "extra.Id";
    /**
     * Key for a string that initScreen reads: the value "1" hides layAjanda and any other value
     * shows it. The extra must be present, because contentEquals is called on it directly.
     */
    public static final String EXTRA_WHERE = "extra.Where";

    @BindView(R.id.imgVideo)ImageView imgVideo;
    @BindView(R.id.txtDate)TextView txtDate;
    @BindView(R.id.txtTitle)TextView txtTitle;
    @BindView(R.id.cost)TextView cost;
    @BindView(R.id.web)WebView web;
    @BindView(R.id.indicator)WormDotsIndicator indicator;
    @BindView(R.id.jazzy_pager)AutoScrollViewPager viewPager;
    @BindView(R.id.layBack) LinearLayout layBack;
    @BindView(R.id.katil)Button katil;
    @BindView(R.id.txtCapacity) TextView txtCapacity;
    @BindView(R.id.txtInfo3) TextView txtInfo3;
    @BindView(R.id.txtInfo4) TextView txtInfo4;
    @BindView(R.id.txtTitleAc) TextView txtTitleAc;
    @BindView(R.id.look) Button btnLook;
    @BindView(R.id.txtInfo1) MyTextView txtInfo1;
    @BindView(R.id.type) MyTextView type;
    @BindView(R.id.txtTotolUser) MyTextView txtTotolUser;
    @BindView(R.id.txtCapacity1) MyTextView txtCapacity1;
    @BindView(R.id.imgKatil) ImageView imgKatil;
    @BindView(R.id.layAjanda)LinearLayout layAjanda;
    @BindView(R.id.txtInfo41)TextView txtInfo41;
    private Activity m_activity;
    private TransparentProgressDialog pd;
    private List<ActivityImageData> mImageDataList;
    private ActivitySliderAdapter mImageListAdapter;
    private List<ActivitySpecialData> mSpecialDataList;
    /**
     * Records parsed from the latest fetch reply. Each reply clears and refills the list, and
     * every view and click handler reads only index 0.
     */
    private List<SelectedActivityData>selectedActivityData;
    private User mUser;
    String mId;
    String mOnay ="0";
    String guest_status;
    String sozlesme;
    String[] sInfo =null;

    TextView tvBirdh;
    static Spinner spinner;
    static Spinner spinner1;
    String otherUser=null;
    String stationData=null;
    String[] part1,sImage;
    int dongu=0;

    String[] userCount;
    String[] userStation;
    String station;
    String where;
    static String buttonMessage;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install lets the app load classes from secondary dex files on platform versions
        // that lack native multidex support. It comes right after super so that the base context
        // is already attached.
        MultiDex.install(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, so the views reflect the
        // server's current data for mId.
        pd.show();
        GetActivitiesDataListRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_activitie_detail;
    }

    @Override
    public void initScreen() {
        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // and FLAG_TRANSLUCENT_STATUS cleared, or the color is not drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        // Created before the first request starts, because the reply callback clears and fills
        // this list.
        selectedActivityData=new ArrayList<>();
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        Intent intent = getIntent();
        FontHelper.applyFont(MainActivitieDetail.this,
                getWindow().getDecorView().getRootView(),
                getString(R.string.font));
        // mId has to be set before GetActivitiesDataListRequest runs at the end of this method,
        // since that request encodes it.
        mId = intent.getStringExtra(EXTRA_ID);
        where=intent.getStringExtra(EXTRA_WHERE);
        if(where.contentEquals("1")){
            layAjanda.setVisibility(View.GONE);
        }else {
            layAjanda.setVisibility(View.VISIBLE);
        }
        // showDetail fills mImageDataList, and it also needs to exist before any reply arrives.
        mSpecialDataList = new ArrayList<>();
        mImageDataList = new ArrayList<>();
        mUser = getPreferences().getUser();
        // Opens AgendaActivity. The link only responds when it is visible, which the where check
        // above controls.
        layAjanda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivitieDetail.this, AgendaActivity.class);
                startActivity(intent);
            }
        });
        pd.show();
        GetActivitiesDataListRequest();
    }

    /**
     * Builds four request fields, each passed through Base64.encode: the user id, the item id, the
     * language and the fixed kind "A". It then enqueues the call. Callers show the progress dialog
     * first, and both callback paths dismiss it. On Android, Retrofit delivers these callbacks on
     * the main thread, so they can touch views directly.
     */
    private void GetActivitiesDataListRequest(){

        String mAF_User_ID = Base64.encode(getPreferences().getUser().getId()+"");
        String mAF_Activity_ID = Base64.encode(mId);
        String mAF_Language = Base64.encode(getPreferences().getLanguage());
        String mAF_kind =  Base64.encode("A");
        getApp().getApiEndpoint().createGetActivitiesSpecialDataListRequest(mAF_User_ID,
                mAF_Activity_ID,mAF_Language,mAF_kind)
                .enqueue(new Callback<GetActivitiesSpecialListResponse>() {
                    @Override
                    public void onResponse(Call<GetActivitiesSpecialListResponse> call,
                                           Response<GetActivitiesSpecialListResponse> response) {
                        // Retrofit gives a null body for non-2xx responses. Routing that case to
                        // onFailure shows the user the same network warning as a transport error.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // Assumes a non-null part1; a null part1 would throw in the split below.
                        Logger.L("Response: "+response.body().getPart1());
                        // Pattern.quote is required because split takes a regex, and an unquoted
                        // "[##]" would be a character class matching a single '#'. Records are
                        // separated by "[##]" and fields within a record by "[#]". For example,
                        // "a[#]b[##]c" yields the two records "a[#]b" and "c".
                        part1 = response.body().getPart1().split(Pattern.quote("[##]"));
                        selectedActivityData.clear();
                        // Splitting an empty part1 yields one empty string, so an empty first
                        // element means the reply has no records. The list then stays empty, type
                        // keeps its old text and showDetail is skipped.
                        if(!part1[0].contentEquals("")) {
                            for (int i = 0; i < part1.length; i++) {
                                String[] dataInside = part1[i].split(Pattern.quote("[#]"));
                                // Each of the 26 arguments falls back to "" when the record has
                                // fewer fields. split also drops trailing empty fields, so
                                // "x[#][#]" yields a single field and positions 1 to 25 become "".
                                // In the earlier example, record "a[#]b" fills fields 0 and 1, and
                                // record "c" fills only field 0.
                                SelectedActivityData activityData = new SelectedActivityData(
                                        dataInside.length>0?dataInside[0]:"",
                                        dataInside.length>1?dataInside[1]:"",
                                        dataInside.length>2?dataInside[2]:"",
                                        dataInside.length>3?dataInside[3]:"",
                                        dataInside.length>4?dataInside[4]:"",
                                        dataInside.length>5?dataInside[5]:"",
                                        dataInside.length>6?dataInside[6]:"",
                                        dataInside.length>7?dataInside[7]:"",
                                        dataInside.length>8?dataInside[8]:"",
                                        dataInside.length>9?dataInside[9]:"",
                                        dataInside.length>10?dataInside[10]:"",
                                        dataInside.length>11?dataInside[11]:"",
                                        dataInside.length>12?dataInside[12]:"",
                                        dataInside.length>13?dataInside[13]:"",
                                        dataInside.length>14?dataInside[14]:"",
                                        dataInside.length>15?dataInside[15]:"",
                                        dataInside.length>16?dataInside[16]:"",
                                        dataInside.length>17?dataInside[17]:"",
                                        dataInside.length>18?dataInside[18]:"",
                                        dataInside.length>19?dataInside[19]:"",
                                        dataInside.length>20?dataInside[20]:"",
                                        dataInside.length>21?dataInside[21]:"",
                                        dataInside.length>22?dataInside[22]:"",
                                        dataInside.length>23?dataInside[23]:"",
                                        dataInside.length>24?dataInside[24]:"",
                                        dataInside.length>25?dataInside[25]:""
                                );
                                selectedActivityData.add(activityData);
                            }
                            type.setText(response.body().getPart2());
                        }
                        // The dialog is dismissed before showDetail() fills the views. showDetail()
                        // reads record 0, so a reply with no records leaves the views as they were.
                        if (pd != null) {
                            pd.dismiss();
                        }
                        if (!selectedActivityData.isEmpty()) {
                            showDetail();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetActivitiesSpecialListResponse> call, Throwable t) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // Both network paths and the null-body case end in this same generic
                        // warning. The server's own text is not shown here.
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

    /**
     * Fills every view from record 0; the caller ensures the list is non-empty. Each fetch reply
     * calls it again, including the one after a successful activity request, so it rebuilds the
     * slider from scratch with a new adapter each time.
     */
    private void showDetail() {
        mImageDataList.clear();
        // request_content2 holds the image entries separated by "[-]", quoted for the same regex
        // reason as the record split. "p[-]q" gives two slides, and an empty value gives one slide
        // with an empty entry.
        sImage =selectedActivityData.get(0).getRequest_content2().split(Pattern.quote("[-]"));
        for (int i=0;i<sImage.length;i++){
            ActivityImageData activityImageData = new ActivityImageData(sImage[i]);
            mImageDataList.add(activityImageData);
        }
        mImageListAdapter = new ActivitySliderAdapter(this, mImageDataList);
        viewPager.setAdapter(mImageListAdapter);

        viewPager.setOffscreenPageLimit(1);
        // Called after setAdapter so that the dots are built from the new adapter's pages.
        indicator.setViewPager(viewPager);

        if (viewPager != null) {

            viewPager.startAutoScroll(2000);
            viewPager.setScrollDurationFactor(2);
            viewPager.setInterval(2000);
        }
        txtTitleAc.setText(selectedActivityData.get(0).getRequest_title());
        // request_details is HTML and is rendered as page content; loadDataWithBaseURL takes it as
        // it is, so '#', '%' and non-ASCII text need no encoding. The transparent background that
        // follows lets the layout show behind it.
        web.loadDataWithBaseURL("", selectedActivityData.get(0).getRequest_details(), "text/html", "UTF-8", "");
        // The transparent background lets the layout show behind the rendered HTML.
        web.setBackgroundColor(Color.TRANSPARENT);
        txtCapacity.setText(selectedActivityData.get(0).getRequest_capacity());
        txtInfo3.setText(selectedActivityData.get(0).getInfo3());
        txtInfo4.setText(selectedActivityData.get(0).getInfo4());
        txtInfo1.setText(selectedActivityData.get(0).getInfo1());
        txtDate.setText(selectedActivityData.get(0).getRequest_date());
        cost.setText(selectedActivityData.get(0).getRequest_price());
        // The button label is the server's status message for record 0, so the label changes after
        // each refetch.
        katil.setText(selectedActivityData.get(0).getRequest_status_messag());
        txtTotolUser.setText(selectedActivityData.get(0).getTotal_saved());

        // The status image is loaded from the URL in record 0. The app logo shows while it loads,
        // and centerInside keeps the whole image within the view.
        Glide.with(getApplicationContext())
                .load(selectedActivityData.get(0).getRequest_status_image())
                .centerInside()
                .placeholder(R.drawable.app_logo)
                .into(imgKatil);

        txtCapacity1.setText(selectedActivityData.get(0).getQuery_result_count());
        txtInfo41.setText(selectedActivityData.get(0).getRequest_weight_status());

        // The icon's visibility depends on request_video_url, but the click handler plays
        // video_data, a different field of the same record.
        if(selectedActivityData.get(0).getRequest_video_url().length()>0){
            imgVideo.setVisibility(View.VISIBLE);
        }else {
            imgVideo.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves five views, told apart by id. The empty-list guard lets only layBack
     * through before the first non-empty reply, so every other case can index record 0 safely.
     */
    @OnClick({R.id.imgVideo,R.id.katil,R.id.look,R.id.layBack,R.id.yol})
    public void onViewClicked(View view) {
        // Every button but back reads record 0, which a reply with no records leaves out.
        if (selectedActivityData.isEmpty() && view.getId() != R.id.layBack) {
            return;
        }
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;

            // The destination is the record's latitude and longitude joined by a comma in the
            // daddr parameter; values "41.0" and "29.0" give daddr=41.0,29.0.
            case R.id.yol:
                String directionsUrl = "https://maps.google.com/maps?daddr=" +
                        selectedActivityData.get(0).getRequest_lat() + "," +
                        selectedActivityData.get(0).getRequest_lng();
                Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl));
                // setClassName makes the Intent explicit, so it goes straight to the maps app's
                // activity rather than to a chooser.
                navigation.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(navigation);
                break;

            case R.id.look:
                startActivityAttend();
                break;

            case R.id.imgVideo:
                showVideo(selectedActivityData.get(0).getVideo_data());
                break;
            // When guest_status is "0", the button always sends a request. Otherwise,
            // request_status "1" opens UserCountActivity with mId and is_social_activity, and any
            // other status sends a request.
            case R.id.katil:

                if(selectedActivityData.get(0).getGuest_status().contentEquals("0")){
                    // The dialog shown here stays up until setActivityRequest's failure or refusal
                    // path dismisses it. On success, the reply to the follow-up fetch dismisses it
                    // instead.
                    pd.show();
                    setActivityRequest();
                }else {
                    if(selectedActivityData.get(0).getRequest_status().contentEquals("1")){
                        Intent intentList = new Intent(MainActivitieDetail.this, UserCountActivity.class);
                        intentList.putExtra("extra.Id", mId);
                        intentList.putExtra("extra.TypeNumber", selectedActivityData.get(0).getIs_social_activity());
                        startActivity(intentList);
                    }else {
                        pd.show();
                        setActivityRequest();
                    }
                }

                break;

        }
    }

    /**
     * Sends the activity request for mId with an empty note, a guest count of "0" and no selected
     * guests. Like the fetch, it passes each field through Base64.encode and uses the same fixed
     * kind "A".
     */
    private void setActivityRequest(){

        String mAF_User_ID = Base64.encode(getPreferences().getUser().getId()+"");
        String mAF_Activity_ID = Base64.encode(mId);
        String mAF_Language = Base64.encode(getPreferences().getLanguage());
        String mAF_Kind = Base64.encode("A");
        String mAF_Request_Note = Base64.encode("");
        String mAF_guest_count = Base64.encode("0");
        String mAF_Selected_guest = Base64.encode("");

        getApp().getApiEndpoint().createSendActivityRequest(mAF_User_ID,mAF_Activity_ID,mAF_Language,mAF_Kind,
                mAF_Request_Note,mAF_guest_count,mAF_Selected_guest)

                .enqueue(new Callback<SendActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<SendActivitiesResponse> call, Response<SendActivitiesResponse> response) {
                        // Uses the same null-body routing as the fetch callback, so non-2xx
                        // replies end in the network warning.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // On a refusal, part2 carries the server's message text.
                        if (response.body().isSuccess()) {

                            // On success, the server's message is shown and the data is fetched
                            // again. That redraws the views with the new status and dismisses the
                            // progress dialog, which is still open.
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_successful))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_success)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                            GetActivitiesDataListRequest();

                        } else {
                            // A refusal ends the flow here, so the dialog is dismissed before the
                            // warning is shown.
                            if (pd != null) {
                                pd.dismiss();
                            }

                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendActivitiesResponse> call, Throwable t) {
                        if (pd != null) {
                            pd.dismiss();
                        }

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

    /**
     * Builds a custom dialog that touching outside it does not close. btnExit only dismisses it.
     * btnOK dismisses it, finishes this screen and then opens AccountInformationActivity through
     * its start helper.
     */
    private void showWarning() {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tc_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnExit = dialog.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnOK = dialog.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finish does not stop this method, so the start call below still runs after it.
                finish();
                AccountInformationActivity.start(getContext());
            }
        });
        dialog.show();
    }

    /**
     * Opens a date picker preset to today's year, month and day and writes the chosen date into
     * tvBirdh as day/month/year.
     */
    private void showCalender() {

        Calendar now = Calendar.getInstance();
        final int year = now.get(Calendar.YEAR);
        final int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),

                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                                          int selectedDay) {
                        // DatePicker months are 0-based, hence the +1: day 5 with selectedMonth 2
                        // in year Y is written as "5/3/Y".
                        tvBirdh.setText(new StringBuilder().append(selectedDay).append("/")
                                .append((selectedMonth + 1)).append("/").append(selectedYear));
                    }
                }, year, month, day);

        datePickerDialog.setTitle("Tarih Seçiniz");
        // DatePickerDialog implements DialogInterface.OnClickListener, so the dialog itself
        // handles both buttons. The positive button reports the picked date to onDateSet, and the
        // negative button closes the dialog without calling it.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SEÇ", datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İPTAL", datePickerDialog);
        datePickerDialog.show();
    }

    /**
     * Opens AttandedActivity with mId and record 0's title. Only the look button calls it, after
     * the empty-list guard in onViewClicked.
     */
    private void startActivityAttend(){
        Intent intent = new Intent(this, AttandedActivity.class);
        intent.putExtra("extra.Id", mId);
        intent.putExtra("extra.Name",  selectedActivityData.get(0).getRequest_title());
        startActivity(intent);
    }

    /**
     * videoHtml is HTML markup, not an address; it goes to loadDataWithBaseURL as the page content.
     * JavaScript is on and autoplay needs no user gesture so that an embedded player can start by
     * itself.
     */
    private void showVideo(String videoHtml) {

        // A full-screen, black, title-less dialog. Back, an outside touch and layClose each close
        // it.
        final Dialog videoDialog = new Dialog(m_activity, android.R.style.Theme_Black_NoTitleBar);
        videoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoDialog.setContentView(R.layout.dialog_show_video);
        videoDialog.setCancelable(true);
        videoDialog.setCanceledOnTouchOutside(true);

        LinearLayout layClose = videoDialog.findViewById(R.id.layClose);
        WebView myWeb = videoDialog.findViewById(R.id.myWeb);
        // Setting a plain WebViewClient keeps page navigation inside myWeb instead of handing it
        // to another app.
        myWeb.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        myWeb.setWebChromeClient(new WebChromeClient());
        myWeb.setBackgroundColor(Color.BLACK);
        myWeb.loadDataWithBaseURL("", videoHtml, "text/html", "UTF-8", "");


        // Dismissing the dialog removes myWeb along with its window, so the embedded player no
        // longer shows once it is closed.
        layClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoDialog.dismiss();
            }
        });
        videoDialog.show();
    }
}
