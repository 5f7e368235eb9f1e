/*
 * Starts the app the way Android does, under Robolectric, against the club server stand-in and the
 * push host stand-in (which hands the app its token): the launcher activity from the manifest, then
 * each screen it starts, printing where it went and the visible texts of each screen. Not a test:
 * README's start command runs it with `mvn test -Dtest=RunApp`.
 */
package clubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushhost.PushHost;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @BeforeClass
    public static void server() {
        ClubServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushHost.start(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int hop = 0; next != null && hop < 5; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + screen.getName() + "\n" + texts(activity));
            next = shadowOf(activity).getNextStartedActivity();
        }
        ClubServer.stop();
    }

    /** The texts of the visible text views on the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
