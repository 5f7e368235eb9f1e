/*
 * Shows a list of agreements loaded from the server and opens a full-screen dialog with the HTML
 * of the one the user picks. initScreen styles the status bar and fonts, connects an empty list to
 * AgrementAdapter, sets the title from the intent, shows a progress dialog and sends the request.
 * The response fills that same list in place and notifies the adapter. Tapping an item reaches
 * mCallback, which passes the item's HTML to dialogKvk. A reply with no body and a network failure
 * both end in onFailure, which dismisses the progress dialog and shows a warning.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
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
import tr.brirovex.clubpera.adapter.AgrementAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.extras.SimpleDividerItemDecorationBlack;
import tr.brirovex.clubpera.manager.api.model.AgreementData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.response.AgrementResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;

public class AgreementActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    @BindView(R.id.tvTitle)
    MyTextView tvTitle;

    private TransparentProgressDialog pd;
    private Activity m_activity;
    /**
     * initScreen gives this instance to the adapter, and the response later clears and refills it
     * in place before notifying the adapter.
     */
    private List<AgreementData> mAgreementList;
    private AgrementAdapter mAgreementAdapter;
    private User mUser;
    Dialog kvkDialog;
    public static final String EXTRA_KEY = "extra.Title";

    String title;

    /**
     * Only the html argument is used; value is ignored on this screen.
     */
    private AgrementAdapter.Callback mCallback = new AgrementAdapter.Callback() {
        @Override
        public void onMenuSelect( String html,String value) {
            dialogKvk(html);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initScreen() {

        // Status bar color can only be set from Lollipop on. Adding the system-bar flag and
        // removing translucency lets the window paint the bar in colorBlack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }


        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        // The list and adapter are created before the request is sent, so the response callback
        // always finds them ready to fill.
        mAgreementList = new ArrayList<>();
        mAgreementAdapter = new AgrementAdapter(this,mAgreementList);
        mAgreementAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mAgreementAdapter);
        rvSettings.addItemDecoration(new SimpleDividerItemDecorationBlack(this));
        ibBack.setOnClickListener(this);
        mUser = getPreferences().getUser();

        // Reads the extra named "title" and shows it as the screen heading.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        m_activity = this;
        // The progress dialog is shown before the request starts. Both the success path and the
        // failure path dismiss it.
        pd = new TransparentProgressDialog(m_activity, "", true);
        pd.show();
        sendGetAgreementDataListRequest();
    }



    private void sendGetAgreementDataListRequest() {
        // Each parameter is sent Base64-encoded with the app's own helper. The user id is turned
        // into text by joining it with an empty string, the type is always "A", and the language
        // comes from preferences.
        String userId = Base64.encode(getPreferences().getUser().getId()+"");
        String type = Base64.encode("A");
        String language =  Base64.encode(getPreferences().getLanguage());
        Call<AgrementResponse> call = getApp().getApiEndpoint().createAgreementDataListRequest(userId,type,language);
        call.enqueue(new Callback<AgrementResponse>() {
            @Override
            public void onResponse(Call<AgrementResponse> call, Response<AgrementResponse> response) {
                // A response without a body, such as an HTTP error status, goes to onFailure
                // wrapped in an HttpException, so it ends in the same dismiss-and-warn path as a
                // network error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Logger.L("Response: " +response.body().getPart1());
                // Clearing before addAll makes a repeated request replace the list instead of
                // appending to it.
                mAgreementList.clear();
                mAgreementList.addAll(response.body().getAgreementDataList());
                mAgreementAdapter.notifyDataSetChanged();
                if (pd != null) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailure(Call<AgrementResponse> call, Throwable t) {
                if (pd != null) {
                    pd.dismiss();
                }

                // The warning is attached to m_activity and stays on screen for 4000 ms in the
                // app's color.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener, and it simply closes the screen.
        if (ibBack==v)
        {
            finish();
        }
    }


    /**
     * Each call builds a new dialog and stores it in kvkDialog, replacing any earlier
     * reference. It closes with bClose, back, or a tap outside.
     */
    private void dialogKvk(String html)
    {
        kvkDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        kvkDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The no-title window feature is requested before setContentView, which is the order
        // Android requires for window features.
        kvkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        kvkDialog.setContentView(R.layout.dialog_kvk);
        kvkDialog.setCancelable(true);
        kvkDialog.setCanceledOnTouchOutside(true);
        Button bClose = kvkDialog.findViewById(R.id.bClose);
        WebView myWeb = kvkDialog.findViewById(R.id.myWeb);


        // The close button dismisses the dialog held in kvkDialog when it is clicked.
        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kvkDialog.dismiss();
            }
        });


        // html is loaded as the page content, unencoded, as RulesActivity does; the transparent
        // WebView background lets the transparent window background show through.
        myWeb.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        myWeb.setBackgroundColor(Color.TRANSPARENT);
        kvkDialog.show();
    }
}
