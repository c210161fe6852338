// Stand-in for the Realm accessor interface of RealmSituationSet (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface e {

    String h();
    String i();
    void i(String value);
    String j();
    void j(String value);
    String k();
    void k(String value);
    String l();
    void l(String value);
    String m();
    void m(String value);
    String n();
    void n(String value);
    String o();
    void o(String value);
    void p(String value);
}
