/*
 * Lists the users attending an activity, whose id comes in the intent, and lets the user send a
 * friend request to one of them or open a group chat. initScreen styles the window, creates the
 * adapter, the progress dialog and the city dialog callback, and then fetches the list. Each
 * request encodes its parameters with the app's Base64 helper and enqueues a Retrofit call. A
 * successful response updates the shared list in place and notifies the adapter. A failure
 * dismisses the progress dialog and shows an Alerter warning.
 */
package tr.brirovex.clubpera.activity.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyChatActivity;
import tr.brirovex.clubpera.adapter.AttendUserAdapte;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.TextListDialog;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.AttendActivityData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.AttendActivityResponce;
import tr.brirovex.clubpera.manager.api.response.friend.SendFriendsResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class AttandedActivity extends BaseActivity {


    /**
     * Intent keys that callers use to pass the activity id and name; both are read in initScreen.
     */
    public static final String EXTRA_ID     = "extra.Id";
    public static final String EXTRA_NAME   = "extra.Name";

    String activityId;
    String name;
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;
    @BindView(R.id.layChat)
    LinearLayout layChat;
    @BindView(R.id.empty)
    TextView empty;
    private TextListDialog dialogCityList;
    /**
     * The adapter holds this same list instance, so responses clear and refill it instead of
     * replacing it.
     */
    private List<AttendActivityData> mAttendUserList;
    private AttendUserAdapte mAttendUserAdapter;
    /**
     * City and gender stay null until a city is picked in the dialog, so the first request is
     * built from null values.
     */
    private String mSelectedCity;
    private String mSelectedGender;
    private TransparentProgressDialog pd;
    private User mUser;
    /**
     * Set in initScreen before any request is sent, because the network callbacks use it as the
     * context for their alerts.
     */
    private Activity m_activity;
    /**
     * Receives the row menu action from the adapter, shows the progress dialog and sends a friend
     * request for that row's user id.
     */
    private AttendUserAdapte.Callback mCallback = new AttendUserAdapte.Callback() {

        @Override
        public void onMenuSelect(String friednId) {
            pd.show();
            sendFriendsRequest(friednId);
        }

        // Sends the current user's id, the target id, the language and type "A", each encoded
        // before it is passed to the endpoint.
        private void sendFriendsRequest(String friednId) {
            // API
            String encodedUID = Base64.encode("" + getPreferences().getUser().getId());
            String encodedFID = Base64.encode(friednId);
            String encodedLang = Base64.encode(getPreferences().getLanguage());
            String encodedType = Base64.encode("A");

            getApp().getApiEndpoint().createSendFriendsRequest(encodedUID, encodedFID, encodedLang,encodedType).enqueue(new Callback<SendFriendsResponse>() {
                @Override
                public void onResponse(Call<SendFriendsResponse> call, Response<SendFriendsResponse> response) {
                    // Retrofit leaves the body null for non-success HTTP codes, so that case goes
                    // to onFailure, which dismisses the dialog and shows the network warning.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    Logger.L("Response: " + response.body().getPart1());
                    if(pd!=null)
                        pd.dismiss();
                    // The server flag chooses between a success alert and a warning alert, and
                    // both show the server's message from part2.
                    if(response.body().isSuccess()) {
                        Logger.L("PART2: " + response.body().getPart2());
                        Alerter.create(m_activity)
                                .setTitle(getString(R.string.s_successful))
                                .setText(response.body().getPart2())
                                .setIcon(R.drawable.status_success)
                                .setIconColorFilter(0) // Optional - Removes white tint
                                .setDuration(4000)
                                .setBackgroundColorInt(App.getColor())
                                .show();
                    }else{
                        Alerter.create(m_activity)
                                .setTitle(getString(R.string.s_warning))
                                .setText(response.body().getPart2())
                                .setIcon(R.drawable.status_warning)
                                .setIconColorFilter(0) // Optional - Removes white tint
                                .setDuration(4000)
                                .setBackgroundColorInt(App.getColor())
                                .show();
                    }

                }

                @Override
                public void onFailure(Call<SendFriendsResponse> call, Throwable throwable) {
                    if(pd!=null)
                        pd.dismiss();
                   
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.network_error))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0) // Optional - Removes white tint
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();

                }
            });

        }


    };
    List<HashMap<String,Object>> mFilterData;
    private ListPopupWindow listPopupWindow;

    /**
     * Picking a city stores it, fixes gender to "3" and refetches the list; the progress dialog is
     * not shown for this request.
     */
    private TextListDialog.Callback mCityCallback = new TextListDialog.Callback() {
        @Override
        public void onTextSelected(int position, String data) {
            mSelectedCity = data;
            mSelectedGender = "3";
            sendAttendUserDataListRequest();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_attanded;
    }

    @Override
    public void initScreen() {

        // setStatusBarColor needs API 21 and takes effect only with system bar backgrounds enabled
        // and translucent status cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(),getString(R.string.font));
        Intent intent = getIntent();

        // Init Dialog
        dialogCityList = new TextListDialog();
        dialogCityList.setCallback(mCityCallback);

        activityId = intent.getStringExtra(EXTRA_ID);
        name = intent.getStringExtra(EXTRA_NAME);

        // The list and adapter must exist before the first fetch, because the response handler
        // writes into them.
        mAttendUserList = new ArrayList<>();
        mAttendUserAdapter = new AttendUserAdapte(this, mAttendUserList);
        mAttendUserAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mAttendUserAdapter);
        SimpleDividerItemDecoration mDividerItemDecoration = new SimpleDividerItemDecoration(this);
        rvSettings.addItemDecoration(mDividerItemDecoration);

        mUser = getPreferences().getUser();

        // Assigned before the fetch below, whose failure path needs it for Alerter.create.
        m_activity = this;
        // Shown here for the initial load and dismissed in either callback of the request.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendAttendUserDataListRequest();




        layChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the chat using the activity's id and name under the hobby extras, with
                // request_type "2".
                startActivity(new Intent(AttandedActivity.this, HobbyChatActivity.class).putExtra("selectedHobbyId",activityId).putExtra("selectedHobbyName",name).putExtra("request_type","2"));

            }
        });

    }

    /**
     * Fetches the attendees for activityId, filtered by the current city and gender, and refreshes
     * the list and the chat entry from the reply.
     */
    private void sendAttendUserDataListRequest() {
        String encodedUID = Base64.encode("" + getPreferences().getUser().getId());

        String encodedLang = Base64.encode(getPreferences().getLanguage());
        String encodedAID = Base64.encode(activityId);

        String encodedType = Base64.encode("A");
        String encodedGen = Base64.encode(mSelectedGender);
        String encodedCty = Base64.encode(mSelectedCity);

        getApp().getApiEndpoint().createAttendUserDataListRequest(encodedUID, encodedAID, encodedLang, encodedType, encodedGen, encodedCty).enqueue(new Callback<AttendActivityResponce>() {
            @Override
            public void onResponse(Call<AttendActivityResponce> call, Response<AttendActivityResponce> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: " + response.body().getPart1());


                String count = response.body().getPart1();

                // The list is made visible and the empty text hidden on every parsed response,
                // even when no users come back.
                empty.setVisibility(View.GONE);
                rvSettings.setVisibility(View.VISIBLE);

                // A part2 of "0" hides the chat entry, and any other value shows it.
                if(response.body().getPart2().contentEquals("0")){
                    layChat.setVisibility(View.GONE);
                }else{
                    layChat.setVisibility(View.VISIBLE);
                }

                // An empty part1 empties the list; otherwise the list contents are replaced by the
                // returned attendees, e.g. part1 "3" with three entries leaves exactly those
                // three.
                if(response.body().getPart1().contentEquals("")){
                    mAttendUserList.clear();
                    mAttendUserAdapter.notifyDataSetChanged();


                }else{
                    mAttendUserList.clear();
                    mAttendUserList.addAll(response.body().getAttendUserDataList());
                    mAttendUserAdapter.notifyDataSetChanged();
                }
                // Dismissed only after the adapter has been notified, so the list is up to date
                // when the dialog goes away.
                if(pd!=null)
                    pd.dismiss();
            }

            @Override
            public void onFailure(Call<AttendActivityResponce> call, Throwable throwable) {
                if(pd!=null)
                    pd.dismiss();
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0) // Optional - Removes white tint
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the back layout is routed here, and it closes the screen.
     */
    @OnClick({R.id.layBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
        }
    }


}
