// Stand-in for firebase-auth's request (obfuscated px) of unlinkFederatedCredential:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class px {
    px(String provider, String idToken) {
    }
}
