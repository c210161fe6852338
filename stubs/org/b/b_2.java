// Stand-in for org.json's JSONException under its obfuscated name: a parse or lookup failure.
package org.b;

public class b_2 extends RuntimeException {

    public b_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
