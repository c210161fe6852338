/*
 * Robolectric tests of LandingActivity's care plan tab, driven through the CarePlan helper for a
 * newly signed-in user. One test walks the setup wizard from the dry skin care step to the
 * preview, saves it, and logs care on the daily board. Others first seed the backend with a
 * tracked activity, a tracked scratch situation or the wizard's last step, then check what the tab
 * opens on and what it saves. CarePlan both opens the screen and reads the backend, so several
 * waits check the view and the stored data together.
 */
package mivatra.ai.tibot.mvp.view.chart;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;
import mivatra.ai.tibot.mvp.view.activity.SuggestedReadingActivity;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CarePlanFragmentTest {

    /**
     * Helper bound to this test's user; its requests carry that user's token.
     */
    private CarePlan plan;

    @Before
    public void setUp() throws Exception {
        plan = new CarePlan(new SignedInUser());
    }

    /**
     * Reads the toolbar title, which names the current wizard step or the board.
     */
    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.careRoutineToolbarTitle)).getText().toString();
    }

    /**
     * The row is the label's parent; if no shown label matches, find returns null and this throws
     * NullPointerException.
     */
    private static View row(View list, String label) {
        return (View) CarePlan.find(list, label).getParent();
    }

    /** The care plan tab of a user whose wizard stands at the preview, once the preview is shown. */
    private View openAtPreview() throws Exception {
        // Setting the last step to 4 makes the tab open on the preview, as the title assertion
        // below checks.
        plan.send("POST", "careWizardStatus", "{\"careLastStep\":\"4\"}");
        View screen = plan.open().findViewById(R.id.frame_layout);
        // The plan button is used as the sign that the preview is up.
        await(() -> screen.findViewById(R.id.choose_a_plan).isShown());
        assertEquals("Preview", title(screen));
        return screen;
    }

    /** Saves the wizard from its last step and answers the confirmation with OK. */
    private static void saveWizard(View screen) {
        // Clicking save opens a confirmation; its OK button does the saving.
        screen.findViewById(R.id.stepFiveSaveButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void followsTheWizardToTheDailyBoard() throws Exception {
        LandingActivity landing = plan.open();
        View screen = landing.findViewById(R.id.frame_layout);
        RecyclerView stepTwoList = screen.findViewById(R.id.stepTwoCareSettingsCategoryRecycleView);
        // The Cleaning category marks the step's list as loaded.
        await(() -> CarePlan.find(stepTwoList, "Cleaning") != null);
        assertEquals("Dry skin care", title(screen));
        // The step's video comes with the wizard steps, which may land after the list.
        await(() -> {
            screen.findViewById(R.id.stepTwoVideo).performClick();
            return shadowOf(landing).peekNextStartedActivity() != null;
        });
        Intent video = shadowOf(landing).getNextStartedActivity();
        assertEquals(VimeoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://vimeo.com/100002", video.getStringExtra("vimeoId"));
        // No wait here: the reading link comes with the same wizard steps as the video.
        screen.findViewById(R.id.stepTwoFurtherReading).performClick();
        Intent article = shadowOf(landing).getNextStartedActivity();
        assertEquals(SuggestedReadingActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://blog.example/dry-skin-care", article.getStringExtra("suggestedReading"));

        // Pick a daily care activity
        row(stepTwoList, "Cleaning").findViewById(R.id.viewChild).performClick();
        // Expanding Cleaning lists its activities, among them Lukewarm shower.
        await(() -> CarePlan.find(stepTwoList, "Lukewarm shower") != null);
        ((CompoundButton) row(stepTwoList, "Lukewarm shower").findViewById(R.id.careTrackSwtich)).setChecked(true);
        // The switch counts as saved once the backend's tracked list holds c1a1.
        await(() -> plan.get("careActivitiesTracked").contains("c1a1"));

        screen.findViewById(R.id.stepTwoNextButton).performClick();
        assertEquals("Treatment", title(screen));
        await(() -> CarePlan.find(screen.findViewById(R.id.stepThreeCareSettingsCategoryRecycleView), "Medicines") != null);
        screen.findViewById(R.id.stepThreeNextButton).performClick();
        assertEquals("Scratch control", title(screen));

        // Track a scratch situation and add one of the user's own
        View stepFour = screen.findViewById(R.id.stepFourLayout);
        // The step's list is expanded only after its hideChild view is gone.
        await(() -> !stepFour.findViewById(R.id.hideChild).isShown());
        stepFour.findViewById(R.id.viewChild).performClick();
        RecyclerView scratchList = screen.findViewById(R.id.stepFourScratchList);
        await(() -> CarePlan.find(scratchList, "At night in bed") != null);
        ((CompoundButton) row(scratchList, "At night in bed").findViewById(R.id.scratchTrackSwitch)).setChecked(true);
        // The situation's id s1 must appear in the backend's scratch settings.
        await(() -> plan.get("scratchUserSettings").contains("s1"));
        stepFour.findViewById(R.id.addLayout).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.situationAddData)).setText("On the bus");
        ((TextView) add.findViewById(R.id.tipAddData)).setText("Hold a cold bottle");
        add.findViewById(R.id.submit).performClick();
        // The new situation must appear in the list, and the add dialog must close after submit.
        await(() -> CarePlan.find(scratchList, "On the bus") != null);
        assertFalse(add.isShowing());

        screen.findViewById(R.id.stepFourNextButton).performClick();
        assertEquals("Preview", title(screen));
        RecyclerView preview = screen.findViewById(R.id.finalStepCareSettingsRecycleView);
        RecyclerView scratchPreview = screen.findViewById(R.id.finalStepScratchRecycleView);
        // The preview must show both the tracked activity and the tracked situation.
        await(() -> CarePlan.find(preview, "Lukewarm shower") != null && CarePlan.find(scratchPreview, "At night in bed") != null);

        saveWizard(screen);
        RecyclerView board = screen.findViewById(R.id.loggingCategoryRecycleView);
        // Saving moves the tab to the daily board with the tracked activity.
        await(() -> CarePlan.find(board, "Lukewarm shower") != null);
        assertEquals("Care plan", title(screen));

        // Log the activity for today, take the log back, log it again and mark the day done
        View shower = row(board, "Lukewarm shower");
        CompoundButton logged = shower.findViewById(R.id.checkBoxLog);
        View progress = shower.findViewById(R.id.care_log_progress);
        // Formatted as the yyyy-MM-dd day key that careLog takes; Locale.US keeps the digits
        // ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        logged.setChecked(true);
        // Each toggle waits for the row's progress to hide and for the backend log to match, so
        // the next toggle does not overlap the previous request.
        await(() -> !progress.isShown() && plan.careLog(today).contains("c1a1"));
        logged.setChecked(false);
        await(() -> !progress.isShown() && !plan.careLog(today).contains("c1a1"));
        logged.setChecked(true);
        await(() -> !progress.isShown() && plan.careLog(today).contains("c1a1"));
        // Marking the day done shows the all-added toast and turns off logging for today, as read
        // back from careLoggingEnabled.
        screen.findViewById(R.id.doneLog).performClick();
        await(() -> ShadowToast.showedToast(landing.getString(R.string.all_added)));
        assertTrue(plan.get("careLoggingEnabled", "careDate", today).contains("false"));
    }

    @Test
    public void reopensOnTheDailyBoardUnderItsTitle() throws Exception {
        // With an activity tracked before opening, the tab is expected to open on the board rather
        // than on the wizard.
        plan.track("70691w2s2jdd8yo5v", "c1a1");
        LandingActivity landing = plan.open();
        View screen = landing.findViewById(R.id.frame_layout);
        await(() -> CarePlan.find(screen.findViewById(R.id.loggingCategoryRecycleView), "Lukewarm shower") != null);
        assertEquals("Care plan", title(screen));

        // Chosen again after another tab, it shows the board anew
        View board = screen.findViewById(R.id.loggingCategoryRecycleView);
        ViewGroup tabBar = landing.findViewById(R.id.tab_bar);
        // Tab 0 is home and tab 3 is the care plan; switching away and back is expected to rebuild
        // the board.
        tabBar.getChildAt(0).performClick();
        tabBar.getChildAt(3).performClick();
        // A different RecyclerView instance shows that the board was built anew, not just shown
        // again.
        await(() -> screen.findViewById(R.id.loggingCategoryRecycleView) != board
                && CarePlan.find(screen.findViewById(R.id.loggingCategoryRecycleView), "Lukewarm shower") != null);
    }

    @Test
    public void takesBackALogThatCannotBeSentOffline() throws Exception {
        plan.track("70691w2s2jdd8yo5v", "c1a1");
        RecyclerView board = plan.open().findViewById(R.id.loggingCategoryRecycleView);
        await(() -> CarePlan.find(board, "Lukewarm shower") != null);
        // Clearing the active network puts the device offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CompoundButton logged = row(board, "Lukewarm shower").findViewById(R.id.checkBoxLog);
        logged.setChecked(true);
        // No wait: the check is expected to be taken back at once, with no progress shown.
        assertFalse(logged.isChecked());
        assertFalse(row(board, "Lukewarm shower").findViewById(R.id.care_log_progress).isShown());
    }

    /** The switch of a shown scratch situation, or null. */
    private static CompoundButton scratchSwitch(View list, String situation) {
        // find matches only shown labels, so a hidden situation also gives null.
        TextView label = CarePlan.find(list, situation);
        return label == null ? null : ((View) label.getParent()).findViewById(R.id.scratchTrackSwitch);
    }

    @Test
    public void editsTheTrackedScratchSituationsInThePreview() throws Exception {
        // Seeds s1 as tracked so the preview starts with it on.
        plan.send("POST", "scratchUserSettings", "{\"scratchId\":\"s1\"}");
        View screen = openAtPreview();
        RecyclerView scratch = screen.findViewById(R.id.finalStepScratchRecycleView);
        View header = screen.findViewById(R.id.scratchControlTextLayout);
        await(() -> scratchSwitch(scratch, "At night in bed") != null);
        // Edit mode shows the switches, which until now are hidden even though their labels are
        // found.
        header.findViewById(R.id.editCareSetting).performClick();
        await(() -> scratchSwitch(scratch, "At night in bed") != null && scratchSwitch(scratch, "At night in bed").isShown());
        assertTrue(scratchSwitch(scratch, "At night in bed").isChecked());

        // Untracked, it shows off when editing again
        CompoundButton untracked = scratchSwitch(scratch, "At night in bed");
        untracked.setChecked(false);
        // The row's progress going away marks the untrack as answered.
        await(() -> ((View) untracked.getParent()).findViewById(R.id.scratch_track_progress).getVisibility() == View.GONE);
        assertFalse(plan.get("scratchUserSettings").contains("s1"));
        // Cancel hides the switches again; editing anew must then show the switch off.
        header.findViewById(R.id.cancelCareSetting).performClick();
        await(() -> scratchSwitch(scratch, "At night in bed") != null && !scratchSwitch(scratch, "At night in bed").isShown());
        header.findViewById(R.id.editCareSetting).performClick();
        await(() -> scratchSwitch(scratch, "At night in bed") != null && scratchSwitch(scratch, "At night in bed").isShown());
        assertFalse(scratchSwitch(scratch, "At night in bed").isChecked());
    }

    @Test
    public void choosesATreatmentPlanInTheDialogAndTheSpinner() throws Exception {
        // An activity tracked under the red plan (2): the board and the backend's weekly
        // questions follow the user's plan, so they show it once the red plan is saved.
        plan.send("POST", "careActivitiesTracked", "{\"careCategoryId\":\"70691w2s2jdd8yo5v\",\"careActivityId\":\"c1a2\",\"treatmentPlan\":2}");
        View screen = openAtPreview();

        // Picking red in the plan dialog and submitting is expected to close it.
        screen.findViewById(R.id.choose_a_plan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CompoundButton) dialog.findViewById(R.id.red)).setChecked(true);
        dialog.findViewById(R.id.submit).performClick();
        await(() -> !dialog.isShowing());

        // careFeedback is expected to list the red plan's activity c1a2 once plan 2 is saved.
        assertTrue(plan.get("careFeedback").contains("c1a2"));
        // The chosen plan is also stored locally as "2" under treatment_plan_value.
        assertEquals("2", plannedValue());
        // The board opens on the red plan's activities, the wizard done, and tracks under that plan
        await(() -> CarePlan.find(screen.findViewById(R.id.loggingCategoryRecycleView), "Bleach bath") != null);
        assertEquals("Care plan", title(screen));
        assertEquals("", ((TextView) screen.findViewById(R.id.careRoutineToolbarSubTitle)).getText().toString());
        // Spinner positions match plan values: position 2 is plan 2, and below, position 1 stores
        // "1".
        assertEquals(2, ((Spinner) screen.findViewById(R.id.TreatmentSpinner)).getSelectedItemPosition());
        // The toolbar's plan circle shows red, with no picture over it.
        ImageView icon = screen.findViewById(R.id.treatmentIcon);
        await(() -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.circle_red_treatment);
        assertNull(icon.getDrawable());
        // The wizard status moves to step 5 once the plan is saved.
        await(() -> plan.get("careWizardStatus").contains("\"5\""));
        screen.findViewById(R.id.editTracking).performClick();
        RecyclerView tracking = screen.findViewById(R.id.careCategoryRecycleView);
        await(() -> CarePlan.find(tracking, "Lukewarm shower") != null);
        ((CompoundButton) row(tracking, "Lukewarm shower").findViewById(R.id.careTrackSwtich)).setChecked(true);
        // The tracking read with treatmentPlan 2 must list c1a1, so the new tracking is saved
        // under the red plan.
        await(() -> plan.get("careActivitiesTracked", "treatmentPlan", "2").contains("c1a1"));

        // Reopened, the spinner shows the red plan; it saves another choice and opens the tab anew
        LandingActivity landing = plan.open();
        // A fresh LandingActivity reads the stored plan back into the spinner.
        Spinner spinner = landing.findViewById(R.id.TreatmentSpinner);
        assertEquals(2, spinner.getSelectedItemPosition());
        spinner.setSelection(1);
        await(() -> "1".equals(plannedValue()));

        // The tab opened anew gives way to the home tab when that is tapped.
        await(() -> landing.getSupportFragmentManager().getBackStackEntryCount() == 1);
        ((ViewGroup) landing.findViewById(R.id.tab_bar)).getChildAt(0).performClick();
        // Precedence makes this isHidden() != (fragment instanceof HomeFragment): in frame_layout
        // the home fragment must be shown and every other fragment hidden.
        await(() -> landing.getSupportFragmentManager().getFragments().stream()
                .allMatch(fragment -> fragment.getId() != R.id.frame_layout || fragment.isHidden() != fragment instanceof HomeFragment));
    }

    /**
     * Reads the stored plan straight from the app's shared preferences file; null when no plan is
     * saved.
     */
    private static String plannedValue() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ai_tibot_shared_preferences", Context.MODE_PRIVATE)
                .getString("treatment_plan_value", null);
    }

    @Test
    public void logsADayWithNothingTrackedByOfferingTheTrackingList() throws Exception {
        // The wizard is saved with nothing tracked, so the tab offers the tracking list and keeps
        // the board hidden.
        View screen = openAtPreview();
        saveWizard(screen);
        RecyclerView tracking = screen.findViewById(R.id.careCategoryRecycleView);
        await(() -> CarePlan.find(tracking, "Cleaning") != null);
        assertFalse(screen.findViewById(R.id.loggingCategoryRecycleView).isShown());

        // The day before has nothing to log either
        TextView date = screen.findViewById(R.id.datePicker);
        String today = date.getText().toString();
        // dateLeft moves to the day before, so the date text must change.
        screen.findViewById(R.id.dateLeft).performClick();
        assertFalse(today.equals(date.getText().toString()));
        // The earlier day again shows the tracking list with its done button, not the board.
        await(() -> CarePlan.find(tracking, "Cleaning") != null && screen.findViewById(R.id.doneTracking).isShown());
        assertFalse(screen.findViewById(R.id.loggingCategoryRecycleView).isShown());
    }
}
