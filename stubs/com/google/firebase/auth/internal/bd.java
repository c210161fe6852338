// Stand-in for Firebase Auth's internal action code result (obfuscated bd): the kind of action that
// the service's answer to a reset code names.
package com.google.firebase.auth.internal;

import com.google.android.gms.d.h.xj;

public class bd {
    private final int operation;

    public bd(xj.ResetPasswordResponse response) {
        this.operation = response.operation;
    }

    public int getOperation() {
        return operation;
    }
}
