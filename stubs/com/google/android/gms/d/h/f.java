// Stand-in for firebase-auth's user refresher (obfuscated f): the sign-in service is not rebuilt,
// so there is no stored user for zza to refresh.
package com.google.android.gms.d.h;

import com.google.firebase.auth.internal.av;
import com.google.firebase.auth.internal.bm;

final class f {
    private f() {
    }

    static void zza(av listener, bm user) {
    }
}
