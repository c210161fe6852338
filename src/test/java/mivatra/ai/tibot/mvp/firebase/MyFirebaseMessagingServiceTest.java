/*
 * Feeds data pushes straight to MyFirebaseMessagingService under Robolectric and checks what comes
 * out: a local broadcast to the app, a notification tagged with the push's action, and a tap
 * intent that reaches the right screen. The first test follows one push from start to end. The
 * second sends two pushes with different actions and checks that the older notification still
 * opens its own screen.
 */
package mivatra.ai.tibot.mvp.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.WeatherPushNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aPushIsShownAndItsTapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> broadcast = new ArrayList<>();
        // Registered before the push arrives, so the broadcast is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));
        Map<String, String> data = new HashMap<>();
        data.put("title", "Pollen alert");
        data.put("message", "High pollen today");
        data.put("action", "home");
        data.put("browserUrl", "https://skincare.example/pollen/");

        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, "High pollen today"));
        // Local broadcasts are delivered through the main looper, so the looper is run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The app is in front, so the notification body is also broadcast to it.
        assertEquals(Collections.singletonList("High pollen today"), broadcast);
        // The notification is looked up with the action as its tag and id 0, so each action keeps
        // its own notification.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("home", 0);
        assertEquals(Notifier.CHANNEL_ID, notification.getChannelId());
        assertEquals("Pollen alert", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The intent saved behind the notification's pending intent is the one a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("home", tap.getStringExtra("action"));
    }

    @Test
    public void eachWaitingPushOpensItsOwnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"weather", "trigger"}) {
            Map<String, String> data = new HashMap<>();
            data.put("title", action);
            data.put("message", action);
            data.put("action", action);
            data.put("browserUrl", "");
            // This push carries data only, with no notification body.
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data, null));
        }

        // The older push, tapped after the newer one came, still opens the weather screen.
        Notification weather = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("weather", 0);
        Intent tap = shadowOf(weather.contentIntent).getSavedIntent();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Both flags are set before the landing screen starts; with them set, the screen is
        // expected to go on to the screen the push named.
        prefs.setSessionStatus(true);
        prefs.setSocialLoginStatus(true);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, tap).setup().get();
        // The weather action must lead to WeatherPushNotificationActivity, even though a trigger
        // push came after it.
        assertEquals(WeatherPushNotificationActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }
}
