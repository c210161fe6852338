// Stand-in for play-services' Status: the status code that a failed firebase-auth operation
// (com.google.android.gms.d.h.vq) reports.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
