/*
 * Robolectric tests of the past-cases screen for a signed-in user who has one finished case. Each
 * test opens the list as the home screen does and waits for its loading spinner to go. One test
 * then filters by the face, opens the case's detail screen, enlarges the photo and deletes the
 * case. The other filters by the trunk, where there is no case. The case id saved in setUp lets
 * the detail screen's intent be checked against the case that was made.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static mivatra.ai.tibot.mvp.view.activity.SignedIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCaseActivityTest {

    /**
     * Id of the case made in setUp, compared with the caseId extra that the detail screen is
     * started with.
     */
    private String caseId;

    @Before
    public void setUp() throws Exception {
        // Created only for its side effect; the object itself is not kept.
        new SignedInUser();
        // A check of the face (the head on the body map).
        caseId = SignedIn.finishedCase(SignedIn.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "skin.jpg")), "0");
    }

    /** As the home screen's past-cases button opens it. */
    private static UserCaseActivity openCases() throws InterruptedException {
        UserCaseActivity cases = Robolectric.buildActivity(UserCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCaseActivity.class)).setup().get();
        // The list is read only once the loading spinner is gone, so the item counts below see the
        // loaded cases and not an empty adapter.
        await(() -> cases.findViewById(R.id.cases_loading_progress).getVisibility() == View.GONE);
        return cases;
    }

    private static RecyclerView list(UserCaseActivity cases) {
        return cases.findViewById(R.id.case_list_view);
    }

    @Test
    public void listFilterOpenEnlargeAndDeleteACase() throws Exception {
        UserCaseActivity cases = openCases();
        assertEquals(1, list(cases).getAdapter().getItemCount());
        // The face filter reloads the list; the case from setUp was made on the head, so the count
        // is expected to stay at 1.
        cases.findViewById(R.id.faceCase).performClick();
        await(() -> cases.findViewById(R.id.cases_loading_progress).getVisibility() == View.GONE);
        assertEquals(1, list(cases).getAdapter().getItemCount());

        row(list(cases), 0).findViewById(R.id.layout_user_details).performClick();
        // The screen started by the row click is expected to be the detail screen, carrying the
        // case id under the caseId extra.
        UserCaseDetailActivity detail = next(cases, UserCaseDetailActivity.class);
        assertEquals(caseId, detail.getIntent().getStringExtra("caseId"));
        // A non-empty severity name marks the case details as loaded, so the symptom text and
        // arrow checks below read filled views.
        await(() -> ((TextView) detail.findViewById(R.id.severityName)).getText().length() > 0);
        assertTrue(((TextView) detail.findViewById(R.id.sympTomsValue)).getText().toString().startsWith("Itch: 1"));
        assertEquals(R.drawable.ic_arrow_drop_down_bg_24dp, shadowOf(detail.findViewById(R.id.dryness_two_arrow).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_arrow_drop_down_bg_24dp, shadowOf(detail.findViewById(R.id.sleeploss_two_arrow).getBackground()).getCreatedFromResId());

        detail.findViewById(R.id.userImage).performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        assertTrue(enlarged.isShowing());
        ImageView fullImage = enlarged.findViewById(R.id.fullImage);
        // The enlarged image first holds the loading drawable; the wait lasts until some other
        // drawable replaces it.
        await(() -> fullImage.getDrawable() != null && shadowOf(fullImage.getDrawable()).getCreatedFromResId() != R.drawable.loading);
        enlarged.findViewById(R.id.dismiss).performClick();

        detail.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting finishes the detail screen; only after that are the toast and the screen it
        // starts checked.
        await(detail::isFinishing);
        assertEquals(detail.getString(R.string.case_delete_success), ShadowToast.getTextOfLatestToast());
        UserCaseActivity after = next(detail, UserCaseActivity.class);
        await(() -> after.findViewById(R.id.cases_loading_progress).getVisibility() == View.GONE);
        // With its only case gone, the reopened list shows its no-case text.
        assertEquals(View.VISIBLE, after.findViewById(R.id.NoMessageCase).getVisibility());
    }

    @Test
    public void filterWithoutCasesShowsTheNoCaseText() throws Exception {
        UserCaseActivity cases = openCases();
        cases.findViewById(R.id.trunkCase).performClick();
        await(() -> cases.findViewById(R.id.cases_loading_progress).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, cases.findViewById(R.id.NoMessageCase).getVisibility());
        // The empty state shows this text and hides the list itself.
        assertEquals("No past cases here yet", ((TextView) cases.findViewById(R.id.NoMessageCase)).getText().toString());
        assertEquals(View.GONE, list(cases).getVisibility());
    }
}
