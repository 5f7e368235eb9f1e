/*
 * Shows a list of people fetched from the server and lets the user filter it and send one of them
 * a friend request. initScreen builds the list adapter, the city dialog and the progress dialog,
 * then asks for the zone list, and the first people request runs only after that call succeeds.
 * The settings popup and the city dialog change mSelectedGender or mSelectedCity and query again.
 * Tapping a person opens AddRequest2, and confirming there sends a friend request and then
 * refreshes the list. Every call is queued with Retrofit; the user id comes from getIdInBase64 and
 * the other parameters pass through Base64.encode.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.RandomListAdapter;
import tr.brirovex.clubpera.dialog.AddRequest2;
import tr.brirovex.clubpera.dialog.TextListDialog;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetRandomPeopleListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetZoneListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class RandomFriendActivity extends BaseActivity {

    /**
     * Shows mFriendList; the response callbacks refill that same list and then notify this
     * adapter.
     */
    private RandomListAdapter mRandomListAdapter;
    /**
     * Cleared and refilled in place on each people response, so the adapter keeps working on the
     * same list object.
     */
    private List<NewChatFriend> mFriendList;
    private TextListDialog dialogCityList;
    /**
     * Filter values read by each people request; they start unset and are changed only by the
     * popup or the city dialog.
     */
    private String mSelectedCity;
    private String mSelectedGender;
    private String mSearchText;
    private User mUser;
    private ListPopupWindow listPopupWindow;
    /**
     * Rows for the settings popup, built once by generateFilterList; their order is the position
     * order that onItemClick switches on.
     */
    List<HashMap<String, Object>> mFilterData;
    private Activity m_activity;
    /**
     * Shown before user-triggered requests and dismissed by the response callbacks, which check it
     * for null before use.
     */
    private TransparentProgressDialog pd;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.pulsator)
    PulsatorLayout pulsator;
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;

    @BindView(R.id.laySetting)
    LinearLayout laySetting;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RandomFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
        }

        // The dialog has to exist before the zone list request is sent, because that response
        // fills it with the city list.
        dialogCityList = new TextListDialog();
        dialogCityList.setCallback(mCityCallback);

        mFriendList = new ArrayList<>();
        mRandomListAdapter = new RandomListAdapter(getContext(), mFriendList);
        mRandomListAdapter.setCallback(mCallback);
        rvFriends.setAdapter(mRandomListAdapter);

        // The stored user must be loaded here, since every request below reads its id and the
        // avatar reads its photo.
        mUser = getPreferences().getUser();
        pulsator.start();

        // Must run before the settings popup opens, because showListMenu builds its adapter from
        // mFilterData.
        generateFilterList();

        m_activity = this;
        // Created before any request is sent, so the callbacks can dismiss it.
        pd = new TransparentProgressDialog(m_activity, "", true);
        RequestOptions myOptions = new RequestOptions();
        // Replaces the empty options made on the line above with a circular white-bordered
        // transform, border width 5, applied to the avatar.
        myOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, (m_activity.getResources().getColor(R.color.colorWhite))));
        Glide.with(m_activity)
                .load(mUser.getPhoto())
                .centerInside()
                .apply(myOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(ivAvatar);

        // Starts the load chain: zone list first, then people.
        sendGetZoneListRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_friend;
    }

    /**
     * One handler for both bound views; they are told apart by view id.
     */
    @OnClick({R.id.laySetting, R.id.layBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laySetting:
                showListMenu(laySetting);
                break;
            case R.id.layBack:
                finish();
                break;
        }
    }

    private void sendGetZoneListRequest() {
        String param_id = Base64.encode("215");

        Call<GetZoneListResponse> call = getApp().getApiEndpoint()
                .createGetZoneListRequest(param_id);

        call.enqueue(new Callback<GetZoneListResponse>() {
            @Override
            public void onResponse(Call<GetZoneListResponse> call, Response<GetZoneListResponse> response) {
                // A missing body, for example from an error status, is sent to onFailure, which
                // only logs it.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Fills the city dialog with the returned cities, so the city filter has entries
                // only after this call succeeds.
                dialogCityList.setTextList(response.body().getCityList());
                Logger.L("PART1 " + response.body().getPart1());
                // The first people request is chained here, so no people load if the zone list
                // call fails.
                sendGetRandomPeopleRequest();
            }

            @Override
            public void onFailure(Call<GetZoneListResponse> call, Throwable t) {
                Logger.L("FAIL " + t.getMessage());
            }
        });
    }

    private TextListDialog.Callback mCityCallback = new TextListDialog.Callback() {
        @Override
        public void onTextSelected(int i, String name) {
            mSelectedCity = name;
            // Choosing a city also sets the gender filter to "3", which replaces any gender picked
            // earlier in the popup.
            mSelectedGender = "3";
            // This dialog stays up until the people response or failure callback dismisses it.
            pd.show();

            sendGetRandomPeopleRequest();
        }
    };

    private void showListMenu(View view) {
        listPopupWindow = new ListPopupWindow(this);
        // Map keys in the rows; each is shown in the view id at the same index in to.
        String[] from = {"TITLE", "ICON"};
        int[] to = {R.id.textView, R.id.imageView};

        //creating adapter object
        SimpleAdapter listAdapter = new SimpleAdapter(this, mFilterData, R.layout.popup_friend_filter, from, to);

        //anchor the listpopupwindow to the button widget
        listPopupWindow.setAnchorView(view);
        //set the adapter to listPopupWindow
        listPopupWindow.setAdapter(listAdapter);
        //set our own desired width for the dropdown list
        listPopupWindow.setWidth(400);
        //set the onclick listener
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
                // Position follows the row order from generateFilterList: 0 clears the gender
                // filter, 1 sets "2", 2 sets "1", and 3 opens the city dialog without querying
                // yet.
                switch (position) {
                    case 0:
                        mSelectedGender = "";
                        sendGetRandomPeopleRequest();
                        break;
                    case 1:
                        mSelectedGender = "2";
                        sendGetRandomPeopleRequest();
                        break;
                    case 2:
                        mSelectedGender = "1";
                        sendGetRandomPeopleRequest();
                        break;
                    case 3:
                        // The query for this choice waits until a city is chosen, in
                        // mCityCallback.
                        showDialog(dialogCityList);
                        break;
                }
                // The popup is dismissed for every position.
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    /**
     * Builds the query from the current filter fields, so it must run after they are updated; any
     * screen action that changes a filter ends here.
     */
    private void sendGetRandomPeopleRequest() {
        // The user id is taken as already encoded, while the filter fields are encoded here.
        String param_id = mUser.getIdInBase64();
        String param_cinsiyet = Base64.encode(mSelectedGender);
        String param_yer1 = Base64.encode(mSelectedCity);
        String param_search = Base64.encode(mSearchText);

        Call<GetRandomPeopleListResponse> call = getApp().getApiEndpoint()
                .createGetRandomPeopleListRequest(param_id, param_search, param_cinsiyet, param_yer1);

        call.enqueue(new Callback<GetRandomPeopleListResponse>() {
            @Override
            public void onResponse(Call<GetRandomPeopleListResponse> call, Response<GetRandomPeopleListResponse> response) {
                // A missing body goes to onFailure, which dismisses the progress dialog and shows
                // a network error alert.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // An empty part1 is treated as no results: the list is emptied instead of being
                // filled from getChatFriendList, so older results are not left on screen.
                if (response.body().getPart1().contentEquals("")) {
                    mFriendList.clear();
                    mRandomListAdapter.notifyDataSetChanged();
                } else {
                    mFriendList.clear();
                    mFriendList.addAll(response.body().getChatFriendList());
                    mRandomListAdapter.notifyDataSetChanged();
                }
                if (pd != null) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GetRandomPeopleListResponse> call, Throwable t) {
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
     * Tapping a row opens a confirm dialog for that person; nothing is sent until AddRequest2
     * reports a confirm.
     */
    private RandomListAdapter.Callback mCallback = new RandomListAdapter.Callback() {
        @Override
        public void onFriendClicked(NewChatFriend friend) {
            AddRequest2 dialog2 = new AddRequest2();
            dialog2.setFriend(friend);
            dialog2.setCallback(mAddRequestCallback);
            showDialog(dialog2);
        }
    };
    private AddRequest2.Callback mAddRequestCallback = new AddRequest2.Callback() {

        @Override
        public void onAddFriendClicked(NewChatFriend friend) {
            // The progress dialog stays up through the friend request and the list refresh that
            // follows it.
            pd.show();
            // Turns the numeric id into a string before it is encoded in sendFriendRequest.
            sendFriendRequest(friend.getId() + "");
        }
    };

    private void sendFriendRequest(String id) {
        String param_id = mUser.getIdInBase64();
        String param_friend_id = Base64.encode(id);
        String param_lang = Base64.encode(getPreferences().getLanguage());
        // Encodes a fixed send type string together with the stored language.
        String param_send_type = Base64.encode("A");

        Call<SendFriendRequestResponse> call = getApp().getApiEndpoint()
                .createSendFriendRequest(param_id, param_friend_id, param_lang, param_send_type);

        call.enqueue(new Callback<SendFriendRequestResponse>() {
            @Override
            public void onResponse(Call<SendFriendRequestResponse> call, Response<SendFriendRequestResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Both outcomes show getPart2 from the server as the alert text; only the title
                // and icon differ.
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

                // Refreshes the list after success or refusal, and that request's callbacks
                // dismiss the progress dialog shown in onAddFriendClicked.
                sendGetRandomPeopleRequest();
            }

            @Override
            public void onFailure(Call<SendFriendRequestResponse> call, Throwable t) {
                // Nothing is refreshed after a failure, so the dialog is dismissed here.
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
     * Builds four rows, each with a title and an icon drawable id; showListMenu depends on this
     * order.
     */
    private void generateFilterList() {
        mFilterData = new ArrayList<>();

        HashMap<String, Object> item = new HashMap<>();
        item.put("TITLE", "Tümü");
        item.put("ICON", R.drawable.ic_all_gender);
        mFilterData.add(item);

        item = new HashMap<>();
        item.put("TITLE", "Kadın");
        item.put("ICON", R.drawable.ic_female);
        mFilterData.add(item);

        item = new HashMap<>();
        item.put("TITLE", "Erkek");
        item.put("ICON", R.drawable.ic_male);
        mFilterData.add(item);

        item = new HashMap<>();
        item.put("TITLE", "Şehir");
        item.put("ICON", R.drawable.ic_all_city);
        mFilterData.add(item);
    }
}
