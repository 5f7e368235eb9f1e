/*
 * Shows the signed-in user's friend list in a RecyclerView and lets the user open a chat, change
 * per-friend settings, remove or block a friend, or move to related friend screens. initScreen
 * builds the empty list, the adapter with its two callbacks and the progress dialog, and onResume
 * then shows the dialog and fetches the list from the server each time the screen comes back. Row
 * actions go from the adapter to a bottom dialog and then to a remove or block request. Those
 * requests end by fetching the list again, so that refresh is what dismisses the dialog shown
 * before them.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.FriendSettingsBottomDialog;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.manager.api.model.Friend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.SendRemoveFriends;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.clubpera.util.Base64;

public class MainFriends extends BaseActivity {

    /**
     * Keeps this activity for the progress dialog and the network alert, which are created inside
     * anonymous callbacks where this refers to the callback.
     */
    private Activity m_activity;
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * All three settings layouts lead to the same settings screen in onViewClicked.
     */
    @BindView(R.id.laySetting)
    LinearLayout laySetting;
    @BindView(R.id.laySetting1)
    LinearLayout laySetting1;
    @BindView(R.id.laySetting2)
    LinearLayout laySetting2;

    private FriendListAdapter mFriendListAdapter;
    private User mUser;
    /**
     * The same list object is handed to the adapter at creation; each server reply clears and
     * refills it in place and then notifies the adapter.
     */
    private List<Friend> mFriendList;
    /**
     * Shown before each server request and dismissed on every path that ends one, either directly
     * or through the list refresh that follows remove and block.
     */
    private TransparentProgressDialog pd;

    /**
     * Opens this screen from any context; no extras are passed, since the user is read from
     * preferences.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainFriends.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_friends;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reflects changes made while another screen was on
        // top; pd must already exist here, which relies on initScreen having run before the first
        // resume.
        pd.show();
        sendGetFriendsDataListRequest();
    }

    @Override
    public void initScreen() {

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        // Status bar colouring is limited to Lollipop and later, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // The stored user supplies the sender id for every request below.
        mUser = getPreferences().getUser();
        mFriendList = new ArrayList<>();
        mFriendListAdapter = new FriendListAdapter(getContext(), mFriendList);

        rvFriends.addItemDecoration(new SimpleDividerItemDecoration(this));
        mFriendListAdapter.setCallback(mCallback);
        mFriendListAdapter.setChatCallback(mChatCallback);
        rvFriends.setAdapter(mFriendListAdapter);
        // The count stays hidden until a reply carries a value other than "0".
        tvCount.setVisibility(View.GONE);
        m_activity = this;

        pd = new TransparentProgressDialog(m_activity, "", true);

    }

    @Override
    public void bindEvents() {

    }

    /**
     * One handler serves six views, chosen by id; layBack closes this screen instead of opening
     * another.
     */
    @OnClick({R.id.laySetting, R.id.llSelectListButton, R.id.layBack, R.id.llSearchFriendButton, R.id.laySetting1, R.id.laySetting2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.laySetting:
                FriendSettingsActivity.start(getContext());
                break;
            case R.id.laySetting1:
                FriendSettingsActivity.start(getContext());
                break;
            case R.id.laySetting2:
                FriendSettingsActivity.start(getContext());
                break;
            case R.id.llSelectListButton:
                RandomFriendActivity.start(getContext());
                break;
            case R.id.llSearchFriendButton:
                FindFriendsActivity.start(getContext());
                break;
            case R.id.layBack:
                finish();
                break;

        }

    }

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering starts only past two characters: typing "ab" leaves the list as is, "abc"
            // filters it.
            if (s.length() > 2) {
                mFriendListAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The row action opens a bottom dialog whose callback, mFriendSettingsCallback, issues the
     * remove or block request.
     */
    private FriendListAdapter.Callback mCallback = new FriendListAdapter.Callback() {
        @Override
        public void onActionClicked(Friend friend) {
            FriendSettingsBottomDialog dialog = new FriendSettingsBottomDialog();
            dialog.setFriend(friend);
            dialog.setCallback(mFriendSettingsCallback);
            showDialog(dialog);
        }
    };

    private FriendListAdapter.ChatCallback mChatCallback = new FriendListAdapter.ChatCallback() {
        @Override
        public void onChatClicked(Friend friend) {


            // Copies the friend into a chat model with badge 0 and an empty last message before
            // opening the chat screen.
            ChatFriend newFriend = new ChatFriend();
            newFriend.setName(friend.getUsername());
            newFriend.setId(friend.getUserId());
            newFriend.setBadgeCount(0);
            newFriend.setPhoto(friend.getPhoto());
            newFriend.setLastMessage("");

            NewChatActivity.start(MainFriends.this.getContext(), newFriend);


        }
    };

    private FriendSettingsBottomDialog.Callback mFriendSettingsCallback = new FriendSettingsBottomDialog.Callback() {
        @Override
        public void onRemoveFriendClicked(Friend friend) {

            pd.show();
            sendRemoveUserRequest(friend);
        }

        @Override
        public void onBlockFriend(Friend friend, boolean willBlock) {
            pd.show();
            // willBlock true is sent as "1" and false as "0"; sendBlockUserRequest Base64-encodes
            // it.
            sendBlockUserRequest(friend, willBlock ? "1" : "0");


        }
    };

    private void sendGetFriendsDataListRequest() {
        String receiverIdInBase64 = mUser.getIdInBase64();

        Call<GetFriendsDataListResponse> call = getApp().getApiEndpoint().createGetFriendsDataListRequest(receiverIdInBase64);
        call.enqueue(new Callback<GetFriendsDataListResponse>() {
            @Override
            public void onResponse(Call<GetFriendsDataListResponse> call, Response<GetFriendsDataListResponse> response) {
                // A reply with no body goes through onFailure, which empties the list and
                // dismisses the dialog, so both error paths look the same.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) pd.dismiss();

                // The reply replaces the list; an empty part1 (no friends left) empties it.
                mFriendList.clear();
                // part1 decides whether there are friends; when it is empty, the list stays
                // cleared and getFriendList is not read.
                if (!response.body().getPart1().contentEquals("")) {
                    mFriendList.addAll(response.body().getFriendList());
                }
                mFriendListAdapter.notifyDataSetChanged();
                // part2 is the count text: "0" hides it, while any other value, such as "3", is
                // shown exactly as received.
                if (response.body().getPart2().contentEquals("0")) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(response.body().getPart2());
                }
            }

            @Override
            public void onFailure(Call<GetFriendsDataListResponse> call, Throwable t) {
                // On failure the list is emptied rather than left showing stale rows.
                mFriendList.clear();
                mFriendListAdapter.notifyDataSetChanged();
                if (pd != null) pd.dismiss();

            }
        });
    }

    private void sendBlockUserRequest(Friend friend, String option) {
        // Each parameter is Base64-encoded, including the numeric user id after it is turned into
        // a string and the fixed type "A".
        String receiverId = Base64.encode("" + friend.getUserId());
        String blockOption = Base64.encode(option);
        String language = Base64.encode(getPreferences().getLanguage());
        String type = Base64.encode("A");
        Call<SendBlockUserResponse> call = getApp().getApiEndpoint().createSendBlockUserRequest(mUser.getIdInBase64(), receiverId, blockOption, language, type);
        call.enqueue(new Callback<SendBlockUserResponse>() {
            @Override

            public void onResponse(Call<SendBlockUserResponse> call, Response<SendBlockUserResponse> response) {
                // Both outcomes refetch the list, and that refetch dismisses the progress dialog.
                sendGetFriendsDataListRequest();


            }

            @Override
            public void onFailure(Call<SendBlockUserResponse> call, Throwable t) {
                sendGetFriendsDataListRequest();

            }
        });
    }

    private void sendRemoveUserRequest(Friend friend) {
        // Here the sender id is encoded from getId, whereas the other requests pass getIdInBase64
        // directly.
        String senderId = Base64.encode(mUser.getId());
        String receiverId = Base64.encode("" + friend.getUserId());
        String language = Base64.encode(getPreferences().getLanguage());
        String type = Base64.encode("A");
        Call<SendRemoveFriends> call = getApp().getApiEndpoint().createSendRemoveUserRequest(senderId, receiverId, language, type);
        call.enqueue(new Callback<SendRemoveFriends>() {
            @Override
            public void onResponse(Call<SendRemoveFriends> call, Response<SendRemoveFriends> response) {
                sendGetFriendsDataListRequest();

            }

            @Override
            public void onFailure(Call<SendRemoveFriends> call, Throwable t) {
                // Unlike block, a failed removal does not refresh; it dismisses the dialog and
                // shows a warning alert for 4000 ms.
                if (pd != null) pd.dismiss();
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000L)
                        .setBackgroundColorInt(App.getColor())
                        .show();

            }
        });
    }


}
