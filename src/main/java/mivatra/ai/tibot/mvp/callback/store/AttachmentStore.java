package mivatra.ai.tibot.mvp.callback.store;

import mivatra.ai.tibot.mvp.db.RealmBlobRecord;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Provides database access for storing and retrieving images associated
 * with a user ID.
 */
public class AttachmentStore {

    /**
     * Inserts a new image attachment into the database.
     *
     * @param userId the user ID of the attachment.
     * @param image  the byte array representing the image.
     * @param callback the callback to be notified when the operation is complete.
     */
    public void saveAttachment(final String userId, final byte[] image,
                                 final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The record is built inside the lambda because transactionRealm belongs to the
            // background thread running the write. The outcome is reported only as true or false.
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                RealmBlobRecord copy = createBlobRecord(userId, image);
                transactionRealm.a(copy);

            }, () -> {
                callback.onComplete(true);

            }, (error) -> {
                callback.onComplete(false);
            });
        } finally {
            realm.close();
        }
    }

    /**
     * userId is stored through setLabel; the image array is set as given.
     */
    private static RealmBlobRecord createBlobRecord(String userId, byte[] image) {
        RealmBlobRecord copy = new RealmBlobRecord();
        copy.setLabel(userId);
        copy.setImage(image);
        return copy;
    }

    /**
     * Retrieves an image attachment from the database.
     *
     * @param userId the user ID of the attachment.
     *
     * @return the image, or null if no image is found.
     */
    public byte[] getAttachment(final String userId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // This matches the label, which holds the userId, exactly; a null userId is passed to the query
            // unchanged.
            final RealmQuery<RealmBlobRecord> query = realm.where(RealmBlobRecord.class).a("label", userId);
            RealmBlobRecord image = query.b();
            if (image == null) {
                return null;
            }

            // The image is read from a detached copy so it remains usable after finally closes the
            // realm.
            RealmBlobRecord copy = realm.copyFromRealm(image);
            return copy.getImage();
        } finally {
            realm.close();
        }
    }

}
