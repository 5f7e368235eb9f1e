/*
 * Shows a rules text fetched from the server. initScreen reads which text is wanted from the
 * intent, maps it to a request key, shows a progress dialog and starts an asynchronous Retrofit
 * request. When the response has a body, the callback dismisses the dialog, sets the title and
 * loads the returned HTML into the WebView. On an empty body or a network error it dismisses the
 * dialog and shows a warning banner instead. mKey, pd and m_activity are set in initScreen before
 * the request starts, and the callback reads them; tapping the back layout finishes the activity.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import tr.brirovex.clubpera.manager.api.response.GetRulesResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class RulesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.myWeb)
    WebView myWeb;

    /**
     * Intent extra holding the wanted text's title; initScreen replaces the stored value with the
     * request key.
     */
    public static final String EXTRA_KEY = "extra.Key";
    private String mKey;
    private String mTitle;
    private String mDetail;
    private Activity m_activity;

    private TransparentProgressDialog pd = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(RulesActivity.this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        mKey = getIntent().getStringExtra(EXTRA_KEY);

        // Status bar colouring needs API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        // Only that exact title selects key "2"; any other value sends "1".
        if (mKey.contentEquals("Yasal Bilgilendirme")) {
            mKey = "2";
        } else {
            mKey = "1";
        }

        ibBack.setOnClickListener(this);

        m_activity = this;

        // The dialog is shown before the request and is dismissed in both callback paths.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendRulesSettingsDataListRequest();
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }

    private void sendRulesSettingsDataListRequest() {
        // Every parameter is Base64-encoded by the project's utility before sending, including the
        // numeric member id turned into a string and the fixed device value.
        String sMemberId = Base64.encode(getPreferences().getUser().getId() + "");
        String sKey = Base64.encode(mKey);
        String sLng = Base64.encode(getPreferences().getLanguage());
        String sDevice = Base64.encode("A");
        getApp().getApiEndpoint()
                .createGetRulesResponseRequest(sMemberId, sKey, sLng, sDevice)
                .enqueue(new Callback<GetRulesResponse>() {
                    @Override
                    public void onResponse(Call<GetRulesResponse> call, Response<GetRulesResponse> response) {
                        // Retrofit leaves body null for a non-success HTTP status, so such a
                        // response goes to onFailure and the user gets the same network warning.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (pd != null) {
                            pd.dismiss();
                        }

                        String rawPart1 = null;
                        rawPart1 = response.body().getPart1();
                        Logger.L("Response: " + rawPart1);
                        // The title comes from part1 and the HTML from part3. rawPart1 also holds
                        // part1 and is only logged.
                        mTitle = response.body().getPart1();
                        mDetail = response.body().getPart3();

                        txtTitle.setText(mTitle);

                        // JavaScript is enabled so that scripts inside the returned HTML run.
                        myWeb.getSettings().setJavaScriptEnabled(true);
                        myWeb.setBackgroundColor(Color.WHITE);

                        // The base URL and history URL are empty, and the HTML string is rendered
                        // as UTF-8 text/html.
                        myWeb.loadDataWithBaseURL("", mDetail, "text/html", "UTF-8", "");

                    }

                    @Override
                    public void onFailure(Call<GetRulesResponse> call, Throwable t) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // The banner shows for four seconds in the app colour.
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

}
