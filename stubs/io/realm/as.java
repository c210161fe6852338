// Stand-in for the Realm accessor interface of RealmBlobRecord (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface as {

    String b();
    void b(String label);
    void b(byte[] image);
    byte[] c();
}
