// Stand-in for the Realm accessor interface of RealmStringSet (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface y {

    String a();
    void a(String name);
    String b();
    void b(String label);
    String c();
    void c(String code);
    String d();
    void d(String note);
}
