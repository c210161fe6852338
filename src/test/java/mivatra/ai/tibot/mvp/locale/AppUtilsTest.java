/*
 * Robolectric tests that pin the validation helpers in AppUtils and the date formatting in
 * AppUtils and DateFormatter to fixed inputs and expected outputs.
 */
package mivatra.ai.tibot.mvp.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void checksPasswords() {
        // With these two inputs, any length rule must accept six characters and reject four.
        assertTrue(AppUtils.isValidPassword("secret"));
        assertFalse(AppUtils.isValidPassword("abcd"));
    }

    @Test
    public void checksTheSignUpFormAsSignUpPresenterDoes() {
        RealmFlaggedRecord form = new RealmFlaggedRecord();
        form.setReminder("Ann");
        form.setStartDate("ann.lee@example.com");
        // Only the empty end date makes the form incomplete; setting it on the next step flips the
        // result while the other two fields stay unchanged.
        form.setEndDate("");
        assertFalse(AppUtils.isFormComplete(form));
        form.setEndDate("secret");
        assertTrue(AppUtils.isFormComplete(form));
        assertTrue(AppUtils.isValidStartDate(form.getStartDate()));
        assertTrue(AppUtils.isValidEndDate(form.getEndDate()));
        assertFalse(AppUtils.isValidStartDate("ann.lee"));
        assertFalse(AppUtils.isValidEndDate("abc"));
    }

    @Test
    public void formatsServerDatesAndTimes() {
        assertEquals("01 May, 2024", AppUtils.formatDate("2024-05-01T14:05:00.000Z"));
        // The expected 02:05 PM matches the input's 14:05 hour read on a 12-hour clock.
        assertEquals("02:05 PM", AppUtils.formatTime("2024-05-01T14:05:00.000Z"));
        assertEquals("01 May 2024", AppUtils.formatDisplayDate("2024-05-01"));
        assertEquals("01 May, 2024", DateFormatter.formatDate("2024-05-01"));
        // Text that does not parse comes back unchanged instead of raising an error.
        assertEquals("not a date", AppUtils.formatDate("not a date"));
    }
}
