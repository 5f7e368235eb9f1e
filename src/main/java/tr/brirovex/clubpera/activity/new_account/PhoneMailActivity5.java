/*
 * Collects an e-mail address, phone number and password, validates them, copies them into the
 * shared App.userParams and opens HearActivity6. The view fields are filled by
 * PhoneMailActivity5_ViewBinding. etPhone is driven by a PhoneTextFormatter with a fixed mask, so
 * validate can check the phone by its exact formatted length before getClearPhone reduces it to
 * digits.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.tapadoo.alerter.Alerter;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.PhoneTextFormatter;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Validator;

public class PhoneMailActivity5 extends BaseActivity {


    /**
     * These annotated fields are filled by PhoneMailActivity5_ViewBinding and must be bound before
     * initScreen uses them.
     */
    @BindView(R.id.etMail)
    EditText etMail;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.bContinue)
    Button bContinue;

    private String mMail;
    private String mPhone;
    private String mPassword;

    private Activity m_activity;
    private TransparentProgressDialog pd;


    private TextWatcher mPhoneWatcher = new TextWatcher() {

        private int lengthBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.lengthBefore = s.length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (lengthBefore < s.length()) {
                if (s.length() == 1)
                    s.insert(0, "(");
                if (s.length() == 6)
                    s.insert(5, ")");
                if (s.length() == 7)
                    s.insert(6, " ");
                if (s.length() == 11)
                    s.insert(10, "-");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_mail5;
    }

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        // The mask "0(###) ###-####" is 15 characters long, the exact length validate demands, so
        // only a fully typed number passes the length check.
        PhoneTextFormatter phoneFormatter = new PhoneTextFormatter(etPhone, "0(###) ###-####");
        etPhone.addTextChangedListener(phoneFormatter);

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);

        bContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are copied into App.userParams only after validate succeeds, so a
                // rejected attempt changes nothing there.
                if (validate()) {
                    App.userParams.setMail(mMail);
                    App.userParams.setPhone(mPhone);
                    App.userParams.setPass(mPassword);
                    startActivity(new Intent(m_activity, HearActivity6.class));
                }
            }
        });
    }

    /**
     * Checks the mail, then the phone, then the password; the first failure shows its 4-second
     * warning and returns false. The phone must be exactly 15 characters, the full mask, before
     * its digits are extracted for Validator.phone, so getClearPhone never sees a partial entry.
     * The password only has to be non-empty after trimming.
     */
    private boolean validate() {
        mMail = etMail.getText().toString().trim();
        mPhone = etPhone.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();


        if (!Validator.mail(mMail)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_mail_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (mPhone.length() != 15) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_phone_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        } else if (!Validator.phone(getClearPhone(mPhone))) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.account_information_activity_phone_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        if (TextUtils.isEmpty(mPassword)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.login_activity_password_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            return false;
        }

        return true;
    }


    /**
     * Drops everything before '(' and joins the three digit groups. For "0(555) 123-4567", the
     * part after '(' is "555) 123-4567"; splitting on ')' gives "555" and " 123-4567", which is
     * trimmed and split on '-' into "123" and "4567", so the result is "5551234567". A string
     * without '(', ')' or '-' makes one of the index lookups throw ArrayIndexOutOfBoundsException.
     */
    private String getClearPhone(String mPhone) {
        String clearPhone = mPhone.split("\\(")[1];
        clearPhone = clearPhone.split("\\)")[0] + clearPhone.split("\\)")[1].trim().split("-")[0] + clearPhone.split("\\)")[1].trim().split("-")[1];
        Logger.L("Clear Phone: " + clearPhone);
        return clearPhone;
    }


}
