/*
 * Robolectric tests for the account-settings screen, DeleteAccountActivity, which is reached from
 * the landing screen's options menu. Each test signs in a fresh SignedInUser and waits in open
 * until the loaded account's email fills the email field. It then works the form and checks the
 * backend through user.call rather than the screen. The tests cover saving edited fields, keeping
 * switches that were already on, a save refused once the account is gone, and deletion after the
 * confirmation dialog, which ends on the login screen.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.gson.JsonObject;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    /** The account settings as the landing screen's menu opens them, once the account has loaded. */
    private static DeleteAccountActivity open(SignedInUser user) throws Exception {
        // The landing screen is built without an intent; only its options menu is used here.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        shadowOf(landing).clickMenuItem(R.id.account_settings);
        DeleteAccountActivity screen = Screens.next(landing, DeleteAccountActivity.class);
        EditText email = screen.findViewById(R.id.emailValue);
        // The email field is filled by the asynchronous account load, so a matching email shows
        // the load finished before any edit is made.
        await(() -> email.getText().toString().equals(user.email));
        return screen;
    }

    private static void edit(DeleteAccountActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void select(DeleteAccountActivity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // Idling delivers the posted selection callback, so the screen records the choice before
        // the save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheChangedSettingsAndReloadsThem() throws Exception {
        SignedInUser user = new SignedInUser();
        DeleteAccountActivity screen = open(user);

        edit(screen, R.id.nameEditBox, "Ann Lee");
        edit(screen, R.id.phoneNumberEditBox, "555 0101");
        edit(screen, R.id.doctorNameEditBox, "Dr. Ray");
        // Positions are not the stored values: gender position 2 is saved as 1, age position 3 as
        // 2, and language position 2 as es, as the asserts below show.
        select(screen, R.id.GenderSpinner, 2);
        select(screen, R.id.AgeSpinner, 3);
        select(screen, R.id.LanguageSpinner, 2);
        ((Switch) screen.findViewById(R.id.emailNotificationSwitch)).setChecked(true);
        // Read in the language the save is made in; the reload then switches the screen to Spanish.
        String saved = screen.getString(R.string.updated_successfully);
        screen.findViewById(R.id.UpdateButton).performClick();

        // After the save and the language, the screen opens itself again with the reloaded account.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that the peek above only looked at, and it
        // must be the same screen class.
        assertEquals(DeleteAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The backend's copy of the account is checked, not the restarted screen.
        JsonObject account = user.call("GET", "userAccount", null).getAsJsonObject("userDemographics");
        assertEquals("Ann Lee", account.get("userName").getAsString());
        assertEquals("1", account.get("userGender").getAsString());
        assertEquals("2", account.get("userAge").getAsString());
        assertEquals("555 0101", account.get("userPhone").getAsString());
        assertEquals("Dr. Ray", account.get("doctorName").getAsString());
        assertEquals(true, account.get("emailNotificationEnabled").getAsBoolean());
        // The text switch was never touched, so it stays false.
        assertEquals(false, account.get("textNotificationEnabled").getAsBoolean());
        assertEquals("es", account.getAsJsonObject("userLanguage").get("name").getAsString());
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationSwitchesLeftOnStayOn() throws Exception {
        SignedInUser user = new SignedInUser();
        // Both notification flags are set on the backend before opening, so the switches load
        // checked.
        user.call("POST", "userAccount", "{\"userName\":\"Ann Lee\",\"emailNotificationEnabled\":true,\"textNotificationEnabled\":true}");
        DeleteAccountActivity screen = open(user);
        assertTrue(((Switch) screen.findViewById(R.id.textNotificationSwitch)).isChecked());

        // The save is made without touching either switch, and both must still read true
        // afterwards.
        screen.findViewById(R.id.UpdateButton).performClick();

        await(() -> screen.getString(R.string.updated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject account = user.call("GET", "userAccount", null).getAsJsonObject("userDemographics");
        assertEquals(true, account.get("emailNotificationEnabled").getAsBoolean());
        assertEquals(true, account.get("textNotificationEnabled").getAsBoolean());
    }

    @Test
    public void aRefusedSaveShowsTheErrorAndStaysOnTheScreen() throws Exception {
        SignedInUser user = new SignedInUser();
        DeleteAccountActivity screen = open(user);
        // The session is no longer valid by the time the user saves.
        user.call("DELETE", "userAccount", null);

        edit(screen, R.id.nameEditBox, "Ann Lee");
        screen.findViewById(R.id.UpdateButton).performClick();

        // The refused save is reported with the network error string.
        await(() -> screen.getString(R.string.network_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // No restart was started, unlike after a successful save.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void deletesTheAccountAfterTheConfirmationAndOpensLogin() throws Exception {
        SignedInUser user = new SignedInUser();
        DeleteAccountActivity screen = open(user);

        screen.findViewById(R.id.DeleteButton).performClick();
        // The proceed button belongs to the confirmation dialog, which is found as the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ProceedButton).performClick();

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(screen.getString(R.string.account_delete_message), ShadowToast.getTextOfLatestToast());
        // Deletion clears the social-login flag in preferences.
        assertFalse(AppPreferences.getInstance(EczemaApplication.getInstance()).getSocialLoginStatus());
        // The backend answers this user with status 401 after the delete.
        assertEquals(401, user.call("GET", "userAccount", null).get("status").getAsInt());
    }
}
