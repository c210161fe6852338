// Stand-in for the Realm accessor interface of RealmByteBlob (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface j {

    byte[] b();
    void b(byte[] data);
}
