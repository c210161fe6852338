// Stand-in for Realm's RealmQuery (part of the small Realm store in stubs/io/realm): equality
// conditions on the stored objects' fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Results are a snapshot list copied under the store's lock, unlike Realm, whose findAll results
 * are live and follow later changes to the store.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /** equalTo(String, String) */
    public RealmQuery<E> a(String fieldName, String value) {
        fields.add(Realm.field(type, fieldName));
        values.add(value);
        return this;
    }

    /** findAll() */
    public RealmResults<E> a() {
        List<E> found = new ArrayList<>();
        synchronized (realm.lock()) {
            for (RealmObject object : realm.stored(type)) {
                if (matches(object)) {
                    found.add(type.cast(object));
                }
            }
        }
        return new RealmResults<>(realm, found);
    }

    /** findFirst(): null when nothing matches. */
    public E b() {
        RealmResults<E> found = a();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(RealmObject object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (!Objects.equals(fields.get(i).get(object), values.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
