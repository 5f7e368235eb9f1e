/*
 * Robolectric screen tests for the club's activity screens: the agenda calendar, a day's activity
 * list, the detail screen, joining with or without guests, attendees and their chat, photo
 * galleries and suggestions. Each test logs a member in from a [#]-joined user record and drives
 * the real activities with the ScreenTest helpers. It then checks both the views and the rows
 * written to the test store, such as attendances, friend_requests and activity_chat. Most tests
 * end by making their endpoints fail with failApi and waiting for the network warning. The local
 * helpers cover widgets a plain click cannot reach: tapDay sends touches to the calendar,
 * pickCount works a popup, and row scrolls a list item into view.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.activities.AttandedActivity;
import tr.brirovex.clubpera.activity.activities.MainActivitieDetail;
import tr.brirovex.clubpera.activity.activities.MainActivitiesActivity;
import tr.brirovex.clubpera.activity.activities.UserCountActivity;
import tr.brirovex.clubpera.activity.activitiesgaleri.ActivitiesGaleri;
import tr.brirovex.clubpera.activity.activitiesgaleri.ActivitiesGaleriDetail;
import tr.brirovex.clubpera.activity.activitiesgaleri.SendActivityAdvice;
import tr.brirovex.clubpera.activity.agenda.AgendaActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyChatActivity;

public class ActivitiesTest extends ScreenTest {

    private static void logInAyse() {
        // The record is the user's fields joined by [#]: id 1, name, surname, mail, the city
        // İstanbul, and the member code last, with the unused parts left empty.
        logIn("1[#]Ayşe[#]Demir[#]ayse@example.com[#][#][#]İstanbul[#][#][#][#][#][#][#][#][#]CP-0001");
    }

    private static void logInMehmet() {
        logIn("2[#]Mehmet[#]Kaya[#]mehmet@example.com[#][#][#]Ankara[#][#][#][#][#][#][#][#][#]CP-0002");
    }

    /**
     * Builds the detail screen's intent from an activity id and an EXTRA_WHERE value, which these
     * tests pass as either 1 or 0.
     */
    private static Intent detailIntent(String id, String where) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivitieDetail.class)
                .putExtra(MainActivitieDetail.EXTRA_ID, id).putExtra(MainActivitieDetail.EXTRA_WHERE, where);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        // -1 tells a list that has no adapter yet apart from an empty one, so a wait for a count
        // of 0 does not pass before data is bound.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The row at the position, scrolled into view. */
    private static View row(Activity activity, int recyclerId, int position) {
        return row((RecyclerView) activity.findViewById(recyclerId), position);
    }

    private static Activity mainScreen() {
        Activity main = launch(MainActivity.class);
        // The main screen counts as ready once its category list holds CATEGORIES rows, which the
        // tapped menu entries need.
        waitUntil("categories", () -> count(main, R.id.rvProducts) == CATEGORIES);
        return main;
    }

    /** Taps the day of the shown month the way a finger would, at the centre of its cell. */
    private static void tapDay(CompactCalendarView calendar, int day) {
        // A second tap soon after the first would count as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The calendar learns its cell padding while drawing.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.setTime(calendar.getFirstDayOfCurrentMonth());
        // Weeks start on Monday: if the first day of the month is a Wednesday, (4 - 2 + 7) % 7 = 2
        // cells lead the month, so day 10 is cell 11.
        int cell = day - 1 + (first.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        // Cell 11 lies in column 11 % 7 = 4, so x is 4.5 column widths; the width is divided as an
        // integer, giving whole-pixel columns.
        float x = (cell % 7 + 0.5f) * (calendar.getWidth() / 7);
        // Cell 11 lies in row 11 / 7 = 1; adding 1.5 skips one row above the first week and
        // centres the tap, so y is 2.5 day heights.
        float y = (cell / 7 + 1.5f) * calendar.getHeightPerDay();
        long t = SystemClock.uptimeMillis();
        // A down and an up 20 ms later at the same point make a single tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String month(Calendar c) {
        // Formats the year and month, for example 2027-05, which the agenda dates are built from.
        return String.format(Locale.US, "%1$tY-%1$tm", c);
    }

    private Map<String, String> attendance(String activityId, String userId) {
        List<Map<String, String>> rows = store.where("attendances", "activity_id", activityId, "user_id", userId);
        // Returns null when the member has no attendance row for the activity, and the first match
        // otherwise.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Waits for the count choices (the screen's progress dialog goes), then picks one in the popup. */
    private static void pickCount(Activity guests, String choice) {
        waitUntil("count choices", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(guests, R.id.tvCount);
        // The popup is not part of the activity's view tree, so it is taken from the application's
        // shadow.
        PopupWindow popup = ((ShadowApplication) Shadow.extract(RuntimeEnvironment.getApplication())).getLatestPopupWindow();
        clickText(popup.getContentView(), choice);
    }

    /** Closes the banner showing, as a tap on it does. */
    private static void closeWarning(Activity activity) {
        // Finds the warning by its network_error text and taps it.
        clickText(activity, activity.getString(R.string.network_error));
    }

    private static void addGuest(Activity guests, String name, String phone) {
        type(guests, R.id.editName, name);
        type(guests, R.id.etPhone, phone);
        click(guests, R.id.button);
    }

    private static boolean agreementShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement dialog is recognised by its onay button, so a progress dialog that is
        // showing does not count.
        return dialog.isShowing() && dialog.findViewById(R.id.onay) != null;
    }

    @Test
    public void agendaMarksTheMonthFiltersByTypeAndOpensADay() {
        logInAyse();
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // Moves every activity out of the shown months, then puts ids 1 and 3 on the 10th, id 5 on
        // the 20th and id 2 on the 5th of next month.
        for (Map<String, String> activity : store.table("activities")) {
            activity.put("date", "2000-01-01");
        }
        store.find("activities", "id", "1").put("date", month(now) + "-10");
        store.find("activities", "id", "3").put("date", month(now) + "-10");
        store.find("activities", "id", "5").put("date", month(now) + "-20");
        store.find("activities", "id", "2").put("date", month(next) + "-05");

        Activity main = mainScreen();
        clickText(main, "Ajanda");
        AgendaActivity agenda = (AgendaActivity) follow(main);
        CompactCalendarView calendar = agenda.findViewById(R.id.calendarView);
        // Three activities fall on two days this month, and the calendar is expected to hold two
        // events for them.
        waitUntil("this month's activity days", () -> calendar.getEventsForMonth(now.getTime()).size() == 2);
        // The filter list is expected to hold three meeting types.
        waitUntil("meeting types", () -> count(agenda, R.id.rvRequest1) == 3);

        // Two activities on the 10th: the day opens its list.
        tapDay(calendar, 10);
        // A day that has more than one activity opens the day list and passes the date as an
        // extra.
        Intent dayList = shadowOf(agenda).getNextStartedActivity();
        assertEquals(MainActivitiesActivity.class.getName(), dayList.getComponent().getClassName());
        assertEquals(month(now) + "-10", dayList.getStringExtra(MainActivitiesActivity.EXTRA_DATE));

        // Moving to next month and back reloads the marks for each month in turn.
        click(agenda, R.id.layRight);
        waitUntil("next month's activity day", () -> calendar.getEventsForMonth(next.getTime()).size() == 1);
        click(agenda, R.id.layLeft);
        waitUntil("this month again", () -> calendar.getEventsForMonth(now.getTime()).size() == 2);

        // Only the culture meetings: the 10th keeps one activity, which opens directly.
        clickText(row(agenda, R.id.rvRequest1, 2), "Kültür");
        waitUntil("filtered days", () -> calendar.getEventsForMonth(now.getTime()).size() == 1);
        tapDay(calendar, 10);
        Intent detail = shadowOf(agenda).getNextStartedActivity();
        assertEquals(MainActivitieDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra(MainActivitieDetail.EXTRA_ID));
        // Opening a single activity from the agenda also finishes the agenda screen.
        assertTrue(agenda.isFinishing());

        failApi("activities/get_agenda_list.php");
        Activity failed = launch(AgendaActivity.class);
        waitUntil("agenda warning", () -> warned(failed));
    }

    @Test
    public void daysListOpensDetailAndChat() {
        logInMehmet();
        Activity list = launch(MainActivitiesActivity.class, new Intent()
                .putExtra(MainActivitiesActivity.EXTRA_TITLE, "Ajanda")
                .putExtra(MainActivitiesActivity.EXTRA_DATE, "2027-05-08")
                .putExtra(MainActivitiesActivity.EXTRA_WHERE, "1"));
        // Two activities in the store fall on this date.
        waitUntil("the day's activities", () -> count(list, R.id.rvSettings) == 2);
        assertTrue(texts(list).contains("Doğa Yürüyüşü"));

        // Row 1 is the day's second activity, the book club.
        View bookClub = row(list, R.id.rvSettings, 1);
        clickText(bookClub, "Kitap Kulübü Buluşması");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("3", detail.getStringExtra(MainActivitieDetail.EXTRA_ID));

        // Mehmet attends the book club, so its row offers the group chat.
        clickText(bookClub, list.getString(R.string.lbl_chat));
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(HobbyChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("selectedHobbyId"));
        // The chat is opened with the activity id as selectedHobbyId and a request_type of 2.
        assertEquals("2", chat.getStringExtra("request_type"));

        failApi("activities/get_activities_list.php");
        // Relaunches with the same intent, so only the failing endpoint differs from the run
        // above.
        Activity failed = launch(MainActivitiesActivity.class, list.getIntent());
        waitUntil("network warning", () -> warned(failed));
    }

    @Test
    public void announcementOpensTheActivityDetail() {
        logInAyse();
        Activity main = mainScreen();
        ViewPager slider = main.findViewById(R.id.jazzy_pager);
        // The slider holds two announcements; tapping a title opens that activity.
        waitUntil("announcements", () -> slider.getAdapter().getCount() == 2);
        clickText(slider, "Bahar Şenliği");
        Activity detail = follow(main);
        assertTrue(detail instanceof MainActivitieDetail);
        waitUntil("activity detail", () -> text(detail, R.id.txtTitleAc).equals("Bahar Şenliği"));
        assertEquals("50", text(detail, R.id.txtCapacity));
        assertEquals("2", text(detail, R.id.txtTotolUser));
        // A capacity of 50 minus 2 attendees leaves 48 places.
        assertEquals("48", text(detail, R.id.txtCapacity1));
        assertEquals("Ücretsiz", text(detail, R.id.cost));
        assertEquals("Katıl", text(detail, R.id.katil));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.jazzy_pager)).getAdapter().getCount());

        click(detail, R.id.imgVideo);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();

        click(detail, R.id.yol);
        Intent directions = shadowOf(detail).getNextStartedActivity();
        // The directions intent is a maps URL that takes the activity's coordinates as its
        // destination.
        assertEquals("https://maps.google.com/maps?daddr=41.0255,29.0150", directions.getDataString());

        click(detail, R.id.look);
        Intent attendees = shadowOf(detail).getNextStartedActivity();
        assertEquals(AttandedActivity.class.getName(), attendees.getComponent().getClassName());
        assertEquals("1", attendees.getStringExtra(AttandedActivity.EXTRA_ID));

        // The agenda button on the detail screen opens AgendaActivity.
        click(detail, R.id.layAjanda);
        assertEquals(AgendaActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberJoinsWithoutGuests() {
        logInAyse();
        Activity detail = launch(MainActivitieDetail.class, detailIntent("2", "1"));
        waitUntil("activity detail", () -> text(detail, R.id.txtTitleAc).equals("Doğa Yürüyüşü"));
        click(detail, R.id.katil);
        // Here the join is sent directly from the detail screen, and the button then reads
        // Katıldınız.
        waitUntil("joined", () -> text(detail, R.id.katil).equals("Katıldınız"));
        assertTrue(texts(detail).contains("Etkinliğe katılımınız alındı."));
        assertEquals("1", text(detail, R.id.txtTotolUser));
        // After joining there is 1 attendee and 9 places are left, so this activity's capacity is
        // 10.
        assertEquals("9", text(detail, R.id.txtCapacity1));
        // A direct join records no guests.
        assertEquals("0", attendance("2", "1").get("guest_count"));
    }

    @Test
    public void memberJoinsWithGuests() {
        logInAyse();
        // Built through a controller so the test can later pause and resume the screen to make it
        // reload.
        ActivityController<MainActivitieDetail> controller = Robolectric.buildActivity(MainActivitieDetail.class, detailIntent("1", "0")).setup();
        MainActivitieDetail detail = controller.get();
        waitUntil("activity detail", () -> text(detail, R.id.txtTitleAc).equals("Bahar Şenliği"));
        click(detail, R.id.katil);
        Activity guests = follow(detail);
        // For this activity the join button opens the guest-count screen instead of joining at
        // once.
        assertTrue(guests instanceof UserCountActivity);

        // Two guests mean two name-and-phone entries, and the agreement appears only after the
        // second one is added.
        pickCount(guests, "Ben + 2 misafir");
        type(guests, R.id.editName, "Can Yılmaz");
        type(guests, R.id.etPhone, "5321112244");
        click(guests, R.id.button);
        type(guests, R.id.editName, "Ece Yılmaz");
        type(guests, R.id.etPhone, "5321112255");
        click(guests, R.id.button);
        waitUntil("agreement", ActivitiesTest::agreementShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.onay).performClick();
        waitUntil("join accepted", () -> texts(guests).contains("Etkinliğe katılımınız alındı."));

        Map<String, String> row = attendance("1", "1");
        assertEquals("2", row.get("guest_count"));
        // Guests are stored comma-separated, with each name and phone split by an escaped [#].
        assertEquals("Can Yılmaz\\[#]5321112244,Ece Yılmaz\\[#]5321112255", row.get("guests"));

        controller.pause().resume();
        waitUntil("joined", () -> text(detail, R.id.katil).equals("Katıldınız"));
        // Total attendees rise from 2 to 5: Ayşe and her two guests.
        assertEquals("5", text(detail, R.id.txtTotolUser));
    }

    @Test
    public void fullActivityRefusesAJoin() {
        logInAyse();
        // An activity the server no longer has: nothing to show, and the buttons do nothing.
        Activity gone = launch(MainActivitieDetail.class, detailIntent("99", "1"));
        waitUntil("empty reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(gone, R.id.katil);
        click(gone, R.id.look);
        // For an unknown id neither button starts a screen.
        assertEquals(null, shadowOf(gone).getNextStartedActivity());

        Activity detail = launch(MainActivitieDetail.class, detailIntent("3", "1"));
        // A full activity shows Kontenjan dolu on the button, yet a tap still sends the join and
        // the server refuses it.
        waitUntil("activity detail", () -> text(detail, R.id.katil).equals("Kontenjan dolu"));
        click(detail, R.id.katil);
        waitUntil("refusal", () -> texts(detail).contains("Kontenjan dolu: bu etkinlikte 0 kişilik yer kaldı."));
        // The refused join writes no attendance row.
        assertEquals(null, attendance("3", "1"));

        failApi("activities/join_activity.php");
        click(detail, R.id.katil);
        // Waits for both the warning and a dismissed progress dialog, so the failure path must
        // close the dialog too.
        waitUntil("join warning", () -> warned(detail) && !ShadowDialog.getLatestDialog().isShowing());
        failApi("activities/get_activity_detail.php");
        Activity failed = launch(MainActivitieDetail.class, detailIntent("3", "1"));
        waitUntil("detail warning", () -> warned(failed) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guestFormWantsNameAndPhone() {
        logInAyse();
        Activity guests = launch(UserCountActivity.class, new Intent()
                .putExtra(UserCountActivity.EXTRA_ID, "1").putExtra(UserCountActivity.EXTRA_TYPE_NUMBER, "0"));
        pickCount(guests, "Ben + 1 misafir");
        // Choosing one guest shows the layData1 form with its own fields.
        assertEquals(View.VISIBLE, guests.findViewById(R.id.layData1).getVisibility());
        type(guests, R.id.editName1, "Can Yılmaz");
        click(guests, R.id.button1);
        // A name without a phone is stopped on the device: no agreement is shown and no attendance
        // row is written.
        assertTrue(texts(guests).contains(guests.getString(R.string.s_info_empty)));
        assertFalse(agreementShown());
        assertEquals(null, attendance("1", "1"));

        // "Only me" sends the join at once and opens no guest form.
        pickCount(guests, "Sadece ben");
        waitUntil("join accepted", () -> texts(guests).contains("Etkinliğe katılımınız alındı."));
        // Only me hides the guest form and records a join with zero guests.
        assertEquals(View.GONE, guests.findViewById(R.id.layData).getVisibility());
        assertEquals("0", attendance("1", "1").get("guest_count"));

        // Server errors warn; picking the count again starts the guests anew.
        failApi("activities/get_activity_contract.php");
        failApi("activities/join_activity.php");
        Activity failing = launch(UserCountActivity.class, new Intent()
                .putExtra(UserCountActivity.EXTRA_ID, "2").putExtra(UserCountActivity.EXTRA_TYPE_NUMBER, "0"));
        // With both endpoints failing, adding the second guest asks for the agreement and gets the
        // warning. The second round checks that choosing the count again restarts the guest entry.
        for (int round = 0; round < 2; round++) {
            pickCount(failing, "Ben + 2 misafir");
            addGuest(failing, "Can Yılmaz", "5321112244");
            addGuest(failing, "Ece Yılmaz", "5321112255");
            waitUntil("agreement warning", () -> warned(failing));
            closeWarning(failing);
        }
        pickCount(failing, "Sadece ben");
        waitUntil("join warning", () -> warned(failing));
        // No attendance is written while the join endpoint fails.
        assertEquals(null, attendance("2", "1"));

        failApi("activities/get_guest_count_data.php");
        Activity noCounts = launch(UserCountActivity.class, new Intent()
                .putExtra(UserCountActivity.EXTRA_ID, "2").putExtra(UserCountActivity.EXTRA_TYPE_NUMBER, "0"));
        waitUntil("count warning", () -> warned(noCounts));
        // With no count choices loaded, the test only needs this tap to finish without throwing.
        click(noCounts, R.id.tvCount);
    }

    @Test
    public void attendeesFriendRequestAndTheActivityGroupChat() {
        logInAyse();
        Activity detail = launch(MainActivitieDetail.class, detailIntent("4", "1"));
        waitUntil("activity detail", () -> text(detail, R.id.txtTitleAc).equals("Yılbaşı Galası"));
        click(detail, R.id.look);
        Activity attendees = follow(detail);
        waitUntil("attendees", () -> count(attendees, R.id.rvSettings) == 1);
        assertTrue(texts(attendees).contains("Mehmet Kaya"));
        ((RecyclerView) attendees.findViewById(R.id.rvSettings)).getChildAt(0).findViewById(R.id.layAdd).performClick();
        // Done once the store holds a request row from id 1 to id 2.
        waitUntil("friend request", () -> !store.where("friend_requests", "from_id", "1", "to_id", "2").isEmpty());

        click(attendees, R.id.layChat);
        Activity chat = follow(attendees);
        assertTrue(chat instanceof HobbyChatActivity);
        waitUntil("chat messages", () -> texts(chat).contains("Harika bir geceydi, teşekkürler!"));
        type(chat, R.id.edit, "Bir sonrakinde yine buluşalım");
        click(chat, R.id.laySendSms);
        waitUntil("message sent", () -> texts(chat).contains("Bir sonrakinde yine buluşalım"));
        // The message is stored with Ayşe's id 1 as its author.
        assertEquals("1", store.where("activity_chat", "text", "Bir sonrakinde yine buluşalım").get(0).get("user_id"));

        // A request that failed is not told as sent.
        failApi("friends/send_friend_request.php");
        ((RecyclerView) attendees.findViewById(R.id.rvSettings)).getChildAt(0).findViewById(R.id.layAdd).performClick();
        waitUntil("friend request warning", () -> warned(attendees));
        // After a failed request the sent-request text must not appear.
        assertFalse(texts(attendees).contains(attendees.getString(R.string.s_send_fried_request)));
        failApi("activities/get_attend_user_list.php");
        Activity failed = launch(AttandedActivity.class, new Intent().putExtra(AttandedActivity.EXTRA_ID, "4"));
        waitUntil("attendees warning", () -> warned(failed));
    }

    @Test
    public void galleriesAndAGalleryPhotos() {
        logInAyse();
        Activity main = mainScreen();
        clickText(main, "Galeri");
        Activity galleries = follow(main);
        assertTrue(galleries instanceof ActivitiesGaleri);
        waitUntil("galleries", () -> count(galleries, R.id.rvSettings) == 2);

        clickText(galleries, "Tekne Turu");
        Activity photos = follow(galleries);
        assertTrue(photos instanceof ActivitiesGaleriDetail);
        waitUntil("photos", () -> count(photos, R.id.rvSettings) == 2);
        // Tapping the second photo opens the pager at index 1, shown as 2 / 2.
        row(photos, R.id.rvSettings, 1).findViewById(R.id.row_grid).performClick();
        Dialog pager = ShadowDialog.getLatestDialog();
        assertTrue(pager.isShowing());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("2 / 2", ((TextView) pager.findViewById(R.id.pageSize)).getText().toString());

        failApi("activities/get_galeri_list.php");
        failApi("activities/get_galeri_photos.php");
        Activity noGalleries = launch(ActivitiesGaleri.class);
        waitUntil("galleries warning", () -> warned(noGalleries));
        // Both gallery endpoints fail, so the list screen and the photo screen each show the
        // warning.
        Activity noPhotos = launch(ActivitiesGaleriDetail.class, new Intent().putExtra(ActivitiesGaleriDetail.EXTRA_ID, "4"));
        waitUntil("photos warning", () -> warned(noPhotos));
    }

    @Test
    public void gallerySearchMatchesNamesIgnoringCase() {
        logInAyse();
        Activity galleries = launch(ActivitiesGaleri.class);
        waitUntil("galleries", () -> count(galleries, R.id.rvSettings) == 2);
        // GALA matches Yılbaşı Galası regardless of case, and the other gallery is filtered out.
        type(galleries, R.id.etSearch, "GALA");
        waitUntil("filtered", () -> count(galleries, R.id.rvSettings) == 1);
        assertTrue(texts(galleries).contains("Yılbaşı Galası"));
        type(galleries, R.id.etSearch, "piknik");
        waitUntil("nothing found", () -> count(galleries, R.id.rvSettings) == 0);
        type(galleries, R.id.etSearch, "");
        // An empty search shows every gallery again.
        waitUntil("all again", () -> count(galleries, R.id.rvSettings) == 2);
    }

    @Test
    public void memberSendsAnActivitySuggestion() {
        logInAyse();
        Activity main = mainScreen();
        clickText(main, "Etkinlik Öner");
        Activity advice = follow(main);
        assertTrue(advice instanceof SendActivityAdvice);
        type(advice, R.id.editNote, "Boğazda gün batımı turu");
        click(advice, R.id.bContinue);
        waitUntil("thanks", () -> texts(advice).contains("Öneriniz için teşekkürler, kulüp yönetimine iletildi."));
        // The suggestion is stored under Ayşe's id together with the typed note.
        Map<String, String> row = store.where("activity_advice", "user_id", "1").get(0);
        assertEquals("Boğazda gün batımı turu", row.get("note"));

        failApi("activities/send_activity_advice.php");
        type(advice, R.id.editNote, "Kapadokya'da balon turu");
        click(advice, R.id.bContinue);
        // A failed send shows the warning on the same suggestion screen.
        waitUntil("advice warning", () -> warned(advice));
    }
}
