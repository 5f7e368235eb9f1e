/*
 * Shows the signed-in user's blocked users and lets each one be toggled with a switch. The list
 * loads on start. Each switch change sends a block or unblock request and then reloads the whole
 * list from the server, whether that request succeeded or not. The progress dialog is shown before
 * each request and dismissed only by the list-loading callbacks, which end every cycle.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.BlockedUserListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.BlockedUser;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetBlockedUserListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.clubpera.util.Base64;

public class BlockedUsersActivity extends BaseActivity {
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvBlockedUsers)
    RecyclerView rvBlockedUsers;

    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;
    /**
     * List handed to the adapter. Loads refill it in place and notify the adapter instead of
     * replacing the list.
     */
    private List<BlockedUser> mBlockedUserList;
    private BlockedUserListAdapter mBlockedUserListAdapter;

    public BlockedUsersActivity() {
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // mUser must be set before sendGetBlockedUserRequest, which reads its encoded id.
        mUser = getPreferences().getUser();
        mBlockedUserList = new ArrayList<>();
        mBlockedUserListAdapter = new BlockedUserListAdapter(getContext(), mBlockedUserList);
        // mCallback is a field initializer, so it already exists by the time initScreen runs.
        mBlockedUserListAdapter.setCallback(mCallback);
        rvBlockedUsers.setAdapter(mBlockedUserListAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(rvBlockedUsers.getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
        rvBlockedUsers.addItemDecoration(divider);

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // The dialog stays up until the first list load answers.
        pd.show();

        sendGetBlockedUserRequest();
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
    public int getLayoutId() {
        return R.layout.activity_blocked_users;
    }

    private void sendGetBlockedUserRequest() {
        App app = getApp();
        app.getApiEndpoint().createGetBlockedFriendListRequest(mUser.getIdInBase64()).enqueue(new Callback<GetBlockedUserListResponse>() {
            @Override
            public void onResponse(Call<GetBlockedUserListResponse> call, Response<GetBlockedUserListResponse> response) {
                // A bodiless response goes to onFailure, which empties the list without showing
                // any alert.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }
                // The list is replaced as a whole on each load, so a reload after a toggle shows
                // the server's current state.
                mBlockedUserList.clear();
                mBlockedUserList.addAll(response.body().getBlockedUserList());
                mBlockedUserListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetBlockedUserListResponse> call, Throwable t) {
                if (pd != null) {
                    pd.dismiss();
                }
                // On failure the old rows are dropped and the list is shown empty.
                mBlockedUserList.clear();
                mBlockedUserListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * userId is turned into its decimal text before encoding. status is "1" when the switch is on
     * and "0" when it is off, as chosen in mCallback.
     */
    private void sendBlockUserRequest(int userId, String status) {
        String userIdInBase64 = Base64.encode(userId + "");
        String statusInBase64 = Base64.encode(status);
        String lanInBase64 = Base64.encode(getPreferences().getLanguage());
        String deviceTypeInBase64 = Base64.encode("A");
        App app = getApp();
        app.getApiEndpoint().createSendBlockUserRequest(mUser.getIdInBase64(), userIdInBase64, statusInBase64, lanInBase64, deviceTypeInBase64).enqueue(new Callback<SendBlockUserResponse>() {
            // The response body is never read. Both outcomes just reload the list, and that reload
            // dismisses the dialog shown in mCallback.
            @Override
            public void onResponse(Call<SendBlockUserResponse> call, Response<SendBlockUserResponse> response) {

                sendGetBlockedUserRequest();
            }

            @Override
            public void onFailure(Call<SendBlockUserResponse> call, Throwable t) {
                sendGetBlockedUserRequest();
            }
        });
    }

    private BlockedUserListAdapter.Callback mCallback = new BlockedUserListAdapter.Callback() {
        @Override
        public void onSwitchChanged(BlockedUser user, boolean isChecked) {
            pd.show();
            sendBlockUserRequest(user.getId(), isChecked ? "1" : "0");
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, BlockedUsersActivity.class);
        context.startActivity(starter);
    }
}
