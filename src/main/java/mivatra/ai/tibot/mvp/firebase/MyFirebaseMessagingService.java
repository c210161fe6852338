/*
 * Receives Firebase Cloud Messaging pushes and turns them into app behaviour. Each incoming
 * message loads the shared AppPreferences, then its notification payload and its data payload are
 * handled independently, so a message carrying both goes down both paths. A notification body is
 * broadcast locally and dispatched only while the app is in the foreground. A data payload's
 * action and URL are saved to preferences and shown as a notification that opens LandingActivity.
 */
package mivatra.ai.tibot.mvp.firebase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Assigned on every incoming message, before the data handler writes the action and URL into
     * it.
     */
    private AppPreferences prefs;

    private Notifier notifier;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        prefs = AppPreferences.getInstance(this);
        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null)
        {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotificationBody(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try
            {
                Map<String, String> params = remoteMessage.getData();
                // JSONObject copies the data map, so each value reads back as a String under its
                // original key.
                JSONObject json = new JSONObject(params);
                handleDataPayload(json);
            }
            catch (Exception e)
            {
                // Any failure while building or handling the data payload is only logged, and the
                // message is dropped.
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String s)
    {
        // The refreshed token is only logged and is neither stored nor sent anywhere.
        Log.d(TAG, "Refreshed token: " + s);
    }
    /**
     * Handling notification body: broadcasts it locally and dispatches the notifier
     * when Notifier.isAppInForeground reports true.
     * */
    private void handleNotificationBody(String message)
    {
        // In the background the system shows the notification payload itself.
        if (Notifier.isAppInForeground(getApplicationContext()))
        {
            // Local receivers registered for the "pushNotification" action get the body under the
            // "message" extra.
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            Notifier notifier = new Notifier(getApplicationContext());
            notifier.dispatch();
        }
    }

    /**
     * Handling data payload: reads title, message, action and browserUrl, stores the action
     * and the URL in the preferences and shows a notification that opens LandingActivity.
     * */
    private void handleDataPayload(JSONObject json)
    {
        Log.e(TAG, "push json: " + json.toString());
        try
        {
            // get throws JSONException for a missing key, so all four keys are required. For
            // example, a payload without "browserUrl" fails here before any preference is written,
            // and no notification is shown.
            String title = json.get("title").toString();
            String message = json.get("message").toString();
            String action = json.get("action").toString();
            String browserUrl = json.get("browserUrl").toString();

            // Both branches build the same intent, write the same three preferences and show a
            // notification, so the outcome does not depend on foreground state.
            if (!Notifier.isAppInForeground(getApplicationContext()))
            {
                Intent resultIntent = new Intent(getApplicationContext(), LandingActivity.class);
                resultIntent.putExtra("action", action);
                // The action is kept both as an intent extra and in preferences, together with a
                // status flag and the URL.
                prefs.setFirebaseActionStatus(true);
                prefs.setFirebaseActionValue(action);
                prefs.setBrowserUrlValue(browserUrl);
                showNotification(getApplicationContext(), title, message, action, resultIntent);
            }
            else
            {
                Intent startActivity = new Intent(getApplicationContext(), LandingActivity.class);
                startActivity.putExtra("action", action);
                prefs.setFirebaseActionStatus(true);
                prefs.setFirebaseActionValue(action);
                prefs.setBrowserUrlValue(browserUrl);
                showNotification(getApplicationContext(), title, message, action, startActivity);
            }
        }
        catch (JSONException e)
        {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Showing notification
    * */
    private void showNotification(Context context, String title, String message, String action,
                                  Intent intent)
    {
        notifier = new Notifier(context);
        // When the notification launches the intent, NEW_TASK combined with CLEAR_TASK starts
        // LandingActivity as the root of a fresh task and clears the existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        notifier.show(title, message, action, intent);
    }
}
