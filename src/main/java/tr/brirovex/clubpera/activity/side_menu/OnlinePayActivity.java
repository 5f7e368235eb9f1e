/*
 * Shows a payment page in a WebView and routes the user by the addresses it navigates to. The page
 * HTML arrives in an intent extra, is Base64-decoded five times and loaded directly; the
 * success-message extra is kept for the success screen. Navigating to an address containing
 * payment_done.php opens the success screen with the first element split from that message. Any
 * other address with a msg query parameter shows a blocking error dialog whose button returns to
 * the main screen.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.SuccessPayActivity;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Splitter;

public class OnlinePayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_pay;
    }

    /**
     * Intent keys filled in by PaymentInfo when its order reply carries HTML.
     */
    public static final String EXTRA_HTML = "extra.Html";
    public static final String EXTRA_SUCCESS_MESSAGE = "extra.SuccessMessage";

    private String mHtml;
    private String mSuccessMessage;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        mHtml = getIntent().getStringExtra(EXTRA_HTML);
        mSuccessMessage = getIntent().getStringExtra(EXTRA_SUCCESS_MESSAGE);


        // JavaScript is enabled because the loaded page is server-supplied HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // With a missing or empty extra nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(mHtml)) {
            showHtmlContent();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        }

        webView.setWebViewClient(new WebViewClient(){
            // Load the URL in this view, then route by its address: the success page, or an error
            // page that carries its message in msg. The bank's steps between them just load.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Logger.L(url);
                if (url.contains("payment_done.php")){
                    // Passes the first element that Splitter.splitLineObject returns for the
                    // success message to the success screen.
                    SuccessPayActivity.start(getContext(), Splitter.splitLineObject(mSuccessMessage).get(0));
                } else{
                    // Takes the msg query value: an address ending in ?msg=Declined shows
                    // "Declined", and an address without msg shows no dialog.
                    Uri uri = Uri.parse(url);
                    String errorMsg = uri.getQueryParameter("msg");
                    if (errorMsg != null)
                        showErrorAlert(errorMsg);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void showHtmlContent() {
        // The payment page arrives Base64-encoded five times over.
        for (int i = 0; i < 5; i++) {
            // Each pass decodes the previous pass's output. The result of the fifth pass is loaded
            // as text/html in UTF-8.
            mHtml = Base64.decode(mHtml);
        }
        Logger.L("HTML " + mHtml);
        webView.loadData(mHtml, "text/html", "utf-8");
    }

    private void showErrorAlert(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only the button can close it, and that button leaves for the main
        // screen.
        builder.setCancelable(false);
        builder.setTitle("Hata!");
        builder.setMessage(error);
        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returns to MainActivity through startAndClear instead of just closing the
                // dialog.
                MainActivity.startAndClear(getContext());
            }
        });
        builder.show();
    }
}
