package mivatra.ai.tibot.mvp.view.activity;

import mivatra.ai.tibot.BackendRequest;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** On a fresh install, signs a new user up and in against the backend stand-in, keeping its token as the app does; places the device. */
final class WeatherSession {

    private WeatherSession() {
    }

    static void signIn() throws Exception {
        Screens.freshInstall();
        String account = "{\"userEmail\":\"weather" + System.nanoTime() + "@example.org\",\"password\":\"secret1\"}";
        BackendRequest.json("POST", "registeredUser/signup", null, account);
        String token = BackendRequest.json("POST", "registeredUser/login", null, account).get("token").getAsString();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /** Grants fine location and gives the GPS provider a fix at the given place. */
    static void placeDevice(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf(application.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
