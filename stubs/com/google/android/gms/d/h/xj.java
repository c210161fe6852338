// Stand-in for firebase-auth's base of API operations (obfuscated xj): the fields and members that
// the operations in this package use. Sign-in is not rebuilt: no client runs an operation here,
// so a result or a failure is handed to nobody.
package com.google.android.gms.d.h;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s;
import com.google.firebase.auth.internal.bm;

public abstract class xj<R, C> {
    xi<R, C> v; // the result handler of the current run
    Object c; // the callback that the service answers into
    Object d; // the app that the user belongs to
    bm e; // the signed-in user
    C j; // the listener told of the refreshed user
    String k; // the ID token that the service answered
    ResetPasswordResponse m; // the service's answer to a reset code

    xj(int kind) {
    }

    public abstract s<vx, R> a();

    public abstract String b();

    public abstract void c();

    final void b(R result) {
    }

    final void a(Status failure) {
    }

    // The answer to a reset code: the kind of action the code was made for, and the email (b()).
    public static final class ResetPasswordResponse {
        public int operation;
        String email;

        String b() {
            return email;
        }
    }
}
