/*
 * Checks under Robolectric that the application built from the manifest is its own singleton and
 * leaves a default Realm that opens. It also checks that English is saved as the selected language
 * and applied both to the app's resources and to the JVM default locale.
 */
package mivatra.ai.tibot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EczemaApplicationTest {

    @Test
    public void startsAsTheManifestDeclaresAndAppliesTheSavedLanguage() {
        EczemaApplication app = (EczemaApplication) RuntimeEnvironment.getApplication();
        assertSame(app, EczemaApplication.getInstance());
        // onCreate built the configuration and made it Realm's default.
        assertNotNull(Realm.getDefaultInstance());
        // attachBaseContext ran LocaleHelper with "en" as the default language.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("Locale.Helper.Selected.Language", null));
        // The resources and the JVM-wide default locale are checked separately; both must read en.
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }
}
