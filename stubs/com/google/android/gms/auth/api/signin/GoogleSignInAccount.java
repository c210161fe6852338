// Stand-in for play-services' GoogleSignInAccount: the signed-in account. c(), d() and h() are the
// obfuscated names of getDisplayName(), getEmail() and getIdToken().
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {

    static final String NAME = "googleSignInAccount.name";
    static final String EMAIL = "googleSignInAccount.email";
    static final String ID_TOKEN = "googleSignInAccount.idToken";

    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String c() {
        return data.getStringExtra(NAME);
    }

    public String d() {
        return data.getStringExtra(EMAIL);
    }

    public String h() {
        return data.getStringExtra(ID_TOKEN);
    }
}
