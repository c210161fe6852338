// Stand-in for firebase-auth's request (obfuscated pt) of unenrollMfa:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class pt {
    pt(String idToken, String factorId) {
    }
}
