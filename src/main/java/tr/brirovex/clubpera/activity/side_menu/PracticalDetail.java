/*
 * Shows a title and an HTML body that the caller passes as intent extras, with the body rendered
 * in a WebView with a transparent background. The caller passes the title and the body under
 * EXTRA_TITLE and EXTRA_DETAIL, and the bSend button closes the screen.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.extras.FontHelper;

public class PracticalDetail extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.bSend)
    Button ibBack;
    private String mTitle;
    private String mDetail;
    /**
     * Keys shared with PracticalSolutionsActivity, which fills them when it opens this screen.
     */
    public static final String EXTRA_TITLE = "extra.Title";
    public static final String EXTRA_DETAIL = "extra.Detail";
    @Override
    public void initScreen() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag must be cleared, or the colour set on the next line does not
            // show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        Intent data = getIntent();
        // getStringExtra returns null when a key is missing, so both fields may be null.
        mTitle = data.getStringExtra(EXTRA_TITLE);
        mDetail = data.getStringExtra(EXTRA_DETAIL);

        txtTitle.setText(mTitle);

        WebSettings webSettings = myWeb.getSettings();
        // JavaScript is enabled, so scripts inside the passed HTML run.
        webSettings.setJavaScriptEnabled(true);
        myWeb.setBackgroundColor(Color.TRANSPARENT);
        // With loadDataWithBaseURL the HTML is passed as plain UTF-8 text. It does not need the
        // escaping or Base64 encoding that loadData expects.
        myWeb.loadDataWithBaseURL("", mDetail, "text/html", "UTF-8", "");
    }

    @OnClick(R.id.bSend)
    public void onViewClicked(View view) {
        // Only the bSend view closes the screen, and any other view passed here is ignored.
        if(view.getId() == R.id.bSend) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practical_detail;
    }
}
