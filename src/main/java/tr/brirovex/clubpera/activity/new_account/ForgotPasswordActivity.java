/*
 * Password-recovery screen. It checks the typed e-mail address locally, then sends it to the API
 * and reports the server's answer in an Alerter banner. One onClick serves both the back control
 * and the send button, telling them apart by view identity. A progress dialog created in
 * initScreen is shown before the request and dismissed in either callback. Any server answer with
 * a body closes the screen after 3000 ms.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.response.account.PasswordRecoveryResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Validator;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bSend)
    Button bSend;
    @BindView(R.id.editMail)
    EditText etMail;
    @BindView(R.id.ibBack)
    LinearLayout ibBack;




    private Activity m_activity;


    private TransparentProgressDialog pd;


    @Override
    public void initScreen() {

        // The font named by R.string.font is applied to the whole view tree from the root, so it
        // reaches every text view in the layout.
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));


        // Both views share this activity's onClick, which tells the caller apart by comparing view
        // references.
        bSend.setOnClickListener(this);
        ibBack.setOnClickListener(this);


        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
        }

    }

    @Override
    public void onClick(View view) {
        if(ibBack == view){

            finish();

        }else
        if (bSend == view ) {

            // Removes any error marker left on the field from an earlier attempt before the new
            // check.
            etMail.setError(null);

            final String mail = etMail.getText().toString();

            boolean validateMail = Validator.mail(mail);


            // An address that fails the check only produces a 4000 ms warning banner, and no
            // request is sent.
            if (!validateMail) {

                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.account_information_activity_mail_validate))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0)
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();


            } else {
                // The dialog must be shown before the call, because each callback path dismisses
                // it.
                pd.show();
                sendForgotPasswordRequest();
            }

        }
    }

    private void sendForgotPasswordRequest()
    {
        // The address is read from the field again here, not passed from onClick. It is sent
        // Base64-encoded along with the fixed type "A" and the stored language preference.
        String mail = Base64.encode(etMail.getText().toString());
        String type = Base64.encode("A");
        String language = Base64.encode(getPreferences().getLanguage());

        // The call is enqueued asynchronously, and Retrofit delivers both callbacks on the Android
        // main thread, so they may touch views directly.
        getApp().getApiEndpoint().createPasswordRecoveryRequest(mail, type, language).enqueue(new Callback<PasswordRecoveryResponse>() {
            @Override
            public void onResponse(Call<PasswordRecoveryResponse> call, Response<PasswordRecoveryResponse> response) {
                // An error status leaves body null. It is routed into onFailure so the dialog
                // closes and the network-error banner appears. The return skips the delayed
                // finish, so the screen stays open.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }
                // A part1 of exactly "OK" shows the server message as a success; any other value
                // shows the same message as a warning.
                if (response.body().getPart1().contentEquals("OK")) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_successful))
                            .setText(response.body().getMessage())
                            .setIcon(R.drawable.status_success)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                } else {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(response.body().getMessage())
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }

                // The screen closes 3000 ms after any server answer, success or warning alike. A
                // network failure or an error status leaves it open so the user can send again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void onFailure(Call<PasswordRecoveryResponse> call, Throwable t) {
                // The null check guards against onFailure being reached before initScreen created
                // the dialog.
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
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }
}
