/*
 * Robolectric tests that drive the friends screens against the club server started in ScreenTest,
 * whose Store is reseeded before each test. Each test logs a member in with logInAs, launches a
 * screen or follows the one another screen started, acts through the helpers below, and then
 * checks both the visible texts and the rows the server wrote to the Store. failApi makes one
 * endpoint answer 500 for the rest of the test. Each failure path then waits for the network
 * warning or the progress dialog to close, so a screen that leaves its spinner up makes the wait
 * time out.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.friends.AppFriendsAdd;
import tr.brirovex.clubpera.activity.friends.BlockedUsersActivity;
import tr.brirovex.clubpera.activity.friends.FindFriendsActivity;
import tr.brirovex.clubpera.activity.friends.FriendActivity;
import tr.brirovex.clubpera.activity.friends.FriendRequestsActivity;
import tr.brirovex.clubpera.activity.friends.FriendSettingsActivity;
import tr.brirovex.clubpera.activity.friends.MainFriends;
import tr.brirovex.clubpera.activity.friends.NewChatActivity;
import tr.brirovex.clubpera.activity.friends.RandomFriendActivity;

public class FriendsTest extends ScreenTest {

    /**
     * Stores a friendship row with the two member ids in the given order as user1 and user2,
     * straight into the server's Store without any request.
     */
    private void befriend(String a, String b) {
        store.insert("friendships", "user1", a, "user2", b);
    }

    /**
     * Waits, with waitUntil's 15-second limit, until the list has an adapter holding exactly count
     * rows; a count of 0 also works for lists that have just emptied. It returns the list so
     * clickRow can reach its view holders.
     */
    private static RecyclerView list(Activity screen, int id, int count) {
        RecyclerView rv = screen.findViewById(id);
        waitUntil(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Clicks the view {@code id} in the list's row {@code position}. */
    private static void clickRow(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so call this
        // only after list() has waited for the rows and idled the looper.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // Rows whose root view itself carries the id, such as llRootButton, are clicked as a
        // whole; otherwise the id is looked up inside the row.
        View target = row.getId() == id ? row : row.findViewById(id);
        target.performClick();
        // Runs the work the click posted, such as a dialog or a started activity, before the test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or closed dialog fails here with a readable message instead of a
        // NullPointerException on the next line.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the filter menu the screen opened (0 all, 1 women, 2 men, 3 city). */
    private static void pickFilter(Activity screen, int position) {
        click(screen, R.id.laySetting);
        // The filter menu is a PopupWindow, not a Dialog, so it is taken from the application's
        // shadow, which records the latest popup shown.
        PopupWindow popup = ((ShadowApplication) Shadow.extract(RuntimeEnvironment.getApplication())).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // The position also serves as the item id; the popup's content view is cast to a ListView,
        // so the menu must be one.
        items.performItemClick(items.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's progress dialog has gone, i.e. its calls have answered. */
    private static void loaded() {
        // Looks only at the latest dialog, so it must be the screen's progress dialog; a dialog
        // opened after it would be the one checked instead.
        waitUntil("progress dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void waitForText(Activity screen, String text) {
        // texts() joins the visible texts one per line, and contains() matches a substring, so the
        // text may be part of a longer line.
        waitUntil("\"" + text + "\"", () -> texts(screen).contains(text));
    }

    @Test
    public void requestSentByOneIsAcceptedByTheOtherAndBothListEachOther() {
        logInAs("1");
        Activity main = launch(MainActivity.class);
        click(main, R.id.layArkadas);
        Activity friends = follow(main);
        assertTrue(friends instanceof MainFriends);
        click(friends, R.id.llSearchFriendButton);
        Activity search = follow(friends);
        clickRow(list(search, R.id.rvFriends, 1), 0, R.id.ibAddFriend);
        clickInDialog(R.id.bAddFriend);
        waitForText(search, "Arkadaşlık isteğiniz gönderildi.");
        // Sending the request stores one notification of type 0 for the receiver.
        assertEquals(1, store.where("notifications", "user_id", "2", "type", "0").size());

        logInAs("2");
        Activity settings = launch(FriendSettingsActivity.class);
        RecyclerView rows = list(settings, R.id.rvSettings, 5);
        // texts() puts one view per line, so the row title followed by a line holding 1 means the
        // requests row counts one pending request.
        assertTrue(texts(settings).contains("Arkadaşlık İstekleri\n1\n"));
        // Row 1 of the five settings rows opens the incoming requests.
        clickRow(rows, 1, R.id.llRootButton);
        Activity requests = follow(settings);
        assertTrue(requests instanceof FriendRequestsActivity);
        waitForText(requests, "Ayşe Demir");
        clickRow(list(requests, R.id.rvRequests, 1), 0, R.id.llAcceptButton);
        waitForText(requests, requests.getString(R.string.lbl_no_requests));

        // Still logged in as member 2, whose list must now show member 1, so the friendship was
        // stored for both.
        Activity mehmetsFriends = launch(MainFriends.class);
        waitForText(mehmetsFriends, "Ayşe Demir");
        logInAs("1");
        // A message from the new friend shows as the row's badge until it is read.
        sendFrom("2", "1", "Selam");
        Activity aysesFriends = launch(MainFriends.class);
        waitForText(aysesFriends, "Mehmet Kaya");
        RecyclerView friendRows = list(aysesFriends, R.id.rvFriends, 1);
        TextView badge = friendRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCount);
        // The one unread message from member 2 shows as a visible badge reading 1.
        assertTrue(badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        clickRow(friendRows, 0, R.id.rowChat);
        Activity thread = follow(aysesFriends);
        assertTrue(thread instanceof NewChatActivity);
        waitForText(thread, "Selam");
        // A fresh list after the thread was opened hides the badge, so opening the thread marked
        // the message read.
        RecyclerView again = list(launch(MainFriends.class), R.id.rvFriends, 1);
        assertEquals(View.GONE, again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCount).getVisibility());
    }

    @Test
    public void declineAnIncomingRequestAndCancelASentOne() {
        // One request in each direction: the incoming one lands on tab 0 and the sent one on tab
        // 1.
        store.insert("friend_requests", "from_id", "2", "to_id", "1");
        store.insert("friend_requests", "from_id", "1", "to_id", "2");
        logInAs("1");
        Activity requests = launch(FriendRequestsActivity.class);
        clickRow(list(requests, R.id.rvRequests, 1), 0, R.id.llDeclineButton);
        waitForText(requests, requests.getString(R.string.lbl_no_requests));
        assertTrue(store.where("friend_requests", "to_id", "1").isEmpty());
        // Declining creates no friendship.
        assertTrue(store.table("friendships").isEmpty());

        // The tabs stay reachable while a tab has nothing to show.
        TabLayout tabs = requests.findViewById(R.id.tabLayout);
        assertTrue(tabs.isShown());
        tabs.getTabAt(1).select();
        // The second tab has its own list, rvRequests1, and its rows carry a cancel button instead
        // of accept and decline.
        clickRow(list(requests, R.id.rvRequests1, 1), 0, R.id.llCancelButton);
        waitForText(requests, requests.getString(R.string.lbl_no_requests));
        assertTrue(store.table("friend_requests").isEmpty());

        // A request gone from the server meanwhile is not cancelled: the server's reason shows.
        store.insert("friend_requests", "from_id", "1", "to_id", "2");
        // Switching to the other tab and back reloads the sent list so the re-inserted request
        // shows; each loaded() waits for that tab's load to answer.
        tabs.getTabAt(0).select();
        loaded();
        tabs.getTabAt(1).select();
        loaded();
        RecyclerView sent = list(requests, R.id.rvRequests1, 1);
        // The Store is emptied after the row is on screen, so the row stays visible while the
        // server no longer knows the request.
        store.table("friend_requests").clear();
        clickRow(sent, 0, R.id.llCancelButton);
        waitForText(requests, "İstek bulunamadı.");
        // Waiting here ensures the next click's progress dialog is the one that loaded() checks
        // later.
        loaded();
        failApi("friends/cancel_friend_request.php");
        clickRow(sent, 0, R.id.llCancelButton);
        waitForText(requests, requests.getString(R.string.network_error));
        loaded();
        // With the list call failing, changing tabs must still close the progress dialog; no text
        // is asserted for this case.
        failApi("friends/get_friend_requests.php");
        tabs.getTabAt(0).select();
        loaded();
    }

    @Test
    public void removingAFriendEndsTheFriendshipForBoth() {
        befriend("1", "2");
        logInAs("1");
        Activity friends = launch(MainFriends.class);
        // ibAction opens the row's action dialog, which holds both the remove button and the block
        // switch.
        clickRow(list(friends, R.id.rvFriends, 1), 0, R.id.ibAction);
        clickInDialog(R.id.llRemoveButton);
        list(friends, R.id.rvFriends, 0);
        assertTrue(store.table("friendships").isEmpty());

        logInAs("2");
        Activity his = launch(MainFriends.class);
        // A count of 0 can't tell a finished load from one not yet answered, so the test first
        // waits for the progress dialog to close.
        loaded();
        assertEquals(0, ((RecyclerView) his.findViewById(R.id.rvFriends)).getAdapter().getItemCount());

        // A failing list load must still close the progress dialog.
        failApi("friends/get_friend_list.php");
        launch(MainFriends.class);
        loaded();
    }

    @Test
    public void blockingAFriendHidesThemFromTheListAndFromSearch() {
        befriend("1", "2");
        logInAs("1");
        Activity friends = launch(MainFriends.class);
        clickRow(list(friends, R.id.rvFriends, 1), 0, R.id.ibAction);
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.switchBlock)).setChecked(true);
        list(friends, R.id.rvFriends, 0);
        assertEquals(1, store.where("blocks", "blocker_id", "1", "blocked_id", "2").size());

        Activity search = launch(FindFriendsActivity.class);
        loaded();
        // Search as the blocker shows nobody, and the next search as the blocked member shows
        // nobody either, so a block hides both sides.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rvFriends)).getAdapter().getItemCount());
        logInAs("2");
        Activity his = launch(FindFriendsActivity.class);
        loaded();
        assertEquals(0, ((RecyclerView) his.findViewById(R.id.rvFriends)).getAdapter().getItemCount());
    }

    @Test
    public void blockedUsersListUnblocks() {
        store.insert("blocks", "blocker_id", "1", "blocked_id", "2", "date", "01.02.2027 10:00");
        logInAs("1");
        Activity settings = launch(FriendSettingsActivity.class);
        // Row 2 of the five settings rows opens the blocked members.
        clickRow(list(settings, R.id.rvSettings, 5), 2, R.id.llRootButton);
        Activity blocked = follow(settings);
        assertTrue(blocked instanceof BlockedUsersActivity);
        RecyclerView rows = list(blocked, R.id.rvBlockedUsers, 1);
        waitForText(blocked, "Mehmet Kaya");
        loaded();
        // Showing the blocked member sends nothing: the spinner came up only for the load.
        assertEquals(1, Collections.frequency(ShadowDialog.getShownDialogs(), ShadowDialog.getLatestDialog()));
        ((CompoundButton) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Switch)).setChecked(false);
        list(blocked, R.id.rvBlockedUsers, 0);
        assertTrue(store.table("blocks").isEmpty());

        // A failing load of the blocked list must still close the progress dialog.
        failApi("friends/get_blocked_user_list.php");
        launch(BlockedUsersActivity.class);
        loaded();
    }

    @Test
    public void searchFiltersByTextGenderAndCity() {
        logInAs("1");
        FindFriendsActivity search = launch(FindFriendsActivity.class);
        // In the seed data, member 1's search starts with exactly one person.
        list(search, R.id.rvFriends, 1);
        waitForText(search, "Mehmet Kaya");

        type(search, R.id.etSearch, "zeynep");
        // The search runs only after a pause in typing, so the looper clock is moved on 1.5 s to
        // let the delayed search fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        list(search, R.id.rvFriends, 0);
        type(search, R.id.etSearch, "meh");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        list(search, R.id.rvFriends, 1);

        // The filter entries cover women (1), men (2) and a city (3); the one person found matches
        // the men filter but not the women filter.
        pickFilter(search, 1);
        list(search, R.id.rvFriends, 0);
        pickFilter(search, 2);
        list(search, R.id.rvFriends, 1);
        pickFilter(search, 3);
        Dialog cities = ShadowDialog.getLatestDialog();
        ListView names = cities.findViewById(R.id.listView);
        // Picks the first city of the dialog's list; nobody in the seed data matches it.
        names.performItemClick(null, 0, 0);
        list(search, R.id.rvFriends, 0);

        // Leaving while typing has not paused yet starts no search on the closed screen.
        ActivityController<FindFriendsActivity> left = Robolectric.buildActivity(FindFriendsActivity.class).setup();
        loaded();
        type(left.get(), R.id.etSearch, "meh");
        left.pause().stop().destroy();
        // Counts the dialogs shown so far; an unchanged count after the delay means no search
        // opened its progress dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // From here each failing call must show the network warning and close the spinner: first
        // the search, then the city list loaded on launch.
        failApi("friends/search_people.php");
        type(search, R.id.etSearch, "ayş");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForText(search, search.getString(R.string.network_error));
        loaded();
        failApi("general/get_zone_list.php");
        Activity noCities = launch(FindFriendsActivity.class);
        waitForText(noCities, noCities.getString(R.string.network_error));
        loaded();
    }

    @Test
    public void randomPeopleAndAFriendRequest() {
        logInAs("1");
        Activity friends = launch(MainFriends.class);
        click(friends, R.id.llSelectListButton);
        Activity random = follow(friends);
        assertTrue(random instanceof RandomFriendActivity);
        // Here the whole row opens the add-friend dialog, not a button inside it.
        clickRow(list(random, R.id.rvFriends, 1), 0, R.id.llRootButton);
        clickInDialog(R.id.bAddFriend);
        waitForText(random, "Arkadaşlık isteğiniz gönderildi.");
        assertEquals(1, store.where("friend_requests", "from_id", "1", "to_id", "2").size());

        failApi("friends/send_friend_request.php");
        clickRow(list(random, R.id.rvFriends, 1), 0, R.id.llRootButton);
        clickInDialog(R.id.bAddFriend);
        waitForText(random, random.getString(R.string.network_error));
        loaded();
        // Without the cities the people still come by a filter; their failure shows the warning.
        failApi("general/get_zone_list.php");
        Activity noCities = launch(RandomFriendActivity.class);
        // With the city list failing, the all filter still loads the one person, and the failure
        // of the people call itself then shows the warning.
        pickFilter(noCities, 0);
        list(noCities, R.id.rvFriends, 1);
        failApi("friends/get_random_people.php");
        pickFilter(noCities, 2);
        waitForText(noCities, noCities.getString(R.string.network_error));
    }

    @Test
    public void closingRequestsTurnsAwayTheOtherMembersRequest() {
        logInAs("1");
        Activity settings = launch(FriendSettingsActivity.class);
        RecyclerView rows = list(settings, R.id.rvSettings, 5);
        ((CompoundButton) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.Switch)).setChecked(true);
        waitUntil("setting stored", () -> store.where("friendship_setting_values", "user_id", "1", "setting_id", "1", "value", "1").size() == 1);
        clickRow(rows, 0, R.id.llRootButton);
        // Row 0 starts MainFriends; only the started intent's class is checked, so that screen is
        // never launched.
        assertEquals(MainFriends.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        failApi("friends/set_friendship_setting.php");
        ((CompoundButton) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.Switch)).setChecked(false);
        waitForText(settings, settings.getString(R.string.network_error));
        loaded();
        failApi("friends/get_friendship_settings.php");
        Activity noSettings = launch(FriendSettingsActivity.class);
        waitForText(noSettings, noSettings.getString(R.string.network_error));
        loaded();

        // Member 2 then tries to send a request to member 1, who has closed requests.
        logInAs("2");
        Activity search = launch(FindFriendsActivity.class);
        clickRow(list(search, R.id.rvFriends, 1), 0, R.id.ibAddFriend);
        clickInDialog(R.id.bAddFriend);
        waitForText(search, "Bu üye arkadaşlık isteklerine kapalı.");
        // The refusal leaves no request stored.
        assertTrue(store.table("friend_requests").isEmpty());

        failApi("friends/send_friend_request.php");
        clickRow(list(search, R.id.rvFriends, 1), 0, R.id.ibAddFriend);
        clickInDialog(R.id.bAddFriend);
        waitForText(search, search.getString(R.string.network_error));
        loaded();
    }

    @Test
    public void friendsHubListsItsRows() {
        logInAs("1");
        Activity hub = launch(FriendActivity.class);
        // The hub lists three rows, among them the blocked members row.
        list(hub, R.id.rvSettings, 3);
        assertTrue(texts(hub).contains("Engellenen Üyeler"));
        failApi("friends/get_friend_settings_list.php");
        Activity failed = launch(FriendActivity.class);
        waitForText(failed, failed.getString(R.string.network_error));
        loaded();
    }

    @Test
    public void recommendFormChecksItsFieldsThenSends() {
        logInAs("1");
        // The recommend form is reached the way a member reaches it, from its tile on the main
        // screen's category grid.
        Activity form = openCategory("Kulübe Öner");
        assertTrue(form instanceof AppFriendsAdd);
        // A two-letter name is rejected with the name validation message.
        type(form, R.id.etName, "Al");
        click(form, R.id.bContinue);
        assertTrue(texts(form).contains(form.getString(R.string.account_information_activity_name_validate)));

        type(form, R.id.etName, "Zeynep");
        type(form, R.id.etSurname, "Arslan");
        type(form, R.id.etEdu, "Lisans");
        EditText phone = form.findViewById(R.id.etPhone);
        // Digits are appended one at a time, unlike type()'s single setText, so the field sees
        // them as typed; the assertion below shows the mask this produces.
        for (char c : "0532999".toCharArray()) phone.append(String.valueOf(c));
        click(form, R.id.bContinue);
        // Seven digits are too few for a phone number, so the phone validation message shows.
        assertTrue(texts(form).contains(form.getString(R.string.account_information_activity_phone_validate)));

        for (char c : "8877".toCharArray()) phone.append(String.valueOf(c));
        assertEquals("(0532) 999-8877", phone.getText().toString());
        click(form, R.id.bContinue);
        waitForText(form, "Öneriniz için teşekkürler");
        // The server stores the phone without the mask or the leading 0: "(0532) 999-8877" becomes
        // "5329998877".
        assertEquals(1, store.where("recommendations", "phone", "5329998877", "name", "Zeynep").size());

        // The same person again is turned away with the server's message; the form then closes.
        click(form, R.id.bContinue);
        waitForText(form, "Bu kişi daha önce önerilmiş.");
        // After 3 s of looper time the form has finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(form.isFinishing());

        failApi("friends/recommend_person.php");
        Activity again = launch(AppFriendsAdd.class);
        type(again, R.id.etName, "Zeynep");
        type(again, R.id.etSurname, "Arslan");
        type(again, R.id.etEdu, "Lisans");
        // Here the phone is set in one go, already in its masked form.
        type(again, R.id.etPhone, "(0532) 999-8877");
        click(again, R.id.bContinue);
        waitForText(again, again.getString(R.string.network_error));
        // A failed send also closes the form after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(again.isFinishing());
    }
}
