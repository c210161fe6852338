// Stand-in for play-services' ApiException: a failed call with its Status; a() is the obfuscated
// name of getStatusCode().
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
        this.status = status;
    }

    public int a() {
        return status.getStatusCode();
    }
}
