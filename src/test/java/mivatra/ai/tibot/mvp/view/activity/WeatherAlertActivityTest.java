/*
 * Robolectric tests of the weather alert screen for a signed-in user. open starts the screen
 * without extras and waits for the no-care-plan text. The tests then change the location, save
 * alert and reminder settings and read them back in a second instance, or close the screen while
 * its loads fail. WeatherSession places the device before a location change.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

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
public class WeatherAlertActivityTest {

    @Before
    public void signIn() throws Exception {
        new SignedInUser();
    }

    /** Opens the screen as HomeFragment's track and ProfileFragment's weatherLayout do (no extras), once the reminders are in. */
    private Activity open() throws InterruptedException {
        // setupActivity takes the screen through create, start and resume before the wait begins.
        Activity activity = Robolectric.setupActivity(WeatherAlertActivity.class);
        Screens.await(() -> activity.findViewById(R.id.noCarePlanSelectedText).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Casts the view to CompoundButton, so the id must name a switch or checkbox.
     */
    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void changedLocationShowsItsWeatherAndTheReminders() throws Exception {
        // Grants location and sets the GPS fix before the screen opens, so the change of location
        // has a place to read.
        WeatherSession.placeDevice(48.21, 16.37);
        Activity activity = open();
        TextView location = activity.findViewById(R.id.LocationValue);

        activity.findViewById(R.id.ChangeLocation).performClick();
        // An empty location text means the change has not come back yet.
        Screens.await(() -> location.getText().length() > 0);

        assertEquals("48.21, 16.37", location.getText().toString());
        assertEquals(activity.getString(R.string.location_change_success), ShadowToast.getTextOfLatestToast());
        // Tapping the location row opens the dialog with the temperature and pollen readings for
        // that place.
        activity.findViewById(R.id.LocationLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.TemperatureValue)).getText().toString().endsWith("°C"));
        assertFalse(((TextView) dialog.findViewById(R.id.PollenValue)).getText().toString().isEmpty());
        // No care plan is started yet, so its reminder cannot be set.
        assertFalse(activity.findViewById(R.id.CarePlanSwitch).isEnabled());
    }

    @Test
    public void alertAndReminderChangesAreSavedAndReadBack() throws Exception {
        Activity activity = open();
        View progress = activity.findViewById(R.id.weather_alerts_progress);
        ((SeekBar) activity.findViewById(R.id.PollenSeekBar)).setProgress(3);
        activity.findViewById(R.id.PollenSwitch).performClick();
        // Each save shows the progress until its own reply is in.
        Screens.await(() -> progress.getVisibility() == View.GONE);
        activity.findViewById(R.id.Reminders).performClick();
        activity.findViewById(R.id.cleaningSwitch).performClick();
        Screens.await(() -> progress.getVisibility() == View.GONE);

        // A fresh instance has none of the first one's view state, so the switches and the level
        // it shows come back from the saved settings.
        Activity again = open();
        Screens.await(() -> checked(again, R.id.PollenSwitch) && checked(again, R.id.cleaningSwitch));
        assertEquals(3, ((SeekBar) again.findViewById(R.id.PollenSeekBar)).getProgress());
        // Switches that were not touched must stay off, showing that the saves changed only the
        // pollen alert and the cleaning reminder.
        assertFalse(checked(again, R.id.AirQualitySwitch));
        assertFalse(checked(again, R.id.medicineSwitch));
    }

    @Test
    public void closedWhileLoadingItShowsNothing() throws Exception {
        // An unusable token makes the screen's requests fail while it is being closed.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");

        // The failed replies reach the closed screen's presenter; they must show no error over
        // the screen the user went to.
        Screens.closedWhileLoading(WeatherAlertActivity.class);

        // No toast at all means that neither a failure message nor any other toast was shown.
        assertNull(ShadowToast.getLatestToast());
    }
}
