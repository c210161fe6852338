// Stand-in for play-services' Preconditions (obfuscated t): the argument checks that the
// firebase-auth operations in com.google.android.gms.d.h make. Each gives back what it checked.
package com.google.android.gms.common.internal;

public final class t {
    private t() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String a(String string) {
        return a(string, "Given String is empty or null");
    }

    public static String a(String string, Object message) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }
}
