/*
 * Shows one web page in a full-screen WebView. onCreate reads the address from the launching
 * intent, shows a progress dialog, configures the WebView and loads the page. The nested client
 * keeps link navigation inside the same WebView and hides the dialog when a page finishes. Tapping
 * the back layout closes the activity.
 */
package tr.brirovex.clubpera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;

public class LoadWeb extends AppCompatActivity {
    String url;
    String name;
    WebView webview;
    LinearLayout layBack;
    private Activity m_activity;
    public TransparentProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web);


        // Status bar coloring needs API 21, and the system-bar background flag must be set and
        // translucency cleared for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        m_activity = this;
        pd = new TransparentProgressDialog(m_activity, "", true);


        final Intent intent = getIntent();
        getWindow().getDecorView().getRootView();

        url = intent.getStringExtra("title");
        name = intent.getStringExtra("title");

        webview = findViewById(R.id.Web);
        pd.show();
        layBack = findViewById(R.id.layBack);

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // JavaScript and DOM storage are turned on for pages that use them. Wide viewport plus
        // overview mode fits wide pages to the screen width, and built-in zoom lets the user
        // enlarge them.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new myWebClient());
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setDomStorageEnabled(true);
        webview.loadUrl(url);


    }

    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            pd.dismiss();
                        }
                    },
                    1500);
            pd.dismiss();
        }
    }
}
