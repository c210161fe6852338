/*
 * Robolectric tests of the weather notification screen for a signed-in user. With a GPS fix placed
 * by WeatherSession, changing location saves the place and reloads the temperature and pollen
 * readings. When fine location is refused through Dexter's permission screen, the app is expected
 * to store the user's IP, and a newly opened screen then shows weather for it. The last test
 * closes the screen while its loads fail.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherPushNotificationActivityTest {

    @Before
    public void signIn() throws Exception {
        new SignedInUser();
    }

    /**
     * Reads a view's text; the id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sharedLocationGivesTheWeatherAndPollenThere() throws Exception {
        WeatherSession.placeDevice(48.21, 16.37);
        Activity activity = Robolectric.setupActivity(WeatherPushNotificationActivity.class);
        activity.findViewById(R.id.ChangeLocation).performClick();
        String saved = activity.getString(R.string.location_change_success);
        // The toast marks the location as saved; the readings below load after it.
        Screens.await(() -> ShadowToast.showedToast(saved));

        // The screen reloads its readings for the place just saved.
        Screens.await(() -> text(activity, R.id.LocationValue).equals("48.21, 16.37"));
        assertTrue(text(activity, R.id.TemperatureValue).endsWith("°C"));
        // The pollen colour is the TextView's left compound drawable, which must be set once the
        // readings arrive.
        assertNotNull(((TextView) activity.findViewById(R.id.PollenColor)).getCompoundDrawables()[0]);
        // Clicking the pollen value opens a dialog with the detailed counts, including mold.
        activity.findViewById(R.id.PollenValue).performClick();
        Dialog pollen = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) pollen.findViewById(R.id.MoldTextValue)).getText().toString().isEmpty());
    }

    @Test
    public void refusedLocationFallsBackToTheUserIp() throws Exception {
        // With the permission denied, the change of location has to ask for it, which Dexter does
        // by starting its own activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = Robolectric.setupActivity(WeatherPushNotificationActivity.class);
        activity.findViewById(R.id.ChangeLocation).performClick();

        // Dexter asks through its own screen; the user says no for good.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a real DexterActivity so that its permission request
        // can be answered.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // The result must carry the request code the activity asked with, or it would not be
        // matched to that request.
        int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
        dexter.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        AppPreferences preferences = AppPreferences.getInstance(activity);
        // The wait rests on the stored user IP, so the screen is reopened only after the fallback
        // has saved one.
        Screens.await(preferences::getUserIp);

        // Opened again, the screen shows the weather at the place the service took from the IP.
        Activity again = Robolectric.setupActivity(WeatherPushNotificationActivity.class);
        Screens.await(() -> text(again, R.id.TemperatureValue).endsWith("°C"));
        assertFalse(text(again, R.id.LocationValue).isEmpty());
    }

    @Test
    public void closedWhileLoadingItShowsNothing() throws Exception {
        // The expired token makes the loads fail, as in the alert screen's test.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");

        // The failed replies reach the closed screen's presenter; they must show no error over
        // the screen the user went to.
        Screens.closedWhileLoading(WeatherPushNotificationActivity.class);

        assertNull(ShadowToast.getLatestToast());
    }
}
