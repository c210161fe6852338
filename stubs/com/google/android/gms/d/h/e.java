// Stand-in for firebase-auth's protobuf helper (obfuscated e): a(Object) rejects null, a(byte[])
// hashes an array by its contents, as v's equals compares them.
package com.google.android.gms.d.h;

import java.util.Arrays;

final class e {
    private e() {
    }

    static void a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    static int a(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
