/*
 * Robolectric tests for the evaluation flow: listing attended past activities, rating fellow
 * members or the activity itself on FeedbackMember, and reopening stored ratings. The @Before
 * method logs in user 1 for every test. Forms open through the category screen, the profile's
 * attended list, or directly with the intent built by form(). The helpers bar, rate and statusIcon
 * reach into the question rows of layForm and the member rows of rvSettings. They rely on those
 * layouts holding one child per question or member.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import tr.brirovex.clubpera.activity.evaluation.FeedbackMember;
import tr.brirovex.clubpera.activity.evaluation.MainEvaUserListe;
import tr.brirovex.clubpera.activity.evaluation.MainEvaluation;

public class EvaluationTest extends ScreenTest {

    /** Ayşe (user 1) is logged in; she and Mehmet (user 2) attended the past activity 90. */
    @Before
    public void logInAyse() {
        logIn("1[#]Ayşe[#]Demir[#]ayse@example.com[#][#][#][#][#][#][#][#][#][#][#][#]CP-0001");
    }

    @Test
    public void evaluationCategoryListsAttendedActivitiesAndOpensTheirMembers() {
        Activity evaluation = openCategory("Değerlendirme");
        assertTrue(evaluation instanceof MainEvaluation);
        // Each entry's collected text has the name and the date on separate lines, hence the
        // newline in the expected string.
        waitUntil("activities to evaluate", () -> texts(evaluation).contains("Kitap Söyleşisi\n14.11.2025"));

        clickText(evaluation.getWindow().getDecorView(), "Kitap Söyleşisi");
        Activity members = follow(evaluation);
        waitUntil("members", () -> texts(members).contains("Mehmet Kaya"));
        assertTrue(texts(members).contains("Kitap Söyleşisi"));
        // The logged-in user is not listed among the members to rate.
        assertFalse(texts(members).contains("Ayşe Demir"));
        // feed_status marks an unrated member, while checked marks a rated one (see the test
        // below).
        assertEquals(R.drawable.feed_status, statusIcon(members));
    }

    @Test
    public void ratingAMemberIsStoredShownAsRatedAndShownAgainOnReopening() {
        // Built with an ActivityController rather than launch, so the list can be paused while the
        // form is in front and resumed later, as on a real return to it.
        ActivityController<MainEvaUserListe> list = Robolectric.buildActivity(MainEvaUserListe.class,
                new Intent(RuntimeEnvironment.getApplication(), MainEvaUserListe.class).putExtra("activityId", "90")).setup();
        waitUntil("members", () -> texts(list.get()).contains("Mehmet Kaya"));
        clickText(list.get().getWindow().getDecorView(), "Mehmet Kaya");
        Activity form = follow(list.get());
        list.pause();
        waitUntil("questions", () -> texts(form).contains("Dakiklik\n"));
        assertTrue(texts(form).contains("Mehmet Kaya"));

        // Ratings for questions 0 and 1; they are stored comma-joined in question order, as "4,5".
        rate(form, 4, 5);
        type(form, R.id.editComment, "Çok yardımsever");
        click(form, R.id.laySend);
        waitUntil("saved", () -> texts(form).contains("Değerlendirmeniz kaydedildi."));
        // Type "0" is the member form; the activity's own form stores type "1".
        Map<String, String> stored = store.where("evaluations", "user_id", "1", "activity_id", "90", "member_id", "2", "type", "0").get(0);
        assertEquals("4,5", stored.get("ratings"));
        assertEquals("Çok yardımsever", stored.get("comment"));
        // Advancing the main looper by 3 seconds lets the form's delayed finish after the saved
        // message run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(form.isFinishing());

        list.resume();
        waitUntil("rated mark", () -> statusIcon(list.get()) == R.drawable.checked);

        clickText(list.get().getWindow().getDecorView(), "Mehmet Kaya");
        Activity again = follow(list.get());
        // Two children in layForm means both questions were rebuilt, with their stored ratings
        // applied.
        waitUntil("stored ratings", () -> ((LinearLayout) again.findViewById(R.id.layForm)).getChildCount() == 2);
        assertEquals(4, bar(again, 0).getRating(), 0);
        assertEquals(5, bar(again, 1).getRating(), 0);
        assertEquals("Çok yardımsever", ((EditText) again.findViewById(R.id.editComment)).getText().toString());
        // The evaluation is still open here, so the send button stays visible for editing, unlike
        // the closed case below.
        assertEquals(View.VISIBLE, again.findViewById(R.id.laySend).getVisibility());
    }

    @Test
    public void attendedActivitiesOpenTheActivitysOwnRatingForm() {
        Activity attended = launch(ProfileAttendActivity.class);
        waitUntil("attended activities", () -> texts(attended).contains("Kitap Söyleşisi"));
        assertTrue(texts(attended).contains("14.11.2025"));
        assertTrue(texts(attended).contains("Değerlendirilmedi"));

        clickText(attended.getWindow().getDecorView(), "Kitap Söyleşisi");
        Activity form = follow(attended);
        waitUntil("activity questions", () -> texts(form).contains("Organizasyon\n"));
        assertTrue(texts(form).contains("Mekân"));
        // The activity's own form shows layType2 and hides layType1.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layType2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layType1).getVisibility());

        // An error status leaves the list empty.
        failApi("activities/get_attended_list.php");
        Activity failed = launch(ProfileAttendActivity.class);
        // A failed reply changes nothing visible, so the test waits a fixed second of wall-clock
        // time before checking that the list is empty.
        long replied = System.currentTimeMillis() + 1000;
        waitUntil("the reply", () -> System.currentTimeMillis() > replied);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.rvSettings)).getAdapter().getItemCount());
    }

    @Test
    public void commentIsRequiredUnlessTheServerSaysOtherwise() {
        Activity member = launch(FeedbackMember.class, form("2", "Mehmet Kaya", "0"));
        waitUntil("member questions", () -> texts(member).contains("Dakiklik\n"));
        rate(member, 3, 3);
        click(member, R.id.laySend);
        // A short looper advance lets the shake animation start; the send is blocked, so nothing
        // is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse("the empty comment shakes", shadowOf((View) member.findViewById(R.id.editComment)).getAnimations().isEmpty());
        assertTrue(store.table("evaluations").isEmpty());

        // The activity's own form: the server lets the comment be left empty.
        Activity activity = launch(FeedbackMember.class, form("0", "0", "1"));
        waitUntil("activity questions", () -> texts(activity).contains("Organizasyon\n"));
        rate(activity, 5, 4);
        click(activity, R.id.laySend);
        waitUntil("saved", () -> texts(activity).contains("Değerlendirmeniz kaydedildi."));
        assertEquals("5,4", store.where("evaluations", "member_id", "0", "type", "1").get(0).get("ratings"));
    }

    @Test
    public void ratedClosedEvaluationCannotBeEdited() {
        // A stored rating plus evaluation_open "0" on activity 90 makes the form read-only: bars
        // and comment are disabled and send is hidden.
        store.insert("evaluations", "user_id", "1", "activity_id", "90", "member_id", "2", "type", "0",
                "ratings", "3,4", "comment", "Dakikti");
        store.find("activities", "id", "90").put("evaluation_open", "0");

        Activity form = launch(FeedbackMember.class, form("2", "Mehmet Kaya", "0"));
        waitUntil("stored ratings", () -> ((LinearLayout) form.findViewById(R.id.layForm)).getChildCount() == 2);
        assertEquals(3, bar(form, 0).getRating(), 0);
        assertFalse(bar(form, 0).isEnabled());
        assertFalse(bar(form, 1).isEnabled());
        EditText comment = form.findViewById(R.id.editComment);
        assertEquals("Dakikti", comment.getText().toString());
        assertFalse(comment.isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.laySend).getVisibility());
    }

    /** The intent the members list (type "0") or an attended activity (type "1") opens the form with. */
    private static Intent form(String memberId, String memberName, String requestType) {
        // activityId is always "90" and memberPhoto "0"; only the member and the request type
        // vary.
        return new Intent(RuntimeEnvironment.getApplication(), FeedbackMember.class)
                .putExtra("activityId", "90").putExtra("memberId", memberId).putExtra("memberName", memberName)
                .putExtra("memberPhoto", "0").putExtra("requestType", requestType);
    }

    private static MaterialRatingBar bar(Activity form, int question) {
        // question is a child index into layForm, so it must be below the number of question rows
        // already built.
        return ((LinearLayout) form.findViewById(R.id.layForm)).getChildAt(question).findViewById(R.id.rating_bar);
    }

    private static void rate(Activity form, int... stars) {
        // Sets stars[i] on question i, so passing more values than there are questions fails
        // inside bar.
        for (int i = 0; i < stars.length; i++) {
            bar(form, i).setRating(stars[i]);
        }
    }

    /** The resource of the first member row's rated/unrated icon. */
    private static int statusIcon(Activity members) {
        RecyclerView rows = members.findViewById(R.id.rvSettings);
        // Returns 0 while no member row is laid out yet; 0 is never a valid resource id, so waits
        // on the icon keep polling.
        if (rows.getChildCount() == 0) return 0;
        ImageView icon = rows.getChildAt(0).findViewById(R.id.imgStatus);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }


}
