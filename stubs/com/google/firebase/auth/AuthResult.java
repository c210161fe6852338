// Stand-in for Firebase Auth's AuthResult: only the type of a sign-in operation's result.
package com.google.firebase.auth;

public interface AuthResult {
}
