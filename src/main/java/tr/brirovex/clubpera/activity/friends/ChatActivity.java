/*
 * Shows the friend list fetched for chat and opens NewChatActivity when a row is tapped. The list
 * loads once in initScreen, and again whenever the "soyluavm_chat" broadcast arrives while the
 * screen is resumed. Each load sends the user's encoded id with an empty search and replaces the
 * list contents. The list button opens FriendListForChatActivity.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import tr.brirovex.clubpera.adapter.ChatFriendListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsListForChatResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;

    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;
    /**
     * List handed to the adapter. Loads clear it, refill it and then notify the adapter.
     */
    private List<ChatFriend> mChatFriendList;
    private ChatFriendListAdapter mChatFriendListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(ChatActivity.this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ChatActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        mUser = getPreferences().getUser();
        mChatFriendList = new ArrayList<>();
        mChatFriendListAdapter = new ChatFriendListAdapter(getContext(), mChatFriendList);
        // mCallback is a field initializer, so it is already set when initScreen runs.
        mChatFriendListAdapter.setCallback(mCallback);
        rvFriends.setAdapter(mChatFriendListAdapter);

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // The dialog stays up until the first load answers.
        pd.show();
        sendGetChatFriendListRequest("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so reloads happen only while this screen
        // is in front. The action string must match the sender's.
        // Targeting 34, leaving out the export flag (API 33 on) throws from API 34; the broadcast
        // is the app's own, so the receiver is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, new IntentFilter("soyluavm_chat"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, new IntentFilter("soyluavm_chat"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so both calls belong in these matching lifecycle methods.
        unregisterReceiver(mMessageReceiver);
    }

    @OnClick(R.id.ibList)
    public void onViewClicked() {
        FriendListForChatActivity.start(getContext());
    }

    /**
     * search is encoded and sent; every caller in this class passes an empty string.
     */
    private void sendGetChatFriendListRequest(String search) {
        String idInBase64 = mUser.getIdInBase64();
        String searchInBase64 = Base64.encode(search);
        App app = getApp();
        app.getApiEndpoint().createGetFriendListForChatRequest(idInBase64, searchInBase64).enqueue(new Callback<GetFriendsListForChatResponse>() {
            @Override
            public void onResponse(Call<GetFriendsListForChatResponse> call, Response<GetFriendsListForChatResponse> response) {
                // Bodiless responses are passed to onFailure and reported as network errors.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("List " + response.body().getPart1());
                if (pd != null) {
                    pd.dismiss();
                }
                // The list is replaced as a whole, never merged with earlier rows.
                mChatFriendList.clear();
                mChatFriendList.addAll(response.body().getChatFriendList());
                mChatFriendListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetFriendsListForChatResponse> call, Throwable t) {
                // Unlike a successful load, a failure keeps the rows already shown and adds a
                // warning alert.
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

    private ChatFriendListAdapter.Callback mCallback = new ChatFriendListAdapter.Callback() {
        @Override
        public void onFriendClicked(ChatFriend friend) {
            NewChatActivity.start(getContext(), friend);
        }
    };

    // Reloads the chat friend list when a chat notification is broadcast
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.L("Received notification 0");
            intent.getStringExtra("message");
            // Each broadcast shows the dialog and reloads; the load's callbacks dismiss it again.
            pd.show();
            sendGetChatFriendListRequest("");
        }
    };

    /**
     * Starts this screen from any context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChatActivity.class);
        context.startActivity(starter);
    }
}
