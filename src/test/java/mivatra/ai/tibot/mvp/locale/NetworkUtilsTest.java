/*
 * Checks that both NetworkUtils connectivity queries report offline when the Robolectric
 * connectivity shadow has no active network.
 */
package mivatra.ai.tibot.mvp.locale;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void noActiveNetworkIsOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting null models a device with no active network at all, which both queries below
        // must treat as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable());
        assertFalse(NetworkUtils.isConnected());
    }
}
