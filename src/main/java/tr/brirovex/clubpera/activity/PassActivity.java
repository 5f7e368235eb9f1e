/*
 * Shows a slider of MainScreen items loaded from the server. initScreen, which BaseActivity's
 * onCreate calls after the views are bound, colors the status bar, applies the app font, attaches
 * an empty list to the pager adapter and indicator, shows the progress dialog and starts the
 * request. The asynchronous callback refills that same list and notifies the adapter. On failure
 * it dismisses the dialog and shows a network warning banner. The list object is created once, and
 * only its contents change afterward.
 */
package tr.brirovex.clubpera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import tr.brirovex.clubpera.adapter.MainCategorySliderAdapter;
import tr.brirovex.clubpera.dialog.TransparentProgressDialog;
import tr.brirovex.clubpera.extras.FontHelper;
import tr.brirovex.clubpera.manager.api.model.MainScreen;
import tr.brirovex.clubpera.manager.api.response.InitScrResponse;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Logger;
import tr.brirovex.clubpera.util.Version;

public class PassActivity extends BaseActivity {

    private List<MainScreen> mainScreens;
    @BindView(R.id.indicator1)
    WormDotsIndicator indicator;
    private Activity m_activity;
    private TransparentProgressDialog pd;
    private MainCategorySliderAdapter mainCategorySliderAdapter;
    @BindView(R.id.viewPager1)
    ViewPager viewPager;

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PassActivity.class);
        context.startActivity(intent);
    }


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
        FontHelper.applyFont(PassActivity.this, view, getString(R.string.font));
        mainScreens = new ArrayList<>();
        // mainScreens is passed to the adapter here and later refilled in place by the response
        // callback, followed by notifyDataSetChanged, so the pager starts with no pages.
        mainCategorySliderAdapter = new MainCategorySliderAdapter(this, mainScreens);
        viewPager.setAdapter(mainCategorySliderAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        indicator.setViewPager(viewPager);
        pd.show();

        GetMainRequest();

    }

    private void GetMainRequest() {
        // Each parameter is Base64-encoded by the app's helper before sending; the literal A goes
        // as the device type and 0 as the first request argument. getPreferences returns the
        // helper that BaseActivity.onCreate stored just before calling initScreen.
        String versionInBase64 = Base64.encode(Version.getVersionName(this));
        String languageInBase64 = Base64.encode(getPreferences().getLanguage());
        String deviceTypeInBase64 = Base64.encode("A");


        if (getApp() != null) {

            final Call<InitScrResponse> postRequest = getApp().getApiEndpoint().createInitScrRequest("0", versionInBase64, languageInBase64, deviceTypeInBase64);

            postRequest.enqueue(new Callback<InitScrResponse>() {
                @Override
                public void onResponse(Call<InitScrResponse> call, Response<InitScrResponse> response) {
                    // Retrofit gives a null body for responses such as error statuses; routing
                    // these to onFailure means the dialog is dismissed and the warning shown along
                    // one path.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    response.body().getPart1();
                    Logger.L("Success: " + response.body().getCategoryInfo());

                    // Clearing before addAll replaces the slides instead of appending them to any
                    // previous ones.
                    mainScreens.clear();
                    mainScreens.addAll(response.body().getSliderList());
                    mainCategorySliderAdapter.notifyDataSetChanged();

                    if (pd != null) {
                        pd.dismiss();
                    }

                }


                @Override
                public void onFailure(Call<InitScrResponse> call, Throwable t) {
                    Logger.L("Fail: " + t.getMessage());

                    if (pd != null) {
                        pd.dismiss();
                    }
                    // Shows a 4000 ms warning banner over this activity, with the background color
                    // from App.getColor().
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass;
    }
}
