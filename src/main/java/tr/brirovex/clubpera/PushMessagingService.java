package tr.brirovex.clubpera;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.activity.friends.NewChatActivity;
import tr.brirovex.clubpera.activity.hobby_groups.HobbyChatActivity;
import tr.brirovex.clubpera.activity.new_account.SplashActivity;

/**
 * Receives the club's pushed messages. Data: "type" ("chat" from a friend, "group" in a group
 * chat, anything else a notice), "id" (the friend's or the group's id), "request_type" (the group
 * chat's kind, as HobbyChatActivity takes it), "title" and "message". A message for the chat that
 * is open reloads that thread; every other one is shown as a notification that opens the app and
 * raises the launcher badge. Messages arrive off the main thread, so the screens are reloaded on it.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL = "clubpera";

    /** The launcher badge; NotificationsActivity sets it back to 0. */
    public static int badgeCount;

    @Override
    public void onNewToken(String token) {
        Constants.TOKEN = token;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = data.get("type");
        String id = data.get("id");
        Handler main = new Handler(Looper.getMainLooper());
        if ("chat".equals(type)) {
            // ChatActivity reloads its list on this broadcast while it is in front.
            sendBroadcast(new Intent("soyluavm_chat"));
            if ("2".equals(App.chatActive) && id.equals(MainActivity.sSelectedChatId)) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        NewChatActivity.getRefresh();
                    }
                });
                return;
            }
        } else if ("group".equals(type) && "1".equals(App.chatActive) && id.equals(HobbyChatActivity.selectedHobbyId)
                && data.get("request_type").equals(HobbyChatActivity.request_type)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    HobbyChatActivity.getRefresh();
                }
            });
            return;
        }
        showNotification(data.get("title"), data.get("message"));
    }

    private void showNotification(String title, String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        badgeCount++;
        manager.notify(badgeCount, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
                .build());
        ShortcutBadger.applyCount(getApplicationContext(), badgeCount);
    }
}
