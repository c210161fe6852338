// Stand-in for firebase-auth's request (obfuscated oy) of verifyPhoneNumber:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class oy {
    oy(zs verification) {
    }
}
