// Stand-in for firebase-auth's request (obfuscated pl_2) of sendSignInLinkToEmail:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.EmailAuthCredential;

final class pl_2 {
    pl_2(EmailAuthCredential credential) {
    }
}
