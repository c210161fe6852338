/*
 * Robolectric tests for the weekly care-plan questionnaire. A CarePlan bound to a fresh
 * SignedInUser tracks activity ids under category ids. The tests open CarePlanFeedbackActivity
 * directly, tap thumbs-up or thumbs-down on rows found by label, and read the answers back from
 * the backend's careFeedback JSON. Taps are sent asynchronously, so each check waits for the
 * coloured confirmation icon or for the saved answer before asserting. The tests cover saving and
 * reloading answers, offline taps, answers merged into an already saved questionnaire (scratch
 * situations included), and a screen closed before its failing loads return.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.closedWhileLoading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.chart.CarePlan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarePlanFeedbackActivityTest {

    /**
     * Opaque category ids; the tests pair CLEANING with activity ids c1a1 and c1a2, and
     * MOISTURISING with c2a1.
     */
    private static final String CLEANING = "70691w2s2jdd8yo5v";
    private static final String MOISTURISING = "70691w294jdby9rlv";

    private CarePlan plan;

    @Before
    public void setUp() throws Exception {
        // A fresh plan for each test, so tracked activities and saved feedback never carry over
        // between tests.
        plan = new CarePlan(new SignedInUser());
    }

    /** The questionnaire as the home tab's feedback card opens it, once it shows an activity. */
    private View open(String activity) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarePlanFeedbackActivity.class);
        // Only the questionnaire list is returned; a caller that needs the sibling scratch list
        // reaches it through getRootView.
        View screen = Robolectric.buildActivity(CarePlanFeedbackActivity.class, intent).setup().get().findViewById(R.id.finalStepCareSettingsRecycleView);
        // The list fills after an asynchronous load, so waiting for the named row ensures the data
        // is present and not just the layout.
        await(() -> CarePlan.find(screen, activity) != null);
        return screen;
    }

    /** The row of an activity in the questionnaire. */
    private static View row(View screen, String activity) {
        // The parent of the view CarePlan.find returns is used as the row that holds the feedback
        // buttons.
        return (View) CarePlan.find(screen, activity).getParent();
    }

    /** The saved answer for an activity: "on", "off", "none", or null when none is saved. */
    private String answer(String activityId) {
        // Each call re-reads careFeedback from the backend, so the answer reflects what was saved
        // rather than what the screen shows.
        JsonArray feedback = JsonParser.parseString(plan.get("careFeedback")).getAsJsonObject().getAsJsonArray("carePlanFeedback");
        String answer = null;
        for (JsonElement element : feedback) {
            JsonObject item = element.getAsJsonObject();
            if (activityId.equals(item.get("careActivityId").getAsString())) {
                // If the id appears more than once, the last entry wins; isOn is tested before
                // isOff, so an entry with both flags true reads as on.
                answer = item.get("isOn").getAsBoolean() ? "on" : item.get("isOff").getAsBoolean() ? "off" : "none";
            }
        }
        return answer;
    }

    @Test
    public void answersTheWeeklyQuestionsAndSavesThem() throws Exception {
        plan.track(CLEANING, "c1a1");
        plan.track(MOISTURISING, "c2a1");

        View screen = open("Emollient cream");
        row(screen, "Lukewarm shower").findViewById(R.id.positive_feedback).performClick();
        // Waiting for the green icon confirms the tap was handled before the next tap is made.
        await(() -> row(screen, "Lukewarm shower").findViewById(R.id.positive_feedback_green).isShown());
        row(screen, "Emollient cream").findViewById(R.id.negative_feedback).performClick();
        await(() -> row(screen, "Emollient cream").findViewById(R.id.negative_feedback_red).isShown());

        assertTrue("on".equals(answer("c1a1")) && "off".equals(answer("c2a1")));
        // A newly opened screen shows the stored answer: the green icon is visible and the plain
        // thumbs-up is hidden.
        View shower = row(open("Lukewarm shower"), "Lukewarm shower");
        assertTrue(shower.findViewById(R.id.positive_feedback_green).isShown());
        assertFalse(shower.findViewById(R.id.positive_feedback).isShown());
    }

    @Test
    public void sendsNoAnswerTappedOffline() throws Exception {
        plan.track(CLEANING, "c1a1");
        plan.track(MOISTURISING, "c2a1");
        View screen = open("Emollient cream");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The connection is cut only for the first tap and restored before the second.
        shadowOf(network).setActiveNetworkInfo(null);
        row(screen, "Emollient cream").findViewById(R.id.positive_feedback).performClick();
        shadowOf(network).setActiveNetworkInfo(online);
        row(screen, "Lukewarm shower").findViewById(R.id.positive_feedback).performClick();
        await(() -> "on".equals(answer("c1a1")));
        // Once the online tap is saved, c2a1 has an entry with neither flag set, so the offline
        // tap sent nothing.
        assertEquals("none", answer("c2a1"));
    }

    /** The saved answers for an id. */
    private int answers(String id) {
        // Counts quoted occurrences of the id in the raw JSON. Limit -1 keeps trailing empty
        // pieces, so n occurrences always give n+1 pieces; for example, two occurrences give three
        // pieces and a count of 2.
        return plan.get("careFeedback").split("\"" + id + "\"", -1).length - 1;
    }

    /** A scratch situation, or an activity tracked after the questionnaire was saved, has no answer in it yet: one is added. */
    @Test
    public void addsTheAnswerThatTheSavedQuestionnaireMisses() throws Exception {
        plan.track(CLEANING, "c1a1");
        row(open("Lukewarm shower"), "Lukewarm shower").findViewById(R.id.positive_feedback).performClick();
        await(() -> "on".equals(answer("c1a1")));
        // c1a2 is tracked only after the questionnaire already holds an answer for c1a1, so its
        // answer has to be added rather than updated.
        plan.track(CLEANING, "c1a2");

        View screen = open("Bleach bath");
        row(screen, "Bleach bath").findViewById(R.id.positive_feedback).performClick();
        await(() -> row(screen, "Bleach bath").findViewById(R.id.positive_feedback_green).isShown());
        // Adding the c1a2 answer kept the earlier c1a1 answer.
        assertTrue("on".equals(answer("c1a2")) && "on".equals(answer("c1a1")));
        // After this post, the next screen's scratch list is awaited for a row labelled At night
        // in bed.
        plan.send("POST", "scratchUserSettings", "{\"scratchId\":\"s1\"}");
        // The scratch list sits beside the questionnaire list, so it is reached from the root
        // view.
        View scratch = open("Lukewarm shower").getRootView().findViewById(R.id.finalStepScratchRecycleView);
        await(() -> CarePlan.find(scratch, "At night in bed") != null);
        row(scratch, "At night in bed").findViewById(R.id.positive_feedback).performClick();
        await(() -> answers("s1") > 0);
        plan.track(MOISTURISING, "c2a1");

        row(open("Emollient cream"), "Emollient cream").findViewById(R.id.negative_feedback).performClick();
        await(() -> answers("c2a1") > 0);
        // Exactly one entry each: the new answer was added once, and the earlier scratch answer
        // was neither duplicated nor dropped.
        assertEquals(1, answers("c2a1"));
        assertEquals(1, answers("s1"));
        assertEquals("off", answer("c2a1"));
    }

    @Test
    public void closedWhileLoadingItShowsNothing() throws Exception {
        // An invalid token makes the screen's loads fail, which gives the closed screen failed
        // replies to ignore.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");

        // The failed replies reach the closed screen's presenter; they must show no error over
        // the screen the user went to.
        closedWhileLoading(CarePlanFeedbackActivity.class);

        assertNull(ShadowToast.getLatestToast());
    }
}
