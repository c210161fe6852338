// Stand-in for firebase-auth's user factory (obfuscated vt): a(app, idToken) makes the user of the
// service's answer.
package com.google.android.gms.d.h;

import com.google.firebase.auth.internal.bm;

final class vt {
    private vt() {
    }

    static bm a(Object app, String idToken) {
        return new bm(idToken);
    }
}
