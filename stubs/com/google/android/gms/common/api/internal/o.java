// Stand-in for play-services' RemoteCall (obfuscated o): the call that a TaskApiCall makes on its
// client, with the task source that the call completes.
package com.google.android.gms.common.api.internal;

public interface o<A, S> {
    void a(A client, S completionSource);
}
