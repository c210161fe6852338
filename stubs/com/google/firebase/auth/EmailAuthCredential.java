// Stand-in for Firebase Auth's EmailAuthCredential: only the type that the operations in
// com.google.android.gms.d.h take.
package com.google.firebase.auth;

public class EmailAuthCredential {
}
