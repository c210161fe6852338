/*
 * Answers whether the device has a connected network; its three methods give the same answer,
 * because isConnected and isOnline just call isNetworkAvailable.
 */
package mivatra.ai.tibot.mvp.locale;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import mivatra.ai.tibot.EczemaApplication;

/**
 * Connectivity check for callers without a Context: it asks the application's ConnectivityManager.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) EczemaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, and the check below counts
        // that as offline instead of failing.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }
}
