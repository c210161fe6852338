// Stand-in for play-services' TaskCompletionSource (obfuscated com.google.android.gms.h.j): only the
// type of the task source that a firebase-auth run is bound to; nothing completes it here.
package com.google.android.gms.h;

public class j {
}
