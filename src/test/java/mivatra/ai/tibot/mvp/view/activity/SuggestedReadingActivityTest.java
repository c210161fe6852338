/*
 * Starts the reading screen with an article address and a caption in its intent. It checks that
 * the caption becomes the title and that the web view loaded exactly that address. It then taps
 * back and checks that the landing screen is the next activity started.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import mivatra.ai.tibot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestedReadingActivityTest {

    @Test
    public void homeCardArticleLoadsUnderItsCaptionAndBackGoesHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestedReadingActivity.class)
                .putExtra("suggestedReading", "https://skincare.example/tips/")
                .putExtra("userBlogArticleHome", "Tip");
        SuggestedReadingActivity activity = Robolectric.buildActivity(SuggestedReadingActivity.class, intent).setup().get();

        assertEquals("Tip", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The shadow web view records the last URL passed to it, so this checks the address handed
        // over without any network load.
        assertEquals("https://skincare.example/tips/", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        activity.findViewById(R.id.back_button).performClick();
        // Robolectric does not launch started activities; it queues their intents, so the back tap
        // is checked through the next started intent's component class.
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
