/*
 * Exercises the sign-in screen of a fresh install: email and password login, a wrong password,
 * leaving mid-request, both social sign-in buttons, the language list and the legal pages. signUp
 * registers an account through the app's own sign-up call and waits for its callback, so a later
 * login has an account to match. assertSignedIn waits until the landing screen is started, checks
 * that the preferences hold the social-login flag and a non-empty token, then builds that screen
 * to confirm it stays open. The social tests pass the account through the tibot.signin.account
 * system property, which tearDown clears so it cannot reach later tests.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.awaitStart;
import static mivatra.ai.tibot.mvp.view.activity.Screens.click;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static mivatra.ai.tibot.mvp.view.activity.Screens.signInScreen;
import static mivatra.ai.tibot.mvp.view.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.api2.UserSignUpApi;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        // Read after freshInstall has cleared the cached instance, so these are the preferences of
        // this test's application.
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("tibot.signin.account");
    }

    private void signUp(String email, String password) throws InterruptedException {
        // The array lets the reply lambda set a flag the waiting thread can see.
        boolean[] done = {false};
        new UserSignUpApi().signUp(new UserSignUpRequest(email, password), (type, response, message) -> done[0] = true);
        await(() -> done[0]);
    }

    /** Waits for the landing screen, and checks that it now holds the session and shows the app. */
    private void assertSignedIn(Activity signIn) throws InterruptedException {
        // awaitStart only peeks at the started intent, leaving it for next to consume below.
        awaitStart(signIn, LandingActivity.class);
        assertTrue(prefs.getSocialLoginStatus());
        assertFalse(prefs.getToken().isEmpty());
        LandingActivity landing = next(signIn, LandingActivity.class);
        assertFalse(landing.isFinishing());
        assertTrue(landing.findViewById(R.id.frame_layout) != null);
    }

    @Test
    public void logsInWithEmailAndPassword() throws Exception {
        signUp("lena@example.org", "secret1");
        LoginActivity signIn = signInScreen();

        type(signIn, R.id.emailSignIn, "lena@example.org");
        type(signIn, R.id.passwordSignIn, "secret1");
        click(signIn, R.id.loginButton);

        assertSignedIn(signIn);
        assertEquals("lena@example.org", prefs.getUserEmail());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        signUp("omar@example.org", "secret1");
        LoginActivity signIn = signInScreen();

        type(signIn, R.id.emailSignIn, "omar@example.org");
        type(signIn, R.id.passwordSignIn, "secret2");
        click(signIn, R.id.loginButton);

        // The expected text is the server's own message, not a string resource, so it arrives with
        // the reply.
        await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // The progress indicator is hidden again after the failed login, and no landing screen was
        // started.
        assertEquals(View.GONE, signIn.findViewById(R.id.login_progress).getVisibility());
        assertTrue(shadowOf(signIn).peekNextStartedActivity() == null);
    }

    @Test
    public void leavingWhileTheLoginIsSentKeepsTheAppRunning() throws Exception {
        signUp("ida@example.org", "secret1");
        // A wrong password, then the right one: each time back closes the screen before the
        // reply lands, and the reply must not crash the app.
        for (String password : new String[]{"secret2", "secret1"}) {
            LoginActivity signIn = signInScreen();
            type(signIn, R.id.emailSignIn, "ida@example.org");
            type(signIn, R.id.passwordSignIn, password);
            click(signIn, R.id.loginButton);
            // Pause, stop and destroy are called in the order Android uses when back closes a
            // screen, while the login request is already out.
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(signIn);
            ShadowInstrumentation.getInstrumentation().callActivityOnStop(signIn);
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(signIn);
            // Any exception thrown while a reply is handled on the destroyed screen surfaces here
            // and fails the test.
            Screens.letRepliesLand();
            // Neither reply may start the landing screen from the destroyed sign-in screen.
            assertNull(shadowOf(signIn).peekNextStartedActivity());
        }
    }

    @Test
    public void logsInWithFacebook() throws Exception {
        System.setProperty("tibot.signin.account", "fay@example.org");
        LoginActivity signIn = signInScreen();

        click(signIn, R.id.facebookSignin);

        assertSignedIn(signIn);
    }

    @Test
    public void logsInWithGoogle() throws Exception {
        System.setProperty("tibot.signin.account", "gus@example.org");
        LoginActivity signIn = signInScreen();

        click(signIn, R.id.googleSignin);
        // The sign-in screen answers with the account on the intent it was started with.
        Intent account = shadowOf(signIn).getNextStartedActivity();
        // The started intent is fed back as the result data, so the screen reads the account from
        // it.
        shadowOf(signIn).receiveResult(account, Activity.RESULT_OK, account);

        // Checked before assertSignedIn waits, so handling the result must store the email
        // synchronously.
        assertEquals("gus@example.org", prefs.getUserEmail());
        assertSignedIn(signIn);
    }

    @Test
    public void choosesTheLanguageFromTheServersList() throws Exception {
        LoginActivity signIn = signInScreen();
        TextView spanish = signIn.findViewById(R.id.selectedLanguageSpain);
        // The option becomes visible only after the server's language list has arrived.
        await(() -> spanish.getVisibility() == View.VISIBLE);
        assertEquals("Español", spanish.getText().toString());

        spanish.performClick();

        // Choosing a language finishes the screen and starts it again, and the rebuilt screen runs
        // with the Spanish locale.
        assertTrue(signIn.isFinishing());
        assertTrue(prefs.getSpanishLanguageLogin());
        assertEquals("Spanish", prefs.getLanguage());
        LoginActivity again = next(signIn, LoginActivity.class);
        assertEquals("es", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void opensTheTermsAndThePrivacyPolicyForTheAppLanguage() throws Exception {
        LoginActivity signIn = signInScreen();

        click(signIn, R.id.termsConditions);
        TermsConditionActivity terms = next(signIn, TermsConditionActivity.class);
        // The language changes between the two clicks, so the terms page loads the
        // default-language address and the privacy page loads the Spanish one.
        prefs.setLanguage("Spanish");
        click(signIn, R.id.privacypolicy);
        PrivacyPolicyActivity privacy = next(signIn, PrivacyPolicyActivity.class);

        assertEquals("https://skincare.example/terms-and-conditions/",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("https://skincare.example/es/politica-de-privacidad/",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        click(terms, R.id.back_button);
        // Back on the terms page leads to the sign-up screen, not to the sign-in screen that
        // opened it.
        next(terms, SignUpActivity.class);
    }
}
