// Stand-in for firebase-auth's request (obfuscated nt) of updatePassword:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class nt {
    nt(String idToken, String password) {
    }
}
