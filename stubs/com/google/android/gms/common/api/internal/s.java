// Stand-in for play-services' TaskApiCall (obfuscated s): holds the remote call that one
// firebase-auth operation makes. Its builder is typed for the operations in
// com.google.android.gms.d.h, whose client is vx; nothing runs the call here.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.d.h.vx;
import com.google.android.gms.h.j;

public class s<A, R> {
    final o<A, j> call;

    s(o<A, j> call) {
        this.call = call;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private o<vx, j> call;

        public Builder a(o<vx, j> call) {
            this.call = call;
            return this;
        }

        public <R> s<vx, R> a() {
            return new s<>(call);
        }
    }
}
