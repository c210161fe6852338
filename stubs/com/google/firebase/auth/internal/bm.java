// Stand-in for Firebase Auth's internal user (obfuscated bm): zzf() gives the user's ID token.
package com.google.firebase.auth.internal;

public class bm {
    private final String idToken;

    public bm(String idToken) {
        this.idToken = idToken;
    }

    public String zzf() {
        return idToken;
    }
}
