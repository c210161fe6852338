// Stand-in for Firebase Auth's internal AuthResult (obfuscated bg): the result that holds the
// signed-in user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class bg implements AuthResult {
    private final bm user;

    public bg(bm user) {
        this.user = user;
    }
}
