/*
 * Drives the profile settings screen: a header with the user's avatar, name, email and status, and
 * a menu list fetched from the server. Each menu entry carries an id string that mCallback maps to
 * a screen or action, and some entries also pass their key on to that screen. initScreen sets up
 * the list, adapter and progress dialog and then sends the request. onResume rebuilds the header
 * from the stored user each time the screen comes back. Logout deletes the stored user and starts
 * the splash screen in a fresh task.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.ProfileAttendActivity;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.SendHelpRequest;
import tr.brirovex.clubpera.activity.evaluation.MainEvaluation;
import tr.brirovex.clubpera.activity.friends.FriendSettingsActivity;
import tr.brirovex.clubpera.activity.new_account.SplashActivity;
import tr.brirovex.clubpera.adapter.ProfileSettingListAdapter;
import tr.brirovex.clubpera.adapter.decoration.SimpleDividerItemDecoration;
import tr.brirovex.clubpera.dialog.AlertDialog;
import tr.brirovex.clubpera.dialog.ExitDialog;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.SettingsData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.account.GetProfileSettingsDataListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class ProfileSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;
    @BindView(R.id.tvFullname)
    TextView tvFullname;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvType)
    TextView tvType;

    private Activity m_activity;

    private User mUser;

    private List<SettingsData> mSettingsDataList;

    private ProfileSettingListAdapter mSettingListAdapter;

    private TransparentProgressDialog pd;

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        mSettingsDataList = new ArrayList<>();
        // The cast holds only because the list was just created as an ArrayList. Changing the
        // previous line's type would break it at runtime.
        mSettingListAdapter = new ProfileSettingListAdapter(this, (ArrayList<SettingsData>) mSettingsDataList);
        // The callback is set before the data arrives, so rows are clickable as soon as they
        // appear.
        mSettingListAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mSettingListAdapter);
        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));

        ibBack.setOnClickListener(this);

        m_activity = this;

        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();

        mUser = getPreferences().getUser();
        sendGetProfileSettingsDataListRequest();
    }

    /**
     * Reads the user again on every resume, so changes to the stored user made while away are
     * shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUser = getPreferences().getUser();
        Logger.L("PHOTO: " + mUser.getPhoto());
        // The photo is loaded only when its URL is non-empty. Otherwise the ImageView keeps what
        // it already shows.
        if(!TextUtils.isEmpty(mUser.getPhoto())) {
            RequestOptions myOptions = new RequestOptions();

            RequestOptions options = myOptions.bitmapTransform(new GlideCircleBorderTransform(5, getApplicationContext().getResources().getColor(R.color.colorBlack)));
            // The placeholder appears while the photo loads, and centerInside keeps the whole
            // image within the view.
            Glide.with(m_activity).load(mUser.getPhoto()).centerInside().apply(options).placeholder(R.drawable.ic_profile_placeholder).into(ivAvatar);
        }
        tvFullname.setText(mUser.getName()+" "+mUser.getSurname());
        tvMail.setText(mUser.getEmail());
        // The status text comes from a static field on MainActivity, so it shows whatever value
        // was last stored there.
        tvType.setText(MainActivity.mStatus);
    }

    private ProfileSettingListAdapter.Callback mCallback = new ProfileSettingListAdapter.Callback() {
        @Override
        public void onMenuSelect(String aId, String aKey) {
            if("SEQUESHOWSETTINGVIEW".equals(aId)) {
                AccountInformationActivity.start(ProfileSettingsActivity.this);
            } else if ("SEGEUFORFRIENDSETTINGSVIEW".equals(aId)) {
                startFriendsActivity();
            } else if ("PRESENTFORADDINGNOTEVIEW".equals(aId)) {
                startNoteActivity();
            } else if ("SEGUEFORACTVITIES".equals(aId)) {
                startAttendedd();
            } else if ("SEGUEFORHELPINGVIEW".equals(aId)) {
                startPracticalSolutions();
            } else if ("PASSTODEVICESETTINGSVIEW".equals(aId)) {
                startAppDetail();
            } else if ("SEGUEFORCLUBPERAAGREEMENTSVIEW".equals(aId)) {
                // Two different ids both open RulesActivity, and each one passes its own key.
                startRules(aKey);
            } else if ("SEGUEFORUSERAGREEMENTSVIEW1".equals(aId)) {
                startRules(aKey);
            } else if("TOSIGNOUTFROMAPP".equals(aId)) {
                showDoLogoutDialog();
            } else if("SEGUEFORNOTIFICATIONSETTINGSVIEW".equals(aId)) {
                startNotificationsSettingActivity();
            } else if("SEGUEFORNOTIFICATIONSETTINGSVIEW".equals(aId)) {
                startNotificationsSettingActivity();
            } else if("SEGUEFORUSERAGREEMENTSVIEW".equals(aId)) {
                startAgrement(aKey);
            } else if("SEGUEFORPAYMENT".equals(aId)) {
                MainPayment.start(getContext());
            } else if("SEGUEFORACTVITIESEVALUATION".equals(aId)) {
                startActivity(new Intent(getContext(), MainEvaluation.class).putExtra("name",aKey));
            }
        }
    };

    private AlertDialog.Callback mLanguageCallback = new AlertDialog.Callback() {
        @Override
        public void onPositiveClick() {
            restartApp();
        }

        @Override
        public void onNegativeClick() {

        }
    };

    private ExitDialog.Callback mLogoutCallback = new ExitDialog.Callback() {
        @Override
        public void onPositiveClick() {
            // The user is removed before the splash screen starts, so it finds no stored user.
            getPreferences().removeUser();
            Intent intent = new Intent(ProfileSettingsActivity.this, SplashActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
            // return to the logged-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void onNegativeClick() {

        }
    };

    @Override
    public void onClick(View view) {
        if(ibBack == view) {
            finish();
        }
    }

    /**
     * The argument order here is user id, locale, page, which differs from the help list request.
     * Swapping them would send the values in the wrong slots.
     */
    private void sendGetProfileSettingsDataListRequest() {
        String user_id = Base64.encode(getPreferences().getUser().getId()+"");
        String mLanguage = getPreferences().getLanguage();
        String locale = Base64.encode(mLanguage);
        String page="A";
        getApp().getApiEndpoint().createGetProfileSettingsDataListRequest(user_id,locale,Base64.encode(page)).enqueue(new Callback<GetProfileSettingsDataListResponse>() {
            @Override
            public void onResponse(Call<GetProfileSettingsDataListResponse> call, Response<GetProfileSettingsDataListResponse> response) {
                // A null body means an unsuccessful HTTP response, and it is handled through
                // onFailure so the dialog is dismissed and the warning shown.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: "+response.body().getPart1());
                // The list is refilled in place because the adapter holds this same object.
                mSettingsDataList.clear();
                mSettingsDataList.addAll(response.body().getSettingsDataList());
                mSettingListAdapter.notifyDataSetChanged();
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetProfileSettingsDataListResponse> call, Throwable t) {
                if (pd != null) {
                    pd.dismiss();
                }
                // Shows a 4000 ms warning banner in the app colour after any failed or empty
                // response.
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

    private void startAppDetail() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The application details action needs a "package:" URI naming this app, or the system
        // cannot tell which app's page to open.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void startNotificationsSettingActivity() {
        startActivity(new Intent(ProfileSettingsActivity.this, NotificationSettingActivity.class));
    }

    private void showDoLogoutDialog() {
        // The dialog's positive button triggers mLogoutCallback, and its negative button only
        // closes it.
        ExitDialog exitDialog = new ExitDialog().newInstance(true);
        exitDialog.setTitle(getString(R.string.exit_dialog_title));
        exitDialog.setDetail(getString(R.string.exit_dialog_detail));
        exitDialog.setNegative(getString(R.string.logout_alert_dialog_negative_button));
        exitDialog.setPositive(getString(R.string.logout_alert_dialog_positive_button));
        exitDialog.setCallback(mLogoutCallback);
        showDialog(exitDialog);
    }

    private void startNoteActivity() {
        startActivity(new Intent(ProfileSettingsActivity.this, SendHelpRequest.class));
    }

    private void startRules(String aKey) {
        Intent detailIntent = new Intent(this, RulesActivity.class);
        // RulesActivity must read the same "extra.Key" name, because this literal is not shared as
        // a constant.
        detailIntent.putExtra("extra.Key", aKey);
        startActivity(detailIntent);
    }

    private void startAgrement(String aTitle) {
        // The entry's key is sent as the "title" extra of AgreementActivity.
        startActivity(new Intent(ProfileSettingsActivity.this, AgreementActivity.class).putExtra("title",aTitle));
    }

    private void startPracticalSolutions() {
        startActivity(new Intent(ProfileSettingsActivity.this, PracticalSolutionsActivity.class));
    }

    private void startFriendsActivity() {
        startActivity(new Intent(ProfileSettingsActivity.this, FriendSettingsActivity.class));
    }

    private void startAttendedd() {
        startActivity(new Intent(ProfileSettingsActivity.this, ProfileAttendActivity.class));
    }

    private void restartApp() {
        Intent mStartActivity = new Intent(this, SplashActivity.class);
        // Unlike logout, this keeps the stored user and only clears the task, so splash starts
        // fresh with the current account.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_settings;
    }
}
