// Stand-in for play-services' CommonStatusCodes: the status codes the code compares with.
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int RESOLUTION_REQUIRED = 6;

    protected CommonStatusCodes() {
    }
}
