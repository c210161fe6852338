// Stand-in for Firebase Auth's UserProfileChangeRequest: only the type that the operations in
// com.google.android.gms.d.h take.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
}
