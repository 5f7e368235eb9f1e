package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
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
import tr.brirovex.clubpera.adapter.FriendshipSettingsListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.FriendshipSettings;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendshipSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendCloseSettingResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

/**
 * Lists the friendship settings. Each row can either toggle a setting or open another friends
 * screen.
 */
public class FriendSettingsActivity extends BaseActivity {

    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    private User mUser;

    private List<FriendshipSettings> mFriendshipSettingsList;
    private FriendshipSettingsListAdapter mFriendshipSettingsListAdapter;

    private TransparentProgressDialog pd;

    private Activity m_activity;

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {

        // On Lollipop and later the status bar color takes effect only when the window draws
        // system bar backgrounds and the translucent status flag is off.
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = FriendSettingsActivity.this.getWindow();
            window
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(FriendSettingsActivity.this.getResources().getColor(R.color.colorBlack));
        }

        mUser = getPreferences().getUser();

        mFriendshipSettingsList = new ArrayList<FriendshipSettings>();

        mFriendshipSettingsListAdapter = new FriendshipSettingsListAdapter(getContext(), mFriendshipSettingsList);
        mFriendshipSettingsListAdapter.setCallback(mCallback);

        rvSettings.setAdapter(mFriendshipSettingsListAdapter);

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
        // The dialog is shown before the load and dismissed in either callback.
        pd.show();
        sendGetFriendshipSettingsDataListRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_settings;
    }

    private void sendGetFriendshipSettingsDataListRequest() {

        final String user_id = mUser.getIdInBase64();
        final String language = Base64.encode(getPreferences().getLanguage());
        final String platform = Base64.encode("A");

        getApp().getApiEndpoint().createGetFriendshipSettingsDataListRequest(user_id, language, platform).enqueue(new Callback<GetFriendshipSettingsDataListResponse>() {
            @Override
            public void onResponse(Call<GetFriendshipSettingsDataListResponse> call, Response<GetFriendshipSettingsDataListResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Logger.L("PART1 " + response.body().getPart1());


                if (pd != null) pd.dismiss();

                // The whole list is replaced with the server's list on every load.
                mFriendshipSettingsList.clear();
                mFriendshipSettingsList.addAll(response.body().getFriendshipSettingsList());

                mFriendshipSettingsListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetFriendshipSettingsDataListResponse> call, Throwable t) {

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
     * Sends one toggle: the setting id and "1" for checked or "0" for unchecked, both Base64
     * encoded. A response only dismisses the dialog; the list is not reloaded.
     */
    private void sendCloseSettingRequest(int settingId, boolean isChecked) {

        final String user_id = mUser.getIdInBase64();
        final String setting_id = Base64.encode("" + settingId);
        final String value = isChecked ? Base64.encode("1") :
                Base64.encode("0");

        getApp().getApiEndpoint().createSendCloseSetttingRequest(user_id, setting_id, value).enqueue(new Callback<SendCloseSettingResponse>() {
            @Override
            public void onResponse(Call<SendCloseSettingResponse> call, Response<SendCloseSettingResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Logger.L("PART1 " + response.body().getPart1());

                if (pd != null) pd.dismiss();
            }

            @Override
            public void onFailure(Call<SendCloseSettingResponse> call, Throwable t) {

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

    private FriendshipSettingsListAdapter.Callback mCallback = new FriendshipSettingsListAdapter.Callback() {
        @Override
        public void onToggleChanged(int settingId, boolean isChecked) {
            // The dialog stays up until the toggle request answers.
            pd.show();
            sendCloseSettingRequest(settingId, isChecked);
        }

        @Override
        public void onMenuClicked(FriendshipSettings settings) {
            // Segue strings must match the server values exactly. Any other value does nothing.
            if (settings.getSegue().equals("SEGUEFORFRIENDSLIST")) {
                MainFriends.start(getContext());
            } else if (settings.getSegue().equals("SEGUEFORMYREQUESTSVIEW2")) {
                FriendRequestsActivity.start(getContext());
            } else if (settings.getSegue().equals("SEGUEFORMYBLOCKLISTVIEW2")) {
                BlockedUsersActivity.start(getContext());
            }
        }
    };

    @OnClick({R.id.layBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
        }
    }
}
