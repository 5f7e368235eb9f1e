/*
 * Stand-in for the push host (Firebase Cloud Messaging's servers and the device's Google Play
 * services), which can't be had here. start() does what the host does when the app first starts:
 * it finds the app's messaging service in the manifest, starts it and hands it a new token. send()
 * delivers a data message to the device that holds the token: the service's onMessageReceived with
 * a RemoteMessage, on the host's own delivery thread, in this process under Robolectric.
 */
package pushhost;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushHost {

    private static final ExecutorService DELIVERY = Executors.newSingleThreadExecutor();
    private static String token;
    private static FirebaseMessagingService service;

    private PushHost() {
    }

    /** Starts the app's messaging service and hands it a new token, which it returns. */
    public static synchronized String start(Context app) throws ClassNotFoundException {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService.class), event).create().get();
        token = UUID.randomUUID().toString();
        service.onNewToken(token);
        return token;
    }

    /** Delivers the data to the device with this token; a token it didn't hand out reaches no one. */
    public static synchronized void send(String to, Map<String, String> data) {
        if (service == null || !to.equals(token)) return;
        FirebaseMessagingService device = service;
        RemoteMessage message = new RemoteMessage.Builder(to).setMessageId(UUID.randomUUID().toString()).setData(data).build();
        DELIVERY.execute(() -> device.onMessageReceived(message));
    }
}
