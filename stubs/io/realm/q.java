// Stand-in for the Realm accessor interface of RealmStringQuad (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface q {

    String d();
    String e();
    void e(String value);
    String f();
    void f(String value);
    String g();
    void g(String value);
    void h(String value);
}
