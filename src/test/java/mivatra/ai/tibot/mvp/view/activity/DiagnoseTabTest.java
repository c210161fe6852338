/*
 * Robolectric tests for the chat-style skin check on the landing screen's diagnose tab. setUp
 * signs in a fresh user, clears EventBus subscribers left by earlier tests, and registers a fake
 * camera app so the capture intent resolves. finishedCheck drives one whole check: it grants
 * permissions, simulates a GPS fix and taps the bot's photo row. It then feeds back the camera and
 * crop results and answers the itch, sleep, dryness and body-area questions, waiting for each next
 * row. The tests read the result, restart a check from the home tab, resend the location after the
 * screen is recreated, and follow a refused camera permission to the app settings.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static mivatra.ai.tibot.mvp.view.activity.SignedIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;
import mivatra.ai.tibot.mvp.presenter.ChatPresenter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseTabTest {

    private AppPreferences prefs;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The signed-in session's preferences, which openTab and the location checks both read and
        // write.
        prefs = new SignedInUser().session;
        // Screens that earlier tests started and never stopped stay on the app's static bus; a new
        // process starts with none, so Home's post reaches only this test's screens.
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        // The subscriber map is a private EventBus field, so reflection is needed to clear it.
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
        app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        // Registers a fake activity for ACTION_IMAGE_CAPTURE so the package manager resolves the
        // capture intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The home screen's analyse button: the landing screen opens on the diagnose tab. */
    private Activity openTab() {
        // Set before the screen is built, so setup sees the flag together with the
        // homeDiagnoseButton extra.
        prefs.setAnalyzeCaseButton(true);
        Intent intent = new Intent(app, LandingActivity.class).putExtra("homeDiagnoseButton", "homeDiagnoseButton");
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    private static RecyclerView messages(Activity landing) {
        return landing.findViewById(R.id.messages_list_view);
    }

    /** Waits for the bot's next row and returns its position. */
    private static int awaitRow(Activity landing, int count) throws InterruptedException {
        // Waits until the list has at least count rows and returns count - 1, the zero-based
        // position of the newest row; for example, awaitRow(landing, 1) gives 0.
        await(() -> messages(landing).getAdapter().getItemCount() >= count);
        return count - 1;
    }

    /** Runs a check from the launcher's diagnose tab to its end and returns the tab's screen. */
    private Activity finishedCheck() throws Exception {
        // All needed permissions are granted up front, so no permission screen interrupts the
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.6);
        // A simulated GPS fix gives the location step something to report.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);

        // The bot asks for a photo; the location step runs beside it.
        Activity landing = openTab();
        int start = awaitRow(landing, 1);
        // Waiting here makes sure the location step has finished before the photo flow starts.
        await(prefs::getLocationSuccess);
        row(messages(landing), start).findViewById(R.id.button_image_capture_layout).performClick();
        await(() -> shadowOf(landing).peekNextStartedActivity() != null);

        // The camera writes its photo into the file it was handed; the crop hands it back.
        Intent camera = shadowOf(landing).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        SignedIn.photo(new File(ImageFileUtils.getCroppedImagePath()));
        // The camera is answered with RESULT_OK and null data, so the photo reaches the app only
        // through the file written just before.
        shadowOf(landing).receiveResult(camera, Activity.RESULT_OK, null);
        PreviewDisplay preview = next(landing, PreviewDisplay.class);
        Intent crop = shadowOf(preview).getNextStartedActivity();
        // The real UCropActivity is built from the preview's crop intent, and its result code and
        // intent are fed back to the preview.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(preview).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);

        // Back on the tab the photo is uploaded and the questions follow.
        Activity tab = next(preview, LandingActivity.class);
        // Each answer adds three rows before the next question, so positions step by 3: the itch
        // question sits at position 2, and the sleep question is awaited at 5 rows, position 4.
        int itch = awaitRow(tab, 3);
        row(messages(tab), itch).findViewById(R.id.secondButton).performClick();
        int sleep = awaitRow(tab, itch + 3);
        row(messages(tab), sleep).findViewById(R.id.submitRangeBar).performClick();
        int dryness = awaitRow(tab, sleep + 3);
        row(messages(tab), dryness).findViewById(R.id.firstButton).performClick();
        int body = awaitRow(tab, dryness + 3);
        // One body area is marked before the body answer is submitted.
        row(messages(tab), body).findViewById(R.id.head_area_one).performClick();
        row(messages(tab), body).findViewById(R.id.SubmitBodyValue).performClick();
        awaitRow(tab, body + 3);
        // Two seconds of simulated time pass on the main looper, so delayed posts after the last
        // row run before the tab is returned.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return tab;
    }

    @Test
    public void photoAndAnswersGiveTheResultTheBackendComputed() throws Exception {
        Activity tab = finishedCheck();
        // The results link sits in the list's last row.
        row(messages(tab), messages(tab).getAdapter().getItemCount() - 1).findViewById(R.id.text_view_results).performClick();

        ViewResultActivity result = next(tab, ViewResultActivity.class);
        // The date field fills once the result has loaded, so it signals that the rest of the
        // result is shown.
        await(() -> ((TextView) result.findViewById(R.id.date)).getText().length() > 0);
        // The level the backend computed picks the severity art by the numeric id the code names.
        assertEquals(R.drawable.severity_level_0, 2131231160);
        // Offsetting by ChatPresenter.priorityValue picks the art for the computed level; with
        // priorityValue 0, this is severity_level_0 itself.
        assertEquals(2131231160 + ChatPresenter.priorityValue,
                shadowOf(result.findViewById(R.id.ImageSeverity).getBackground()).getCreatedFromResId());
        assertTrue(((TextView) result.findViewById(R.id.severityName)).getText().toString().startsWith("Rating: "));
        // The slider's untouched top (every night lost) and no dryness mark the last and the first step of their scales.
        assertEquals(R.drawable.ic_arrow_drop_down_bg_24dp, shadowOf(result.findViewById(R.id.sleeploss_five_arrow).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_arrow_drop_down_bg_24dp, shadowOf(result.findViewById(R.id.dryness_one_arrow).getBackground()).getCreatedFromResId());
    }

    @Test
    public void homesCheckYourSkinAfterAFinishedCheckStartsANewOne() throws Exception {
        Activity tab = finishedCheck();
        ((ViewGroup) tab.findViewById(R.id.tab_bar)).getChildAt(0).performClick();
        await(() -> tab.findViewById(R.id.analyse_log_now) != null && tab.findViewById(R.id.analyse_log_now).isShown());

        tab.findViewById(R.id.analyse_log_now).performClick();
        // A new check starts over with only the photo row in the list.
        await(() -> messages(tab) != null && messages(tab).getAdapter().getItemCount() == 1);
        assertNotNull(row(messages(tab), 0).findViewById(R.id.button_image_capture_layout));
    }

    @Test
    public void aTurnedScreenSendsTheLocationItKnows() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.6);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);
        prefs.setAnalyzeCaseButton(true);
        Intent intent = new Intent(app, LandingActivity.class).putExtra("homeDiagnoseButton", "homeDiagnoseButton");
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        await(prefs::getLocationSuccess);

        // The location step is asked for again, as the results button does, and the screen turns.
        prefs.setLocationSuccess(false);
        prefs.setLocationStatus(true);
        // recreate takes the screen through destroy and create, as a turned device does.
        landing.recreate();
        await(prefs::getLocationSuccess);
    }

    @Test
    public void refusedCameraOpensTheAppSettingsAndNoCamera() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity landing = openTab();
        int start = awaitRow(landing, 1);

        row(messages(landing), start).findViewById(R.id.button_image_capture_layout).performClick();
        DexterActivity dexter = next(landing, DexterActivity.class);
        // Dexter's request is answered with -1, PERMISSION_DENIED, for both permissions.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});

        java.util.List<String> started = new java.util.ArrayList<>();
        // Every started intent is drained, so the assertions hold whatever order the intents were
        // started in.
        for (Intent intent; (intent = shadowOf(landing).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction() + " " + intent.getData());
        }
        // The settings screen is opened for this app's own package through a package: URI.
        assertTrue(started.toString(), started.contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + app.getPackageName()));
        // No capture intent was started; such an intent would print its data as null.
        assertFalse(started.toString(), started.contains(MediaStore.ACTION_IMAGE_CAPTURE + " null"));
    }
}
