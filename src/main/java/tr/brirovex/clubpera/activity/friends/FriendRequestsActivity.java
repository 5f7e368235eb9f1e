package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.FriendRequestListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.FriendRequest;
import tr.brirovex.clubpera.manager.api.model.FriendRequestSend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendRequestsResponse;
import tr.brirovex.clubpera.manager.api.response.friend.RemoveFriendResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendAcceptRejectFriendResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

/**
 * Shows the user's friend requests in two tabs, each with its own list and adapter. The tab's
 * option code ("1" or "2") is sent to the server and decides which list receives the result.
 */
public class FriendRequestsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rvRequests1)
    RecyclerView rvRequests1;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.latTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.rvRequests)
    RecyclerView rvRequests;

    private User mUser;
    private List<FriendRequestSend> mFriendRequestListSend;

    private List<FriendRequest> mFriendRequestList;
    private FriendRequestListAdapter mFriendRequestListAdapter;
    private List<FriendRequest> mFriendRequestList1;
    private FriendRequestListAdapter1 mFriendRequestListAdapter1;

    private TransparentProgressDialog pd;

    private Activity m_activity;
    /**
     * Option of the tab whose list is shown. It starts at "1" to match tab 0 and is reused to
     * reload after accept, reject or cancel.
     */
    private String mCurrentOption = "1";

    /**
     * Opens this screen from any context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FriendRequestsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindEvents() {
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        // Selected and unselected text share one color, so only the indicator marks the current
        // tab.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0DBBBE"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
    }

    @OnClick(R.id.layBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
        }
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        // On Lollipop and later the status bar color takes effect only when the window draws
        // system bar backgrounds and the translucent status flag is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = FriendRequestsActivity.this.getWindow();
            window
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(FriendRequestsActivity.this.getResources().getColor(R.color.colorBlack));
        }

        mUser = getPreferences().getUser();

        mFriendRequestList = new ArrayList<FriendRequest>();
        mFriendRequestList1 = new ArrayList<FriendRequest>();

        // Each adapter keeps the list instance it is given. Later loads clear and refill these
        // same lists, so notifyDataSetChanged sees the new rows.
        mFriendRequestListAdapter = new FriendRequestListAdapter(getContext(), mFriendRequestList);
        mFriendRequestListAdapter.setCallback(mCallback);

        rvRequests.setAdapter(mFriendRequestListAdapter);


        mFriendRequestList1 = new ArrayList<FriendRequest>();

        mFriendRequestListAdapter1 = new FriendRequestListAdapter1(getContext(), mFriendRequestList1);
        mFriendRequestListAdapter1.setCallback(mCallback1);

        rvRequests1.setAdapter(mFriendRequestListAdapter1);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(rvRequests.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
        rvRequests.addItemDecoration(itemDecorator);

        DividerItemDecoration itemDecorator1 = new DividerItemDecoration(rvRequests1.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator1.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
        rvRequests1.addItemDecoration(itemDecorator);


        // Replaces the black text colors set in bindEvents with white for both states.
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite));

        m_activity = this;
        // The dialog is shown before the first load and dismissed by that request's callbacks.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendFriendRequestListRequest(mCurrentOption);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_requests;
    }

    /**
     * Loads requests for one option. Ids and strings are sent Base64 encoded, and the user id is
     * taken already encoded. The reply fills the list for the option passed in, not for
     * mCurrentOption, so it lands in the list that asked for it.
     */
    private void sendFriendRequestListRequest(String option) {

        final String user_id = mUser.getIdInBase64();
        final String requestOption = Base64.encode(option);
        final String language = Base64.encode(getPreferences().getLanguage());
        final String platform = Base64.encode("A");

        getApp().getApiEndpoint().createGetFriendRequestsRequest(user_id, requestOption, language, platform).enqueue(new Callback<GetFriendRequestsResponse>() {
            @Override
            public void onResponse(Call<GetFriendRequestsResponse> call, Response<GetFriendRequestsResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Logger.L("PART1 " + response.body().getPart1());

                // Dismissed first so the spinner closes on both the empty and the filled path.
                if (pd != null) pd.dismiss();

                // An empty Part1 shows the empty layout. The lists keep their old contents, hidden
                // behind it.
                if (response.body().getPart1().contentEquals("")) {
                    layFalse.setVisibility(View.VISIBLE);
                    layTrue.setVisibility(View.GONE);
                } else {

                    mFriendRequestList.clear();
                    mFriendRequestList1.clear();

                    layFalse.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);

                    // Only one list is visible at a time. The other is hidden even though it was
                    // just cleared.
                    if (option.contentEquals("1")) {
                        rvRequests1.setVisibility(View.GONE);
                        rvRequests.setVisibility(View.VISIBLE);
                        mFriendRequestList.clear();
                        mFriendRequestList.addAll(response.body().getFriendRequests());
                        mFriendRequestListAdapter.notifyDataSetChanged();
                    } else {
                        rvRequests.setVisibility(View.GONE);
                        rvRequests1.setVisibility(View.VISIBLE);
                        mFriendRequestList1.clear();
                        mFriendRequestList1.addAll(response.body().getFriendRequests());
                        mFriendRequestListAdapter1.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetFriendRequestsResponse> call, Throwable t) {

                if (pd != null) pd.dismiss();

                // The same network error banner as the other requests, shown for 4000 ms.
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
     * Answers a request: "1" comes from onAccepted and "2" from onDeclined. Any response, whatever
     * its body, reloads the current tab, and that reload dismisses the dialog.
     */
    private void sendAcceptRejectRequest(FriendRequest friendRequest, String requestOption) {

        final String request_id = Base64.encode("" + friendRequest.getId());
        final String option = Base64.encode(requestOption);
        final String request_user_id = Base64.encode("" + friendRequest.getUserId());
        final String user_id = mUser.getIdInBase64();
        final String language = Base64.encode(getPreferences().getLanguage());
        final String platform = Base64.encode("A");

        getApp().getApiEndpoint().createSendAcceptRejectFriendRequest(request_id, option, user_id, request_user_id, language, platform).enqueue(new Callback<SendAcceptRejectFriendResponse>() {
            @Override
            public void onResponse(Call<SendAcceptRejectFriendResponse> call, Response<SendAcceptRejectFriendResponse> response) {
                sendFriendRequestListRequest(mCurrentOption);
            }

            @Override
            public void onFailure(Call<SendAcceptRejectFriendResponse> call, Throwable t) {

                if (pd != null) pd.dismiss();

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
     * Cancels a request using its request id and the other user's id. The tab reloads only when
     * the server reports success.
     */
    private void sendRemoveFriendRequestRequest(FriendRequest friendRequest) {

        final String request_id = Base64.encode("" + friendRequest.getId());
        final String friend_id = Base64.encode("" + friendRequest.getUserId());
        final String language = Base64.encode(getPreferences().getLanguage());
        final String platform = Base64.encode("A");

        getApp().getApiEndpoint().createRemoveFriendRequest(request_id, friend_id, language, platform).enqueue(new Callback<RemoveFriendResponse>() {
            @Override
            public void onResponse(Call<RemoveFriendResponse> call, Response<RemoveFriendResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Logger.L("RESPONSE " + response.body().getMessage());


                if (response.body().isSuccess()) {
                    sendFriendRequestListRequest(mCurrentOption);
                } else {
                    if (pd != null) pd.dismiss();

                    // The server's message tells why the request could not be cancelled.
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(response.body().getMessage())
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<RemoveFriendResponse> call, Throwable t) {

                if (pd != null) pd.dismiss();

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

    private FriendRequestListAdapter.Callback mCallback = new FriendRequestListAdapter.Callback() {
        @Override
        public void onAccepted(FriendRequest friendRequest) {
            sendAcceptRejectRequest(friendRequest, "1");
        }

        @Override
        public void onDeclined(FriendRequest friendRequest) {
            // The dialog stays up until the reload that follows the answer dismisses it.
            pd.show();
            sendAcceptRejectRequest(friendRequest, "2");
        }
    };

    private FriendRequestListAdapter1.Callback mCallback1 = new FriendRequestListAdapter1.Callback() {
        @Override
        public void onCanceled(FriendRequest friendRequest) {
            // The dialog stays up until the reload after a successful cancel, or the refusal,
            // dismisses it.
            pd.show();

            sendRemoveFriendRequestRequest(friendRequest);
        }
    };

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 loads option "1" and tab 1 loads option "2". Other positions are ignored.
            // mCurrentOption is set before the load so later reloads use the new tab.
            if (tab.getPosition() == 0) {
                tabLayout.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite));
                mCurrentOption = "1";

                pd.show();
                sendFriendRequestListRequest("1");
            } else if (tab.getPosition() == 1) {
                tabLayout.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite));
                mCurrentOption = "2";

                pd.show();
                sendFriendRequestListRequest("2");

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
