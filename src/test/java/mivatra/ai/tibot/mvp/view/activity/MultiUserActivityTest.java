/*
 * Follows one flow from Home's add-member card to the account switcher. The member form is built
 * from the intent Home started, given a name and submitted, and its confirmation dialog is
 * accepted. After that the stored token belongs to the member, and the server reports the member's
 * name for it. Home is then opened again, left and re-entered through the tab bar so its account
 * spinner is rebuilt. Finally the spinner's first entry is selected to switch back to the main
 * token.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import mivatra.ai.tibot.BackendRequest;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.chart.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A family member added from the home tab's card becomes the signed-in account, and the home
 * tab's account list switches back to the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiUserActivityTest {

    @Test
    public void aFamilyMemberIsAddedAndTheAccountsSwitch() throws Exception {
        SignedInUser user = new SignedInUser();
        AppPreferences preferences = user.session;
        String mainToken = user.token;
        preferences.setRemindMeLater(true);
        LandingActivity home = HomeFragmentTest.openHome();

        home.findViewById(R.id.addUserDetails).performClick();
        Intent addMember = shadowOf(home).getNextStartedActivity();
        MultiUserActivity form = Robolectric.buildActivity(MultiUserActivity.class, addMember).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Sam");
        form.findViewById(R.id.submit).performClick();
        // The confirmation dialog appears only after the server answers the submit, so it is
        // awaited.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(R.id.ProceedButton).performClick();

        // Read right after the click, so accepting the dialog must store the member's token
        // synchronously.
        String memberToken = preferences.getToken();
        assertNotEquals(mainToken, memberToken);
        assertEquals("Sam", BackendRequest.json("GET", "userAccount", memberToken, null).getAsJsonObject("userDemographics").get("userName").getAsString());
        assertEquals(LandingActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        LandingActivity memberHome = HomeFragmentTest.openHome();
        Spinner accounts = memberHome.findViewById(R.id.AccountSpinner);
        // The list is loaded asynchronously; two entries are expected, the main account and the
        // member.
        await(() -> accounts.getCount() == 2);

        // Home chosen again sets up its account list anew without switching the account
        ViewGroup tabBar = memberHome.findViewById(R.id.tab_bar);
        // Leaving Home for the third tab and returning to the first rebuilds Home's views.
        tabBar.getChildAt(2).performClick();
        tabBar.getChildAt(0).performClick();
        // The identity check proves the spinner is a new view, not the one that was already
        // filled.
        await(() -> memberHome.findViewById(R.id.AccountSpinner) != accounts
                && ((Spinner) memberHome.findViewById(R.id.AccountSpinner)).getCount() == 2);
        Spinner again = memberHome.findViewById(R.id.AccountSpinner);
        // The rebuilt list triggers no progress dialog, and the stored token stays the member's,
        // so repopulating the spinner does not count as a selection.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(memberHome.isFinishing());
        assertEquals(memberToken, preferences.getToken());
        again.setSelection(0);
        // Selecting entry 0 switches the account through a server round trip, so the main token is
        // awaited rather than asserted.
        await(() -> mainToken.equals(preferences.getToken()));
    }
}
