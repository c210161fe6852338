/*
 * Switches the app's language by saving a language code in the default shared preferences, then
 * applying it to both the Java default Locale and the given Context's resources. The
 * applySavedLanguage overloads read the stored code, falling back to the current default language
 * or a given one, and save it back before applying, so after the first call a value is always
 * stored.
 */
package mivatra.ai.tibot.mvp.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * This class is use for application lauguage translation.
 */
public class LocaleHelper {


    public static Context applySavedLanguage(Context context) {
        // Locale.getDefault may already hold a locale set by an earlier applyLocale, so this
        // fallback is the current process default, not necessarily the device setting.
        String savedLanguage = getSavedLanguage(context, Locale.getDefault().getLanguage());
        return saveAndApplyLanguage(context, savedLanguage);
    }

    /**
     * Reapplies the stored language. If none has been stored yet, it falls back to the given
     * language.
     */
    public static Context applySavedLanguage(Context context, String defaultLanguage) {
        String savedLanguage = getSavedLanguage(context, defaultLanguage);
        return saveAndApplyLanguage(context, savedLanguage);
    }

    public static Context saveAndApplyLanguage(Context context, String language) {
        saveLanguage(context, language);
        return applyLocale(context, language);
    }

    private static String getSavedLanguage(Context context, String defaultLanguage) {
        // This key is in the default preferences file, apart from the file that AppPreferences
        // uses.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    private static void saveLanguage(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    private static Context applyLocale(Context context, String language) {
        // A bare code such as "es" gives a locale with a language and no country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // The returned Context is the one passed in, with its Resources updated in place; no new
        // configuration context is created.
        return context;
    }
}
