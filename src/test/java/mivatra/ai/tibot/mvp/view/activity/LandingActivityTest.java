/*
 * Checks the launcher's routing and the signed-in app it hosts: the tab bar, the options menu, a
 * pending push action and the language setting. setUp takes a signed-up user's preferences and
 * clears both the session and social-login flags. signedIn sets both flags before building the
 * launcher; the first test shows that this is the state in which the screen stays open.
 * Server-side effects are read back through BackendRequest with the stored token, while
 * Screens.await idles the main looper as replies arrive from other threads.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;

import mivatra.ai.tibot.BackendRequest;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // A signed-up user's token, before any session.
        prefs = new SignedInUser().session;
        // With both flags false, the launcher finishes at once and starts the sign-in screen.
        prefs.setSessionStatus(false);
        prefs.setSocialLoginStatus(false);
    }

    /** A session as a login leaves it. */
    private LandingActivity signedIn() {
        prefs.setSessionStatus(true);
        prefs.setSocialLoginStatus(true);
        // setup runs create, start and resume, so routing and any stored push action have already
        // been handled when the screen is returned.
        return Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    @Test
    public void opensSignInWithoutASessionAndTheAppWithOne() {
        LandingActivity fresh = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(fresh.isFinishing());
        // next fails unless the activity the launcher started last is the sign-in screen.
        next(fresh, LoginActivity.class);

        // A logged-out user keeps the session status until the sign-in screen clears it.
        prefs.setSessionStatus(true);
        // The session flag is true here but the social-login flag is still false, and that is not
        // enough to keep the launcher open.
        LandingActivity loggedOut = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(loggedOut.isFinishing());

        LandingActivity landing = signedIn();
        assertFalse(landing.isFinishing());
        assertNotNull(landing.findViewById(R.id.frame_layout));
        assertNotNull(landing.findViewById(R.id.tab_bar));
    }

    @Test
    public void leavingHomeBeforeItsRepliesArriveLeavesThemToHome() throws Exception {
        SignedInUser user = new SignedInUser();
        // The invitation exists on the server before the launcher is built, so Home's first load
        // can receive it even after another tab has been chosen.
        SignedInUser.invite(user.email);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ((ViewGroup) landing.findViewById(R.id.tab_bar)).getChildAt(2).performClick();

        // Home, hidden under the trigger tab, still shows the doctor's invitation when it arrives.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.accept) != null);
    }

    @Test
    public void aTappedPushOpensItsAddressOnce() {
        // A stored push action of the browser kind, with its address, is acted on when a signed-in
        // launcher starts.
        prefs.setFirebaseActionStatus(true);
        prefs.setFirebaseActionValue("browser");
        prefs.setBrowserUrlValue("https://skincare.example/news/");

        LandingActivity landing = signedIn();

        // getNextStartedActivity removes the intent it returns, so the check below sees only what
        // a later launcher starts.
        Intent browser = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://skincare.example/news/", browser.getDataString());
        // Acting on the push clears its status flag. That is why the second launcher, built with
        // the same preferences, starts nothing.
        assertFalse(prefs.getFirebaseActionStatus());
        assertNull(shadowOf(signedIn()).getNextStartedActivity());
    }

    @Test
    public void theMenuOpensTheFaqAndTheDataPrivacyPage() {
        LandingActivity landing = signedIn();

        shadowOf(landing).clickMenuItem(R.id.faq);
        // next consumes the FAQ intent, so the following next reads the intent from the second
        // menu click.
        FaqActivity faq = next(landing, FaqActivity.class);
        shadowOf(landing).clickMenuItem(R.id.data_privacy);
        DataPrivacyActivity dataPrivacy = next(landing, DataPrivacyActivity.class);

        assertEquals("https://privacy-site.example/data-privacy/",
                shadowOf((WebView) dataPrivacy.findViewById(R.id.webView)).getLastLoadedUrl());
        faq.findViewById(R.id.back_button).performClick();
        // Back on the FAQ screen starts the launcher again; it does not only finish.
        next(faq, LandingActivity.class);
    }

    @Test
    public void theMenuOpensTheLanguageSettingsWhichApplyTheChoiceAndTellTheServer() throws Exception {
        LandingActivity landing = signedIn();

        shadowOf(landing).clickMenuItem(R.id.language_settings);
        LanguageSettingActivity settings = next(landing, LanguageSettingActivity.class);
        // English is checked while the stored language has not yet been changed.
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButtonEn)).isChecked());
        settings.findViewById(R.id.radioButtonEs).performClick();

        // The click stores the choice at once and restarts the launcher with the new locale, which
        // the localized first tab label below confirms.
        assertEquals("Spanish", prefs.getLanguage());
        LandingActivity again = next(settings, LandingActivity.class);
        assertEquals("es", again.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Inicio", ((TextView) ((LinearLayout) again.findViewById(R.id.tab_bar)).getChildAt(0)).getText().toString());
        // The Home load sends the choice, so Account settings, which applies the server's, keeps it.
        await(() -> {
            // BooleanSupplier cannot throw checked exceptions, so the IOException from the request
            // is rethrown unchecked and fails the test.
            try {
                return BackendRequest.json("GET", "userAccount", prefs.getToken(), null).getAsJsonObject("userDemographics")
                        .getAsJsonObject("userLanguage").get("name").getAsString().equals("es");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
