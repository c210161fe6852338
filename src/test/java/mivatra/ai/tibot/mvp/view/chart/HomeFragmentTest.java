/*
 * Drives the home tab of LandingActivity under Robolectric against the backend that SignedInUser
 * signs into, and checks both what the tab shows and what it sends back. Each test starts from a
 * newly signed-in user whose AppPreferences session it can set before the activity is built.
 * openHome then waits for the main layout to become visible, because the summary arrives after
 * setup returns. Results are read from the views and also from the server through user.call, so a
 * test can confirm that a tap reached the backend. Dialogs, toasts and started activities are
 * observed through Robolectric's shadows.
 */
package mivatra.ai.tibot.mvp.view.chart;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.closedWhileLoading;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab as LandingActivity shows it, against the backend stand-in: the dashboard, the
 * report, the doctor's invitation, the review flag and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Replaced before each test; its call method lets a test read back from the server what the
     * app stored.
     */
    private SignedInUser user;
    /**
     * The signed-in user's session; tests set flags here before building the activity so the tab
     * reads them as it starts.
     */
    private AppPreferences preferences;

    @Before
    public void signIn() throws Exception {
        user = new SignedInUser();
        preferences = user.session;
    }

    /** Opens the app from its launcher and waits until the home tab has shown the user's summary. */
    public static LandingActivity openHome() throws Exception {
        // Built with no intent extras, as the launcher starts it; setup takes it from create
        // through resume and makes it visible.
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Asserting straight after setup could still see the hidden layout, since the summary
        // reply comes in later.
        await(() -> activity.findViewById(R.id.HomeMainLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Waits for a dialog whose view tree holds the given id, which tells the report dialog and the
     * invitation dialog apart, and then returns that dialog.
     */
    private static Dialog awaitDialogWith(int id) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject summary() throws Exception {
        // Reads the userSummary object from the server, so a test checks what the backend stored
        // rather than what the screen shows.
        return user.call("GET", "userSummary", null).getAsJsonObject("userSummary");
    }

    @Test
    public void homeShowsTheSummaryAndPostsTheSignInLanguageOnce() throws Exception {
        // Both flags must be in place before openHome, because the tab reads them while it loads.
        preferences.setRemindMeLater(true);
        preferences.setSpanishLanguageLogin(true);

        LandingActivity activity = openHome();

        // A new user has logged nothing, which gives 0 days and the card that asks for a care plan
        // first.
        assertEquals("0 days", ((TextView) activity.findViewById(R.id.totalLoggedValue)).getText().toString());
        assertTrue(activity.findViewById(R.id.setACarePlanFirst).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addUserDetails).getVisibility());
        // The tip and the blog article show as articles.
        assertEquals("Cool compresses", ((TextView) activity.findViewById(R.id.sponsoredTitle)).getText().toString());
        assertEquals("Living with eczema", ((TextView) activity.findViewById(R.id.userBlogArticleTitle)).getText().toString());
        // The alternate ad is a video card whose tap plays its video.
        assertTrue(activity.findViewById(R.id.adMessageAltVideo).isShown());
        activity.findViewById(R.id.adMessageAltVideo).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VimeoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://vimeo.com/100002", video.getStringExtra("vimeoId"));
        // The flag is already cleared when the tab has loaded, so the language is not posted again
        // on a later opening; the await below confirms that the server stored es.
        assertFalse(preferences.getSpanishLanguageLogin());
        await(() -> {
            // Any failure of the request is rethrown unchecked, so it ends the test instead of
            // being read as false.
            try {
                return user.call("GET", "userAccount", null).getAsJsonObject("userDemographics")
                        .getAsJsonObject("userLanguage").get("name").getAsString().equals("es");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aCarePlanHidesTheNewUsersCardWithItsLink() throws Exception {
        // A care activity tracked with a plan before the tab opens means that the summary the tab
        // loads already has a care plan.
        new SignedInUser().call("POST", "careActivitiesTracked", "{\"careCategoryId\":\"70691w2s2jdd8yo5v\",\"careActivityId\":\"c1a2\",\"treatmentPlan\":0}");

        LandingActivity activity = openHome();

        assertFalse(activity.findViewById(R.id.setACarePlanFirst).isShown());
        assertTrue(activity.findViewById(R.id.analyse_now_second_new_user).isShown());
    }

    @Test
    public void anExpiredSessionOpensTheLogin() throws Exception {
        // The backend rejects this token, so the tab's requests fail and the app shows the
        // token_expire toast and opens the login.
        preferences.setToken("expired");

        Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();

        // The toast is awaited first; only then has the failed reply been handled and the login
        // intent started.
        await(() -> getString(R.string.token_expire).equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void anAppClosedWhileHomeLoadsOpensNothing() throws Exception {
        preferences.setToken("expired");

        // The replies reach the closed home tab's presenter; they must neither crash the app nor
        // open the sign-in screen.
        Activity activity = closedWhileLoading(LandingActivity.class);

        // Null means that no activity at all was started, and so no login either, after the
        // replies reached the closed tab.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnsupportedVersionSignsOutAndAsksForTheUpdate() throws Exception {
        // CATALOGUE is a private static field, so it is read by reflection; get(null) returns the
        // live object, and editing it changes what the backend answers.
        java.lang.reflect.Field catalogue = Backend.class.getDeclaredField("CATALOGUE");
        catalogue.setAccessible(true);
        JsonObject settings = (JsonObject) catalogue.get(null);
        settings.addProperty("minimumVersion", 2.0);
        try {
            Activity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();

            // The activity finishes itself after the failed version check, so finishing marks the
            // point at which the login intent has been started.
            await(activity::isFinishing);
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("updateLogin", login.getStringExtra("updateLogin"));
            // Signing out clears the social login status in the shared session.
            assertFalse(preferences.getSocialLoginStatus());
        } finally {
            // Restored in finally because CATALOGUE is static and outlives this test; left at 2.0,
            // it would reach later tests that start the app.
            settings.addProperty("minimumVersion", 1.0);
        }
    }

    @Test
    public void theReportIsSavedAndHandedToAViewer() throws Exception {
        preferences.setRemindMeLater(true);
        // Granting both storage permissions up front lets the report be written without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LandingActivity activity = openHome();

        activity.findViewById(R.id.downloadReport).performClick();
        // toggleDownloadReport marks the report dialog among any other dialog that may be showing.
        Dialog dialog = awaitDialogWith(R.id.toggleDownloadReport);
        dialog.findViewById(R.id.fourWeeksReport).performClick();
        dialog.findViewById(R.id.submit).performClick();

        // Peeking does not consume the intent, so the wait can poll until the PDF has been fetched
        // and the viewer started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The four-week choice is saved as 4Wks.pdf under the app's external files Pictures
        // folder, and its first four bytes must be the PDF signature %PDF.
        File report = new File(Environment.getExternalStorageDirectory(), "Android/data/mivatra.ai.tibot/files/Pictures/4Wks.pdf");
        assertArrayEquals("%PDF".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(Files.readAllBytes(report.toPath()), 4));

        // The next dialog shows no period chosen, so the one picked is the one fetched.
        activity.findViewById(R.id.downloadReport).performClick();
        // The previous dialog stays the latest one until the new dialog appears, so the wait
        // compares object identity.
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.allTimeReport).performClick();
        again.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // All.pdf shows that the all-time period was fetched and not the four-week one chosen
        // before.
        assertEquals("All.pdf", shadowOf(activity).getNextStartedActivity().getData().getLastPathSegment());
    }

    @Test
    public void acceptingTheInvitationConnectsTheDoctor() throws Exception {
        // The invitation is created on the server for this user's email before the tab opens, so
        // the tab finds it pending.
        SignedInUser.invite(preferences.getUserEmail());
        LandingActivity activity = openHome();

        Dialog invitation = awaitDialogWith(R.id.accept);
        // The consent page comes from the address the backend gives.
        assertEquals(System.getProperty("tibot.base.url") + "consent", shadowOf((WebView) invitation.findViewById(R.id.webView)).getLastLoadedUrl());
        invitation.findViewById(R.id.accept).performClick();

        await(() -> activity.findViewById(R.id.doctorChat).getVisibility() == View.VISIBLE);
        // Accepting stores the doctor's name in the session and marks the user as connected on the
        // server.
        assertEquals("AnaWeber", preferences.getDoctorName());
        assertTrue(summary().get("isDoctorConnected").getAsBoolean());
    }

    @Test
    public void deletingTheInvitationRemovesIt() throws Exception {
        SignedInUser.invite(preferences.getUserEmail());
        openHome();

        Dialog invitation = awaitDialogWith(R.id.delete_request);
        invitation.findViewById(R.id.delete_request).performClick();

        // Polls the pending-invite endpoint until it reports no invitation, since the delete is
        // sent after the tap returns.
        await(() -> {
            try {
                return !user.call("GET", "doc-api/pendingDoctorInvite", null).getAsJsonObject("data").get("isPatientInvited").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(summary().get("isDoctorConnected").getAsBoolean());
    }

    @Test
    public void theReviewFlagFollowsTheServer() throws Exception {
        preferences.setRemindMeLater(true);
        preferences.setReviewStatus(true);

        openHome();

        // The server's review status replaces the locally set true once the home tab has loaded.
        await(() -> !preferences.getReviewStatus());
    }

    /**
     * Resolved through the Robolectric application, so it is the same text the app's toast uses.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
