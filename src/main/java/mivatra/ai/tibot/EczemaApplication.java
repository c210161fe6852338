/*
 * Before attach, the base context is passed through LocaleHelper.applySavedLanguage with "en".
 * onCreate then starts the Facebook SDK and app-event logging, records itself for getInstance, and
 * sets up Realm with a "tibot.realm" configuration at schema version 0.
 */
package mivatra.ai.tibot;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import mivatra.ai.tibot.mvp.locale.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class EczemaApplication extends MultiDexApplication {

    private static RealmConfiguration realmConfig;
    private static EczemaApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base, "en"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        instance = this;
        // Realm.init must run before the configuration builder is used.
        Realm.init(this);
        realmConfig = new RealmConfiguration.Builder()
            .a("tibot.realm")
            .schemaVersion(0L)
            .a()
            .b();
        Realm.c(realmConfig);
    }

    public static EczemaApplication getInstance() {
        return instance;
    }
}
