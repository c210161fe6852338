package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import mivatra.ai.tibot.mvp.locale.AppPreferences;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the screens as the app joins them, against the backend stand-in on loopback, each test from
 * a fresh install.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend and forgets the replies and preferences of an earlier test's application.
     */
    public static void freshInstall() throws Exception {
        Backend.start();
        drainEarlierReplies();
        Field instance = AppPreferences.class.getDeclaredField("sharedInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // FileProvider keeps the storage roots of the first application that asked; each test has its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Opens the launcher, which sends a fresh install to the sign-in screen.
     */
    public static LoginActivity signInScreen() {
        return next(Robolectric.buildActivity(LandingActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Opens the screen that `from` started last, as Android would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens a screen and closes it before its requests through RxJava go out, then lets them go
     * out and their replies land, as when the user leaves a screen that is still loading.
     */
    public static <T extends Activity> T closedWhileLoading(Class<T> type) throws InterruptedException {
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        try {
            T screen = Robolectric.buildActivity(type).setup().pause().stop().destroy().get();
            for (int i = 0; i < 100; i++) {
                network.triggerActions();
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return screen;
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Runs the main thread until `from` has started a screen of the given type.
     */
    public static void awaitStart(Activity from, Class<?> type) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
    }

    /** Runs the main thread's posted work until done holds (the replies reach it from other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no reply within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main thread's posted work for two seconds, so the replies of a closed screen land. */
    public static void letRepliesLand() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the replies to an earlier test's screens land now, then forgets what they showed or
     * started: a tab's requests can outlive the test that opened it.
     */
    private static void drainEarlierReplies() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException staleScreen) {
                // A reply to a screen of the earlier test that has since left: it is forgotten.
            }
        }
        ShadowDialog.reset();
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
