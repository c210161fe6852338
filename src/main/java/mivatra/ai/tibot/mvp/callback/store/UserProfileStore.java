package mivatra.ai.tibot.mvp.callback.store;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.db.RealmSituationSet;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import mivatra.ai.tibot.mvp.callback.ResultCallback;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Provides database access for {@link RealmSituationSet} and
 * {@link RealmFlaggedRecord} records.
 */
public class UserProfileStore {
    /**
     * Saves a situation set to the database.
     *
     * @param situation the situation information to save.
     * @param activity the activity information to save.
     * @param category the category information to save.
     * @param trigger the trigger information to save.
     * @param symptom the symptom information to save.
     * @param treatment the treatment information to save.
     * @param note the note information to save.
     * @param photo the photo information to save.
     * @param callback the callback to be notified when the record is saved.
     */
    public void saveProfile(final String situation,
                               final String activity,
                               final String category,
                               final String trigger,
                               final String symptom,
                               final String treatment,
                               final String note,
                               final String photo, final CompletionCallback callback) {

        // The default realm is opened per call and closed in the finally block, so no managed
        // object may leave this method.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The write runs on a background thread against transactionRealm, not the outer
            // instance. Realm instances and their objects are bound to the thread that opened
            // them, so the set must be built inside the lambda.
            realm.executeTransactionAsync((Realm transactionRealm) -> {
                // The user's earlier record, kept under the same user id in situation, goes first.
                transactionRealm.where(RealmSituationSet.class).a("situation", situation).a().a();
                RealmSituationSet set = createSituationSet(situation, activity, category, trigger, symptom, treatment, note, photo);
                transactionRealm.a(set);
            }, () -> {
                // Success and error are delivered on the calling thread, which therefore needs a
                // Looper. The error itself is dropped and only false is reported.
                callback.onComplete(true);
            }, (error) -> {
                callback.onComplete(false);
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Each argument goes to the setter of the same name, and null arguments are passed through
     * unchecked.
     */
    private static RealmSituationSet createSituationSet(String situation, String activity, String category, String trigger, String symptom, String treatment, String note, String photo) {
        RealmSituationSet situationSet = new RealmSituationSet();
        situationSet.setSituation(situation);
        situationSet.setActivity(activity);
        situationSet.setCategory(category);
        situationSet.setTrigger(trigger);
        situationSet.setSymptom(symptom);
        situationSet.setTreatment(treatment);
        situationSet.setNote(note);
        situationSet.setPhoto(photo);
        return situationSet;
    }

    /**
     * Retrieves a situation set from the database.
     *
     * @param userId the user ID to look up.
     * @param callback receives an unmanaged copy of the record, or null if none is found.
     */
    public void getByUserId(final String userId, final ResultCallback<RealmSituationSet> callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The userId, kept in situation, is matched as given, with no trimming or null check.
            RealmQuery<RealmSituationSet> query = realm.where(RealmSituationSet.class).a("situation", userId);
            RealmSituationSet set = query.b();
            if (set != null) {
                // copyFromRealm detaches the record so the callback can still read it after the
                // finally block closes the realm. A managed object passed directly would become
                // invalid at that point.
                RealmSituationSet copy = realm.copyFromRealm(set);
                callback.onResult(copy);
            } else {
                callback.onResult(null);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Retrieves a flagged record from the database by email address.
     *
     * @param email the email address to look up.
     * @param callback receives an unmanaged copy of the record, or null if none is found.
     */
    public void getByEmail(final String email, final ResultCallback<RealmFlaggedRecord> callback) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // This is the same pattern as getByUserId, but on RealmFlaggedRecord, matched by its
            // startDate field, which holds the email.
            RealmQuery<RealmFlaggedRecord> query = realm.where(RealmFlaggedRecord.class).a("startDate", email);
            RealmFlaggedRecord set = query.b();
            if (set != null) {
                RealmFlaggedRecord copy = realm.copyFromRealm(set);
                callback.onResult(copy);
            } else {
                callback.onResult(null);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Retrieves the situation stored for a user.
     *
     * @param userId the user ID to look up.
     * @return the situation, or null if no record is found.
     */
    public String getName(final String userId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<RealmSituationSet> query = realm.where(RealmSituationSet.class).a("situation", userId);
            RealmSituationSet set = query.b();
            if (set != null) {
                RealmSituationSet copy = realm.copyFromRealm(set);
                // The value is read from the detached copy, so it stays valid after finally closes
                // the realm.
                return copy.getSituation();
            } else {
                return null;
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Retrieves the activity stored for a user.
     *
     * @param userId the user ID to look up.
     * @return the activity, or null if no record is found.
     */
    public String getAddress(final String userId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<RealmSituationSet> query = realm.where(RealmSituationSet.class).a("situation", userId);
            RealmSituationSet set = query.b();
            if (set != null) {
                RealmSituationSet copy = realm.copyFromRealm(set);
                // This is the same lookup as getName; only the activity field is returned.
                return copy.getActivity();
            } else {
                return null;
            }
        } finally {
            realm.close();
        }
    }
}
