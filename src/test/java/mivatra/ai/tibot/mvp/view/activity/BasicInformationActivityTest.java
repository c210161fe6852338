/*
 * End-to-end Robolectric tests for the basic-information form. Each test signs in a fresh
 * SignedInUser and opens the form from the landing screen's profile tab. It fills the form, picks
 * a birth date through the real date picker dialog and saves. It then reads the result back from
 * UserDetailsViewActivity or from UserProfileStore. The helpers fillIn, pickBirthDate, save and
 * details run in that order because each acts on the screen the previous step opened. Saving
 * finishes asynchronously, so save polls for the confirmation toast instead of asserting right
 * after the click.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.UserProfileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasicInformationActivityTest {

    /** The form as the profile tab opens it, filled in but for the birth date. */
    private static BasicInformationActivity fillIn(LandingActivity landing) {
        landing.findViewById(R.id.profileLayout).performClick();
        // Screens.next is handed the landing screen and the expected class, and it returns the
        // typed screen that the click started.
        BasicInformationActivity screen = Screens.next(landing, BasicInformationActivity.class);
        ((EditText) screen.findViewById(R.id.nameEditBox)).setText("Ann Lee");
        ((EditText) screen.findViewById(R.id.phoneEditBox)).setText("555 0101");
        ((EditText) screen.findViewById(R.id.occupationEditBox)).setText("Nurse");
        ((Spinner) screen.findViewById(R.id.Malespinner)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.Countryspinner)).setSelection(2);
        // Spinner selection callbacks are posted to the main looper, so idling delivers them
        // before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Picks the birth date 5 March 1990. */
    private static void pickBirthDate(BasicInformationActivity screen) {
        screen.findViewById(R.id.dobEditBox).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March, and the field later shows 5 March
        // 1990 month first as 03/05/90.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's date-set callback before the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(BasicInformationActivity screen) throws Exception {
        // Resetting first means the await below cannot be satisfied by a toast left over from an
        // earlier save in the same test.
        ShadowToast.reset();
        screen.findViewById(R.id.save).performClick();
        await(() -> "Basic information updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static UserDetailsViewActivity details(LandingActivity landing) {
        landing.findViewById(R.id.meOtherDetails).performClick();
        return Screens.next(landing, UserDetailsViewActivity.class);
    }

    @Test
    public void savesTheBasicInformationAndShowsItOnTheDetailsScreen() throws Exception {
        LandingActivity landing = new SignedInUser().profileTab();
        BasicInformationActivity screen = fillIn(landing);
        pickBirthDate(screen);
        assertEquals("03/05/90", ((EditText) screen.findViewById(R.id.dobEditBox)).getText().toString());

        save(screen);

        // The saved values are checked on a separate details screen opened from the landing
        // screen, not on the form itself.
        UserDetailsViewActivity details = details(landing);
        assertEquals("Ann Lee", ((TextView) details.findViewById(R.id.meName)).getText().toString());
        assertEquals("555 0101", ((TextView) details.findViewById(R.id.mePhone)).getText().toString());
        assertEquals("03/05/90", ((TextView) details.findViewById(R.id.dobText)).getText().toString());
        assertEquals("Nurse", ((TextView) details.findViewById(R.id.occupationText)).getText().toString());
        assertEquals("Female", ((TextView) details.findViewById(R.id.genderText)).getText().toString());
        assertEquals("A+", ((TextView) details.findViewById(R.id.bloodGroupText)).getText().toString());
        assertEquals("Asia", ((TextView) details.findViewById(R.id.countryText)).getText().toString());
    }

    @Test
    public void aSecondSaveReplacesTheFirstAndTheNextUserSeesNeither() throws Exception {
        LandingActivity landing = new SignedInUser().profileTab();
        BasicInformationActivity screen = fillIn(landing);
        pickBirthDate(screen);
        save(screen);
        // Reopening the profile tab starts a second form, and the save below writes its edits over
        // the first save.
        landing.findViewById(R.id.profileLayout).performClick();
        BasicInformationActivity again = Screens.next(landing, BasicInformationActivity.class);
        ((EditText) again.findViewById(R.id.nameEditBox)).setText("Ann Ray");
        ((Spinner) again.findViewById(R.id.Malespinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        save(again);

        UserDetailsViewActivity mine = details(landing);
        assertEquals("Ann Ray", ((TextView) mine.findViewById(R.id.meName)).getText().toString());
        assertEquals("Male", ((TextView) mine.findViewById(R.id.genderText)).getText().toString());
        // A second SignedInUser in the same test sees only its defaults: the default name, and its
        // own email in the phone field. This shows the first user's saves went only to that
        // account.
        SignedInUser next = new SignedInUser();
        UserDetailsViewActivity theirs = details(next.profileTab());
        assertEquals("Ann", ((TextView) theirs.findViewById(R.id.meName)).getText().toString());
        assertEquals(next.email, ((TextView) theirs.findViewById(R.id.mePhone)).getText().toString());
    }

    @Test
    public void anEmptyBirthDateIsRefusedAndNothingIsSaved() throws Exception {
        SignedInUser user = new SignedInUser();
        BasicInformationActivity screen = fillIn(user.profileTab());

        // The birth date was never picked; the toast is read right after the click, so the test
        // relies on validation refusing the save synchronously.
        screen.findViewById(R.id.save).performClick();

        assertEquals("Please fill up all the information and proceed", ShadowToast.getTextOfLatestToast());
        // The store holds no name for this account, so the refusal happened before anything was
        // written.
        assertNull(new UserProfileStore().getName(user.email));
    }
}
