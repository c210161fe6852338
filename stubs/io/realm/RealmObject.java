// Stand-in for Realm's RealmObject (part of the small Realm store in stubs/io/realm): the base
// class of the stored classes.
package io.realm;

public abstract class RealmObject {
}
