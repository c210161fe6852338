// Stand-in for firebase-auth's client (obfuscated vx): b() gives the service that each operation
// sends its request to. Sign-in is not rebuilt: this client is its own service and sends nothing.
package com.google.android.gms.d.h;

public class vx {
    public vx b() {
        return this;
    }

    public void a(Object request, Object callback) {
    }
}
