// Stand-in for Realm's RealmResults (part of the small Realm store in stubs/io/realm): the
// objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** deleteAllFromRealm(): removes the found objects from the store; false when there were none. */
    public boolean a() {
        if (objects.isEmpty()) {
            return false;
        }
        synchronized (realm.lock()) {
            for (E object : objects) {
                realm.stored(object.getClass()).removeIf(each -> each == object);
            }
        }
        objects.clear();
        return true;
    }
}
