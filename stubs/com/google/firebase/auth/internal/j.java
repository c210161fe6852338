// Stand-in for Firebase Auth's internal multi-factor session (obfuscated j): a() gives its session id.
package com.google.firebase.auth.internal;

public class j {
    private final String sessionId;

    public j(String sessionId) {
        this.sessionId = sessionId;
    }

    public String a() {
        return sessionId;
    }
}
