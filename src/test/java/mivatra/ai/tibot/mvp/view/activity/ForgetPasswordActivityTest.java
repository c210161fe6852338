/*
 * Drives the password-reset screen that a fresh install reaches from its sign-in screen, against
 * the backend that Screens.freshInstall starts. setUp builds that screen for every test. Each test
 * types into its email field and presses send, then reads the outcome from the latest toast, the
 * field's error text and whether the screen is finishing. A reset succeeds only for an address
 * signed up beforehand, so the first test registers one through the app's sign-up call first.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.click;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static mivatra.ai.tibot.mvp.view.activity.Screens.signInScreen;
import static mivatra.ai.tibot.mvp.view.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.retrofit.api2.UserSignUpApi;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private ForgetPasswordActivity forgotPassword;

    @Before
    public void setUp() throws Exception {
        // Must come before any screen is built: it clears the cached preferences, and
        // Screens.signInScreen relies on the launcher sending a fresh install to the sign-in
        // screen.
        Screens.freshInstall();
        LoginActivity signIn = signInScreen();
        click(signIn, R.id.forgotPassword);
        forgotPassword = next(signIn, ForgetPasswordActivity.class);
    }

    @Test
    public void sendsTheResetRequestAndReturnsToSignIn() throws Exception {
        // A one-element array lets the reply lambda set a flag the test thread can read; await
        // idles the main looper until that callback has run.
        boolean[] signedUp = {false};
        new UserSignUpApi().signUp(new UserSignUpRequest("ida@example.org", "secret1"), (type, response, message) -> signedUp[0] = true);
        await(() -> signedUp[0]);

        type(forgotPassword, R.id.forgotPasswordEmail, "ida@example.org");
        click(forgotPassword, R.id.sendButton);

        // The toast is read only once the screen is finishing, so it is the one shown for the
        // successful reply.
        await(forgotPassword::isFinishing);
        assertEquals(forgotPassword.getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmailWithNoAccountIsNotSentAndStaysForAnotherTry() throws Exception {
        type(forgotPassword, R.id.forgotPasswordEmail, "nobody@example.org");
        click(forgotPassword, R.id.sendButton);

        // The failure toast arrives with the server's reply, so it is polled for rather than
        // asserted at once. The screen staying open lets the user correct the address.
        await(() -> forgotPassword.getString(R.string.password_reset_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgotPassword.isFinishing());
    }

    @Test
    public void emptyAndInvalidEmailShowTheirErrors() {
        EditText email = forgotPassword.findViewById(R.id.forgotPasswordEmail);

        // Nothing has been typed yet, so the empty field gets the incomplete-form error and no
        // request goes out.
        click(forgotPassword, R.id.sendButton);
        assertEquals(forgotPassword.getString(R.string.please_complete_the_form), email.getError().toString());

        // This address has no at sign, so it fails the format check and the same field shows a
        // different error.
        type(forgotPassword, R.id.forgotPasswordEmail, "ida.example.org");
        click(forgotPassword, R.id.sendButton);
        assertEquals(forgotPassword.getString(R.string.error_invalid_email), email.getError().toString());
        assertFalse(forgotPassword.isFinishing());
    }
}
