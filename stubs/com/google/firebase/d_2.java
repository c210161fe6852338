// Stand-in for Firebase's FirebaseException (obfuscated d_2): an exception with a message.
package com.google.firebase;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
