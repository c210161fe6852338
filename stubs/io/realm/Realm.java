// Stand-in for Realm (a small in-memory object store, see README): one store per configuration
// and application files folder, written in transactions, queried through RealmQuery.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Held only in memory, keyed by file path, so stored objects are gone when the process ends,
     * unlike Realm's database files.
     */
    private static final Map<String, Map<Class<?>, List<RealmObject>>> stores = new HashMap<>();
    private static final ExecutorService writer = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-writer");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<Class<?>, List<RealmObject>> objects;

    private Realm(Map<Class<?>, List<RealmObject>> objects) {
        this.objects = objects;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** setDefaultConfiguration(RealmConfiguration) */
    public static synchronized void c(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default RealmConfiguration was set");
        }
        String path = new File(applicationContext.getFilesDir(), defaultConfiguration.getName()).getPath();
        Map<Class<?>, List<RealmObject>> objects = stores.get(path);
        if (objects == null) {
            objects = new HashMap<>();
            stores.put(path, objects);
        }
        return new Realm(objects);
    }

    /**
     * Does nothing, whereas Realm frees the instance here and later calls on it throw.
     */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** insertOrUpdate(RealmModel): an object read from this store is already updated in place. */
    public void a(RealmObject object) {
        // No transaction is required and no primary key is checked: Realm replaces an object with
        // the same key, while here a different instance with that key is added again.
        synchronized (objects) {
            List<RealmObject> stored = stored(object.getClass());
            for (RealmObject each : stored) {
                if (each == object) {
                    return;
                }
            }
            stored.add(copy(object));
        }
    }

    /** insertOrUpdate(Collection) */
    public void a(Collection<? extends RealmObject> objects) {
        for (RealmObject object : new ArrayList<>(objects)) {
            a(object);
        }
    }

    /** Returns a detached copy: later changes to it leave the store alone. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (objects) {
            return copy(object);
        }
    }

    /** Runs the transaction on this thread; an exception undoes its inserts and deletes. */
    public void executeTransaction(Transaction transaction) {
        synchronized (objects) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : objects.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                // Only list membership is restored; field changes made to stored objects in the
                // transaction stay, whereas Realm rolls all of them back.
                objects.clear();
                objects.putAll(before);
                throw e;
            }
        }
    }

    /**
     * Runs the transaction on the writer thread and reports back on the calling thread's Looper
     * (the main one for a thread without a Looper).
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler caller = new Handler(looper);
        final Realm realm = new Realm(objects);
        writer.execute(() -> {
            try {
                realm.executeTransaction(transaction);
                caller.post(onSuccess::onSuccess);
            } catch (RuntimeException e) {
                caller.post(() -> onError.onError(e));
            }
        });
    }

    List<RealmObject> stored(Class<?> type) {
        List<RealmObject> stored = objects.get(type);
        if (stored == null) {
            stored = new ArrayList<>();
            objects.put(type, stored);
        }
        return stored;
    }

    Object lock() {
        return objects;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // Other values are copied by reference, so linked objects are shared, while
                    // Realm's copyFromRealm copies linked objects as well.
                    field.set(copy, value instanceof byte[] ? ((byte[]) value).clone() : value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a public no-argument constructor", e);
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
