// Stand-in for Firebase Auth's internal listener of a sign-in operation (obfuscated av): only the type.
package com.google.firebase.auth.internal;

public interface av {
}
