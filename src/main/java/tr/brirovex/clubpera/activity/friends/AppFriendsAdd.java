/*
 * Collects a friend's name, surname, phone and one extra text field, checks them, and sends them
 * to the server as a friend-add request. A text watcher formats the phone field as the user types,
 * giving a fixed 15-character shape that validate relies on before it strips the shape back to
 * digits. validate copies the trimmed inputs into the instance fields that sendNoteRequest later
 * encodes, so validate must run first, and the continue click keeps that order. Every outcome of
 * the request shows an alert and closes the screen three seconds later.
 */
package tr.brirovex.clubpera.activity.friends;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.AdviceFriends;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Validator;

public class AppFriendsAdd extends BaseActivity {
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSurname)
    EditText etSurname;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEdu)
    EditText etEdu;
    /**
     * Signed-in user, read from preferences in initScreen. Its id is the first value sent with the
     * request.
     */
    private User mUser;
    private TransparentProgressDialog pd;
    private Activity m_activity;
    /**
     * Trimmed field values written by validate and read by sendNoteRequest. validate stores all
     * four before it checks any of them, so they hold whatever the last validate call saw, even
     * when it failed.
     */
    String name;
    String phone;
    String edu;
    String surname;

    public AppFriendsAdd() {
    }

    @Override
    public void initScreen() {
        // The status bar colour calls only exist from Lollipop on, so older devices skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        // Every edit of the phone field, typed or pasted, passes through the formatting watcher
        // below.
        etPhone.addTextChangedListener(this.mPhoneWatcher);
        mUser = getPreferences().getUser();
        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);
    }

    // Formats the typed phone number as "(xxxx) xxx-xxxx"
    private TextWatcher mPhoneWatcher = new TextWatcher() {
        // Length before the current edit. afterTextChanged compares against it so formatting runs
        // only when the text grew, and deleting characters, including the inserted punctuation, is
        // never undone by re-insertion.
        int lengthBefore = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            lengthBefore = charSequence.length();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trace for digits typed one at a time. The first digit gives length 1 and becomes
            // "(0". The fifth digit gives length 6, so ")" goes in at index 5; that insert
            // re-enters this watcher at length 7, which adds the space at index 6. The eighth
            // digit gives length 11, so "-" goes in at index 10. Each insert re-triggers the
            // watcher, but the resulting lengths 2, 8 and 12 match no branch, so it stops. Eleven
            // digits end as 15 characters.
            if (lengthBefore < editable.length()) {
                if (editable.length() == 1) {
                    editable.insert(0, "(");
                }
                if (editable.length() == 6) {
                    editable.insert(5, ")");
                }
                if (editable.length() == 7) {
                    editable.insert(6, " ");
                }
                if (editable.length() == 11) {
                    editable.insert(10, "-");
                }
            }
        }
    };

    /**
     * Continue shows the progress dialog and sends only when validate passes, so a failed check
     * leaves the dialog hidden and the warning alert on screen.
     */
    @OnClick({R.id.layBack, R.id.bContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
            case R.id.bContinue:
                if (validate()) {
                    pd.show();
                    sendNoteRequest();
                }
                break;
        }
    }

    /**
     * Expects the exact "(xxxx) xxx-xxxx" shape. "(0123) 456-7890" splits on "(" into "" and
     * "0123) 456-7890", then on ")" into "0123" and " 456-7890". The trimmed rest splits on "-"
     * into "456" and "7890", giving "01234567890".
     */
    private String getClearPhone(String phone) {
        String[] phoneWaySplit = phone.split("\\(");
        String[] phoneWaySplit2 = phoneWaySplit[1].split("\\)");
        String gsm = "" + phoneWaySplit2[0];
        String[] phoneWaySplit3 = phoneWaySplit2[1].trim().split("-");
        gsm += phoneWaySplit3[0];
        gsm += phoneWaySplit3[1];
        Logger.L("Clear Phone: " + gsm);
        return gsm;
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one warning at a time.
     */
    private boolean validate() {
        name = etName.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        surname = etSurname.getText().toString().trim();
        edu = etEdu.getText().toString().trim();

        if (!Validator.name(name)) {
            Alerter.create(m_activity)
                    .setTitle(m_activity.getString(R.string.s_warning))
                    .setText(m_activity.getString(R.string.account_information_activity_name_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (!Validator.name(surname)) {
            Alerter.create(m_activity)
                    .setTitle(m_activity.getString(R.string.s_warning))
                    .setText(m_activity.getString(R.string.account_information_activity_name_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (!Validator.name(edu)) {
            Alerter.create(m_activity)
                    .setTitle(m_activity.getString(R.string.s_warning))
                    .setText(m_activity.getString(R.string.account_information_activity_name_validate1))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (phone.length() != 15) {
            Alerter.create(m_activity)
                    .setTitle(m_activity.getString(R.string.s_warning))
                    .setText(m_activity.getString(R.string.account_information_activity_phone_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        } else if (!Validator.phone(getClearPhone(phone))) {
            Alerter.create(m_activity)
                    .setTitle(m_activity.getString(R.string.s_warning))
                    .setText(m_activity.getString(R.string.account_information_activity_phone_validate))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();

            return false;
        }
        return true;

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_friends_add;
    }

    /**
     * Every value, including the stored language, passes through Base64.encode before going to the
     * endpoint. The phone sent is the formatted text stored by validate, not the digits from
     * getClearPhone.
     */
    private void sendNoteRequest() {
        String idInBase64 = Base64.encode(mUser.getId());
        String nameInBase64 = Base64.encode(name);
        String surnameInBase64 = Base64.encode(surname);
        String phoneInBase64 = Base64.encode(phone);
        String noteInBase64 = Base64.encode(edu);
        String lanInBase64 = Base64.encode(getPreferences().getLanguage());
        // The device type is always the fixed value "A".
        String deviceTypeInBase64 = Base64.encode("A");
        App app = getApp();
        // The call runs asynchronously. The dialog shown in onViewClicked stays up until one of
        // these callbacks dismisses it.
        app.getApiEndpoint().createfriendsRequest(idInBase64, nameInBase64,surnameInBase64,phoneInBase64,noteInBase64,lanInBase64, deviceTypeInBase64).enqueue(new Callback<AdviceFriends>() {
            @Override
            public void onResponse(Call<AdviceFriends> call, Response<AdviceFriends> response) {
                // A response with no body is handed to onFailure, which dismisses the dialog and
                // shows the network-error alert.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }
                // The server's part2 text is shown either way; only the title and icon differ
                // between acceptance and refusal.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        Logger.L("Checking id with delay");
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void onFailure(Call<AdviceFriends> call, Throwable t) {
                // Reached both for transport errors and for bodiless responses passed on from
                // onResponse. Both get the same alert and the same delayed close.
                Logger.L("Fail: " + t.getMessage());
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

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        Logger.L("Checking id with delay");
                        finish();
                    }
                }, 3000);
            }
        });
    }
}
