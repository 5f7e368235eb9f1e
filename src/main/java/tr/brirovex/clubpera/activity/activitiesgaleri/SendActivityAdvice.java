/*
 * Collects a note, checks that it is not blank and sends it to the server. The continue button
 * runs validate, which trims the text into myNote and warns on an empty value. Only after that is
 * the progress dialog shown and sendNoteRequest called, and sendNoteRequest reads myNote, so
 * validate must run first. The callback dismisses the dialog and shows the server's part2 message
 * as a success or warning banner. A missing body or a transport failure shows a network warning
 * instead.
 */
package tr.brirovex.clubpera.activity.activitiesgaleri;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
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
import tr.brirovex.clubpera.manager.api.response.activities.AdviceActivityResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

/**
 * Form that sends a free-text note together with the user id and language. The screen closes three
 * seconds after the server answers the note, and stays open after an error.
 */
public class SendActivityAdvice extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.editNote)
    EditText editNote;


    /**
     * Set only by validate and read by sendNoteRequest; it holds the trimmed text.
     */
    String myNote;


    private User mUser;
    private Activity m_activity;
    private TransparentProgressDialog pd;


    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        mUser = getPreferences().getUser();
        m_activity = this;
        // Created here but shown only when a send starts.
        pd = new TransparentProgressDialog(m_activity, "", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
    }


    /**
     * ButterKnife routes the three ids to this one handler; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.layBack, R.id.bContinue, R.id.bClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
            case R.id.bContinue:
                // A blank note stops here with a warning, and no request is made.
                if (validate()) {
                    pd.show();

                    sendNoteRequest();
                }
                break;
            // Clears the field and leaves the screen without sending anything.
            case R.id.bClear:
                editNote.setText("");
                finish();
                break;
        }
    }

    private void sendNoteRequest() {
        // mUser is read in initScreen; each part, including the literal "A", goes through
        // Base64.encode in the argument order of createAdviceRequest.
        String part1 = Base64.encode(mUser.getId());
        String part2 = Base64.encode(myNote);
        String part3 = Base64.encode(getPreferences().getLanguage());
        String part4 = Base64.encode("A");

        Call<AdviceActivityResponse> call = getApp().getApiEndpoint().createAdviceRequest(part1, part2, part3, part4);
        call.enqueue(new Callback<AdviceActivityResponse>() {
            @Override
            public void onResponse(
                    final Call<AdviceActivityResponse> call,
                    final Response<AdviceActivityResponse> response
            ) {
                // A null body goes to onFailure and the method returns before the delayed close is
                // posted, so the screen stays open.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Dismissed before either banner, for both success and failure replies.
                if (pd != null) pd.dismiss();
                // isSuccess only picks the title and icon; both branches show the server's part2
                // text.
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

                // Runs after both outcomes of a server reply, closing the screen 3000 ms later.
                // After a network failure or an error status the screen stays open so the user
                // can try again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Logger.L("Checking id with delay");
                        finish();
                    }
                }, 3000);


            }

            @Override
            public void onFailure(final Call<AdviceActivityResponse> call, Throwable t) {

                if (pd != null) pd.dismiss();
                // Network warning for 4000 ms; the note text is kept, so the same input can be
                // sent again.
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
     * Trims first, so input made only of spaces counts as empty: "  " becomes "" and the method
     * returns false after the warning, while " hi " is stored as "hi" and the method returns true.
     */
    private boolean validate() {
        boolean valid = true;

        myNote = editNote.getText().toString().trim();
        if (TextUtils.isEmpty(myNote)) {
            Alerter.create(m_activity)
                    .setTitle(getString(R.string.s_warning))
                    .setText(getString(R.string.send_request_error))
                    .setIcon(R.drawable.status_warning)
                    .setIconColorFilter(0)
                    .setDuration(4000)
                    .setBackgroundColorInt(App.getColor())
                    .show();
            valid = false;
        }
        return valid;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_advice;
    }


}
