// Stand-in for firebase-auth's request (obfuscated pv) of unlinkEmailCredential:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class pv {
    pv(String idToken) {
    }
}
