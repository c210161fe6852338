package mivatra.ai.tibot.mvp.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** On a fresh install, signs a new user up and in against the backend stand-in, keeping its token as the app does; places the device. */
final class WeatherSession {

    private WeatherSession() {
    }

    static void signIn() throws Exception {
        Screens.freshInstall();
        String base = System.getProperty("tibot.base.url");
        String account = "{\"userEmail\":\"weather" + System.nanoTime() + "@example.org\",\"password\":\"secret1\"}";
        post(base + "registeredUser/signup", account);
        String token = JsonParser.parseString(post(base + "registeredUser/login", account)).getAsJsonObject().get("token").getAsString();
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

    private static String post(String address, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
