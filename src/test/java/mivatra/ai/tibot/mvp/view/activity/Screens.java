package mivatra.ai.tibot.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs the screens as the app joins them, against the backend stand-in on loopback, each test from
 * a fresh install.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend and forgets the replies and preferences of an earlier test's application.
     */
    static void freshInstall() throws Exception {
        Backend.start();
        LoopbackServer.drainEarlierReplies();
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
    static LoginActivity signInScreen() {
        return next(Robolectric.buildActivity(LandingActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Opens the screen that `from` started last, as Android would.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main thread until `from` has started a screen of the given type.
     */
    static void awaitStart(Activity from, Class<?> type) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackServer.awaitOnMainThread(done);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
