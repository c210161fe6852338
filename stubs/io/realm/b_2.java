// Stand-in for the Realm accessor interface of RealmLabel (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface b_2 {

    String a();
    void a(String name);
    String b();
    void b(String description);
}
