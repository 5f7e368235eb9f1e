/*
 * Screen listing the friends a new chat can be started with: it loads them from the API, filters
 * them as the user types and opens a chat screen on a tap. initScreen styles the status bar and
 * fonts, creates an empty list shared with the adapter, shows a progress dialog and fires the
 * request. The response fills that same list in place and notifies the adapter. bindEvents
 * attaches the search watcher, which depends on the adapter that initScreen creates.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import tr.brirovex.clubpera.adapter.NewChatFriendListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsListForNewChatResponse;

public class FriendListForChatActivity extends BaseActivity {

    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Same list object the adapter holds, so it is cleared and refilled rather than replaced.
     */
    private List<NewChatFriend> mNewChatFriendList;
    private NewChatFriendListAdapter mNewChatFriendListAdapter;

    private User mUser;

    /**
     * Kept as the Activity for the dialog and the alert, because inside the anonymous callbacks
     * "this" refers to the callback object.
     */
    private Activity m_activity;
    private TransparentProgressDialog pd;

    public static void start(Context context) {
        Intent starter = new Intent(context, FriendListForChatActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list_for_chat;
    }

    @Override
    public void initScreen() {
        View decorView = getWindow().getDecorView();
        final View view = decorView.getRootView();

        // The status bar color can only be set from API 21 on, so older devices keep the theme's
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        FontHelper.applyFont(this, view, getString(R.string.font));

        mUser = getPreferences().getUser();
        mNewChatFriendList = new ArrayList<>();

        mNewChatFriendListAdapter = new NewChatFriendListAdapter(getContext(), mNewChatFriendList);
        mNewChatFriendListAdapter.setCallback(mCallback);
        rvFriends.setAdapter(mNewChatFriendListAdapter);

        m_activity = this;
        // The dialog is shown before the request starts and is dismissed in both outcomes of the
        // callback.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendGetChatFriendRequest();
    }

    @Override
    public void bindEvents() {
        etSearch.addTextChangedListener(mSearchWatcher);
    }

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            // Every keystroke passes the whole current text to the adapter's filter.
            mNewChatFriendListAdapter.getFilter().filter(charSequence);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
        }
    };

    private void sendGetChatFriendRequest() {
        // The user id is sent base64-encoded. enqueue runs the call asynchronously, and Retrofit
        // delivers the result on the main thread on Android.
        getApp().getApiEndpoint().createGetFriendListForNewChatRequest(mUser.getIdInBase64()).enqueue(new Callback<GetFriendsListForNewChatResponse>() {
            @Override
            public void onResponse(final Call<GetFriendsListForNewChatResponse> call, final Response<GetFriendsListForNewChatResponse> response) {
                // A response without a body, such as one with an error status, is routed to
                // onFailure so the dialog closes and the network warning shows.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                mNewChatFriendList.clear();
                mNewChatFriendList.addAll(response.body().getChatFriendList());

                // The list was changed without the adapter knowing, so this notification is what
                // makes the rows redraw.
                mNewChatFriendListAdapter.notifyDataSetChanged();

                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(final Call<GetFriendsListForNewChatResponse> call, final Throwable t) {
                if (pd != null) {
                    pd.dismiss();
                }

                // Shows a warning banner for 4000 ms in the app's current color.
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(Color.argb(0, 0, 0, 0))
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        });
    }

    /**
     * Converts the tapped entry into a ChatFriend with no unread messages and an empty last
     * message, which is the type the chat screen takes, and then opens it.
     */
    private NewChatFriendListAdapter.Callback mCallback = new NewChatFriendListAdapter.Callback() {
        @Override
        public void onFriendClicked(NewChatFriend friend) {
            ChatFriend newFriend = new ChatFriend();
            newFriend.setName(friend.getName());
            newFriend.setId(friend.getId());
            newFriend.setBadgeCount(0);
            newFriend.setPhoto(friend.getPhoto());
            newFriend.setLastMessage("");

            NewChatActivity.start(getContext(), newFriend);
        }
    };
}
