/*
 * Robolectric screen tests for the account flows: logging in, password recovery, the seven-step
 * registration and the checks on each form. Each test drives the real activities with the
 * ScreenTest helpers, then checks what the screen shows, which activity was started next, and what
 * ended up in the test's data store and in the saved user. Most tests then make one endpoint fail
 * with failApi and expect the same screen to show the network warning. The local pick, find and
 * idle helpers work inside dialogs, which the activity's own view tree does not reach.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.new_account.EducationActivity3;
import tr.brirovex.clubpera.activity.new_account.ForgotPasswordActivity;
import tr.brirovex.clubpera.activity.new_account.GenderActivity2;
import tr.brirovex.clubpera.activity.new_account.HearActivity6;
import tr.brirovex.clubpera.activity.new_account.InfoActivity4;
import tr.brirovex.clubpera.activity.new_account.LoginActivity;
import tr.brirovex.clubpera.activity.new_account.NameActivity1;
import tr.brirovex.clubpera.activity.new_account.PhoneMailActivity5;
import tr.brirovex.clubpera.activity.new_account.SendNewAccountActivity7;
import tr.brirovex.clubpera.helper.PreferencesHelper;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.manager.api.model.UserParams;

public class AccountTest extends ScreenTest {

    /**
     * Reads the user that the app saved to its preferences. A null result means no login has been
     * stored.
     */
    private static User storedUser() {
        return new PreferencesHelper(RuntimeEnvironment.getApplication()).getUser();
    }

    @Test
    public void memberLogsInAndLandsOnTheMainScreen() {
        Intent next = logIn(loginScreen(), "ayse@example.com", "secret1");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masks out every other flag so only NEW_TASK and CLEAR_TASK are compared. Both must be
        // set, which makes the main screen replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Id 1 and code CP-0001 belong to this member in the store, so the saved user comes from
        // the server's reply.
        assertEquals("1", storedUser().getId());
        assertEquals("CP-0001", storedUser().getUserCode());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        Activity login = loginScreen();
        type(login, R.id.etMail, "ayse@example.com");
        type(login, R.id.etPassword, "secret2");
        click(login, R.id.bLogin);

        // The refusal text comes from the server's reply, so the test waits for it instead of
        // reading a string resource.
        waitUntil("refusal", () -> texts(login).contains("E-posta adresi veya şifre hatalı."));
        // A refused login opens no screen and saves no user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(storedUser());

        // From here on the login endpoint fails, so even the correct password must end in the
        // network warning with no user saved.
        failApi("account/login.php");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.bLogin);
        waitUntil("network warning", () -> warned(login));
        assertNull(storedUser());
    }

    @Test
    public void loginChecksMailThenPasswordBeforeSending() {
        Activity login = loginScreen();
        type(login, R.id.etMail, "ayse@example");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.bLogin);
        // The mail is checked first: with a bad mail and a good password, only the mail warning is
        // expected.
        assertTrue(texts(login).contains(login.getString(R.string.account_information_activity_mail_validate)));

        type(login, R.id.etMail, "ayse@example.com");
        // A password of only spaces must be rejected as if it were empty.
        type(login, R.id.etPassword, "  ");
        click(login, R.id.bLogin);
        assertTrue(texts(login).contains(login.getString(R.string.login_activity_password_validate)));

        // The progress dialog goes up only with a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgottenPasswordIsSentToAKnownMailAndRefusedForAnUnknownOne() {
        // An unknown mail is refused by the server, and no mail row is written.
        Activity unknown = launch(ForgotPasswordActivity.class);
        type(unknown, R.id.editMail, "nobody@example.com");
        click(unknown, R.id.bSend);
        waitUntil("refusal", () -> texts(unknown).contains("Bu e-posta adresi ile kayıtlı bir üye bulunamadı."));
        assertTrue(store.table("mails").isEmpty());

        Activity login = loginScreen();
        click(login, R.id.btnForget);
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.editMail, "mehmet@example.com");
        click(forgot, R.id.bSend);
        waitUntil("success", () -> texts(forgot).contains("Yeni şifreniz e-posta adresinize gönderildi."));
        Map<String, String> mail = store.find("mails", "to", "mehmet@example.com");
        // The password is read back from the users table after recovery, so the check holds for
        // whatever new password the server set.
        String password = store.find("users", "email", "mehmet@example.com").get("password");
        assertTrue(mail.get("body").contains(password));

        // The mailed password is the one that logs in.
        assertEquals(MainActivity.class.getName(),
                logIn(loginScreen(), "mehmet@example.com", password).getComponent().getClassName());

        // The recovery endpoint now fails, so a known mail must still end in the network warning.
        failApi("account/password_recovery.php");
        Activity failed = launch(ForgotPasswordActivity.class);
        type(failed, R.id.editMail, "mehmet@example.com");
        click(failed, R.id.bSend);
        waitUntil("network warning", () -> warned(failed));
    }

    @Test
    public void forgottenPasswordChecksTheMailBeforeSending() {
        Activity forgot = launch(ForgotPasswordActivity.class);
        // With no @ the mail fails local validation. The absence of any dialog shows that no
        // request was sent.
        type(forgot, R.id.editMail, "mehmet.example.com");
        click(forgot, R.id.bSend);
        assertTrue(texts(forgot).contains(forgot.getString(R.string.account_information_activity_mail_validate)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newMemberRegistersThroughAllStepsAndLogsIn() {
        Activity login = loginScreen();
        click(login, R.id.bSignup);
        Activity name = follow(login);
        assertTrue(name instanceof NameActivity1);
        // The first step shows a progress dialog while it loads the city list, so typing waits
        // until that dialog is gone.
        waitUntil("cities", () -> !ShadowDialog.getLatestDialog().isShowing());

        type(name, R.id.etName, "Zeynep");
        type(name, R.id.etSurname, "Yıldız");
        click(name, R.id.btnBird);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months start at 0, so month 2 is March and the button then shows 05/03/1992.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1992, 2, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/03/1992", ((TextView) name.findViewById(R.id.btnBird)).getText().toString());

        click(name, R.id.tvRead);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent text is loaded into a WebView as data; the test only checks that it mentions
        // KVKK.
        assertTrue(shadowOf((WebView) consent.findViewById(R.id.myWeb)).getLastLoadData().data.contains("KVKK"));
        consent.findViewById(R.id.bClose).performClick();

        click(name, R.id.tvCity);
        // The district list depends on the chosen city, so Ankara is picked before Çankaya.
        pick(ShadowDialog.getLatestDialog(), "Ankara");
        click(name, R.id.tvDistinst);
        pick(ShadowDialog.getLatestDialog(), "Çankaya");
        click(name, R.id.bContinue);

        Activity gender = follow(name);
        assertTrue(gender instanceof GenderActivity2);
        click(gender, R.id.layWoman);
        click(gender, R.id.imgSingle);
        click(gender, R.id.bContinue);

        Activity education = follow(gender);
        assertTrue(education instanceof EducationActivity3);
        type(education, R.id.etEducation, "Lisans");
        type(education, R.id.etSchool, "Ege");
        click(education, R.id.bContinue);

        Activity info = follow(education);
        assertTrue(info instanceof InfoActivity4);
        type(info, R.id.mInfo, "Fotoğrafçılık");
        type(info, R.id.etFacebook, "zeynep.yildiz");
        type(info, R.id.etins, "@zeynepyildiz");
        click(info, R.id.bContinue);

        Activity contact = follow(info);
        assertTrue(contact instanceof PhoneMailActivity5);
        type(contact, R.id.etMail, "zeynep@example.com");
        type(contact, R.id.etPhone, "5321234567");
        type(contact, R.id.etPassword, "gizli9");
        click(contact, R.id.bContinue);

        Activity hear = follow(contact);
        assertTrue(hear instanceof HearActivity6);
        type(hear, R.id.etName, "Ayşe");
        type(hear, R.id.etSurname, "Demir");
        click(hear, R.id.bContinue);

        Activity send = follow(hear);
        assertTrue(send instanceof SendNewAccountActivity7);
        // The login button becomes visible only after registration succeeds; a refusal shows Retry
        // and Back instead.
        waitUntil("registration", () -> send.findViewById(R.id.bLogin).getVisibility() == View.VISIBLE);
        assertTrue(texts(send).contains("Üyeliğiniz oluşturuldu."));

        Map<String, String> member = store.find("users", "email", "zeynep@example.com");
        // The new row must have at least every column that member 1 has, so registration writes
        // the full set of user fields.
        assertTrue(member.keySet().containsAll(store.find("users", "id", "1").keySet()));
        // The referrer's name and surname from the sixth step are stored joined by [#], with a
        // trailing separator.
        assertEquals("Ayşe[#]Demir[#]", member.get("offer_info"));
        StringBuilder values = new StringBuilder();
        for (String column : new String[]{"name", "surname", "dateofbirth", "city", "subCity", "gender", "married",
                "education", "school", "info", "mobile"}) {
            values.append(member.get(column)).append('|');
        }
        // The radio choices are stored as their Turkish labels, and the phone typed as 5321234567
        // is stored as 0(532) 123-4567.
        assertEquals("Zeynep|Yıldız|05/03/1992|Ankara|Çankaya|Kadın|Bekar|Lisans|Ege|Fotoğrafçılık|0(532) 123-4567|",
                values.toString());

        click(send, R.id.bLogin);
        Activity relogin = follow(send);
        assertTrue(relogin instanceof LoginActivity);
        assertEquals(MainActivity.class.getName(), logIn(relogin, "zeynep@example.com", "gizli9").getComponent().getClassName());
        assertEquals(member.get("id"), storedUser().getId());
        assertEquals("Zeynep", storedUser().getName());
        // The saved user keeps each typed handle behind a numeric prefix and [--], as these values
        // show.
        assertEquals("1000[--]zeynep.yildiz", storedUser().getFacebook());
        assertEquals("1003[--]@zeynepyildiz", storedUser().getInstagram());
    }

    @Test
    public void registeringATakenMailIsRefusedWithRetryAndBack() {
        // App.userParams carries the values collected in the earlier steps into the last one, so
        // filling it directly skips steps one to six.
        App.userParams = new UserParams();
        App.userParams.setName("Ali");
        App.userParams.setSurname("Can");
        App.userParams.setMail("ayse@example.com");
        App.userParams.setPass("secret9");
        Activity send = launch(SendNewAccountActivity7.class);
        // A taken mail shows Retry and Back, keeps login hidden, and leaves the two members
        // already in the store unchanged.
        waitUntil("refusal", () -> send.findViewById(R.id.bRetry).getVisibility() == View.VISIBLE);
        assertTrue(texts(send).contains("Bu e-posta adresi ile kayıtlı bir üye var."));
        assertEquals(View.VISIBLE, send.findViewById(R.id.bBack).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.bLogin).getVisibility());
        assertEquals(2, store.table("users").size());

        failApi("account/new_account.php");
        Activity failed = launch(SendNewAccountActivity7.class);
        waitUntil("network warning", () -> warned(failed));
        // A network failure also leaves Retry visible, so the user can send again.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.bRetry).getVisibility());
    }

    @Test
    public void refusedPhotoAfterSignUpShowsTheServersMessage() throws Exception {
        App.userParams = new UserParams();
        App.userParams.setName("Ali");
        App.userParams.setSurname("Can");
        App.userParams.setMail("ali@example.com");
        App.userParams.setPass("secret9");
        // An empty picture, which the server refuses.
        App.userParams.setNew_image_path(File.createTempFile("photo", ".jpg").getPath());
        App.userParams.setNew_image_name("photo.jpg");
        // The account is still created: the login button shows even though the server refused the
        // photo.
        Activity send = launch(SendNewAccountActivity7.class);
        waitUntil("the server's refusal", () -> texts(send).contains("Fotoğraf alınamadı."));
        assertEquals(View.VISIBLE, send.findViewById(R.id.bLogin).getVisibility());
    }

    @Test
    public void firstStepWarnsAboutEachMissingValueAndStays() {
        Activity name = launch(NameActivity1.class);
        waitUntil("cities", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Each Continue with one more value filled in shows the warning for the next missing
        // value, so the checks run in a fixed order.
        click(name, R.id.bContinue);
        assertTrue(texts(name).contains(name.getString(R.string.account_information_activity_name_validate)));

        type(name, R.id.etName, "Zeynep");
        // Yı is too short to pass the surname check, although the name has been filled in.
        type(name, R.id.etSurname, "Yı");
        click(name, R.id.bContinue);
        assertTrue(texts(name).contains(name.getString(R.string.account_information_activity_surname_validate)));

        type(name, R.id.etSurname, "Yıldız");
        click(name, R.id.bContinue);
        assertTrue(texts(name).contains(name.getString(R.string.account_information_activity_birday_error_info)));

        // A district can't be picked before a city.
        click(name, R.id.tvDistinst);
        assertTrue(texts(name).contains(name.getString(R.string.city1_error)));

        ((TextView) name.findViewById(R.id.btnBird)).setText("05/03/1992");
        click(name, R.id.tvCity);
        pick(ShadowDialog.getLatestDialog(), "İzmir");
        click(name, R.id.bContinue);
        assertTrue(texts(name).contains(name.getString(R.string.city2_error)));

        click(name, R.id.tvDistinst);
        pick(ShadowDialog.getLatestDialog(), "Karşıyaka");
        click(name, R.id.bContinue);
        // With a city and a district chosen, Continue still warns with text_error and starts no
        // screen.
        assertTrue(texts(name).contains(name.getString(R.string.text_error)));

        // Another city takes away the district picked for the first.
        click(name, R.id.tvCity);
        pick(ShadowDialog.getLatestDialog(), "Ankara");
        click(name, R.id.bContinue);
        // Choosing a new city clears the district chosen for the old one, so the district warning
        // comes back.
        assertTrue(texts(name).contains(name.getString(R.string.city2_error)));
        assertNull(shadowOf(name).getNextStartedActivity());

        // Error statuses for the districts and the cities show the network warning.
        failApi("general/get_sub_city_list.php");
        click(name, R.id.tvCity);
        pick(ShadowDialog.getLatestDialog(), "İzmir");
        waitUntil("district warning", () -> warned(name));
        failApi("general/get_city_list.php");
        Activity failed = launch(NameActivity1.class);
        waitUntil("city warning", () -> warned(failed));
        // After a failed city load the progress dialog is still dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void contactStepWarnsAboutMailPhoneAndPasswordAndStays() {
        Activity contact = launch(PhoneMailActivity5.class);
        // Each round fixes the field that was warned about and breaks the next one: mail, then
        // phone, then password.
        type(contact, R.id.etMail, "zeynep@");
        type(contact, R.id.etPhone, "5321234567");
        type(contact, R.id.etPassword, "gizli9");
        click(contact, R.id.bContinue);
        assertTrue(texts(contact).contains(contact.getString(R.string.account_information_activity_mail_validate)));

        type(contact, R.id.etMail, "zeynep@example.com");
        // Six digits fail the phone check, while the ten typed before pass.
        type(contact, R.id.etPhone, "532123");
        click(contact, R.id.bContinue);
        assertTrue(texts(contact).contains(contact.getString(R.string.account_information_activity_phone_validate)));

        type(contact, R.id.etPhone, "5321234567");
        type(contact, R.id.etPassword, "");
        click(contact, R.id.bContinue);
        assertTrue(texts(contact).contains(contact.getString(R.string.login_activity_password_validate)));
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    /** Taps the row with this text in a picker dialog's list. */
    private static void pick(Dialog dialog, String text) {
        RecyclerView list = dialog.findViewById(R.id.rvData);
        waitUntil("rows", () -> list.getAdapter().getItemCount() > 0);
        // Measures and lays out the list at 1080x1920 so the RecyclerView creates its row views;
        // without this, getChildCount stays 0 and no row is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows created for that screen size are searched, so a name that lies beyond the
        // first screenful throws here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.tvName)).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null.
     * It is used to reach the DatePicker inside the alert.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the main looper's queued tasks, so the results of a click reach the views before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
