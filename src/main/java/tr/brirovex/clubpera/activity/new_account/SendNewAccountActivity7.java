package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tapadoo.alerter.Alerter;

import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.Constants;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MultipartRequest;
import tr.brirovex.clubpera.manager.api.model.UserParams;
import tr.brirovex.clubpera.manager.api.response.account.AddProfileImageResponse;
import tr.brirovex.clubpera.manager.api.response.account.NewAccountResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Device;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Version;

/**
 * Last registration step. It sends the values collected in App.userParams as soon as it opens and
 * shows the server's message. On success the optional photo from InfoActivity4 is uploaded for
 * the new member id, and a button leads to LoginActivity in a fresh task; on failure the request
 * can be repeated or the user goes back to correct the steps.
 */
public class SendNewAccountActivity7 extends BaseActivity {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.bLogin)
    Button bLogin;
    @BindView(R.id.bRetry)
    Button bRetry;
    @BindView(R.id.bBack)
    Button bBack;

    private Activity m_activity;
    private TransparentProgressDialog pd;

    /**
     * The server's message from the last reply, shown once the photo upload has finished.
     */
    private String mMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_new_account7;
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

        FontHelper.applyFont(m_activity, getWindow().getDecorView().getRootView(), getString(R.string.font));

        showButtons(false, false);
        pd.show();
        sendNewAccountRequest();
    }

    @OnClick({R.id.bLogin, R.id.bRetry, R.id.bBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bLogin:
                // The registration screens stay behind this one; a fresh task drops them, so Back
                // from the login screen does not lead into the finished sign-up again.
                LoginActivity.start(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case R.id.bRetry:
                showButtons(false, false);
                tvMessage.setText(getString(R.string.new_account7_sending));
                pd.show();
                sendNewAccountRequest();
                break;
            case R.id.bBack:
                finish();
                break;
        }
    }

    /**
     * The login button shows only after a successful registration, retry and back only after a
     * failed one.
     */
    private void showButtons(boolean success, boolean failure) {
        bLogin.setVisibility(success ? View.VISIBLE : View.GONE);
        bRetry.setVisibility(failure ? View.VISIBLE : View.GONE);
        bBack.setVisibility(failure ? View.VISIBLE : View.GONE);
    }

    private void sendNewAccountRequest() {
        UserParams params = App.userParams;

        // Every value is Base64-encoded, in the order of the registration screens, followed by
        // the language and device values the login call sends.
        String eName = Base64.encode(params.getName());
        String eSurname = Base64.encode(params.getSurname());
        String eBirthday = Base64.encode(params.getBirthday());
        String eCity = Base64.encode(params.getCity());
        String eSubCity = Base64.encode(params.getSubCity());
        String eGender = Base64.encode(params.getGender());
        String eMarried = Base64.encode(params.getMaried());
        String eEducation = Base64.encode(params.getEducationStatus());
        String eSchool = Base64.encode(params.getSchoolName());
        String eImageName = Base64.encode(params.getNew_image_name());
        String eSocial = Base64.encode(params.getSocialAccont());
        String eInfo = Base64.encode(params.getMyInfoText());
        String eMail = Base64.encode(params.getMail());
        String ePhone = Base64.encode(params.getPhone());
        String ePass = Base64.encode(params.getPass());
        String eOfferInfo = Base64.encode(params.getOffefInfo());

        String eLanguage = Base64.encode(SplashActivity.DEFAULT);
        String eToken = Base64.encode(Constants.TOKEN);
        String eDevice = Base64.encode("A");
        String eDeviceId = Base64.encode(Device.getDeviceName());
        String eVersion = Base64.encode(Version.getVersionName(this));

        getApp().getApiEndpoint()
                .createNewAccountRequest(eName, eSurname, eBirthday, eCity, eSubCity, eGender, eMarried,
                        eEducation, eSchool, eImageName, eSocial, eInfo, eMail, ePhone, ePass, eOfferInfo,
                        eLanguage, eToken, eDevice, eDeviceId, eVersion)
                .enqueue(new Callback<NewAccountResponse>() {
                    @Override
                    public void onResponse(Call<NewAccountResponse> call, Response<NewAccountResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        mMessage = response.body().getMessage();
                        Logger.L("NEW ACCOUNT: " + response.body().getPart1() + " " + response.body().getInstertId());

                        if (response.body().isSuccess()) {
                            // The request carries only the photo's name; the file itself goes up
                            // afterwards for the new member id, as the account screen uploads a
                            // changed photo.
                            String imagePath = App.userParams.getNew_image_path();
                            if (!TextUtils.isEmpty(imagePath)) {
                                new Connection(response.body().getInstertId()).execute();
                            } else {
                                if (pd != null) pd.dismiss();
                                tvMessage.setText(mMessage);
                                showButtons(true, false);
                            }
                        } else {
                            if (pd != null) pd.dismiss();
                            tvMessage.setText(mMessage);
                            showButtons(false, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewAccountResponse> call, Throwable t) {
                        if (pd != null) pd.dismiss();
                        tvMessage.setText(getString(R.string.network_error));
                        showButtons(false, true);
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

    /**
     * Uploads the photo picked in InfoActivity4 off the main thread, with the new member id as
     * param1. The account exists either way, so a failed upload only shows a warning.
     */
    private class Connection extends AsyncTask<String, Void, String> {

        private final String mUserId;

        Connection(String userId) {
            mUserId = userId;
        }

        @Override
        protected String doInBackground(String... strings) {
            MultipartRequest request = new MultipartRequest(m_activity);

            request.addString("param1", Base64.encode(mUserId));
            request.addString("param2", Base64.encode(SplashActivity.DEFAULT));
            request.addString("param3", Base64.encode("A"));

            request.addFile("file", App.userParams.getNew_image_path(), App.userParams.getNew_image_name());

            return request.execute("https://members.example/mobil/account_panel/add_profile_image.php");
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) pd.dismiss();
            Logger.L("PROFILE IMAGE: " + result);

            tvMessage.setText(mMessage);
            showButtons(true, false);

            // A refused photo shows the server's message (part2), no usable reply the network
            // warning.
            String warning = getString(R.string.network_error);
            if (result != null && !result.contentEquals("fail")) {
                try {
                    AddProfileImageResponse reply = new Persister().read(AddProfileImageResponse.class, result, false);
                    warning = reply.isSuccess() ? null : reply.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (warning != null) {
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(warning)
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        }
    }
}
