package mivatra.ai.tibot.mvp.callback.store;

import mivatra.ai.tibot.mvp.db.RealmByteBlob;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Provides database access for storing and retrieving a photo.
 */
public class PhotoStore {
    /**
     * Saves a photo to the database.
     *
     * @param photo the photo to save, as a byte array.
     * @param callback the callback to be notified when the photo has been saved.
     */
    public void savePhoto(final byte[] photo, final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The blob is built inside the lambda because transactionRealm belongs to the
            // background thread running the write.
            realm.executeTransactionAsync((Realm transactionRealm) -> {

                RealmByteBlob blob = createByteBlob(photo);
                transactionRealm.a(blob);

            }, () -> {
                callback.onComplete(true);

            }, (error) -> {
                callback.onComplete(false);
            });
        } finally {
            realm.close();
        }
    }

    public void writePhoto(final byte[] photo, final CompletionCallback callback) {
        savePhoto(photo, callback);
    }

    private static RealmByteBlob createByteBlob(byte[] photo) {
        RealmByteBlob realmByteBlob = new RealmByteBlob();
        realmByteBlob.setData(photo);
        return realmByteBlob;
    }

    /**
     * Deletes all stored photos from the database.
     *
     * @param callback the callback to be notified when the photo has been deleted.
     */
    public void deletePhoto(final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                // No filter is applied, so this targets every RealmByteBlob, not a single photo.
                transactionRealm.where(RealmByteBlob.class).a().a();
            }, () -> {
                callback.onComplete(true);

            }, (error) -> {
                callback.onComplete(false);
            });
        } finally {
            realm.close();
        }
    }

    public void removePhoto(final CompletionCallback callback) {
        deletePhoto(callback);
    }

    /**
     * Retrieves a photo from the database.
     *
     * @return the photo, or null if no photo is found.
     */
    public byte[] getPhoto() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // This query is unfiltered. When several blobs exist, the one returned is whichever
            // the query yields, with no ordering imposed here.
            RealmQuery<RealmByteBlob> query = realm.where(RealmByteBlob.class);
            RealmByteBlob email = query.b();
            if (email == null) {
                return null;
            }

            // The byte array is taken from a detached copy so it stays readable after the realm is
            // closed.
            RealmByteBlob copy = realm.copyFromRealm(email);
            return copy.getData();
        } finally {
            realm.close();
        }
    }
}
