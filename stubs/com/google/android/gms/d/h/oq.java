// Stand-in for firebase-auth's request (obfuscated oq) of updatePhoneNumber:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.PhoneAuthCredential;

final class oq {
    oq(String idToken, PhoneAuthCredential credential) {
    }
}
