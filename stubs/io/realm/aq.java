// Stand-in for the Realm accessor interface of RealmFlaggedRecord (obfuscated name), part of the small
// Realm store in stubs/io/realm.
package io.realm;

public interface aq {

    void a(boolean enabled);
    String d();
    void d(String startDate);
    String e();
    void e(String endDate);
    String f();
    void f(String reminder);
    boolean g();
}
