package mivatra.ai.tibot.mvp.firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Arrays;
import java.util.List;

import mivatra.ai.tibot.R;

/**
 * Tells whether the app is in front of the user, sounds a push that arrives while it is, and shows
 * a push as a notification on the app's channel.
 */
public class Notifier
{
    static final String CHANNEL_ID = "push";

    private final Context context;

    public Notifier(Context context)
    {
        this.context = context;
    }

    public static boolean isAppInForeground(Context context)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes)
        {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && Arrays.asList(process.pkgList).contains(context.getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * Plays the default notification sound.
     */
    public void dispatch()
    {
        Ringtone sound = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (sound != null)
            sound.play();
    }

    /**
     * Posts the notification, tagged with its action so that a newer push of the same action
     * replaces it; a tap starts the intent, which the action's own request code keeps apart from
     * those of the other notifications.
     */
    public void show(String title, String message, String action, Intent intent)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent tap = PendingIntent.getActivity(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(action, 0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
