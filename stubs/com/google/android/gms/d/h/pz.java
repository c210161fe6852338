// Stand-in for firebase-auth's request (obfuscated pz) of updateProfile:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.UserProfileChangeRequest;

final class pz {
    pz(UserProfileChangeRequest request, String idToken) {
    }
}
