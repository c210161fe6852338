/*
 * Drives the sign-up screen opened from a fresh install's sign-in screen; setUp builds a new form
 * for every test. submit fills in a name, an email and a password, then presses the sign-up
 * button. The tests watch for the verification dialog, an error toast or the landing screen. Time
 * moves with the main looper's idleFor, which runs delayed work such as the retry timer without
 * waiting in real time.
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

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private AppPreferences prefs;
    private SignUpActivity signUp;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        LoginActivity signIn = signInScreen();
        click(signIn, R.id.signUp);
        signUp = next(signIn, SignUpActivity.class);
    }

    /**
     * Only the email varies between calls, so a second call with the same address collides with
     * the first.
     */
    private void submit(String email) {
        type(signUp, R.id.userName, "Mia");
        type(signUp, R.id.userEmail, email);
        type(signUp, R.id.userPassword, "secret1");
        click(signUp, R.id.signupButton);
    }

    @Test
    public void signsUpAsksToVerifyTheEmailAndLogsInByItself() throws Exception {
        submit("mia@example.org");

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog verification = ShadowDialog.getLatestDialog();
        // The dialog shows the address just submitted.
        assertEquals("mia@example.org", ((TextView) verification.findViewById(R.id.emailId)).getText().toString());
        // The retry timer logs in five seconds after its first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        awaitStart(signUp, LandingActivity.class);
        assertTrue(prefs.getSocialLoginStatus());
        assertEquals("mia@example.org", prefs.getUserEmail());
        assertFalse(next(signUp, LandingActivity.class).isFinishing());
        // Logged in, the screen closes (Android then destroys it), and its retry timer opens no
        // sign-in screen when it would have ended.
        assertTrue(signUp.isFinishing());
        // A finishing screen is not destroyed by itself in this test, so destroy is called
        // explicitly.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(signUp);
        // Advancing simulated time by 120 seconds runs every timer task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void leavingWhileTheSignUpIsSentKeepsTheAppRunning() throws Exception {
        submit("lea@example.org");
        // The screen is destroyed right after submitting, before the server's reply arrives.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(signUp);
        // The reply reaches the closed screen's presenter; the app must not crash.
        Screens.letRepliesLand();
        // No verification dialog is shown for the destroyed screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTakenEmailShowsTheSignUpError() throws Exception {
        submit("noa@example.org");
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The first sign-up is confirmed by its dialog; resetting the dialogs means the null check
        // below concerns only the second attempt.
        ShadowDialog.reset();

        submit("noa@example.org");

        // The expected text is the server's message for a duplicate address.
        await(() -> "An account with this email already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void continuesAsAGuest() throws Exception {
        // On this screen the login button continues as a guest without creating an account.
        click(signUp, R.id.loginButton);

        awaitStart(signUp, LandingActivity.class);
        // The guest flag is set before the landing screen opens, and the landing screen stays open
        // for a guest.
        assertTrue(prefs.getGuestUserStatus());
        assertFalse(next(signUp, LandingActivity.class).isFinishing());
    }
}
