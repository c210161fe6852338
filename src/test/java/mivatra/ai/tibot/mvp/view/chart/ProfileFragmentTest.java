/*
 * Checks the profile tab of LandingActivity for a signed-in user: the name, email and stored photo
 * it shows, the screens its rows open, and logging out. Rows are checked by clicking them and then
 * taking the next started intent from Robolectric's shadow, so each click's intent is used up
 * before the next row is clicked.
 */
package mivatra.ai.tibot.mvp.view.chart;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.AttachmentStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.view.activity.BasicInformationActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;
import mivatra.ai.tibot.mvp.view.activity.UserDetailsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Returns the intent the click started and consumes it, so the next call sees only its own;
     * the share and contact rows wrap the real intent in EXTRA_INTENT.
     */
    private static Intent clicked(LandingActivity landing, int id) {
        landing.findViewById(id).performClick();
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndTheirPhotoAndOpensTheRows() throws Exception {
        SignedInUser user = new SignedInUser();
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A 4 by 4 PNG is enough to count as a stored photo; saveAttachment reports through the
        // callback, and the await keeps the tab from opening before the save has finished.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        AtomicBoolean saved = new AtomicBoolean();
        new AttachmentStore().saveAttachment(user.email, photo.toByteArray(), saved::set);
        await(saved::get);

        LandingActivity landing = user.profileTab();

        assertEquals("Ann", ((TextView) landing.findViewById(R.id.meName)).getText().toString());
        // The row with the id mePhone shows the email address.
        assertEquals(user.email, ((TextView) landing.findViewById(R.id.mePhone)).getText().toString());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.meProfile).getVisibility());
        // With a photo stored, the profile picture shows and the gallery placeholder is hidden;
        // the next user, who has no photo, shows the reverse.
        assertEquals(View.GONE, landing.findViewById(R.id.gallery_image).getVisibility());
        Intent share = clicked(landing, R.id.shareLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I keep track of my skin with a free app."));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(landing.getString(R.string.google_play_url)));
        Intent mail = clicked(landing, R.id.contactLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("market://details?id=mivatra.ai.tibot", clicked(landing, R.id.rateLayout).getDataString());
        assertEquals(landing.getString(R.string.tibot_website_contact), clicked(landing, R.id.websiteLayout).getDataString());
        assertEquals(BasicInformationActivity.class.getName(), clicked(landing, R.id.profileLayout).getComponent().getClassName());
        assertEquals(UserDetailsViewActivity.class.getName(), clicked(landing, R.id.meOtherDetails).getComponent().getClassName());

        // The next user on the device has no photo yet.
        LandingActivity next = new SignedInUser().profileTab();
        assertEquals(View.VISIBLE, next.findViewById(R.id.gallery_image).getVisibility());
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        LandingActivity landing = new SignedInUser().profileTab();

        assertEquals(LoginActivity.class.getName(), clicked(landing, R.id.logoutLayout).getComponent().getClassName());
        // Logging out finishes the landing screen and clears the social login flag in the app-wide
        // preferences.
        assertTrue(landing.isFinishing());
        assertFalse(AppPreferences.getInstance(EczemaApplication.getInstance()).getSocialLoginStatus());
        assertEquals("You have successfully logged out.", ShadowToast.getTextOfLatestToast());
    }
}
