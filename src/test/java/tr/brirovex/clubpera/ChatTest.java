/*
 * Robolectric screen tests for one-to-one chat, hobby group chat and the notifications list. They
 * drive the app through the ScreenTest helpers against ClubServer, whose rows each test seeds and
 * reads back through store. Each test logs in as user 1 or user 2, opens screens via launch,
 * openCategory or follow, and polls with waitUntil because replies arrive asynchronously. Failures
 * are injected with ClubServer.fail or failApi before the screen that should see them loads or
 * acts, so the order of those calls matters. Badge counts are read back from the broadcasts the
 * app sends.
 */
package tr.brirovex.clubpera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;
import java.util.Map;

import clubserver.ClubServer;
import tr.brirovex.clubpera.activity.activities.MainActivitieDetail;
import tr.brirovex.clubpera.activity.evaluation.FeedbackMember;
import tr.brirovex.clubpera.activity.evaluation.MainEvaUserListe;
import tr.brirovex.clubpera.activity.friends.ChatActivity;
import tr.brirovex.clubpera.activity.friends.FriendListForChatActivity;
import tr.brirovex.clubpera.activity.friends.NewChatActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyChatActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyUserList;
import tr.brirovex.clubpera.activity.hobby_groups.MainHobbyGroups;
import tr.brirovex.clubpera.activity.notifications.NotificationsActivity;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;

public class ChatTest extends ScreenTest {

    /**
     * Login record for user 1 with fields joined by "[#]". The leading id matches the "1" used for
     * user 1 in the seeded rows.
     */
    private static final String AYSE = "1[#]Ayşe[#]Demir[#]ayse@example.com[#][#][#][#][#][#][#][#][#][#][#][#]CP-0001";
    private static final String MEHMET = "2[#]Mehmet[#]Kaya[#]mehmet@example.com[#][#][#][#][#][#][#][#][#][#][#][#]CP-0002";

    /**
     * Polls until from has queued a started activity. peekNextStartedActivity leaves the intent in
     * the queue, so follow can still take it afterwards. This is needed when the start comes after
     * a dialog confirmation rather than directly from a click.
     */
    private static void waitForStart(Activity from) {
        waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    @Test
    public void messageSentByOneMemberIsReadByTheOther() {
        // This friendship row lets user 1 list and message user 2. Without it the server refuses
        // the send, as messageToSomeoneNotAFriendShowsTheServersRefusal shows.
        store.insert("friendships", "user1", "1", "user2", "2");
        logIn(AYSE);
        Activity chats = openCategory("Sohbet");
        assertTrue(chats instanceof ChatActivity);
        click(chats, R.id.ibList);
        Activity friends = follow(chats);
        assertTrue(friends instanceof FriendListForChatActivity);
        RecyclerView list = friends.findViewById(R.id.rvFriends);
        waitUntil("friends", () -> list.getAdapter().getItemCount() == 1);
        // A name no friend has must empty the list, and a prefix of the friend's first name must
        // bring the single row back, so filtering is checked in both directions.
        type(friends, R.id.etSearch, "zeynep");
        waitUntil("filtered out", () -> list.getAdapter().getItemCount() == 0);
        type(friends, R.id.etSearch, "meh");
        waitUntil("filtered in", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();

        Activity thread = follow(friends);
        assertTrue(thread instanceof NewChatActivity);
        assertTrue(texts(thread).contains("Mehmet Kaya"));
        type(thread, R.id.edit, "Cumartesi kahve?");
        click(thread, R.id.laySendSms);
        waitUntil("message in the thread", () -> texts(thread).contains("Cumartesi kahve?"));
        // The sender's own message sits in the right-hand bubble; the receiver's view below checks
        // the left-hand one.
        assertEquals(View.VISIBLE, thread.findViewById(R.id.llRightMessage).getVisibility());

        // Switching to user 2 keeps the same server rows, so the message just sent is what user
        // 2's chat list shows.
        logIn(MEHMET);
        ChatActivity mehmetChats = launch(ChatActivity.class);
        RecyclerView conversations = mehmetChats.findViewById(R.id.rvFriends);
        waitUntil("conversation", () -> conversations.getAdapter().getItemCount() == 1);
        View conversation = row(conversations, 0);
        assertEquals("Cumartesi kahve?", ((TextView) conversation.findViewById(R.id.tvLastMessage)).getText().toString());
        // Badge "1" counts the one unread message in the conversation before the thread is opened.
        assertEquals("1", ((TextView) conversation.findViewById(R.id.tvBadgeCount)).getText().toString());
        conversation.performClick();
        Activity mehmetThread = follow(mehmetChats);
        waitUntil("received message", () -> texts(mehmetThread).contains("Cumartesi kahve?"));
        assertEquals(View.VISIBLE, mehmetThread.findViewById(R.id.llLeftMessage).getVisibility());
        // Opening the thread as the receiver marks the stored message as read ("1").
        assertEquals("1", store.table("chat_messages").get(0).get("read"));

        // A reload that fails keeps the thread as shown; failing lists show the warning.
        ClubServer.fail("backend.example/mobil/friendship_services/get_chat_messages.php", 500);
        type(mehmetThread, R.id.edit, "Olur");
        click(mehmetThread, R.id.laySendSms);
        waitUntil("warning", () -> warned(mehmetThread));
        // The count stays at 1: the reply "Olur" does not appear, because the reload that would
        // show it failed.
        assertEquals(1, ((RecyclerView) mehmetThread.findViewById(R.id.rvSettings)).getAdapter().getItemCount());
        assertTrue(texts(mehmetThread).contains("Cumartesi kahve?"));
        // Both list endpoints fail before the chat list is launched, so the list screen and the
        // friend picker it opens each show the warning.
        failApi("friends/get_chat_list.php");
        failApi("friends/get_new_chat_friend_list.php");
        ChatActivity noChats = launch(ChatActivity.class);
        waitUntil("warning", () -> warned(noChats));
        click(noChats, R.id.ibList);
        Activity noFriends = follow(noChats);
        waitUntil("warning", () -> warned(noFriends));
        // The loading dialog must be dismissed even when the load fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The chat thread with Mehmet (user 2), opened as the chat list opens it. */
    private static Activity threadWithMehmet() {
        // Only id and name are set, as the extra the chat list passes, so the thread loads
        // messages exchanged with user 2.
        ChatFriend mehmet = new ChatFriend();
        mehmet.setId(2);
        mehmet.setName("Mehmet Kaya");
        return launch(NewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class).putExtra(NewChatActivity.EXTRA_FRIEND, mehmet));
    }

    @Test
    public void pushedMessagesReloadTheOpenThreadAndTheChatListOrRaiseTheBadge() {
        store.insert("friendships", "user1", "1", "user2", "2");
        // The login sends the token that the push host handed the app.
        logIn(loginScreen(), "ayse@example.com", "secret1");
        Activity thread = threadWithMehmet();
        // Waits for the first load to finish, so the pushed message arrives after it rather than
        // racing it.
        waitUntil("thread loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // sendFrom pushes a message from user 2 to user 1; with the thread in front it must show
        // up in that thread.
        sendFrom("2", "1", "Yoldayım");
        waitUntil("pushed message in the open thread", () -> texts(thread).contains("Yoldayım"));

        // With the chat list now in front, the next push must reload the list instead.
        ChatActivity chats = launch(ChatActivity.class);
        RecyclerView conversations = chats.findViewById(R.id.rvFriends);
        waitUntil("conversation", () -> conversations.getAdapter().getItemCount() == 1);
        sendFrom("2", "1", "Beş dakikaya oradayım");
        waitUntil("chat list reloaded", () -> texts(chats).contains("Beş dakikaya oradayım"));

        // With no chat open, a message is a notification and raises the launcher badge.
        click(thread, R.id.layBack);
        // A launcher receiver registered for the badge-update broadcast action gives the badge
        // library a target to send its count to.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addReceiverIfNotPresent(launcher);
        packages.addIntentFilterForReceiver(launcher, new IntentFilter("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"));
        sendFrom("2", "1", "Neredesin?");
        waitUntil("badge", () -> badge() > 0);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The pushed text becomes the notification's body, read from the "android.text" extra.
        assertEquals("Neredesin?", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        // Opening the notifications list resets the badge, and it counts from there.
        launch(NotificationsActivity.class);
        assertEquals(0, badge());
        sendFrom("2", "1", "Geldim");
        waitUntil("badge raised again", () -> badge() > 0);
        // Exactly 1 after the reset, so the count restarts from zero instead of adding to the
        // earlier badge.
        assertEquals(1, badge());
    }

    /** The count of the last badge update the launcher got. */
    private static int badge() {
        // Scans the broadcasts from newest to oldest so the latest badge update wins; for example,
        // updates with counts 2 then 0 give 0. It returns -1 when no badge broadcast was sent,
        // which keeps badge() > 0 waits false.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void messageToSomeoneNotAFriendShowsTheServersRefusal() {
        // No friendships row is seeded here, so the server refuses the send: its refusal text is
        // shown and no message is stored.
        logIn(AYSE);
        Activity thread = threadWithMehmet();
        type(thread, R.id.edit, "Merhaba");
        click(thread, R.id.laySendSms);
        waitUntil("refusal", () -> texts(thread).contains("Yalnızca arkadaşlarınıza mesaj gönderebilirsiniz."));
        assertTrue(store.table("chat_messages").isEmpty());
    }

    @Test
    public void memberJoinsAGroupAndPostsInItsChat() {
        logIn(AYSE);
        Activity groups = openCategory("Hobi Grupları");
        assertTrue(groups instanceof MainHobbyGroups);
        RecyclerView list = groups.findViewById(R.id.rvSettings);
        // Two groups are seeded, and row 1 is the one joined below.
        waitUntil("groups", () -> list.getAdapter().getItemCount() == 2);
        View hiking = row(list, 1);
        assertEquals("Doğa Yürüyüşü", ((TextView) hiking.findViewById(R.id.tvName)).getText().toString());
        hiking.findViewById(R.id.tvName).performClick();
        // Joining asks for confirmation; the positive button joins the group and starts its chat,
        // which is why the start is awaited before follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        waitForStart(groups);

        Activity chat = follow(groups);
        assertTrue(chat instanceof HobbyChatActivity);
        waitUntil("group messages", () -> texts(chat).contains("Cumartesi sabah Belgrad Ormanı'ndayız."));
        type(chat, R.id.edit, "Ben de geliyorum");
        click(chat, R.id.laySendSms);
        waitUntil("posted message", () -> texts(chat).contains("Ben de geliyorum"));
        // A send that fails keeps the messages shown.
        RecyclerView messages = chat.findViewById(R.id.rvSettings);
        int shown = messages.getAdapter().getItemCount();
        // Only the send endpoint fails, so the messages already shown must stay and the count must
        // not change.
        ClubServer.fail("backend.example/APP/mobil/hobby_groups/send_chat_message.php", 500);
        type(chat, R.id.edit, "Saat kaçta?");
        click(chat, R.id.laySendSms);
        waitUntil("network warning", () -> warned(chat));
        assertEquals(shown, messages.getAdapter().getItemCount());

        click(chat, R.id.layUserList);
        Activity members = follow(chat);
        assertTrue(members instanceof HobbyUserList);
        waitUntil("members", () -> texts(members).contains("Ayşe Demir") && texts(members).contains("Mehmet Kaya"));

        // As user 2, the joined group's row shows badge "1", and a notification names the member
        // who joined.
        logIn(MEHMET);
        MainHobbyGroups mehmetGroups = launch(MainHobbyGroups.class);
        RecyclerView mehmetList = mehmetGroups.findViewById(R.id.rvSettings);
        waitUntil("groups", () -> mehmetList.getAdapter().getItemCount() == 2);
        assertEquals("1", ((TextView) row(mehmetList, 1).findViewById(R.id.tvBadge)).getText().toString());
        NotificationsActivity notes = launch(NotificationsActivity.class);
        waitUntil("join notification", () -> texts(notes).contains("Ayşe Demir, Doğa Yürüyüşü grubuna katıldı."));
        failApi("hobby_groups/get_hobby_list.php");
        MainHobbyGroups noGroups = launch(MainHobbyGroups.class);
        waitUntil("network warning", () -> warned(noGroups));
    }

    @Test
    public void removedNotificationIsGoneAfterRefresh() {
        logIn(AYSE);
        Activity notes = openCategory("Bildirimler");
        assertTrue(notes instanceof NotificationsActivity);
        ListView list = notes.findViewById(R.id.lvNotifications);
        // Three notifications are seeded for user 1; the wait needs both the row count and the
        // target text.
        waitUntil("notifications", () -> list.getAdapter().getCount() == 3 && texts(notes).contains("Yeni etkinlik"));
        // Edit mode shows each row's remove button.
        click(notes, R.id.bEdit);
        // Finds the row by its text rather than its position; if several rows match, the last one
        // is kept.
        View newActivity = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Yeni etkinlik".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvText)).getText())) {
                newActivity = list.getChildAt(i);
            }
        }
        newActivity.findViewById(R.id.ibRemove).performClick();
        waitUntil("removal", () -> list.getAdapter().getCount() == 2);

        SwipeRefreshLayout swipe = notes.findViewById(R.id.swipeRefresh);
        // Sets the spinner by hand, as the swipe gesture would, then calls onRefresh directly; the
        // wait ends when the activity clears it.
        swipe.setRefreshing(true);
        ((NotificationsActivity) notes).onRefresh();
        waitUntil("refresh", () -> !swipe.isRefreshing());
        // The removed notification stays gone after the server reload, so the removal really
        // reached the server.
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(texts(notes).contains("Yeni etkinlik"));
    }

    @Test
    public void notificationOpensWhatItPointsTo() {
        logIn(AYSE);
        NotificationsActivity notes = launch(NotificationsActivity.class);
        ListView list = notes.findViewById(R.id.lvNotifications);
        waitUntil("notifications", () -> list.getChildCount() == 3);
        // Newest first: types 3, 2, 1, all about activity 1.
        Class<?>[] targets = {FeedbackMember.class, MainEvaUserListe.class, MainActivitieDetail.class};
        // Extra key for each target, sharing its index with targets. The detail screen uses its
        // own constant; the other two use the literal "activityId".
        String[] idExtras = {"activityId", "activityId", MainActivitieDetail.EXTRA_ID};
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).findViewById(R.id.row_grid).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass checks the start
            // made by its own click.
            Intent started = shadowOf(notes).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra(idExtras[i]));
        }
    }

    @Test
    public void removingTheLastNotificationHidesTheList() {
        logIn(AYSE);
        // Deletes entries 1 and 2 of user 1's three notifications, keeping only the first.
        for (Map<String, String> n : store.where("notifications", "user_id", "1").subList(1, 3)) {
            store.delete("notifications", n);
        }
        NotificationsActivity notes = launch(NotificationsActivity.class);
        ListView list = notes.findViewById(R.id.lvNotifications);
        waitUntil("notification", () -> list.getChildCount() == 1);
        click(notes, R.id.bEdit);
        list.getChildAt(0).findViewById(R.id.ibRemove).performClick();
        // Removing the only row hides the list (GONE) instead of showing it empty.
        waitUntil("empty list hidden", () -> list.getVisibility() == View.GONE);
        assertTrue(store.where("notifications", "user_id", "1").isEmpty());

        // A new notification brings the list back on refresh.
        Map<String, String> added = store.insert("notifications", "user_id", "1", "title", "Yeni etkinlik",
                "text", "Piknik", "date", "13.03.2027 10:00", "status", "0", "type", "1", "activity_id", "1");
        notes.onRefresh();
        waitUntil("list shown again", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);

        // A removal the server refuses (gone already) takes the spinner away.
        store.delete("notifications", added);
        list.getChildAt(0).findViewById(R.id.ibRemove).performClick();
        waitUntil("spinner dismissed", () -> !ShadowDialog.getLatestDialog().isShowing());

        // With loading failing, refresh must still stop the spinner, and the list stays hidden.
        failApi("notifications/get_notifications.php");
        SwipeRefreshLayout swipe = notes.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        notes.onRefresh();
        waitUntil("refresh stopped", () -> !swipe.isRefreshing() && list.getVisibility() == View.GONE);
    }
}
