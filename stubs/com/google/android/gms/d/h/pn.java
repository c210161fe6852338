// Stand-in for firebase-auth's request (obfuscated pn) of signInWithPhoneNumber:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.PhoneAuthCredential;

final class pn {
    pn(PhoneAuthCredential credential, String tenantId) {
    }
}
