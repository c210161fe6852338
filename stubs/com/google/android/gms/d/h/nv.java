// Stand-in for firebase-auth's request (obfuscated nv) of verifyPasswordResetCode:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class nv {
    nv(String code, String tenantId) {
    }
}
