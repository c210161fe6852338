// Stand-in for Firebase Auth's PhoneAuthProvider: only the type of its verification callbacks.
package com.google.firebase.auth;

public class PhoneAuthProvider {
    public abstract static class OnVerificationStateChangedCallbacks {
    }
}
