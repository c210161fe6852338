// Stand-in for the Realm accessor interface of RealmDetailEntry (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface n {

    String a();
    void a(String name);
    Float b();
    void a(Float value);
    void b(String wiki);
    String c();
}
