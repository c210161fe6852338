/*
 * Picks which of four callbacks to run for one runtime permission. Below API 23 the permission
 * counts as granted. Otherwise a granted permission leads to onPermissionGranted. A denied one
 * leads to onShowRationale when the system asks for an explanation, to onFirstRequest the first
 * time, and to onPermissionDenied after that. The first-time check uses a flag stored in
 * AppPreferences' file under the permission name.
 */
package mivatra.ai.tibot.mvp.locale;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {

    public interface PermissionCallback {
        void onShowRationale();
        void onFirstRequest();
        void onPermissionDenied();
        void onPermissionGranted();
    }

    /*Runtime permissions apply from Marshmallow on*/
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isPermissionDenied(Context context, String permission) {
        return isMarshmallowOrLater() && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void handlePermissionRequest(Context context, String permission, PermissionCallback callback) {
        if (isPermissionDenied(context, permission)) {
            // The cast requires the context to be an Activity; any other Context type throws
            // ClassCastException here once the permission is denied.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                callback.onShowRationale();
            } else {
                // True when the key was never written, because getBooleanPreference defaults to
                // true. It is set to false before the callback, so the next denied check without a
                // rationale goes to onPermissionDenied.
                boolean isFirstRequest = AppPreferences.getBooleanPreference(context, permission);
                if (isFirstRequest) {
                    AppPreferences.setBooleanPreference(context, permission, false);
                    callback.onFirstRequest();
                } else {
                    callback.onPermissionDenied();
                }
            }
        } else {
            callback.onPermissionGranted();
        }
    }
}
