package mivatra.ai.tibot.mvp.view.activity;

import mivatra.ai.tibot.BackendRequest;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.robolectric.Robolectric;

/** A user of the backend stand-in, signed in on the app. */
public class SignedInUser {

    public final String email;
    public final String token;
    /** The app's preferences, holding this user's session. */
    public final AppPreferences session;

    /** On a fresh install, a new user signed up and in, with the session a login leaves. */
    public SignedInUser() throws Exception {
        Screens.freshInstall();
        email = "ann" + System.nanoTime() + "@example.org";
        String account = "{\"email\":\"" + email + "\",\"password\":\"secret1\"}";
        call("POST", "registeredUser/signup", account);
        token = call("POST", "registeredUser/login", account).get("token").getAsString();
        session = AppPreferences.getInstance(EczemaApplication.getInstance());
        session.setToken(token);
        session.setUserEmail(email);
        session.setUserName("Ann");
        session.setSocialLoginStatus(true);
        session.setSessionStatus(true);
    }

    /** The app's start with this session on the profile tab (as a push naming it opens it), and a tap on the tab. */
    public LandingActivity profileTab() {
        Intent intent = new Intent(EczemaApplication.getInstance(), LandingActivity.class).putExtra("action", "profile");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        LinearLayout tabBar = landing.findViewById(R.id.tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (((TextView) tabBar.getChildAt(i)).getText().toString().equals(landing.getString(R.string.tab_profile))) {
                tabBar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return landing;
    }

    /** The doctor's web area invites the user with this e-mail; returns the doctor's id. */
    public static String invite(String email) throws Exception {
        return BackendRequest.json("POST", "doctor/invite", null, "{\"email\":\"" + email
                + "\",\"doctorTitles\":\"Dr.\",\"doctorFirstName\":\"Ana\",\"doctorLastName\":\"Weber\"}").get("doctorId").getAsString();
    }

    /** A doctor's invitation, accepted as the app accepts it. */
    public void connectDoctor() throws Exception {
        call("POST", "doc-api/confirmDoctorPatient", "{\"doctorId\":\"" + invite(email) + "\"}");
    }

    /** The backend's answer to this user's call; an error status gives {"status": code}. */
    public JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = BackendRequest.send(method, path, token, "application/json",
                body == null ? null : body.getBytes(StandardCharsets.UTF_8));
        if (connection.getResponseCode() != 200) {
            JsonObject error = new JsonObject();
            error.addProperty("status", connection.getResponseCode());
            return error;
        }
        return JsonParser.parseString(BackendRequest.text(connection)).getAsJsonObject();
    }
}
