/*
 * Shows the user's notification settings in a list and lets each one be changed. On start it hands
 * the adapter a list, shows a progress dialog and fetches the settings. The fetch callback refills
 * that same list and dismisses the dialog. When the adapter reports a selection, the dialog is
 * shown again and a save request goes out. A successful save triggers a fresh fetch, which is what
 * dismisses the dialog; a rejected save or a network failure dismisses it directly and shows a
 * warning banner. Every request parameter is Base64-encoded before it reaches the API endpoint.
 */
package tr.brirovex.clubpera.activity.side_menu;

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
import tr.brirovex.clubpera.adapter.NotificationSettingListAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.NotificationSettingData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.GetNotificationSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.SetNotificationSettingsDataListResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by NotificationSettingActivity_ViewBinding from the layout; the back layout
     * finishes the screen through onClick.
     */
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    private User mUser;

    private NotificationSettingListAdapter mSettingListAdapter;
    /**
     * Created once in initScreen and passed to the adapter. The fetch callback clears and refills
     * this same instance rather than assigning a new list, then calls notifyDataSetChanged.
     */
    private List<NotificationSettingData> mSettingsDataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        // Must be an ArrayList, because the adapter constructor on the next line receives it cast
        // to ArrayList.
        mSettingsDataList = new ArrayList<>();
        mSettingListAdapter = new NotificationSettingListAdapter(this, (ArrayList<NotificationSettingData>) mSettingsDataList);
        // Routes row selections into mCallback, which starts the save request.
        mSettingListAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mSettingListAdapter);

        ibBack.setOnClickListener(this);

        mUser = getPreferences().getUser();

        // setStatusBarColor exists from API 21. The colour only shows when the window draws the
        // system bar background and the translucent status flag is off, hence the two flag calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        // Must be set before any request, because every callback uses m_activity for its Alerter
        // banner.
        m_activity = this;
        // pd is created only here. onMenuSelect calls pd.show() with no null check, so it relies
        // on initScreen having run first.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        // The first fetch; its callbacks dismiss the dialog shown just above.
        GetNotificationSettingsDataListRequest();
    }

    /**
     * Fetches all settings for the stored user and language. Parameters go in this order: user id,
     * language, the constant "A", each Base64-encoded once. Retrofit's enqueue runs the call in
     * the background and delivers the callbacks on the Android main thread, so the list and
     * adapter are touched only there.
     */
    private void GetNotificationSettingsDataListRequest() {
        // The id is concatenated with "" to make a string, so an id of 42 is encoded as "42".
        String param1 = Base64.encode(getPreferences().getUser().getId() + "");
        String param2 = Base64.encode(getPreferences().getLanguage());
        String param3 = Base64.encode("A");

        getApp().getApiEndpoint()
                .createGetNotificationSettingsDataListRequest(param1, param2, param3)
                .enqueue(new Callback<GetNotificationSettingsDataListResponse>() {
                    @Override
                    public void onResponse(Call<GetNotificationSettingsDataListResponse> call, Response<GetNotificationSettingsDataListResponse> response) {
                        // Retrofit leaves the body null, for example on a non-2xx reply. Wrapping
                        // the response in an HttpException sends that case down the same
                        // dismiss-and-warn path as a network failure.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        Logger.L("Response: " + response.body().getPart1());
                        mSettingsDataList.clear();
                        mSettingsDataList.addAll(response.body().getSettingsDataList());
                        mSettingListAdapter.notifyDataSetChanged();

                        // This dismissal also ends the progress started by onMenuSelect, because a
                        // successful save re-runs this fetch.
                        if(pd != null)
                            pd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<GetNotificationSettingsDataListResponse> call, Throwable t) {
                        if(pd != null)
                            pd.dismiss();

                        // A four-second warning banner with the generic network error text, tinted
                        // with App.getColor().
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
     * Saves one setting. Parameters go in this order: user id, setting id, new value, language,
     * the constant "A", each Base64-encoded once. The setting id and value are passed through
     * unchanged from the adapter callback.
     */
    private void SetNotificationSettingsDataListRequest(String pSettingId, String pValue) {
        String param1 = Base64.encode(getPreferences().getUser().getId() + "");
        String param2 = Base64.encode(pSettingId);
        String param3 = Base64.encode(pValue);
        String param4 = Base64.encode(getPreferences().getLanguage());
        String param5 = Base64.encode("A");

        getApp().getApiEndpoint()
                .createSetNotificationSettingsDataListRequest(param1, param2, param3, param4, param5)
                .enqueue(new Callback<SetNotificationSettingsDataListResponse>() {
                    @Override
                    public void onResponse(Call<SetNotificationSettingsDataListResponse> call, Response<SetNotificationSettingsDataListResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // On success the dialog is left showing: the re-fetch started here
                        // dismisses it once the refreshed list arrives. The banner shows the
                        // server's own text from getPart2.
                        if (response.body().isSuccess()) {
                            GetNotificationSettingsDataListRequest();
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_successful))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_success)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        } else {
                            // A rejected save starts no re-fetch, so the dialog has to be
                            // dismissed here.
                            if(pd != null)
                                pd.dismiss();

                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0)
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SetNotificationSettingsDataListResponse> call, Throwable t) {
                        if(pd != null)
                            pd.dismiss();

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
     * Instance field initializers run when the activity object is constructed, so this callback
     * already exists when initScreen passes it to the adapter.
     */
    private NotificationSettingListAdapter.Callback mCallback = new NotificationSettingListAdapter.Callback() {
        @Override
        public void onMenuSelect(String settingId, String value) {
            // Shown before the save request goes out. It is dismissed either by the save's failure
            // paths or by the fetch that follows a successful save.
            pd.show();
            SetNotificationSettingsDataListRequest(settingId, value);
        }
    };

    @Override
    public void onClick(View v) {
        // Compares against the bound back layout by reference; clicks from any other view are
        // ignored.
        if (ibBack == v) {
            finish();
        }
    }

    /**
     * Shared by initScreen and all the Retrofit callbacks: the context for Alerter banners and the
     * progress dialog.
     */
    private Activity m_activity;
    private TransparentProgressDialog pd;
}
