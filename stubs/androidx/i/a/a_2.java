// Stand-in: the obfuscated twin of androidx.localbroadcastmanager's LocalBroadcastManager (final,
// so wrapped): a(Context) is getInstance, a(Intent) is sendBroadcast.
package androidx.i.a;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a_2 {

    private final LocalBroadcastManager manager;

    private a_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static a_2 a(Context context) {
        return new a_2(LocalBroadcastManager.getInstance(context));
    }

    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
