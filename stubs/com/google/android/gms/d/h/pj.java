// Stand-in for firebase-auth's request (obfuscated pj) of signInWithEmailAndPassword:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class pj {
    pj(String email, String password, String tenantId) {
    }
}
