/*
 * Drives the app under Robolectric from its launcher entry through the first screens and checks
 * where each starting state leads. A first-time user gets the intro slides and then the login and
 * signup choices, a stored user reaches the main screen, and a guest reaches the announcements.
 * Failed API calls and a stopped server must each show a warning. Screens are opened and followed
 * with ScreenTest's helpers, and their contents are checked with waitUntil rather than read
 * straight after launch.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import clubserver.ClubServer;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.PassActivity;
import tr.brirovex.clubpera.activity.new_account.LoginActivity;
import tr.brirovex.clubpera.activity.new_account.NameActivity1;
import tr.brirovex.clubpera.activity.new_account.WelcomeActivity;
import tr.brirovex.clubpera.activity.new_account.WelcomeActivity2;
import tr.brirovex.clubpera.helper.PreferencesHelper;

public class StartTest extends ScreenTest {

    /** The activity Android starts from the manifest's launcher entry. */
    private static Activity launcher() {
        // Resolves the launcher from the package manager, so the test follows whatever activity
        // the manifest marks as launcher. If there were none, main would be null and the class
        // lookup below would throw.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
            return launch(screen, main);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void newUserSeesIntroSlidesThenTheWelcomeChoices() {
        Activity intro = follow(launcher());
        assertTrue(intro instanceof WelcomeActivity);
        ViewPager slides = intro.findViewById(R.id.viewPager);
        // The intro must hold exactly two slides before Skip is pressed.
        waitUntil("intro slides", () -> slides.getAdapter().getCount() == 2);

        click(intro, R.id.bSkip);
        Activity welcome = follow(intro);
        assertTrue(welcome instanceof WelcomeActivity2);
        click(welcome, R.id.bLogin);
        // getNextStartedActivity takes the intent off Robolectric's queue, so the signup check
        // below sees only the start caused by its own click.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        click(welcome, R.id.bSignup);
        assertEquals(NameActivity1.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The intro is shown once: the next start goes straight to the choices.
        assertTrue(follow(launcher()) instanceof WelcomeActivity2);
    }

    @Test
    public void storedUserLandsOnTheMainScreen() {
        // Stores a [#]-separated user record before launch; this test only needs one to be
        // present.
        logIn("1[#]Ayşe[#]Demir[#]ayse@example.com[#][#][#][#][#][#][#][#][#][#][#][#]CP-0001");
        Activity main = follow(launcher());
        assertTrue(main instanceof MainActivity);
        RecyclerView categories = main.findViewById(R.id.rvProducts);
        waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == CATEGORIES);
    }

    @Test
    public void guestBrowsesTheAnnouncements() {
        // Marks the intro as already seen, so the launcher leads straight to the welcome choices,
        // where the bAtla button is.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).setFirstTime(false);
        Activity welcome = follow(launcher());
        click(welcome, R.id.bAtla);
        Activity guest = follow(welcome);
        assertTrue(guest instanceof PassActivity);
        ViewPager slider = guest.findViewById(R.id.viewPager1);
        waitUntil("announcements", () -> slider.getAdapter().getCount() == 2);
        assertTrue(texts(guest).contains("Bahar Şenliği"));
    }

    @Test
    public void failedCallShowsTheNetworkWarning() {
        // Both calls fail, so every screen launched below must show its warning, whichever of the
        // two it makes.
        failApi("general/init_screen.php");
        failApi("general/get_intro_screen_items.php");
        logInAs("1");
        // Each screen is launched on its own and waited on in turn, so one screen's warning cannot
        // satisfy another's check.
        for (Activity screen : new Activity[]{launch(PassActivity.class), launch(WelcomeActivity.class), launch(MainActivity.class)}) {
            waitUntil("warning on an error status", () -> warned(screen));
        }

        // With the server stopped, calls get no response at all, a different case from the error
        // statuses above. The text shown is then checked against the app's network_error string.
        ClubServer.stop();
        Activity guest = launch(PassActivity.class);
        String warning = guest.getString(R.string.network_error);
        waitUntil("network warning", () -> texts(guest).contains(warning));
    }
}
