// Stand-in for firebase-auth's request (obfuscated nr) of updateEmail:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class nr {
    nr(String idToken, String email) {
    }
}
