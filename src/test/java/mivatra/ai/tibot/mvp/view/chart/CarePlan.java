package mivatra.ai.tibot.mvp.view.chart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user of the backend stand-in, and the care plan tab as LandingActivity opens it.
 */
public final class CarePlan {

    private final String base;
    private final String token;

    private CarePlan(String base, String token) {
        this.base = base;
        this.token = token;
    }

    /** Signs a new user up and in against the backend stand-in, with the session in the preferences. */
    public static CarePlan signIn(String email) throws Exception {
        String base = Backend.start();
        Field instance = AppPreferences.class.getDeclaredField("sharedInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        CarePlan plan = new CarePlan(base, null);
        String credentials = "{\"userEmail\":\"" + email + "\",\"password\":\"secret1\"}";
        plan.send("POST", "registeredUser/signup", credentials);
        String token = JsonParser.parseString(plan.send("POST", "registeredUser/login", credentials))
                .getAsJsonObject().get("token").getAsString();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setToken(token);
        prefs.setSessionStatus(true);
        prefs.setSocialLoginStatus(true);
        return new CarePlan(base, token);
    }

    /** LandingActivity with the extra that the home and video screens send to open this tab. */
    LandingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class);
        intent.putExtra("carePlanViewDetails", "carePlanViewDetails");
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    /** The backend's answer to a GET with the given header pairs, as text. */
    public String get(String path, String... headers) {
        try {
            return send("GET", path, null, headers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tracks a care activity of a category, as the wizard's switches do. */
    public void track(String categoryId, String activityId) throws IOException {
        send("POST", "careActivitiesTracked", "{\"careCategoryId\":\"" + categoryId + "\",\"careActivityId\":\"" + activityId + "\",\"treatmentPlan\":0}");
    }

    /** The care activities logged on a day (yyyy-MM-dd). */
    String careLog(String day) {
        return JsonParser.parseString(get("careAllData", "careActivityDate", day)).getAsJsonObject().get("careActivitiesLog").toString();
    }

    public String send(String method, String path, String json, String... headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        for (int i = 0; i < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (json != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The shown text view under root that reads text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackServer.awaitOnMainThread(done);
    }
}
