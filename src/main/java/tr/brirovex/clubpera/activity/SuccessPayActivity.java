/*
 * Shows an HTML string handed over by the caller in a WebView, then returns to the main screen.
 * start() puts the string into the intent, and initScreen styles the window and status bar, reads
 * the string back and loads it. The done button, the back key and the up arrow all lead to
 * MainActivity.startAndClear.
 */
package tr.brirovex.clubpera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.FontHelper;

public class SuccessPayActivity extends BaseActivity {
    /**
     * The key is shared by start() and initScreen, so the stored extra is found again when it is
     * read.
     */
    private static final String EXTRA_HTML = "extra.Html";

    @BindView(R.id.webView)
    WebView webView;
    private String html;
    public static void start(final Context context, String html) {
        final Intent intent = new Intent(context, SuccessPayActivity.class);

        intent.putExtra(EXTRA_HTML, html);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_pay;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(),getString(R.string.font));

        // setStatusBarColor exists only from API 21, and the colour shows only when system bar
        // backgrounds are drawn and translucent status is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));

        }

        setVisibilityHomeButton(true);
        setStatusBarToLight();


        Intent i = getIntent();
        html = i.getStringExtra(EXTRA_HTML);
        html = i.getStringExtra(EXTRA_HTML);
        html = i.getStringExtra(EXTRA_HTML);
        html = i.getStringExtra(EXTRA_HTML);
        // Loads the string as page content with the given MIME type and charset, without a base
        // URL.
        webView.loadData(html, "text/html", "utf-8");

    }
    @OnClick(R.id.bDone)
    public void onViewClicked() {
        MainActivity.startAndClear(getContext());
    }
    @Override
    public void onBackPressed() {
        // Back leads to the main screen, same as the done button
        MainActivity.startAndClear(getContext());
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back behaviour, and returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
