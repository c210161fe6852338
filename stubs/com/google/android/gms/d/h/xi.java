// Stand-in for firebase-auth's result handler of one run (obfuscated xi): binds an operation to the
// task source that the run completes.
package com.google.android.gms.d.h;

import com.google.android.gms.h.j;

final class xi<R, C> {
    final xj<R, C> operation;
    final j source;

    xi(xj<R, C> operation, j source) {
        this.operation = operation;
        this.source = source;
    }
}
