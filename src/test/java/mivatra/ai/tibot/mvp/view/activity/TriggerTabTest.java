/*
 * Drives the landing screen's Trigger tab under Robolectric, with a newly signed-up user in each
 * test. The helpers open the tab from a start intent, lay RecyclerViews out so their rows exist,
 * find a row by the exact text of a TextView in it, and set a checkbox and then wait for the toast
 * that answers it. A rebuilt logging list is detected by a changed adapter instance. The
 * photograph helper carries a meal picture through the permission activity, a registered fake
 * camera, the preview and the crop screen to a new landing screen. Several tests first post
 * tracked triggers directly with the user's token.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Trigger tab as the landing screen shows it, against the backend stand-in: tracking and
 * logging triggers day by day and the food log from a meal photo.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerTabTest {

    /**
     * The Robolectric application, used for string lookups, permission grants and the shadow
     * package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's start on the trigger tab, as a push naming it opens it. */
    private static LandingActivity landing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("action", "trigger");
        // setup() runs create, start, resume and visible, so the fragment container exists before
        // the tab bar is searched.
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    /** Opens the Trigger tab of a landing screen and waits for its logging list. */
    private static View triggerTab(LandingActivity landing) throws InterruptedException {
        // Tabs are matched by their localized label, so every tab bar child must be a TextView or
        // the cast throws. Every matching child is clicked, and if none matches, the later
        // fragment lookup finds the wrong screen or none.
        ViewGroup tabBar = landing.findViewById(R.id.tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (((TextView) tabBar.getChildAt(i)).getText().toString().equals(landing.getString(R.string.tab_trigger))) {
                tabBar.getChildAt(i).performClick();
            }
        }
        // Runs the main looper's queued work, so the fragment transaction from the click has
        // completed before findFragmentById.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View screen = landing.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        RecyclerView logging = screen.findViewById(R.id.loggingCategoryRecycleView);
        // The adapter appears only once the tab has its data, so a non-null adapter marks the list
        // as built.
        await(() -> logging.getAdapter() != null);
        return screen;
    }

    /** Waits until the list holds a row with this label, laid out, and returns the label's row. */
    private static View labelled(View screen, int list, String label) throws InterruptedException {
        // A one-slot array lets the wait condition hand the matching row back out of the lambda.
        View[] found = {null};
        await(() -> {
            RecyclerView rows = screen.findViewById(list);
            // Waiting continues while the list is empty, because SignedIn.row would find no view
            // holder at position 0 and throw.
            if (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0) {
                return false;
            }
            // Only the layout matters here; at 20000 pixels high, all rows that fit are bound, and
            // the returned view is discarded.
            SignedIn.row(rows, 0);
            // The search starts at this list, so a row with the same label in another list on the
            // screen is never returned.
            found[0] = find(screen.findViewById(list), label);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first search that returns the parent of the first TextView whose whole text equals the
     * label. This parent can be an inner layout of the item, which is why some callers go up one
     * more getParent() to reach a category's own views.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // The instanceof test in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = find(((ViewGroup) view).getChildAt(i), label);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Sets a box in a row as a tap does, and waits for the toast that answers it. */
    private void tick(View row, int box, boolean checked, int toast) throws InterruptedException {
        // Clearing the toast record first stops an earlier identical toast, such as a previous
        // "added", from satisfying the wait.
        ShadowToast.reset();
        ((CompoundButton) row.findViewById(box)).setChecked(checked);
        // Only the exact expected string ends the wait; a toast with any other text keeps it
        // going.
        await(() -> app.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view and waits for the logging list to be built again. */
    private static void reload(View screen, int id) throws InterruptedException {
        RecyclerView logging = screen.findViewById(R.id.loggingCategoryRecycleView);
        // A rebuild is recognised only as a new adapter instance; an update made through the same
        // adapter would leave this wait unsatisfied.
        RecyclerView.Adapter<?> before = logging.getAdapter();
        screen.findViewById(id).performClick();
        await(() -> logging.getAdapter() != before);
    }

    /**
     * Goes through labelled, so it waits for the label's row in the logging list before reading
     * its checkbox.
     */
    private static boolean ticked(View screen, String label) throws InterruptedException {
        return ((CheckBox) labelled(screen, R.id.loggingCategoryRecycleView, label).findViewById(R.id.checkBoxLog)).isChecked();
    }

    @Test
    public void tracksTriggersAndLogsThemDayByDay() throws Exception {
        new SignedInUser();
        View screen = triggerTab(landing());

        // Tracking: a catalogue trigger is switched on and one of the user's own is added.
        screen.findViewById(R.id.editTracking).performClick();
        // The tracked toast is the only sign that the switch change reached the server.
        tick(labelled(screen, R.id.triggerCategoryRecycleView, "Dust"), R.id.triggerTrackSwtich, true, R.string.tracked);
        labelled(screen, R.id.triggerCategoryRecycleView, "Environment").findViewById(R.id.triggerAdd).performClick();
        // The add button's dialog is taken as the most recently shown one.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.triggerAddData)).setText("Pollen");
        add.findViewById(R.id.submit).performClick();
        // Waiting for the new label in the tracking list is what proves the added trigger was
        // saved.
        labelled(screen, R.id.triggerCategoryRecycleView, "Pollen");
        // Another category's triggers still switch on.
        tick(labelled(screen, R.id.triggerCategoryRecycleView, "Stress"), R.id.triggerTrackSwtich, true, R.string.tracked);

        // Logging today: the tracked trigger is logged, the log deleted and logged again.
        reload(screen, R.id.doneTracking);
        tick(labelled(screen, R.id.loggingCategoryRecycleView, "Dust"), R.id.checkBoxLog, true, R.string.added);
        // Moving one day back shows the same trigger unlogged, and moving forward shows it logged
        // again, so logs are kept per day.
        reload(screen, R.id.dateLeft);
        assertFalse(ticked(screen, "Dust"));
        reload(screen, R.id.dateRight);
        assertTrue(ticked(screen, "Dust"));
        // Unticking must answer with the deleted toast and ticking again with the added toast, so
        // both directions go to the server.
        tick(labelled(screen, R.id.loggingCategoryRecycleView, "Dust"), R.id.checkBoxLog, false, R.string.deleted);
        tick(labelled(screen, R.id.loggingCategoryRecycleView, "Dust"), R.id.checkBoxLog, true, R.string.added);

        // The day marked done: the list reloads with the all-added message and closes the day.
        ShadowToast.reset();
        screen.findViewById(R.id.doneLog).performClick();
        await(() -> app.getString(R.string.all_added).equals(ShadowToast.getTextOfLatestToast()));
        // A fresh landing screen is built, so the disabled done button shows the closed day was
        // kept rather than only held by the old view.
        View again = triggerTab(landing());
        await(() -> !again.findViewById(R.id.doneLog).isEnabled());
    }

    @Test
    public void aDayWithNoTriggerTrackedShowsTheEmptyCategories() throws Exception {
        new SignedInUser();
        View screen = triggerTab(landing());

        View environment = labelled(screen, R.id.loggingCategoryRecycleView, "Environment");
        // The row with the label is an inner layout, so its parent is the category item that holds
        // the empty-category message.
        assertEquals(View.VISIBLE, ((View) environment.getParent()).findViewById(R.id.noTriggerData).getVisibility());
        TextView foodWarning = ((View) labelled(screen, R.id.loggingCategoryRecycleView, "Food").getParent()).findViewById(R.id.foodWarningMesage);
        assertEquals(app.getString(R.string.no_triggers_added), foodWarning.getText().toString());
        // With no meal photo, the food photo layout stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.TriggerFoodLayout).getVisibility());
    }

    @Test
    public void showsTheDoctorsUnreadMessagesAndOpensTheChat() throws Exception {
        SignedInUser user = new SignedInUser();
        user.connectDoctor();
        // Sent with the user's own token to the user's e-mail, this leaves exactly one unread
        // message, hence the expected count "1".
        user.call("POST", "doctor/message", "{\"email\":\"" + user.email + "\",\"content\":\"Is milk a trigger for you?\"}");
        AppPreferences prefs = user.session;
        // Set in the preferences before landing() builds the screen that reads the session.
        prefs.setDoctorConnected(true);
        LandingActivity landing = landing();
        View screen = triggerTab(landing);

        TextView count = screen.findViewById(R.id.notificationCount);
        // The badge stays hidden until the unread reply arrives, so the wait comes before reading
        // the count.
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        screen.findViewById(R.id.messageDoctorChat).performClick();
        assertEquals(PatientChatActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        // unread asks the server through the app's own API, so reaching 0 shows that opening the
        // chat marked the message read there.
        await(() -> unread(prefs) == 0);
    }

    /** How many of the doctor's messages the backend holds unread, through the app's call. */
    private static int unread(AppPreferences prefs) {
        // Sentinel values: -1 means no answer yet and -2 an error, so the inner wait ends on
        // either outcome. Each call from the outer await sends a new request.
        int[] count = {-1};
        // The request runs on the io scheduler, and its result is delivered through the Android
        // main-thread scheduler.
        RetrofitClient.createService(TibotApi.class).getUnreadMessages(prefs.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<MessageUnreadResponse>() {
                    @Override
                    public void onSuccess(MessageUnreadResponse response) {
                        // The count is the size of the reply's data list.
                        count[0] = response.getData().size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        count[0] = -2;
                    }
                });
        try {
            await(() -> count[0] != -1);
        } catch (InterruptedException e) {
            // unread runs inside an await condition, so the interruption is rethrown as an
            // unchecked test failure.
            throw new AssertionError(e);
        }
        return count[0];
    }

    /**
     * Takes a meal photo with the food row's camera and runs it through the preview and its crop
     * as the app does; returns the tab that the preview opens again.
     */
    private View photograph() throws Exception {
        LandingActivity landing = landing();
        View screen = triggerTab(landing);
        // Granting both permissions up front lets the permission check pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an activity for the capture intent in the shadow package manager, so the
        // intent resolves. The package and class names are arbitrary.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        labelled(screen, R.id.loggingCategoryRecycleView, "Food").findViewById(R.id.foodImageCapture).performClick();
        // The permission activity that the app started is run by hand, so its permission callback
        // fires.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> shadowOf(landing).peekNextStartedActivity() != null);
        Intent shot = shadowOf(landing).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The JPEG is written to the path ImageFileUtils.getCroppedImagePath returns, before the
        // result arrives. The result carries null data, so the photo can only come from that file.
        SignedIn.photo(new File(ImageFileUtils.getCroppedImagePath()));
        shadowOf(landing).receiveResult(shot, Activity.RESULT_OK, null);
        PreviewDisplay preview = next(landing, PreviewDisplay.class);
        // The crop screen is run for real, and its result code and intent are handed back to the
        // preview as the system would.
        Intent cropIntent = shadowOf(preview).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        shadowOf(preview).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // The returned view belongs to a new LandingActivity that the preview starts, not the
        // screen the helper began on.
        return next(preview, LandingActivity.class).getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
    }

    /** Waits until the meal's photo has taken the loading placeholder's place. */
    private static void awaitPhoto(ImageView photo) throws InterruptedException {
        // getCreatedFromResId separates the loading placeholder from the image decoded later,
        // which is not created from that resource.
        await(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.loading);
    }

    @Test
    public void logsFoodFromAMealPhoto() throws Exception {
        new SignedInUser();
        // Tracked triggers are posted before the photo is taken.
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i1\"}");
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i2\"}");
        View food = photograph();

        // The upload's foods, one of them logged, and one more added from the popup.
        await(() -> food.findViewById(R.id.TriggerFoodLayout).getVisibility() == View.VISIBLE);
        awaitPhoto(food.findViewById(R.id.DateImageView));
        RecyclerView found = food.findViewById(R.id.foodListChild);
        // The first food's label and the food count are read before any change, so the popup's
        // addition can be checked as exactly one more.
        String logged = ((TextView) SignedIn.row(found, 0).findViewById(R.id.foodListData)).getText().toString();
        int foods = found.getAdapter().getItemCount();
        tick(SignedIn.row(found, 0), R.id.checkBoxLog, true, R.string.added);
        food.findViewById(R.id.foodIngredientAdd).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView more = popup.findViewById(R.id.foodListChildPopUp);
        await(() -> more.getAdapter() != null);
        // The first row of the popup's list is ticked and saved into the meal.
        String added = ((TextView) SignedIn.row(more, 0).findViewById(R.id.triggerListData)).getText().toString();
        tick(SignedIn.row(more, 0), R.id.checkBoxLog, true, R.string.added);
        popup.findViewById(R.id.saveImagePopUpData).performClick();
        await(() -> found.getAdapter().getItemCount() == foods + 1);

        // Back in the logging list, both foods are logged in the food row, and the meal is
        // deleted there.
        reload(food, R.id.log_selected);
        assertTrue(ticked(food, logged));
        assertTrue(ticked(food, added));
        View meal = labelled(food, R.id.loggingCategoryRecycleView, "Food");
        RecyclerView meals = ((View) meal.getParent()).findViewById(R.id.foodListChild);
        // After a single photo, the food row holds exactly one meal.
        await(() -> meals.getAdapter() != null && meals.getAdapter().getItemCount() == 1);
        awaitPhoto(SignedIn.row(meals, 0).findViewById(R.id.foodImageView));
        SignedIn.row(meals, 0).findViewById(R.id.removeFood).performClick();
        // The toast record is reset after the remove tap but before the confirmation, so only the
        // delete's own toast is checked.
        ShadowToast.reset();
        RecyclerView logging = food.findViewById(R.id.loggingCategoryRecycleView);
        // The adapter is captured before confirming, because the rebuild after the delete is
        // detected by its replacement.
        RecyclerView.Adapter<?> before = logging.getAdapter();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> logging.getAdapter() != before);
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        View emptied = (View) labelled(food, R.id.loggingCategoryRecycleView, "Food").getParent();
        // With no meals left, the food row hides its meal list.
        assertEquals(View.GONE, emptied.findViewById(R.id.foodListChild).getVisibility());
    }

    /** Opens the meal's popup of foods to add and waits for its list. */
    private static Dialog addFoods(View food) throws InterruptedException {
        await(() -> food.findViewById(R.id.TriggerFoodLayout).getVisibility() == View.VISIBLE);
        food.findViewById(R.id.foodIngredientAdd).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's list is looked up again on each pass, since it gets its adapter only after
        // the food data arrives.
        await(() -> ((RecyclerView) popup.findViewById(R.id.foodListChildPopUp)).getAdapter() != null);
        return popup;
    }

    /** Lays a list out one pixel high, scrolled to a position, and returns that position's row. */
    private static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void thePopupTracksTicksAndUnticksEachFoodByItsOwnId() throws Exception {
        SignedInUser user = new SignedInUser();
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i2\"}");
        // A tracked id that holds Milk's id "t1i1" in it.
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i10\"}");
        View food = photograph();
        Dialog popup = addFoods(food);
        View rows = popup.getWindow().getDecorView();
        int foods = ((RecyclerView) food.findViewById(R.id.foodListChild)).getAdapter().getItemCount();

        // Milk is tracked as it is ticked, then Peanuts is ticked.
        tick(labelled(rows, R.id.foodListChildPopUp, "Milk"), R.id.checkBoxLog, true, R.string.added);
        // The quotes around the id keep the tracked "t1i10" from counting as a match.
        assertTrue(user.call("GET", "triggerTracked", null).toString().contains("\"t1i1\""));
        tick(labelled(rows, R.id.foodListChildPopUp, "Peanuts"), R.id.checkBoxLog, true, R.string.added);

        // Scrolled on a small screen, Milk's row comes back as Wheat's, which is not ticked.
        RecyclerView more = popup.findViewById(R.id.foodListChildPopUp);
        // With no view cache, a row that leaves the screen goes straight into the recycled pool.
        // Clearing the pool after the first layout makes position 1 get a new view, while Milk's
        // view, dropped in that pass, is reused for position 2.
        more.setItemViewCacheSize(0);
        View milk = scrolledTo(more, 0);
        more.getRecycledViewPool().clear();
        scrolledTo(more, 1);
        View wheat = scrolledTo(more, 2);
        assertSame(milk, wheat);
        // The reused view shows Wheat's own state, so the tick is bound from the item and not left
        // over from Milk.
        assertFalse(((CheckBox) wheat.findViewById(R.id.checkBoxLog)).isChecked());

        // Unticking Milk clears Milk in the meal, not Peanuts.
        assertTrue(((CheckBox) labelled(rows, R.id.foodListChildPopUp, "Milk").findViewById(R.id.checkBoxLog)).isChecked());
        tick(labelled(rows, R.id.foodListChildPopUp, "Milk"), R.id.checkBoxLog, false, R.string.untracked);
        RecyclerView found = food.findViewById(R.id.foodListChild);
        popup.findViewById(R.id.saveImagePopUpData).performClick();
        // The save adds both foods to the meal; the unticked Milk stays listed, only unticked.
        await(() -> found.getAdapter().getItemCount() == foods + 2);
        assertFalse(((CheckBox) labelled(food, R.id.foodListChild, "Milk").findViewById(R.id.checkBoxLog)).isChecked());
        assertTrue(((CheckBox) labelled(food, R.id.foodListChild, "Peanuts").findViewById(R.id.checkBoxLog)).isChecked());
    }

    @Test
    public void aTickTheServerRefusesStopsItsSpinnerSaysSoAndIsUndone() throws Exception {
        SignedInUser user = new SignedInUser();
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i2\"}");
        View food = photograph();
        // Peanuts is tracked but not in the meal.
        SignedIn.post("triggerTracked", "{\"triggerCategoryId\":\"20199v4mje4j4hso\",\"triggerId\":\"t1i3\"}");
        Dialog popup = addFoods(food);
        View rows = popup.getWindow().getDecorView();
        RecyclerView found = food.findViewById(R.id.foodListChild);
        int foods = found.getAdapter().getItemCount();
        View milk = labelled(rows, R.id.foodListChildPopUp, "Milk");
        View peanuts = labelled(rows, R.id.foodListChildPopUp, "Peanuts");
        // The session is no longer valid by the time the user ticks.
        user.call("DELETE", "userAccount", null);

        tick(milk, R.id.checkBoxLog, true, R.string.addition_not_successful);
        // After a refusal, the row's progress spinner must be hidden again.
        assertEquals(View.GONE, milk.findViewById(R.id.trigger_track_progress).getVisibility());
        tick(peanuts, R.id.checkBoxLog, true, R.string.addition_not_successful);
        assertEquals(View.GONE, peanuts.findViewById(R.id.trigger_track_progress).getVisibility());

        // Neither unsaved tick stays: both boxes come back unticked, and the meal takes both foods as not eaten.
        assertFalse(((CheckBox) labelled(rows, R.id.foodListChildPopUp, "Milk").findViewById(R.id.checkBoxLog)).isChecked());
        assertFalse(((CheckBox) labelled(rows, R.id.foodListChildPopUp, "Peanuts").findViewById(R.id.checkBoxLog)).isChecked());
        popup.findViewById(R.id.saveImagePopUpData).performClick();
        // Both refused foods still join the meal, which is why the count rises by two.
        await(() -> found.getAdapter().getItemCount() == foods + 2);
        assertFalse(((CheckBox) labelled(food, R.id.foodListChild, "Milk").findViewById(R.id.checkBoxLog)).isChecked());
        assertFalse(((CheckBox) labelled(food, R.id.foodListChild, "Peanuts").findViewById(R.id.checkBoxLog)).isChecked());

        // A tick in the meal's own list that is refused comes back unticked as well.
        View meal = labelled(food, R.id.foodListChild, "Milk");
        tick(meal, R.id.checkBoxLog, true, R.string.addition_not_successful);
        // Rows in the meal's own list have their own spinner, which must also be gone after the
        // refusal.
        assertEquals(View.GONE, meal.findViewById(R.id.food_log_progress).getVisibility());
        assertFalse(((CheckBox) labelled(food, R.id.foodListChild, "Milk").findViewById(R.id.checkBoxLog)).isChecked());
    }

    @Test
    public void aTabClosedWhileTheDayIsMarkedDoneTakesNoReply() throws Exception {
        new SignedInUser();
        Intent intent = new Intent(app, LandingActivity.class).putExtra("action", "trigger");
        // The controller is kept so the lifecycle can be driven down right after the tap.
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        View screen = triggerTab(landing.get());

        ShadowToast.reset();
        screen.findViewById(R.id.doneLog).performClick();
        // The activity is destroyed before any reply can arrive.
        landing.pause().stop().destroy();
        // The server's reply comes after the screen has gone.
        Screens.letRepliesLand();
        // A null toast means nothing was shown after the reset, so the late reply produced no
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWithNoTrackedFoodInItWarnsAndReturnsToTheLog() throws Exception {
        // No trigger is tracked for this user, so the photo holds no tracked food.
        new SignedInUser();
        ShadowToast.reset();
        View screen = photograph();

        // The warning toast ends the wait; then the photo layout must be hidden and the logging
        // list visible.
        await(() -> app.getString(R.string.uploading_photo_warning).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.TriggerFoodLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loggingCategoryRecycleView).getVisibility());
    }
}
