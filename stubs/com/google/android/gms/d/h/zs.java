// Stand-in for firebase-auth's phone verification request (obfuscated zs): only the type.
package com.google.android.gms.d.h;

public class zs {
}
