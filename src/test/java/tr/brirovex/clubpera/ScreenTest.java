package tr.brirovex.clubpera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import clubserver.ClubServer;
import clubserver.RunApp;
import clubserver.Store;
import pushhost.PushHost;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.new_account.LoginActivity;
import tr.brirovex.clubpera.activity.new_account.WelcomeActivity2;
import tr.brirovex.clubpera.helper.PreferencesHelper;
import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.util.Splitter;

/**
 * Screens run under Robolectric against the club server stand-in, restarted with its seed data
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** The main screen's categories in the seed data. */
    public static final int CATEGORIES = 9;

    protected Store store;

    /** Before the application is made: App builds its https client, which reads the trust store, then. */
    @BeforeClass
    public static void trustServer() {
        ClubServer.start();
    }

    /** The club server with its seed data, and the push host handing the app its token. */
    @Before
    public void startServer() throws Exception {
        store = ClubServer.start();
        PushHost.start(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the call at the path under the Retrofit base answer with a server error until the next test. */
    public static void failApi(String path) {
        ClubServer.fail("api.example/app/mobil/" + path, 500);
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Launches the screen the activity asked Android to start. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views on the screen, one per line. */
    public static String texts(Activity activity) {
        return RunApp.texts(activity);
    }

    /** Whether the screen shows the network warning. */
    public static boolean warned(Activity activity) {
        return texts(activity).contains(activity.getString(R.string.network_error));
    }

    /** Stores the member the way the app does after logging in, from a login reply's user record. */
    public static void logIn(String record) {
        new PreferencesHelper(RuntimeEnvironment.getApplication()).saveUser(DataBinder.bindUserObject(Splitter.splitObject(record)));
    }

    public static Activity loginScreen() {
        Activity welcome = launch(WelcomeActivity2.class);
        click(welcome, R.id.bLogin);
        Activity login = follow(welcome);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Logs in on the login screen and returns the screen it starts once the server answered. */
    public static Intent logIn(Activity login, String mail, String password) {
        type(login, R.id.etMail, mail);
        type(login, R.id.etPassword, password);
        click(login, R.id.bLogin);
        Intent[] next = new Intent[1];
        waitUntil("main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the main screen's category with the title, as the member taps it. */
    public static Activity openCategory(String title) {
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.rvProducts);
        waitUntil("categories", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == CATEGORIES);
        for (int i = 0; i < CATEGORIES; i++) {
            View category = row(grid, i);
            if (title.contentEquals(((TextView) category.findViewById(R.id.txt_main_grid_title)).getText())) {
                category.findViewById(R.id.row_grid).performClick();
                return follow(main);
            }
        }
        throw new AssertionError("no category " + title);
    }

    /** The friend's message as the server stores it when the friend sends it. */
    protected void sendFrom(String from, String to, String text) {
        synchronized (store) {
            store.insert("chat_messages", "from_id", from, "to_id", to, "text", text, "date", "2026-12-17 10:00:00", "read", "0");
        }
    }

    /** Stores the member with this id on the server as logged in, the way the app does after login. */
    protected void logInAs(String id) {
        Map<String, String> u = store.find("users", "id", id);
        String record = String.join("[#]", id, u.get("name"), u.get("surname"), u.get("email"), u.get("photo"),
                u.get("mobile"), u.get("city"), u.get("country"), u.get("gender"), u.get("dateofbirth"), u.get("married"),
                u.get("education"), u.get("school"), u.get("info"), u.get("subCity"), u.get("userCode"));
        logIn(record);
    }

    /** Clicks the view showing the text, or the nearest parent that listens for clicks. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view showing exactly the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
