/*
 * Shows a pager of intro slides fetched from the server, with a skip button that leads to
 * WelcomeActivity2. initScreen styles the window, gives the adapter an empty list, shows a spinner
 * and sends the request. The callback later refills that same list and notifies the adapter. Both
 * callback paths dismiss the spinner, and a failed or bodiless reply shows a warning banner
 * instead of slides.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tapadoo.alerter.Alerter;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.adapter.WelcomeSliderAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.IntroScreen;
import tr.brirovex.clubpera.manager.api.response.GetIntroScreenItemsResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Version;

public class WelcomeActivity extends BaseActivity {
    //Members
    private List<IntroScreen> mIntroScreens;

    //Views
    @BindView(R.id.indicator) WormDotsIndicator indicator;
    @BindView(R.id.tvVersion) TextView tvVersion;
    @BindView(R.id.bSkip) Button bSkip;
    @BindView(R.id.viewPager) ViewPager viewPager;
    private WelcomeSliderAdapter mSliderAdapter;
    private Activity m_activity;
    private TransparentProgressDialog pd;

    //*** Activity LifeCycle and Initialize ***//

    private static int last;
    private int counterPageScroll;
    private boolean isLastPageSwiped;

    public WelcomeActivity() {


    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WelcomeActivity.class);
        context.startActivity(starter);
    }

    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        m_activity = this;
        // Shown at the end of initScreen and dismissed only by the request callbacks.
        pd = new TransparentProgressDialog(m_activity, "", true);

        bSkip.setVisibility(View.VISIBLE);

        mIntroScreens = new ArrayList<>();
        mSliderAdapter = new WelcomeSliderAdapter(this, mIntroScreens);

        viewPager.setAdapter(mSliderAdapter);
        // Keeps one page on each side of the current one alive, so neighbouring slides are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);

        // Must follow setAdapter so the indicator can read the pages from the pager's adapter.
        indicator.setViewPager(viewPager);

        tvVersion.setText(Version.getVersionName(this));

        pd.show();
        sendGetIntroScreenItemsRequest();
    }

    //*** Interfaces Implementation ***//

    @OnClick(R.id.bSkip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bSkip:
                // Clears the first-time flag before moving on; this activity is not finished, so
                // Back returns to the slides.
                getPreferences().setFirstTime(false);
                WelcomeActivity2.start(this);
                break;
        }
    }

    //*** Server Request/Response ***//

    private void sendGetIntroScreenItemsRequest() {
        String b64lang = Base64.encode(getPreferences().getLanguage());

        getApp().getApiEndpoint().createGetIntroScreenItemsRequest(b64lang).enqueue(new Callback<GetIntroScreenItemsResponse>() {

            @Override
            public void onResponse(Call<GetIntroScreenItemsResponse> call, Response<GetIntroScreenItemsResponse> response) {
                // A reply with no body, for example an error status, is wrapped in an
                // HttpException and routed to onFailure, which dismisses the spinner and shows the
                // banner.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (pd != null) pd.dismiss();
                // Clear then addAll keeps the adapter's list instance; slides from an earlier
                // reply are dropped, not merged.
                mIntroScreens.clear();
                mIntroScreens.addAll(response.body().getIntroScreenItemList());
                mSliderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetIntroScreenItemsResponse> call, Throwable t) {
                if (pd != null) pd.dismiss();
                // The banner stays for 4000 ms, tinted with the app colour; the slide list is left
                // as it was.
                Alerter.create(m_activity)
                        .setTitle(getString(R.string.s_warning))
                        .setText(getString(R.string.network_error))
                        .setIcon(R.drawable.status_warning)
                        .setIconColorFilter(0) // Optional - Removes white tint
                        .setDuration(4000)
                        .setBackgroundColorInt(App.getColor())
                        .show();
            }
        });
    }


    //*** Class Methods ***//

    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
