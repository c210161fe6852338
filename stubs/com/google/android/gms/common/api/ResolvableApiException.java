// Stand-in for play-services' ResolvableApiException: a failure the user can resolve; c() is the
// obfuscated name of getResolution().
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent c() {
        return status.getResolution();
    }
}
