/*
 * Shows the logged-in user's attended entries in a list. initScreen reads the stored user, wires
 * an AttendedAdapter over mAttendedList and sends one request to the API endpoint; the callback
 * refills that same list and refreshes the adapter. Tapping a row opens FeedbackMember for the
 * row's id, and the back layout closes the screen. The request reads mUser, so a stored user must
 * exist before initScreen runs.
 */
package tr.brirovex.clubpera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.evaluation.FeedbackMember;
import tr.brirovex.clubpera.adapter.AttendedAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.manager.api.model.AttendedList;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.AttendedResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class ProfileAttendActivity extends BaseActivity {



    private AttendedAdapter mAttendedAdapter;

    private User mUser;

    private List<AttendedList> mAttendedList;



    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    /**
     * Opens feedback for the chosen activity id; member id, name and photo are sent as "0" and
     * requestType as "1".
     */
    private AttendedAdapter.Callback mCallback = new AttendedAdapter.Callback() {
        @Override
        public void onMenuSelect(String id) {
            startActivity(new Intent(ProfileAttendActivity.this, FeedbackMember.class).putExtra("activityId", id).putExtra("memberId", "0").putExtra("memberName", "0")
                    .putExtra("memberPhoto", "0").putExtra("requestType", "1"));
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, ProfileAttendActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_attend;
    }

    @Override
    public void initScreen() {
        // Status-bar color calls exist only from API 21, hence the version check; the bar is
        // painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        mUser = getPreferences().getUser();

        // This list object is the one given to the adapter's constructor; responses refill it in
        // place instead of replacing the reference.
        mAttendedList = new ArrayList<AttendedList>();
        mAttendedAdapter = new AttendedAdapter(getContext(), mAttendedList);

        rvSettings.setAdapter(mAttendedAdapter);

        mAttendedAdapter.setCallback(mCallback);
        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));

        sendGetAttendedDataListRequest();
    }



    private void sendGetAttendedDataListRequest() {
        // Each parameter goes through Base64 before sending; "A" is the same type value the QR
        // screen sends.
        String touristIdInBase64 = mUser.getIdInBase64();
        String languageInBase64 = Base64.encode(getPreferences().getLanguage());
        String typeInBase64 = Base64.encode("A");


        getApp().getApiEndpoint()
                .createAttendedDataListRequest(touristIdInBase64, languageInBase64,typeInBase64)
                .enqueue(new Callback<AttendedResponse>() {
                    @Override
                    public void onResponse(Call<AttendedResponse> call,
                                           Response<AttendedResponse> response) {
                        // A missing body is treated like a transport failure; onFailure does
                        // nothing, so the list keeps its previous contents.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        Logger.L("PART1 " + response.body().getPart1());
                        // Only a non-null Part1 replaces the list; clear then addAll keeps the
                        // adapter's list reference, and notifyDataSetChanged redraws every row.
                        if(response.body().getPart1()!=null) {
                            mAttendedList.clear();
                            mAttendedList.addAll(
                                    response.body().getAttendedList());
                            mAttendedAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendedResponse> call, Throwable t) {

                    }
                });
    }




    @OnClick(R.id.layBack)
    public void onViewClicked(View view) {
        // Only the back layout is bound to this handler; any other id falls through to default.
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
            default:
                break;
        }
    }
}
