/*
 * Robolectric tests that drive the app's side-menu, feedback, QR and main-screen screens and check
 * both what the screens show and what reached the server's store. The private helpers chain
 * together: main() logs member 1 in and waits for the main screen's categories, settings() opens
 * the profile settings list from the menu button and waits for its rows, and open() taps a named
 * row and checks which activity came up. Each test then types and clicks through the ScreenTest
 * helpers, polls with waitUntil, and compares the store's rows and the user saved in
 * PreferencesHelper. After failApi for an endpoint, the tests expect a warning and an unchanged
 * store.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import clubserver.ClubServer;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tr.brirovex.clubpera.activity.LoadWeb;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.SendHelpRequest;
import tr.brirovex.clubpera.activity.evaluation.MainEvaluation;
import tr.brirovex.clubpera.activity.friends.FriendSettingsActivity;
import tr.brirovex.clubpera.activity.new_account.LoginActivity;
import tr.brirovex.clubpera.activity.new_account.SplashActivity;
import tr.brirovex.clubpera.activity.side_menu.AccountInformationActivity;
import tr.brirovex.clubpera.activity.side_menu.AgreementActivity;
import tr.brirovex.clubpera.activity.side_menu.ChangePasswordActivity;
import tr.brirovex.clubpera.activity.side_menu.FeedBackActivity;
import tr.brirovex.clubpera.activity.side_menu.MainPayment;
import tr.brirovex.clubpera.activity.side_menu.NotificationSettingActivity;
import tr.brirovex.clubpera.activity.side_menu.PracticalDetail;
import tr.brirovex.clubpera.activity.side_menu.PracticalSolutionsActivity;
import tr.brirovex.clubpera.activity.side_menu.ProfileSettingsActivity;
import tr.brirovex.clubpera.activity.side_menu.RulesActivity;
import tr.brirovex.clubpera.helper.PreferencesHelper;

public class SideMenuTest extends ScreenTest {

    /**
     * A new helper is built over the Robolectric application on each call, so each read sees
     * whatever the screens stored by the previous step.
     */
    private static PreferencesHelper preferences() {
        return new PreferencesHelper(RuntimeEnvironment.getApplication());
    }

    /** The main screen of member 1, its init reply shown. */
    private Activity main() {
        logInAs("1");
        Activity main = launch(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.rvProducts);
        // Waiting for a non-empty category list, not just for the launch, makes sure the init
        // reply has been applied before a test clicks anything on the main screen.
        waitUntil("main screen", () -> categories.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The profile settings list, opened from the main screen's menu button, its rows loaded. */
    private Activity settings() {
        Activity main = main();
        click(main, R.id.layMenu);
        Activity settings = follow(main);
        assertTrue(settings instanceof ProfileSettingsActivity);
        RecyclerView rows = settings.findViewById(R.id.rvSettings);
        // The 12 rows checked in settingsRowsOpenTheirScreens plus the log-out row make 13;
        // waiting for the exact count keeps a click from landing on a half-filled list.
        waitUntil("settings rows", () -> rows.getAdapter().getItemCount() == 13);
        return settings;
    }

    /** Opens the screen of the settings row with this name. */
    private Activity open(String row, Class<? extends Activity> screen) {
        Activity settings = settings();
        clickRow(settings.findViewById(R.id.rvSettings), row, R.id.llRootButton);
        Activity next = follow(settings);
        // The opened screen's simple name is the failure message, so a wrong target shows which
        // screen came up instead.
        assertTrue(next.getClass().getSimpleName(), screen.isInstance(next));
        return next;
    }

    /** Taps the view {@code id} of the list row whose tvName shows {@code name}. */
    private static void clickRow(RecyclerView list, String name, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to, then the list is measured and laid out at a fixed 1080
            // by 1920 size so that row i gets a bound view holder; without a layout pass,
            // findViewHolderForAdapterPosition can return null.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Unbound positions are skipped, and the tvName text must match the name exactly.
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString())) {
                // The clicked child is chosen by the caller: llRootButton for rows that navigate,
                // ivStatus for toggles. Idling the main looper runs the posted click work before
                // the caller checks anything.
                holder.itemView.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no bound row carried the name after every position was tried.
        throw new AssertionError("no row " + name);
    }

    /**
     * getNextStartedActivity consumes the intent, so successive calls read successive starts.
     * Explicit intents yield their class name. Implicit ones, such as ACTION_VIEW links or device
     * settings, yield the action, a space, and the data string.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    /** Picks a picture through the image picker dialog and hands the picker's result back. */
    private static String pickPicture(Activity activity, int button) {
        // The button opens a chooser dialog whose gallery entry starts the picker activity.
        click(activity, button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The picker's own request intent is used to build a real ImagePickerActivity. That
        // activity must finish at once in create(), which the next line asserts, leaving a result
        // behind.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).create().get();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result code and intent are fed back to the calling activity as its activity
        // result, and idling lets that handling run.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        // The picked file's path is returned so callers can compare uploaded bytes against it.
        return ImagePicker.Companion.getFilePath(result);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        // The header must show member 1's status before the rows are tried.
        Activity settings = settings();
        assertTrue(texts(settings).contains("Ayşe Demir"));
        assertTrue(texts(settings).contains("Aktif üye"));
        RecyclerView rows = settings.findViewById(R.id.rvSettings);
        // Each pair is a row name and the expected started target. Both Kulüp Kuralları and Yasal
        // Bilgilendirme open RulesActivity; rulesPagesByRowName checks that they get different
        // pages. The device-settings row is an implicit intent for this package's details page.
        String[][] expected = {
                {"Hesap Bilgileri", AccountInformationActivity.class.getName()},
                {"Arkadaşlık Ayarları", FriendSettingsActivity.class.getName()},
                {"Katıldığım Etkinlikler", ProfileAttendActivity.class.getName()},
                {"Değerlendirme", MainEvaluation.class.getName()},
                {"Aidat Ödemesi", MainPayment.class.getName()},
                {"Bildirim Ayarları", NotificationSettingActivity.class.getName()},
                {"Yardım Notu Gönder", SendHelpRequest.class.getName()},
                {"Pratik Çözümler", PracticalSolutionsActivity.class.getName()},
                {"Kulüp Kuralları", RulesActivity.class.getName()},
                {"Yasal Bilgilendirme", RulesActivity.class.getName()},
                {"Sözleşmeler", AgreementActivity.class.getName()},
                {"Cihaz Ayarları", Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + settings.getPackageName()},
        };
        for (String[] row : expected) {
            // All rows are tapped on the same settings screen. Because started() consumes each
            // intent, every assertion sees only the start caused by its own click.
            clickRow(rows, row[0], R.id.llRootButton);
            assertEquals(row[0], row[1], started(settings));
        }

        // Each member's header shows the member's own status.
        logInAs("2");
        launch(MainActivity.class);
        // The wait is on the static MainActivity.mStatus rather than on a view, so profile
        // settings is launched only after member 2's main screen has set member 2's status.
        waitUntil("member 2's status", () -> "Onursal üye".equals(MainActivity.mStatus));
        String header = texts(launch(ProfileSettingsActivity.class));
        // Member 1's status must be absent, so no header text carries over from the earlier login.
        assertTrue(header.contains("Mehmet Kaya") && header.contains("Onursal üye") && !header.contains("Aktif üye"));
    }

    @Test
    public void logOutClearsTheMemberAndStartsOver() {
        Activity settings = settings();
        clickRow(settings.findViewById(R.id.rvSettings), "Çıkış Yap", R.id.llRootButton);
        // Log-out asks for confirmation first; bPositive confirms, and idling runs the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.bPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(preferences().getUser());
        Activity splash = follow(settings);
        assertTrue(splash instanceof SplashActivity);
        // started() asserts that the splash screen started something; with no stored user, that
        // must not be the main screen.
        assertFalse(started(splash).equals(MainActivity.class.getName()));
    }

    @Test
    public void editAccountInformation() {
        Activity account = open("Hesap Bilgileri", AccountInformationActivity.class);
        type(account, R.id.editName, "Ayşegül");
        type(account, R.id.editSchool, "İTÜ");
        type(account, R.id.editFacebook, "ayse.demir");
        type(account, R.id.editInstagram, "@aysedemir");
        click(account, R.id.tvCity);
        // The city picker is a dialog holding an rvData list whose rows use the same row layout as
        // the settings.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvData), "Ankara", R.id.llRootButton);
        // A one-element array lets the lambda hand back the dialog list it found, since the lambda
        // can capture only effectively final locals.
        RecyclerView[] districts = new RecyclerView[1];
        // The district dialog is reopened on each poll until it lists Ankara's 2 districts,
        // showing that the chosen city's districts have loaded.
        waitUntil("districts", () -> {
            click(account, R.id.tvCity1);
            districts[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rvData);
            return districts[0].getAdapter().getItemCount() == 2;
        });
        clickRow(districts[0], "Çankaya", R.id.llRootButton);
        click(account, R.id.laySave);
        String done = account.getString(R.string.account_information_activity_update_successful_toast);
        // The success toast text appearing marks the end of the save.
        waitUntil("saved", () -> texts(account).contains(done));

        Map<String, String> row = store.find("users", "id", "1");
        assertEquals("Ayşegül", row.get("name"));
        assertEquals("İTÜ", row.get("school"));
        assertEquals("Ankara", row.get("city"));
        assertEquals("Çankaya", row.get("subCity"));
        // The mobile field was not typed into, so this checks that a save keeps fields that were
        // left untouched.
        assertEquals("5321112233", row.get("mobile"));
        // The saved user in preferences is updated along with the server row.
        assertEquals("Ayşegül", preferences().getUser().getName());
        assertEquals("Çankaya", preferences().getUser().getSubCity());
        // The store keeps a prefix ahead of the typed handle, while the reopened form below shows
        // only the handle.
        assertEquals("1000[--]ayse.demir", row.get("facebook"));

        // The links come back with a new login and show again on the reopened form.
        logIn(loginScreen(), "ayse@example.com", "secret1");
        Activity reopened = launch(AccountInformationActivity.class);
        assertEquals("ayse.demir", ((TextView) reopened.findViewById(R.id.editFacebook)).getText().toString());
        assertEquals("@aysedemir", ((TextView) reopened.findViewById(R.id.editInstagram)).getText().toString());

        // A new city saved while its districts can't be had leaves the district empty, not the prompt.
        failApi("general/get_sub_city_list.php");
        RecyclerView[] cities = new RecyclerView[1];
        waitUntil("cities", () -> {
            click(reopened, R.id.tvCity);
            cities[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rvData);
            return cities[0].getAdapter().getItemCount() == 3;
        });
        clickRow(cities[0], "İzmir", R.id.llRootButton);
        String warning = account.getString(R.string.network_error);
        // Choosing İzmir triggers the failing district request, whose warning appears on the form.
        waitUntil("no districts", () -> texts(reopened).contains(warning));
        click(reopened, R.id.laySave);
        waitUntil("saved again", () -> texts(reopened).contains(done));
        assertEquals("İzmir", store.find("users", "id", "1").get("city"));
        // The district is saved as an empty string, not as the placeholder text left in the
        // district field.
        assertEquals("", store.find("users", "id", "1").get("subCity"));

        failApi("account/change_account_settings.php");
        click(reopened, R.id.laySave);
        // A failed save must show the network warning and leave the latest dialog closed, so the
        // form stays usable.
        waitUntil("save failed", () -> texts(reopened).contains(warning) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        Activity account = open("Hesap Bilgileri", AccountInformationActivity.class);
        String path = pickPicture(account, R.id.flAvatarButton);
        // After a picture is picked, a confirmation dialog titled with s_profile_photo appears,
        // and the upload starts only when it is accepted.
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) question.findViewById(R.id.tvTitle)).getText().toString().equals(account.getString(R.string.s_profile_photo)));
        question.findViewById(R.id.bPositive).performClick();
        // The stored photo URL changes away from the one ending in /photos/1.png once the upload
        // is recorded.
        waitUntil("photo stored", () -> !store.find("users", "id", "1").get("photo").endsWith("/photos/1.png"));

        String photo = store.find("users", "id", "1").get("photo");
        waitUntil("photo saved", () -> photo.equals(preferences().getUser().getPhoto()));
        // The image is downloaded from the stored URL with OkHttp and compared byte for byte with
        // the picked file, proving the server kept exactly what was picked.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(Paths.get(path)), served);
    }

    @Test
    public void changePasswordChecksTheOldOneThenAsksToLogInAgain() {
        Activity account = open("Hesap Bilgileri", AccountInformationActivity.class);
        click(account, R.id.bChangePassword);
        Activity change = follow(account);
        assertTrue(change instanceof ChangePasswordActivity);

        type(change, R.id.etOldPassword, "wrong1");
        type(change, R.id.etNewPassword, "newpass7");
        click(change, R.id.bSend);
        // A wrong old password is refused by the server with its own message, and the stored
        // password stays the same.
        waitUntil("refusal", () -> texts(change).contains("Mevcut şifreniz hatalı."));
        assertEquals("secret1", store.find("users", "id", "1").get("password"));

        // Only the old password is retyped; the new one is still in its field from the first
        // attempt.
        type(change, R.id.etOldPassword, "secret1");
        click(change, R.id.bSend);
        waitUntil("password changed", () -> "newpass7".equals(store.find("users", "id", "1").get("password")));
        // After a successful change, the stored user is cleared, which forces a new login.
        waitUntil("logged out", () -> preferences().getUser() == null);
        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to
        // screens of the old session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Launching the very intent the screen sent checks that the login screen accepts it.
        Activity again = launch(LoginActivity.class, login);
        type(again, R.id.etMail, "ayse@example.com");
        type(again, R.id.etPassword, "newpass7");
        click(again, R.id.bLogin);
        waitUntil("logged in with the new password", () -> preferences().getUser() != null);
    }

    @Test
    public void screensCheckTheirFieldsBeforeSending() {
        Activity note = open("Yardım Notu Gönder", SendHelpRequest.class);
        // A note of spaces only counts as empty and is refused on the screen itself.
        type(note, R.id.editNote, "   ");
        click(note, R.id.bContinue);
        assertTrue(texts(note).contains(note.getString(R.string.send_request_error)));

        Activity change = launch(ChangePasswordActivity.class);
        type(change, R.id.etOldPassword, "secret1");
        // A new password equal to the old one is refused before sending.
        type(change, R.id.etNewPassword, "secret1");
        click(change, R.id.bSend);
        assertTrue(texts(change).contains(change.getString(R.string.change_password_activity_match_validate)));

        Activity account = launch(AccountInformationActivity.class);
        type(account, R.id.editMail, "ayse@example");
        click(account, R.id.laySave);
        // A malformed email is reported as an error set on the field itself, not in a toast.
        assertEquals(account.getString(R.string.account_information_activity_mail_validate),
                ((EditText) account.findViewById(R.id.editMail)).getError().toString());

        // Idling a second gives any request that did start time to reach the store before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(store.table("help_notes").isEmpty());
        assertEquals("secret1", store.find("users", "id", "1").get("password"));
        assertEquals("ayse@example.com", store.find("users", "id", "1").get("email"));
    }

    @Test
    public void sendHelpNote() {
        Activity note = open("Yardım Notu Gönder", SendHelpRequest.class);
        type(note, R.id.editNote, "Etkinlik saatleri uygulamada görünmüyor.");
        click(note, R.id.bContinue);
        waitUntil("sent", () -> texts(note).contains("Notunuz bize ulaştı, teşekkür ederiz."));
        Map<String, String> sent = store.table("help_notes").get(0);
        assertEquals("1", sent.get("user_id"));
        assertEquals("Etkinlik saatleri uygulamada görünmüyor.", sent.get("note"));

        failApi("general/send_help_note.php");
        click(note, R.id.bContinue);
        // With the endpoint failing, a second tap warns and adds no row, so the count stays at 1.
        waitUntil("network warning", () -> warned(note));
        assertEquals(1, store.table("help_notes").size());
    }

    @Test
    public void practicalSolutionsListAndDetail() {
        Activity list = open("Pratik Çözümler", PracticalSolutionsActivity.class);
        // The solutions list reuses the rvSettings id and its row layout, so clickRow works on it
        // unchanged.
        RecyclerView rows = list.findViewById(R.id.rvSettings);
        waitUntil("solutions", () -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "Şifremi unuttum", R.id.llRootButton);
        Activity detail = follow(list);
        assertTrue(detail instanceof PracticalDetail);
        assertTrue(texts(detail).contains("Şifremi unuttum"));
        // The detail shows the title and loads the answer as HTML through loadDataWithBaseURL,
        // which the shadow records.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.myWeb)).getLastLoadDataWithBaseURL().data.contains("yeni şifre"));
    }

    @Test
    public void rulesPagesByRowName() {
        // The same RulesActivity serves both rows, and the page it loads depends on which row
        // opened it.
        Activity legal = open("Yasal Bilgilendirme", RulesActivity.class);
        waitUntil("legal page", () -> texts(legal).contains("Yasal Bilgilendirme"));
        assertTrue(shadowOf((WebView) legal.findViewById(R.id.myWeb)).getLastLoadDataWithBaseURL().data.contains("KVKK"));

        Activity rules = open("Kulüp Kuralları", RulesActivity.class);
        waitUntil("rules page", () -> texts(rules).contains("Kulüp Kuralları"));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.myWeb)).getLastLoadDataWithBaseURL().data.contains("saygılı"));
    }

    @Test
    public void agreementsListAndText() {
        Activity agreements = open("Sözleşmeler", AgreementActivity.class);
        assertTrue(texts(agreements).contains("Sözleşmeler"));
        RecyclerView rows = agreements.findViewById(R.id.rvSettings);
        waitUntil("agreements", () -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "Gizlilik Politikası", R.id.llRootButton);
        // An agreement's text opens in a dialog holding a WebView, not in a new activity.
        WebView text = ShadowDialog.getLatestDialog().findViewById(R.id.myWeb);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("üçüncü kişilerle"));
    }

    @Test
    public void notificationSettingToggleIsStoredAndShown() {
        Activity screen = open("Bildirim Ayarları", NotificationSettingActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rvSettings);
        waitUntil("settings", () -> rows.getAdapter().getItemCount() == 3);
        // Row 2, Kampanyalar, starts switched off; icon() reads which drawable resource the status
        // image came from.
        assertEquals(R.drawable.off, icon(rows, 2));
        clickRow(rows, "Kampanyalar", R.id.ivStatus);
        // Turning it on stores choice value 1 for setting 3 for member 1, and the icon switches to
        // on only after that.
        waitUntil("stored", () -> store.where("notification_choices", "user_id", "1", "setting_id", "3", "value", "1").size() == 1);
        waitUntil("shown", () -> icon(rows, 2) == R.drawable.on);

        // A refused change and a failing server both give the screen back with a warning.
        store.delete("notification_settings", store.find("notification_settings", "id", "1"));
        clickRow(rows, "Etkinlik duyuruları", R.id.ivStatus);
        waitUntil("refusal", () -> texts(screen).contains("Bildirim ayarı bulunamadı."));
        // After a refusal or a failure, the latest dialog must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        failApi("notifications/set_notification_setting.php");
        clickRow(rows, "Kampanyalar", R.id.ivStatus);
        waitUntil("warning", () -> warned(screen));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void screensWarnWhenTheServerAnswersWithAnError() {
        logInAs("1");
        for (String path : new String[]{"account/get_profile_settings.php", "general/get_help_data_list.php",
                "general/get_rules.php", "general/get_agreement_list.php", "notifications/get_notification_settings.php",
                "general/get_feedback_form.php", "general/get_city_list.php", "account/change_password.php"}) {
            // Every listed endpoint is failed before any screen is launched, so each screen's
            // first request gets the error.
            failApi(path);
        }
        Activity change = launch(ChangePasswordActivity.class);
        type(change, R.id.etOldPassword, "secret1");
        type(change, R.id.etNewPassword, "newpass7");
        // The password send goes out now; its warning is awaited with the other screens below.
        click(change, R.id.bSend);
        Activity feedback = launch(FeedBackActivity.class);
        // RulesActivity needs EXTRA_KEY carrying the row name to know which page to request.
        Intent rules = new Intent(RuntimeEnvironment.getApplication(), RulesActivity.class).putExtra(RulesActivity.EXTRA_KEY, "Kulüp Kuralları");
        for (Activity screen : new Activity[]{launch(ProfileSettingsActivity.class), launch(PracticalSolutionsActivity.class),
                launch(RulesActivity.class, rules), launch(AgreementActivity.class), launch(NotificationSettingActivity.class),
                feedback, launch(AccountInformationActivity.class), change}) {
            // The screen's simple name is the wait label, so a timeout names the screen that gave
            // no warning.
            waitUntil(screen.getClass().getSimpleName(), () -> warned(screen));
        }
        // No dialog shown during these failures may still be open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        click(feedback, R.id.send);
        // Sending a form that failed to load must store no feedback.
        assertTrue(store.table("feedbacks").isEmpty());
        assertEquals("secret1", store.find("users", "id", "1").get("password"));
    }

    /**
     * The list is laid out first so the holder at the position is bound. The return value is the
     * resource id the status drawable was created from, for comparison with R.drawable.on or off.
     */
    private static int icon(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        ImageView status = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivStatus);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sendFeedbackWithRatings() {
        Activity main = main();
        // Feedback opens from its own button on the main screen, not from the settings list.
        click(main, R.id.layGeriBildirim);
        Activity feedback = follow(main);
        assertTrue(feedback instanceof FeedBackActivity);
        LinearLayout questions = feedback.findViewById(R.id.lyFrom);
        // The form holds one child per question, and 2 questions are expected.
        waitUntil("questions", () -> questions.getChildCount() == 2);
        assertTrue(texts(feedback).contains("Uygulamayı kolay kullanıyor musunuz?"));
        ((MaterialRatingBar) questions.getChildAt(1).findViewById(R.id.rating_bar)).setRating(4);
        // A rating of 4 shows its label, İyi, on the screen.
        assertTrue(texts(feedback).contains("İyi"));
        type(feedback, R.id.yorum, "Çok güzel etkinlikler.");
        pickPicture(feedback, R.id.layImage);
        click(feedback, R.id.send);
        waitUntil("sent", () -> texts(feedback).contains("Geri bildiriminiz için teşekkür ederiz."));

        Map<String, String> sent = store.table("feedbacks").get(0);
        assertEquals("1", sent.get("user_id"));
        // Ratings are stored as floats joined by commas in question order. The first is 1.0
        // although the test never set that bar, so it is the value an untouched bar holds.
        assertEquals("1.0,4.0", sent.get("ratings"));
        assertEquals("Çok güzel etkinlikler.", sent.get("comment"));
        assertFalse(sent.get("image").isEmpty());
    }

    @Test
    public void memberQrCodeIsRenewedEveryThirtySeconds() {
        // A fixed ANDROID_ID lets the stored device id be checked below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Activity main = main();
        click(main, R.id.layQr);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QrKod.class.getName(), started.getComponent().getClassName());
        // A controller is kept, not just the activity, so that the screen can be paused and
        // resumed later.
        ActivityController<QrKod> screen = Robolectric.buildActivity(QrKod.class, started).setup();
        Activity qr = screen.get();
        ImageView image = qr.findViewById(R.id.img);
        waitUntil("code", () -> image.getDrawable() != null && store.table("qr_codes").size() == 1);
        String first = store.table("qr_codes").get(0).get("code");
        // Codes begin with the app's tag and member 1's member number.
        assertTrue(first.startsWith("CLUBPERA:CP-0001:"));
        // The device id is stored encoded; ClubServer.decode turns it back into the ANDROID_ID set
        // above.
        assertEquals("a1b2c3d4", ClubServer.decode(store.table("qr_codes").get(0).get("device_id")));

        // Idling 32 seconds passes the 30-second renewal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        waitUntil("new code", () -> store.table("qr_codes").size() == 2);
        List<Map<String, String>> codes = store.table("qr_codes");
        // The old code is marked invalid and the new one valid, and the new code differs from the
        // first.
        assertEquals("0", codes.get(0).get("valid"));
        assertEquals("1", codes.get(1).get("valid"));
        assertFalse(first.equals(codes.get(1).get("code")));

        // Left just as a new code arrives, the screen counts down and asks for codes only once back.
        TextView second = qr.findViewById(R.id.second);
        // The countdown reads 30 when a new code has just been shown.
        waitUntil("new code shown", () -> "30".contentEquals(second.getText()));
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused, the countdown does not move and no code is requested.
        assertEquals("30", second.getText().toString());
        screen.resume();
        // Resuming requests a third code straight away.
        waitUntil("code on return", () -> store.table("qr_codes").size() == 3);

        failApi("account/set_user_qr_code.php");
        // Pausing and resuming with the QR endpoint failing makes the next request fail, which
        // must warn.
        screen.pause().resume();
        waitUntil("network warning", () -> warned(qr));
    }

    @Test
    public void mainScreenSocialLinksUpdatePromptAndWebAnnouncement() {
        Activity main = main();
        // The social link targets come from the store's app row, so the expected intents follow
        // the fixture.
        Map<String, String> app = store.table("app").get(0);
        click(main, R.id.layFace);
        assertEquals(Intent.ACTION_VIEW + " " + app.get("facebook"), started(main));
        click(main, R.id.layTwit);
        assertEquals(Intent.ACTION_VIEW + " " + app.get("twitter"), started(main));
        click(main, R.id.layIns);
        assertEquals(Intent.ACTION_VIEW + " " + app.get("instagram"), started(main));

        ViewPager slider = main.findViewById(R.id.jazzy_pager);
        // Slider pages are searched by title, and the announcement button is tapped only on the
        // matching page.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txt_slider_title)).getText().toString().equals("Aidat hatırlatması")) {
                page.findViewById(R.id.duyuru).performClick();
            }
        }
        Activity web = follow(main);
        assertTrue(web instanceof LoadWeb);
        // The announcement opens LoadWeb, which loads the page's link into its WebView.
        assertEquals("https://clubapp.example/news/dues", shadowOf((WebView) web.findViewById(R.id.Web)).getLastLoadedUrl());

        // Only a newer version on the server brings up the update prompt, whose button opens the store.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Raising latest_version in the store's app row makes the next main screen launch bring up
        // the prompt.
        app.put("latest_version", "2.2.0");
        Activity updated = launch(MainActivity.class);
        // peekNextStartedActivity leaves the intent in place, so follow() can still read it.
        waitUntil("update prompt", () -> shadowOf(updated).peekNextStartedActivity() != null);
        Activity prompt = follow(updated);
        assertTrue(prompt instanceof UpdateApp);
        click(prompt, R.id.close);
        // The prompt's close button opens the store URL from the app row.
        assertEquals(Intent.ACTION_VIEW + " " + app.get("store_url"), started(prompt));
    }
}
