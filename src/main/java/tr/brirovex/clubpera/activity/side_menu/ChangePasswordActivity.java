/*
 * Lets a signed-in user change their password. initScreen wires the back and send buttons, reads
 * the stored user and creates the progress dialog without showing it. When send is pressed,
 * validate reads both fields into mOldPassword and mNewPassword, and only if both checks pass is
 * the progress dialog shown and the request sent. That request reads the same two fields, so
 * validate must always run first. A successful reply clears the stored user and opens the login
 * screen in a new task. A failed reply shows the server's message, and a missing body or network
 * error shows a general warning.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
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
import tr.brirovex.clubpera.activity.new_account.LoginActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.account.ChangePasswordResponse;
import tr.brirovex.clubpera.util.Base64;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.bSend)
    Button bSend;

    private TransparentProgressDialog pd;
    private User mUser;

    private String mOldPassword;
    private String mNewPassword;
    private Activity m_activity;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initScreen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));

        ibBack.setOnClickListener(this);
        bSend.setOnClickListener(this);

        mUser = getPreferences().getUser();
        m_activity = this;
        // The dialog is only created here and is shown just when a validated send starts, so both
        // request callbacks have a dialog to dismiss.
        pd = new TransparentProgressDialog(m_activity, "", true);
    }

    @Override
    public void onClick(View v) {
        // Returns right after finish so that a back tap is never also handled as a send.
        if (ibBack == v) {
            finish();
            return;
        }

        if (bSend == v) {
            if (validate()) {
                pd.show();
                sendChangePasswordRequest();
            }
        }
    }

    private boolean validate() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty, and text such
        // as "  abc " is checked and sent as "abc".
        mOldPassword = etOldPassword.getText().toString().trim();
        mNewPassword = etNewPassword.getText().toString().trim();

        // Clears any error marker left on the fields. Problems are shown with Alerter instead.
        etNewPassword.setError(null);
        etOldPassword.setError(null);

        // The checks run in this order: old password, new password, then equality. The first
        // failure shows its warning and returns, so if both fields are empty, only the
        // old-password message appears.
        if (TextUtils.isEmpty(mOldPassword)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.change_password_activity_old_pass_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (TextUtils.isEmpty(mNewPassword)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.change_password_activity_new_pass_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        // Compares the trimmed values and is case-sensitive, so "abc" and "abc " are rejected as
        // the same, while "abc" and "ABC" pass.
        if (mOldPassword.equals(mNewPassword)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.change_password_activity_match_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        return true;
    }

    private void sendChangePasswordRequest() {
        // Both passwords, the user id, the fixed type "A" and the language are each Base64-encoded
        // with the app's helper before they are passed to the endpoint.
        String old_password = Base64.encode(mOldPassword);
        String new_password = Base64.encode(mNewPassword);
        String userId = Base64.encode(mUser.getId());
        String type =Base64.encode("A");
        String language =  Base64.encode(getPreferences().getLanguage());

        Call<ChangePasswordResponse> call = getApp().getApiEndpoint().createChangePasswordRequest(userId, old_password, new_password,type,language);
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                // A reply with no body goes to onFailure, which also dismisses the progress
                // dialog, so the early return skips nothing.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }

                // The success flag in the body decides whether to log out. A failed change leaves
                // the user on this screen with the fields filled, so they can try again.
                if (response.body().isSuccess()) {
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(getString(R.string.change_password_activity_change_pass_success_text))
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                    // Logout runs right after the alert is shown, without waiting for it to close.
                    doLogout();
                } else {
                    // The server's own message is shown as the warning text.
                    Alerter.create(m_activity)
                            .setTitle(getString(R.string.s_warning))
                            .setText(response.body().getMessage())
                            .setIcon(R.drawable.status_warning)
                            .setIconColorFilter(0)
                            .setDuration(4000)
                            .setBackgroundColorInt(App.getColor())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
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
     * Removes the stored user before opening the login screen with NEW_TASK and CLEAR_TASK. Those
     * flags drop the current task, including this screen, so back navigation cannot return to the
     * signed-in screens.
     */
    private void doLogout() {
        getPreferences().removeUser();
        LoginActivity.start(this,Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
