// Stand-in for firebase-auth's request (obfuscated qb) of verifyBeforeUpdateEmail:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.ActionCodeSettings;

final class qb {
    qb(String idToken, String email, ActionCodeSettings settings) {
    }
}
