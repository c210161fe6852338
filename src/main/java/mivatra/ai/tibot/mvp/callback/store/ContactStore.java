package mivatra.ai.tibot.mvp.callback.store;

import mivatra.ai.tibot.mvp.db.RealmStringQuad;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import mivatra.ai.tibot.mvp.callback.ResultCallback;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Provides database access for {@link RealmStringQuad} records, keyed by
 * user email.
 */
public class ContactStore {
    /**
     * Saves a contact to the database.
     *
     * @param subject     the subject of the contact to save.
     * @param text        the text of the contact to save.
     * @param signature   the signature of the contact to save.
     * @param timeStamp   the timestamp of the contact to save.
     * @param callback    the callback to be notified when the contact saving
     *                    operation is complete.
     */
    public void saveContact(final String subject, final String text, final String signature,
                            final String timeStamp, final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                // Built inside the lambda, because objects for the write must belong to
                // transactionRealm's thread.
                RealmStringQuad contact = createContactStringQuad(subject, text, signature, timeStamp);
                transactionRealm.a(contact);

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
     * The mapping does not follow the names: subject goes to title, text to subtitle, signature to
     * body and timeStamp to footer.
     */
    private static RealmStringQuad createContactStringQuad(String subject, String text, String signature, String timeStamp) {
        RealmStringQuad con = new RealmStringQuad();
        con.setTitle(subject);
        con.setSubtitle(text);
        con.setBody(signature);
        con.setFooter(timeStamp);
        return con;
    }

    /**
     * Saves or updates a contact in the database.
     *
     * @param id          the ID of the contact to save or update.
     * @param subject     the subject of the contact to save or update.
     * @param text        the text of the contact to save or update.
     * @param callback    the callback to be notified when the contact saving
     *                    or updating operation is complete.
     */
    public void upsertContact(final String id, final String subject, final String text,
                              final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Unlike saveContact, this runs synchronously on the calling thread. An exception
            // thrown in the body cancels the write and propagates to the caller.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The record is looked up by its title, which holds the email. When nothing matches, a new
                    // record is started with id stored as its title.
                    RealmStringQuad con = realm.where(RealmStringQuad.class)
                            .a("title", id)
                            .b();

                    if (con == null) {
                        con = new RealmStringQuad();
                        con.setTitle(id);
                    }

                    // Here subject is written to footer and text to body, which differs from the
                    // mapping in createContactStringQuad.
                    con.setFooter(subject);
                    con.setBody(text);

                    realm.a(con);
                    // Only true is ever reported, and the call happens inside the transaction
                    // body, before executeTransaction returns.
                    callback.onComplete(true);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Updates the name field of a contact in the database.
     *
     * @param id          the ID of the contact to update.
     * @param name        the new name for the contact.
     * @param callback    not notified by this method.
     */
    public void updateContactName(final String id, final String name,
                                  final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // This is the same lookup-or-create as upsertContact. Only subtitle changes,
                    // and callback is never invoked.
                    RealmStringQuad query = realm.where(RealmStringQuad.class)
                            .a("title", id)
                            .b();

                    if (query == null) {
                        query = new RealmStringQuad();
                        query.setTitle(id);
                    }

                    query.setSubtitle(name);

                    realm.a(query);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Checks if a contact with the given name exists in the database.
     *
     * @param name      the name of the contact to check for.
     * @param callback  notified with <code>true</code> only if a contact with
     *                  the given name exists.
     * @return always null.
     */
    public String hasContact(final String name, final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // This matches on subtitle, which holds the name, not on title. The callback fires only on a
            // match; nothing is reported when there is none.
            final RealmQuery<RealmStringQuad> query = realm.where(RealmStringQuad.class).a("subtitle", name);
            RealmStringQuad con = query.b();

            if (con != null) {
                callback.onComplete(true);
            }

        } finally {
            realm.close();
        }
        return null;
    }

    /**
     * Deletes a contact from the database.
     *
     * @param id          the ID of the contact to delete.
     * @param callback    the callback to be notified when the contact deletion
     *                    operation is complete.
     */
    public void deleteContact(final String id, final CompletionCallback callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Every record whose title (the email) equals id is handled in one async transaction, so the
            // changes commit together or not at all.
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                RealmResults<RealmStringQuad> result = transactionRealm.where(RealmStringQuad.class).a("title", id).a();
                result.a();
                transactionRealm.a(result);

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
     * Retrieves a contact from the database.
     *
     * @param id   the ID of the contact to retrieve.
     * @param callback
     *            receives an unmanaged copy of the contact, or null if no
     *            contact is found with the given ID.
     */
    public void getContact(final String id, ResultCallback<RealmStringQuad> callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final RealmQuery<RealmStringQuad> query = realm.where(RealmStringQuad.class).a("title", id);
            RealmStringQuad userContact = query.b();

            if (userContact != null) {
                // The detached copy outlives the realm that the finally block closes, so the
                // callback may keep it.
                RealmStringQuad realmStringQuad = realm.copyFromRealm(userContact);
                callback.onResult(realmStringQuad);

            } else {
                callback.onResult(null);
            }
        } finally {
            realm.close();
        }
    }
}
