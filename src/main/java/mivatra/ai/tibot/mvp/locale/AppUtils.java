package mivatra.ai.tibot.mvp.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Patterns;
import android.view.WindowManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;

/**
 * Date formatting, input checks and the way to the app's settings page.
 */
public class AppUtils {

    /**
     * Keeps the soft keyboard down when the screen opens, until a field is tapped.
     */
    public static void initialize(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static Date currentDate() {
        return new Date();
    }

    /**
     * "2024-05-01T10:15:00.000Z" gives "01 May, 2024". Text that does not start with a
     * yyyy-MM-dd date is returned as it is.
     */
    public static String formatDate(String timestamp) {
        return reformat(timestamp, "yyyy-MM-dd", "dd MMMM, yyyy");
    }

    /**
     * "2024-05-01T10:15:00.000Z" gives "10:15 AM": the time as the server wrote it.
     */
    public static String formatTime(String timestamp) {
        return reformat(timestamp.substring(timestamp.indexOf('T') + 1), "HH:mm", "hh:mm a");
    }

    /**
     * A yyyy-MM-dd date as the date picker shows it, "01 May 2024".
     */
    public static String formatDisplayDate(String date) {
        return reformat(date, "yyyy-MM-dd", "dd MMMM yyyy");
    }

    private static String reformat(String text, String from, String to) {
        Date date = new SimpleDateFormat(from, Locale.ENGLISH).parse(text, new ParsePosition(0));
        return date == null ? text : new SimpleDateFormat(to, Locale.ENGLISH).format(date);
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A password needs more than four characters.
     */
    public static boolean isValidPassword(String password) {
        return password.length() > 4;
    }

    /**
     * The sign-up form keeps the name in reminder, the email in start date and the password in
     * end date; each must be filled in.
     */
    public static boolean isFormComplete(RealmFlaggedRecord form) {
        return !form.getReminder().isEmpty() && !form.getStartDate().isEmpty() && !form.getEndDate().isEmpty();
    }

    public static boolean isValidStartDate(String email) {
        return isValidEmail(email);
    }

    public static boolean isValidEndDate(String password) {
        return isValidPassword(password);
    }

    /**
     * Opens this app's page in the system settings, where a permanently denied permission can be
     * granted. NEW_TASK lets an application context start it.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }

    /**
     * Callers hand it an application context too, which cannot show a dialog, so it opens the
     * settings page itself.
     */
    public static void showSettingsDialog(Context context) {
        openAppSettings(context);
    }
}
