/*
 * Lets a user write a note and send it to the server. initScreen colors the status bar, applies
 * the font and reads the stored user from preferences. A tap on the continue button validates the
 * trimmed text, which is kept in myNote, then shows the progress dialog and sends the note
 * asynchronously. The callback dismisses the dialog and shows a success or warning banner with the
 * server's message, or a network error banner when the call fails or returns no body. The screen
 * and the typed note stay in place after any outcome.
 */
package tr.brirovex.clubpera.activity;

import android.app.Activity;
import android.os.Build;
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
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.NoteResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class SendHelpRequest extends BaseActivity {


    /**
     * Set by validate to the trimmed text, and read by sendNoteRequest, so validate has to run
     * before each send.
     */
    String myNote;
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.editNote)
    EditText editNote;
    private TransparentProgressDialog pd;
    private Activity m_activity;
    /**
     * The stored user is read once in initScreen, and its id is sent with every note.
     */
    private User mUser;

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
        final View view = getWindow().getDecorView().getRootView();
        FontHelper.applyFont(SendHelpRequest.this, view, getString(R.string.font));
        mUser = getPreferences().getUser();
    }

    /**
     * ButterKnife routes clicks on both ids here. Continue proceeds only when validate returns
     * true, so an empty note shows a warning and sends nothing.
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

    private void sendNoteRequest() {
        // All four values are Base64-encoded by the app's helper before the call, with the literal
        // A as the device type.
        String userIdInBase64 = Base64.encode(mUser.getId());
        String noteInBase64 = Base64.encode(myNote);
        String languageInBase64 = Base64.encode(getPreferences().getLanguage());
        String deviceTypeInBase64 = Base64.encode("A");


        final Call<NoteResponse> postRequest = getApp().getApiEndpoint().createNoteRequest(userIdInBase64, noteInBase64, languageInBase64, deviceTypeInBase64);

        postRequest.enqueue(new Callback<NoteResponse>() {
            @Override
            public void onResponse(Call<NoteResponse> call, Response<NoteResponse> response) {
                // A null body, which Retrofit gives for non-2xx responses, is handed to onFailure,
                // which dismisses the dialog and shows the network banner.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) {
                    pd.dismiss();
                }

                // isSuccess chooses the banner. Both branches show getPart2 as the text and differ
                // only in title and icon.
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
            }

            @Override
            public void onFailure(Call<NoteResponse> call, Throwable t) {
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
     * Trims the text first, so input made only of spaces counts as empty. Example: three spaces
     * give an empty myNote, a warning banner and false, and no request is sent; any other text
     * gives true with myNote set.
     */
    private boolean validate() {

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
            return false;
        } else {
            return true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_help_request;
    }
}
