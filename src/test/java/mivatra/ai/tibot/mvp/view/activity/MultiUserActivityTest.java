package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.retrofit.LoopbackServer.awaitOnMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import backend.Backend;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;
import mivatra.ai.tibot.mvp.view.chart.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J28: a family member added from the home tab's card becomes the signed-in account, and the home
 * tab's account list switches back to the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiUserActivityTest {

    @Test
    public void aFamilyMemberIsAddedAndTheAccountsSwitch() throws Exception {
        Backend.start();
        LoopbackServer.drainEarlierReplies();
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        String mainToken = HomeFragmentTest.signIn(preferences);
        preferences.setRemindMeLater(true);
        LandingActivity home = HomeFragmentTest.openHome();

        home.findViewById(R.id.addUserDetails).performClick();
        Intent addMember = shadowOf(home).getNextStartedActivity();
        MultiUserActivity form = Robolectric.buildActivity(MultiUserActivity.class, addMember).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Sam");
        form.findViewById(R.id.submit).performClick();
        awaitOnMainThread(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.ProceedButton).performClick();

        String memberToken = preferences.getToken();
        assertNotEquals(mainToken, memberToken);
        assertEquals("Sam", HomeFragmentTest.call("GET", "userAccount", memberToken, null).getAsJsonObject("userDemographics").get("userName").getAsString());
        assertEquals(LandingActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        LandingActivity memberHome = HomeFragmentTest.openHome();
        Spinner accounts = memberHome.findViewById(R.id.AccountSpinner);
        awaitOnMainThread(() -> accounts.getCount() == 2);
        accounts.setSelection(0);
        awaitOnMainThread(() -> mainToken.equals(preferences.getToken()));
    }
}
