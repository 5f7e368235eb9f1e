/*
 * Screen that lists friend-setting entries fetched from the server. initScreen sets up the status
 * bar, the list and the back button, shows the progress dialog and requests the entries with the
 * user id, the language and a fixed device-type value. The response refills mSettingsDataList in
 * place and notifies the adapter. Menu selections from the list reach mCallback, and the back
 * button closes the screen through onClick.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import tr.brirovex.clubpera.adapter.FriendSettingListAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.FriendSettingData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendSettingsDataListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class FriendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    private User mUser;
    private Activity m_activity;
    private TransparentProgressDialog pd;

    /**
     * List passed to the adapter; refilled in place and never reassigned after initScreen.
     */
    private List<FriendSettingData> mSettingsDataList;
    private FriendSettingListAdapter mSettingListAdapter;
    private FriendSettingListAdapter.Callback mCallback = new FriendSettingListAdapter.Callback() {
        @Override
        public void onMenuSelect(String menu) {
            if ("SEGUEFORMYREQUESTSVIEW2".equals(menu)) {

            } else if ("NOSEGUENOPRESENT".equals(menu)) {

            }
            if ("NOSEGUENOPRESENT".equals(menu)) {

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    public void initScreen() {
        View view = getWindow().getDecorView().getRootView();
        FontHelper.applyFont(this, view, getString(R.string.font));

        mSettingsDataList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        mSettingListAdapter = new FriendSettingListAdapter(this, mSettingsDataList);
        mSettingListAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mSettingListAdapter);
        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));
        // The back button uses this activity as its listener rather than an @OnClick binding, so
        // onClick must keep the identity check.
        ibBack.setOnClickListener(this);
        mUser = getPreferences().getUser();
        m_activity = FriendActivity.this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // Shown before the request; both response paths dismiss it.
        pd.show();
        sendGetFriendsSettingsDataListRequest();
    }

    private void sendGetFriendsSettingsDataListRequest() {
        // Unlike the friend search, the raw id is read fresh from preferences and encoded here
        // instead of taken from mUser.
        String userId = Base64.encode(getPreferences().getUser().getId() + "");
        String language = Base64.encode(getPreferences().getLanguage());
        String deviceType = Base64.encode("A");

        Call<GetFriendSettingsDataListResponse> call =
                getApp().getApiEndpoint().createGetFriendSettingsDataListRequest(userId, language, deviceType);
        call.enqueue(new Callback<GetFriendSettingsDataListResponse>() {
            @Override
            public void onResponse(Call<GetFriendSettingsDataListResponse> call, Response<GetFriendSettingsDataListResponse> response) {
                // A null body, as with an error status, is routed to onFailure, so the dialog
                // closes and a warning is shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: " + response.body().getPart1());
                // Clearing before adding replaces all entries, so repeated loads never append
                // duplicate rows.
                mSettingsDataList.clear();
                mSettingsDataList.addAll(response.body().getSettingsDataList());
                mSettingListAdapter.notifyDataSetChanged();
                // Dismissed only after the list has been updated.
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetFriendSettingsDataListResponse> call, Throwable t) {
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Compares by identity with the view bound from layBack.
        if (ibBack == view) {
            finish();
        }
    }
}
