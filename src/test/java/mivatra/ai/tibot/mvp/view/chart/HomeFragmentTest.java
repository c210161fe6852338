package mivatra.ai.tibot.mvp.view.chart;

import mivatra.ai.tibot.BackendRequest;
import static mivatra.ai.tibot.mvp.retrofit.LoopbackServer.awaitOnMainThread;
import static mivatra.ai.tibot.mvp.retrofit.LoopbackServer.drainEarlierReplies;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab as LandingActivity shows it, against the backend stand-in: the dashboard (J10), the
 * report (J11), the doctor's invitation (J15), the review flag (J31) and the version check (J32).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final AtomicInteger users = new AtomicInteger();

    private AppPreferences preferences;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        drainEarlierReplies();
        preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Signs a new user up and in against the backend; returns the token. */
    public static String signUp() throws Exception {
        String email = "home" + users.incrementAndGet() + "@example.com";
        call("POST", "registeredUser/signup", null, "{\"userEmail\":\"" + email + "\",\"password\":\"secret\"}");
        return call("POST", "registeredUser/login", null, "{\"email\":\"" + email + "\",\"password\":\"secret\"}").get("token").getAsString();
    }

    /**
     * Stores a new user's session as the login does; returns the token. The preferences outlive a
     * test, so the invitation's flag is reset here.
     */
    public static String signIn(AppPreferences preferences) throws Exception {
        String token = signUp();
        preferences.setToken(token);
        preferences.setUserEmail(call("GET", "userAccount", token, null).getAsJsonObject("userDemographics").get("userEmail").getAsString());
        preferences.setSessionStatus(true);
        preferences.setSocialLoginStatus(true);
        preferences.setRemindMeLater(false);
        return token;
    }

    /** One request to the backend stand-in, with the token header when one is given. */
    public static JsonObject call(String method, String path, String token, String body) throws Exception {
        return BackendRequest.json(method, path, token, body);
    }

    /** Opens the app from its launcher and waits until the home tab has shown the user's summary. */
    public static LandingActivity openHome() throws Exception {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        awaitOnMainThread(() -> activity.findViewById(R.id.HomeMainLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static Dialog awaitDialogWith(int id) throws Exception {
        awaitOnMainThread(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject summary(String token) throws Exception {
        return call("GET", "userSummary", token, null).getAsJsonObject("userSummary");
    }

    @Test
    public void homeShowsTheSummaryAndPostsTheSignInLanguageOnce() throws Exception {
        String token = signIn(preferences);
        preferences.setRemindMeLater(true);
        preferences.setSpanishLanguageLogin(true);

        LandingActivity activity = openHome();

        assertEquals("0 days", ((TextView) activity.findViewById(R.id.totalLoggedValue)).getText().toString());
        assertTrue(activity.findViewById(R.id.setACarePlanFirst).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addUserDetails).getVisibility());
        assertFalse(preferences.getSpanishLanguageLogin());
        awaitOnMainThread(() -> {
            try {
                return call("GET", "userAccount", token, null).getAsJsonObject("userDemographics")
                        .getAsJsonObject("userLanguage").get("name").getAsString().equals("es");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aCarePlanHidesTheNewUsersCardWithItsLink() throws Exception {
        new SignedInUser().call("POST", "careActivitiesTracked", "{\"careCategoryId\":\"70691w2s2jdd8yo5v\",\"careActivityId\":\"c1a2\",\"treatmentPlan\":0}");

        LandingActivity activity = openHome();

        assertFalse(activity.findViewById(R.id.setACarePlanFirst).isShown());
        assertTrue(activity.findViewById(R.id.analyse_now_second_new_user).isShown());
    }

    @Test
    public void anExpiredSessionOpensTheLogin() throws Exception {
        signIn(preferences);
        preferences.setToken("expired");

        Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();

        awaitOnMainThread(() -> getString(R.string.token_expire).equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void anUnsupportedVersionSignsOutAndAsksForTheUpdate() throws Exception {
        signIn(preferences);
        java.lang.reflect.Field catalogue = Backend.class.getDeclaredField("CATALOGUE");
        catalogue.setAccessible(true);
        JsonObject settings = (JsonObject) catalogue.get(null);
        settings.addProperty("minimumVersion", 2.0);
        try {
            Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();

            awaitOnMainThread(activity::isFinishing);
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("updateLogin", login.getStringExtra("updateLogin"));
            assertFalse(preferences.getSocialLoginStatus());
        } finally {
            settings.addProperty("minimumVersion", 1.0);
        }
    }

    @Test
    public void theReportIsSavedAndHandedToAViewer() throws Exception {
        signIn(preferences);
        preferences.setRemindMeLater(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LandingActivity activity = openHome();

        activity.findViewById(R.id.downloadReport).performClick();
        Dialog dialog = awaitDialogWith(R.id.toggleDownloadReport);
        dialog.findViewById(R.id.fourWeeksReport).performClick();
        dialog.findViewById(R.id.submit).performClick();

        awaitOnMainThread(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File report = new File(Environment.getExternalStorageDirectory(), "Android/data/mivatra.ai.tibot/files/Pictures/4Wks.pdf");
        assertArrayEquals("%PDF".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(Files.readAllBytes(report.toPath()), 4));
    }

    @Test
    public void acceptingTheInvitationConnectsTheDoctor() throws Exception {
        String token = signIn(preferences);
        LandingActivity activity = openHome();

        Dialog invitation = awaitDialogWith(R.id.accept);
        invitation.findViewById(R.id.accept).performClick();

        awaitOnMainThread(() -> activity.findViewById(R.id.doctorChat).getVisibility() == View.VISIBLE);
        assertEquals("AnaWeber", preferences.getDoctorName());
        assertTrue(summary(token).get("isDoctorConnected").getAsBoolean());
    }

    @Test
    public void deletingTheInvitationRemovesIt() throws Exception {
        String token = signIn(preferences);
        openHome();

        Dialog invitation = awaitDialogWith(R.id.delete_request);
        invitation.findViewById(R.id.delete_request).performClick();

        awaitOnMainThread(() -> {
            try {
                return !call("GET", "doc-api/pendingDoctorInvite", token, null).getAsJsonObject("data").get("isPatientInvited").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(summary(token).get("isDoctorConnected").getAsBoolean());
    }

    @Test
    public void theReviewFlagFollowsTheServer() throws Exception {
        signIn(preferences);
        preferences.setRemindMeLater(true);
        preferences.setReviewStatus(true);

        openHome();

        awaitOnMainThread(() -> !preferences.getReviewStatus());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
