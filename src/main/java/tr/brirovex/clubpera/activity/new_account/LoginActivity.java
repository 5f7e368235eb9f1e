/*
 * Signs an existing user in. validate checks the trimmed mail and password, then sendLoginRequest
 * Base64-encodes them with token, language, device and version values and sends them through the
 * app's API endpoint. A successful reply saves the returned User to preferences and opens
 * MainActivity in a fresh task; any other outcome shows an alert. onViewClicked, wired by the
 * generated binding, also routes signup, forgot-password and close. A location callback is
 * declared as well: on a fix it stores the coordinates in static fields and reverse-geocodes them
 * into city and country fields.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tapadoo.alerter.Alerter;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.Constants;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.helper.LocationHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.account.LoginResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Device;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Validator;
import tr.brirovex.clubpera.util.Version;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.etMail)
    EditText etMail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnForget)
    Button bForgotPassword;

    private Activity m_activity;
    /**
     * Shown just before the login request and dismissed in both callbacks, so it stays up only
     * while the request is in flight.
     */
    private TransparentProgressDialog pd;

    private String mMail;
    private String mPassword;


    /**
     * Assigned only in the location callback's delayed runnable, from the first geocoded address.
     */
    private String mCity, mCity1, mCountry;
    /**
     * Static, so the last received coordinates can be read from any class without a LoginActivity
     * instance.
     */
    public static double mLatitude, mLongitude;


    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * Lets the caller add intent flags, for example FLAG_ACTIVITY_NEW_TASK when the context is not
     * an Activity.
     */
    public static void start(Context context, int flags) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.addFlags(flags);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        // Applies the font named by R.string.font to the window's root view, after the binding has
        // run.
        FontHelper.applyFont(m_activity, getWindow().getDecorView().getRootView(), getString(R.string.font));
    }

    @OnClick({R.id.bLogin, R.id.bSignup, R.id.btnForget, R.id.layClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bLogin:
                // The progress dialog appears only after validation passes; the request is
                // asynchronous and the dialog is closed in its callbacks.
                if (validate()) {
                    pd.show();
                    sendLoginRequest();
                }
                break;
            case R.id.bSignup:
                NameActivity1.start(m_activity);
                break;
            case R.id.btnForget:
                startForgotPasswordActivity();
                break;
            case R.id.layClose:
                finish();
                break;
        }
    }


    private void startForgotPasswordActivity() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }


    /**
     * Stores the trimmed mail and password in mMail and mPassword, which sendLoginRequest reads,
     * so it must run first. The mail is checked before the password, and only the first failure is
     * shown.
     */
    private boolean validate() {
        mMail = etMail.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();


        if (!Validator.mail(mMail)) {

            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_mail_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0) // Optional - Removes white tint
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (TextUtils.isEmpty(mPassword)) {

            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.login_activity_password_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0) // Optional - Removes white tint
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        }

        return true;

    }

    private void sendLoginRequest() {

        // Each value goes through the app's Base64 helper. The empty-string arguments are passed
        // as they are, not encoded. The arguments are positional, so their order must match the
        // createLoginRequest declaration.
        String eMail = Base64.encode(mMail);
        String ePass = Base64.encode(mPassword);
        String eToken = Base64.encode(Constants.TOKEN);
        String eDevice = Base64.encode("A");
        String eLanguage = Base64.encode(SplashActivity.DEFAULT);

        String eDeviceId = Base64.encode(Device.getDeviceName());
        String eVersion = Base64.encode(Version.getVersionName(this));

        getApp().getApiEndpoint()
                .createLoginRequest(eMail, ePass, eLanguage, eToken, eDevice, "", eDeviceId, "", "", "", eVersion)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // Retrofit leaves the body null for non-2xx replies, so these are routed
                        // to onFailure wrapped in HttpException. That path also dismisses the
                        // dialog and shows the network-error alert.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (pd != null) pd.dismiss();

                        // The server's isSuccess flag decides the outcome; on failure, the
                        // server's getPart2 text is shown to the user as the alert message.
                        if (response.body().isSuccess()) {
                            Logger.L("PART2: " + response.body().getPart2());

                            User user = response.body().getUser();
                            // The user is saved before MainActivity starts, so it is in
                            // preferences when the next screen opens.
                            BaseActivity.getPreferences().saveUser(user);

                            startMainActivity();

                        } else {
                            Alerter.create(m_activity)
                                    .setTitle(getString(R.string.s_warning))
                                    .setText(response.body().getPart2())
                                    .setIcon(R.drawable.status_warning)
                                    .setIconColorFilter(0) // Optional - Removes white tint
                                    .setDuration(4000)
                                    .setBackgroundColorInt(App.getColor())
                                    .show();

                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (pd != null) pd.dismiss();
                        Alerter.create(m_activity)
                                .setTitle(getString(R.string.s_warning))
                                .setText(getString(R.string.network_error))
                                .setIcon(R.drawable.status_warning)
                                .setIconColorFilter(0) // Optional - Removes white tint
                                .setDuration(4000)
                                .setBackgroundColorInt(App.getColor())
                                .show();
                    }
                });
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so back from
        // MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private LocationHelper mLocationHelper;
    private LocationHelper.Callback mLocationCallback = new LocationHelper.Callback() {
        @Override
        public void onGoogleApiConnected() {
            // Location updates start only once the Google API client reports it is connected.
            mLocationHelper.startLocationUpdates();
        }

        @Override
        public void onLocationReceived(final double latitude, final double longitude) {
            Logger.L("Yep! Location received");
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLatitude = latitude;
                    mLongitude = longitude;

                    // Disconnecting after a fix keeps later updates from running this block again.
                    if (mLocationHelper != null) mLocationHelper.disconnectGoogleApi();


                    List<Address> addresses = null;
                    Geocoder geocoder = new Geocoder(LoginActivity.this, Locale.getDefault());

                    try {
                        // Asks for at most one address; on IOException the stack trace is printed
                        // and addresses stays null, so the fields below keep their old values.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (addresses != null && addresses.size() > 0) {
                        // Only the first address is used: the admin area goes to mCity, the
                        // sub-admin area to mCity1 and the country name to mCountry.
                        mCity = addresses.get(0).getAdminArea();
                        mCity1 = addresses.get(0).getSubAdminArea();
                        mCountry = addresses.get(0).getCountryName();
                        String mCity2 = addresses.get(0).getLocality();
                        String mCity3 = addresses.get(0).getAdminArea();
                        String mCountry1 = addresses.get(0).getCountryName();
                        String mZipCode1 = addresses.get(0).getPostalCode();
                        String mStreet1 = addresses.get(0).getFeatureName();

                    }


                }
            }, 1000);
        }

        @Override
        public void onError() {
        }
    };
}
