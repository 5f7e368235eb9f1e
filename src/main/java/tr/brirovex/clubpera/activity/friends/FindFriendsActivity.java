/*
 * Screen for searching users and sending them friend requests. On setup it fetches a city list for
 * the city dialog, then runs a first search. Later searches start from the debounced search box,
 * the filter popup, a city pick or a finished friend request. Every search reads the shared fields
 * mSearchText, mSelectedGender and mSelectedCity, Base64-encodes them with the user id, and
 * refills mFriendList from the result. The progress dialog pd is shown before most requests and
 * dismissed by the search and failure callbacks, so a chain such as zone list then search keeps it
 * visible until the search answers.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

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
import tr.brirovex.clubpera.adapter.FindFriendListAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.AddRequest;
import tr.brirovex.clubpera.dialog.TextListDialog;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.Friend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetSearchingResultResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetZoneListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class FindFriendsActivity extends BaseActivity {

    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.laySetting)
    LinearLayout laySetting;


    /**
     * City picker filled from the zone-list response; its selection comes back through
     * mCityCallback.
     */
    private TextListDialog dialogCityList;
    private Activity m_activity;
    private TransparentProgressDialog pd;
    private User mUser;

    /**
     * Recreated on every settings tap in showListMenu; kept in a field so the item listener can
     * dismiss it.
     */
    private ListPopupWindow listPopupWindow;

    /**
     * Filter values read by every search; all three are null until a menu choice, a city pick or a
     * pause in typing sets them.
     */
    private String mSelectedGender;
    private String mSelectedCity;
    private String mSearchText;

    /**
     * List handed to mFriendListAdapter at creation; searches clear and refill it in place and
     * then notify the adapter.
     */
    private List<Friend> mFriendList;
    /**
     * Handler for the typing delay; it is created in initScreen and must exist before the
     * watcher's first callback.
     */
    private Handler mHandler;
    private FindFriendListAdapter mFriendListAdapter;
    /**
     * Rows for the filter popup, each a map with TITLE and ICON keys matching the SimpleAdapter
     * mapping in showListMenu; row order fixes the positions handled there.
     */
    List<HashMap<String, Object>> mFilterData;

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Drops any search still pending from an earlier keystroke, so each keystroke restarts
            // the 1500 ms wait: three letters typed 0.5 s apart send one request, about 1.5 s
            // after the third letter; this handler holds nothing but these search runnables.
            mHandler.removeCallbacksAndMessages(null);

            // Search only after typing has paused
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mSearchText changes only when the delay fires, so a filter search started in
                    // the meantime still uses the previous text.
                    mSearchText = s.toString();
                    pd.show();
                    sendGetSearchingResultRequest();
                }
            }, 1500);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextListDialog.Callback mCityCallback = new TextListDialog.Callback() {
        @Override
        public void onTextSelected(int index, String text) {
            mSelectedCity = text;
            // Picking a city also sets gender to "3", replacing any gender chosen earlier in the
            // filter popup.
            mSelectedGender = "3";
            pd.show();
            sendGetSearchingResultRequest();
        }
    };
    private FindFriendListAdapter.Callback mFriendCallback = new FindFriendListAdapter.Callback() {
        @Override
        public void onFriendRequestClicked(Friend friend) {
            // A new dialog per tap, bound to the tapped friend; confirming it calls
            // mAddRequestCallback with that friend.
            AddRequest addRequest = new AddRequest();
            addRequest.setFriend(friend);
            addRequest.setCallback(mAddRequestCallback);
            showDialog(addRequest);
        }
    };
    private AddRequest.Callback mAddRequestCallback = new AddRequest.Callback() {
        @Override
        public void onAddFriendClicked(Friend friend) {
            // The dialog stays up through sendFriendRequest and the search that follows, whose
            // callbacks dismiss it.
            pd.show();
            sendFriendRequest(friend);
        }
    };


    /**
     * Starts this screen from any Context; no extras are passed, so its state comes from
     * preferences and the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FindFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friends;
    }

    @Override
    public void initScreen() {
        View view = getWindow().getDecorView().getRootView();

        // Status bar colour calls exist from Lollipop on; on that branch the window draws its own
        // black bar background instead of a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, view, getString(R.string.font));

        dialogCityList = new TextListDialog();
        dialogCityList.setCallback(mCityCallback);

        mHandler = new Handler();
        // Logged-in user whose Base64 id goes into every search and friend request; read once
        // here.
        mUser = getPreferences().getUser();

        mFriendList = new ArrayList<>();
        mFriendListAdapter = new FindFriendListAdapter(getContext(), mFriendList);
        rvFriends.addItemDecoration(new SimpleDividerItemDecoration(this));
        mFriendListAdapter.setCallback(mFriendCallback);
        rvFriends.setAdapter(mFriendListAdapter);
        m_activity = FindFriendsActivity.this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // Popup rows must exist before the settings button can open showListMenu.
        generateFilterList();
        // Stays visible across the zone-list request and the search it chains into.
        pd.show();
        sendGetZoneListRequest();
    }

    /**
     * Loads the city list for the city dialog, then starts the first search; the zone argument is
     * a fixed value, encoded like every other parameter.
     */
    private void sendGetZoneListRequest() {
        String encodedZone = Base64.encode("215");
        App app = getApp();
        Call<GetZoneListResponse> call = app.getApiEndpoint().createGetZoneListRequest(encodedZone);
        call.enqueue(new Callback<GetZoneListResponse>() {
            @Override
            public void onResponse(Call<GetZoneListResponse> call, Response<GetZoneListResponse> response) {
                // A missing body, as with an HTTP error status, goes through onFailure, so the
                // dialog is dismissed and the network alert shown in one place.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                dialogCityList.setTextList(response.body().getCityList());
                Logger.L("PART1 " + response.body().getPart1());
                // Chained here so the first search starts only after the city list arrives; pd is
                // left for that search to dismiss.
                sendGetSearchingResultRequest();
            }

            @Override
            public void onFailure(Call<GetZoneListResponse> call, Throwable t) {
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

    @Override
    public void bindEvents() {
        etSearch.addTextChangedListener(mSearchWatcher);
    }

    @Override
    protected void onDestroy() {
        // A search still waiting for typing to pause must not start once the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.laySetting, R.id.layBack})
    public void onViewClicked(View view) {
        // Both click targets share this handler through the binding class, which tells them apart
        // by view id.
        int id = view.getId();

        if (R.id.laySetting == id) {
            showListMenu(laySetting);
        }

        if (R.id.layBack == id) {
            finish();
        }
    }

    /**
     * Builds the four popup rows in fixed order; the switch in showListMenu depends on this order,
     * so inserting a row shifts every case.
     */
    private void generateFilterList() {
        mFilterData = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("TITLE", "Tümü");
        item.put("ICON", R.drawable.ic_all_gender);
        mFilterData.add(item);
        item = new HashMap<String, Object>();
        item.put("TITLE", "Kadın");
        item.put("ICON", R.drawable.ic_female);
        mFilterData.add(item);
        item = new HashMap<String, Object>();
        item.put("TITLE", "Erkek");
        item.put("ICON", R.drawable.ic_male);
        mFilterData.add(item);
        item = new HashMap<String, Object>();
        item.put("TITLE", "Şehir");
        item.put("ICON", R.drawable.ic_all_city);
        mFilterData.add(item);
    }

    private void showListMenu(View anchor) {
        // A new popup and adapter on each tap; the 400 passed to setWidth is a width in pixels.
        listPopupWindow = new ListPopupWindow(this);
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                mFilterData,
                R.layout.popup_friend_filter,
                new String[]{"TITLE", "ICON"},
                new int[]{R.id.textView, R.id.imageView});
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setWidth(400);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets gender to an empty string, 1 (female icon) to "2", 2 (male icon)
                // to "1", and 3 opens the city dialog, whose pick runs the search later; the
                // chosen city is kept in all cases, and no progress dialog is shown for these
                // searches.
                switch (position) {
                    case 0:
                        mSelectedGender = "";
                        sendGetSearchingResultRequest();
                        break;
                    case 1:
                        mSelectedGender = "2";
                        sendGetSearchingResultRequest();
                        break;
                    case 2:
                        mSelectedGender = "1";
                        sendGetSearchingResultRequest();
                        break;
                    case 3:
                        showDialog(dialogCityList);
                        break;
                }
                // Dismissed for every position, including the city entry whose dialog has just
                // opened.
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    /**
     * Sends the current search text, gender and city with the user id, each Base64-encoded. Each
     * response replaces the whole list, so when calls from different triggers overlap, the list
     * shows whichever response arrived last.
     */
    private void sendGetSearchingResultRequest() {
        String userId = mUser.getIdInBase64();
        String gender = Base64.encode(mSelectedGender);
        String city = Base64.encode(mSelectedCity);
        String searchString = Base64.encode(mSearchText);

        Call<GetSearchingResultResponse> call =
                getApp().getApiEndpoint().createGetSearchingResultRequest(userId, searchString, gender, city);
        call.enqueue(new Callback<GetSearchingResultResponse>() {
            @Override
            public void onResponse(Call<GetSearchingResultResponse> call, Response<GetSearchingResultResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }
                // An empty part1 is taken as no results and only clears the list; otherwise the
                // returned friends replace the old entries.
                if (response.body().getPart1().contentEquals("")) {
                    mFriendList.clear();
                    mFriendListAdapter.notifyDataSetChanged();
                } else {
                    mFriendList.clear();
                    mFriendList.addAll(response.body().getFriendList());
                    mFriendListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetSearchingResultResponse> call, Throwable t) {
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
     * Sends a request to the given friend's user id, with the saved language and a fixed
     * device-type value, all Base64-encoded.
     */
    private void sendFriendRequest(Friend friend) {
        String userId = mUser.getIdInBase64();
        String friendUserId = Base64.encode(friend.getUserId() + "");
        String language = Base64.encode(getPreferences().getLanguage());
        String deviceType = Base64.encode("A");


        Call<SendFriendRequestResponse> call =
                getApp().getApiEndpoint().createSendFriendRequest(userId, friendUserId, language, deviceType);
        call.enqueue(new Callback<SendFriendRequestResponse>() {
            @Override
            public void onResponse(Call<SendFriendRequestResponse> call, Response<SendFriendRequestResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The server's part2 text is shown either way: a success alert when isSuccess is
                // true, a warning otherwise.
                if (response.body().isSuccess()) {
                    Logger.L("PART2: " + response.body().getPart2());
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_successful))
                            .setText(response.body().getPart2())
                            .setIcon(R.drawable.status_success)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                } else {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(response.body().getPart2())
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }

                // Refreshes the results after either outcome; that search dismisses the progress
                // dialog shown in mAddRequestCallback.
                sendGetSearchingResultRequest();
            }

            @Override
            public void onFailure(Call<SendFriendRequestResponse> call, Throwable t) {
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

}
