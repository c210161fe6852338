package mivatra.ai.tibot.mvp.callback.store;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.db.RealmLabel;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Provides database access for account management operations.
 */
public class AccountStore {

    private StoreMarker marker = new DefaultStoreMarker();

    /**
     * Deletes an account's records from the database.
     *
     * @param email the email address of the account to delete.
     * @param callback the callback to be notified when the account has been
     *                 deleted.
     */
    public void deleteAccount(final String email, final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Both steps share one transaction, so the two record types are changed together or
            // not at all. A failure in either reports false.
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                // Removes both the flagged records and the labels stored for this email.
                RealmResults<RealmFlaggedRecord> result1 = transactionRealm.where(RealmFlaggedRecord.class)
                                    .a("startDate", email)
                                    .a();
                result1.a();
                transactionRealm.a(result1);

                // Labels are matched on name while flagged records use startDate (the email), so the same
                // address is compared against both fields.
                RealmResults<RealmLabel> result2 = transactionRealm.where(RealmLabel.class)
                        .a("name", email)
                        .a();
                result2.a();
                transactionRealm.a(result2);

            }, () -> {
                callback.onComplete(true);

            }, (error) -> {
                callback.onComplete(false);
            });
        } finally {
            realm.close();
        }
    }

    public void removeAccount(final String email, final CompletionCallback callback) {
        deleteAccount(email, callback);
    }
}
