/*
 * Test helper that gives the weather screens a device location by granting fine location and
 * setting a last known GPS fix in Robolectric's location manager.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** Places the device for the weather screens. */
final class WeatherSession {

    /**
     * Static use only; no instances.
     */
    private WeatherSession() {
    }

    /** Grants fine location and gives the GPS provider a fix at the given place. */
    static void placeDevice(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf(application.getSystemService(LocationManager.class));
        // The provider is switched on as well as given a fix, so a screen that checks GPS finds it
        // enabled.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, so the fix is recent when read.
        location.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
