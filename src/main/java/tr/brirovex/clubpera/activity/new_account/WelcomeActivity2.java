/*
 * A landing screen with three buttons that open PassActivity, LoginActivity and NameActivity1;
 * initScreen only sets up the black status bar.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.activity.PassActivity;

public class WelcomeActivity2 extends BaseActivity {

    //*** Activity LifeCycle and Initialize ***//

    public WelcomeActivity2() {


    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WelcomeActivity2.class);
        context.startActivity(starter);
    }

    public void initScreen() {
        // On Lollipop and later the window draws its own system bar background, drops the
        // translucent status bar and paints it black; older versions keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }

    }

    //*** Class Methods ***//

    public int getLayoutId() {
        return R.layout.activity_welcome2;
    }

    @OnClick({R.id.bAtla, R.id.bLogin, R.id.bSignup})
    public void onViewClicked(View view) {
        // Each case starts the next screen without finishing this one, so Back returns here; an id
        // not listed does nothing.
        switch (view.getId()) {
            case R.id.bAtla:
                PassActivity.start(this);
                break;
            case R.id.bLogin:
                LoginActivity.start(this);
                break;
            case R.id.bSignup:
                NameActivity1.start(this);
                break;
        }
    }
}
