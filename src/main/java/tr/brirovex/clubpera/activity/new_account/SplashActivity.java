package tr.brirovex.clubpera.activity.new_account;

import android.content.Intent;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.MainActivity;

/**
 * Launcher screen. It picks the first screen from what is stored: a saved user opens the main
 * screen, otherwise the intro slides on the first run and the choice screen after that.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Language code sent by the sign-up, login and account screens. Set from the preferences each
     * time the app starts here.
     */
    public static String DEFAULT;

    @Override
    public void initScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

        DEFAULT = getPreferences().getLanguage();

        // removeUser stores "", which Gson reads back as null, so a logged-out user lands here too.
        if (getPreferences().getUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (getPreferences().isFirstTime()) {
            WelcomeActivity.start(this);
        } else {
            WelcomeActivity2.start(this);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
