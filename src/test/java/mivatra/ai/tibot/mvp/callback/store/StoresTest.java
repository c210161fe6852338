package mivatra.ai.tibot.mvp.callback.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.realm.Realm;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import mivatra.ai.tibot.mvp.callback.ResultCallback;
import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.db.RealmSituationSet;
import mivatra.ai.tibot.mvp.db.RealmStringQuad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /** Runs an asynchronous store call and waits until its callback has come back on the main thread. */
    private static boolean complete(Consumer<CompletionCallback> call) throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        call.accept(result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static <T> T found(Consumer<ResultCallback<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(result::set);
        return result.get();
    }

    @Test
    public void photoStoreKeepsOnePhotoAsTheScreensReplaceIt() throws Exception {
        PhotoStore store = new PhotoStore();
        assertNull(store.getPhoto());
        assertTrue(complete(done -> store.writePhoto(new byte[]{1, 2}, done)));
        assertArrayEquals(new byte[]{1, 2}, store.getPhoto());
        // The screens remove the old photo before saving the next one.
        assertTrue(complete(store::removePhoto));
        assertTrue(complete(done -> store.savePhoto(new byte[]{3}, done)));
        assertArrayEquals(new byte[]{3}, store.getPhoto());
        assertTrue(complete(store::deletePhoto));
        assertNull(store.getPhoto());
    }

    @Test
    public void attachmentStoreKeepsEachUsersImage() throws Exception {
        AttachmentStore store = new AttachmentStore();
        assertTrue(complete(done -> store.saveAttachment("user-1", new byte[]{7}, done)));
        assertArrayEquals(new byte[]{7}, store.getAttachment("user-1"));
        assertNull(store.getAttachment("user-2"));
        // A copy is handed out: changing it leaves the stored image alone.
        store.getAttachment("user-1")[0] = 9;
        assertArrayEquals(new byte[]{7}, store.getAttachment("user-1"));
    }

    @Test
    public void contactStoreSavesFindsRenamesUpdatesAndDeletesByEmail() throws Exception {
        ContactStore store = new ContactStore();
        assertTrue(complete(done -> store.saveContact("a@b.co", "Ann", "primary", "token-1", done)));
        RealmStringQuad contact = found(callback -> store.getContact("a@b.co", callback));
        assertEquals("Ann", contact.getSubtitle());
        assertEquals("token-1", contact.getFooter());
        assertNull(StoresTest.<RealmStringQuad>found(callback -> store.getContact("x@b.co", callback)));

        AtomicReference<Boolean> named = new AtomicReference<>(false);
        store.hasContact("Ann", named::set);
        assertTrue(named.get());

        // Login refreshes the token of a known contact and adds an unknown one.
        assertTrue(complete(done -> store.upsertContact("a@b.co", "token-2", "primary", done)));
        assertTrue(complete(done -> store.upsertContact("c@b.co", "token-3", "connected", done)));
        store.updateContactName("a@b.co", "Anna", null);
        contact = found(callback -> store.getContact("a@b.co", callback));
        assertEquals("Anna", contact.getSubtitle());
        assertEquals("token-2", contact.getFooter());
        assertEquals("token-3", StoresTest.<RealmStringQuad>found(callback -> store.getContact("c@b.co", callback)).getFooter());

        assertTrue(complete(done -> store.deleteContact("a@b.co", done)));
        assertNull(StoresTest.<RealmStringQuad>found(callback -> store.getContact("a@b.co", callback)));
        assertEquals("c@b.co", StoresTest.<RealmStringQuad>found(callback -> store.getContact("c@b.co", callback)).getTitle());
    }

    @Test
    public void userProfileStoreReadsBackWhatBasicInformationSaved() throws Exception {
        UserProfileStore store = new UserProfileStore();
        assertNull(store.getName("user-1"));
        // BasicInformationActivity's order: user id, name, phone, birth date, occupation, gender,
        // blood type, country.
        assertTrue(complete(done -> store.saveProfile("user-1", "Ann", "555", "2000-01-01",
                "Nurse", "Female", "A+", "France", done)));
        RealmSituationSet profile = found(callback -> store.getByUserId("user-1", callback));
        assertEquals("Ann", profile.getSituation());
        assertEquals("555", profile.getActivity());
        assertEquals("2000-01-01", profile.getCategory());
        assertEquals("Nurse", profile.getTrigger());
        assertEquals("Female", profile.getSymptom());
        assertEquals("A+", profile.getTreatment());
        assertEquals("France", profile.getNote());
        assertEquals("Ann", store.getName("user-1"));
        assertEquals("555", store.getAddress("user-1"));
        assertNull(StoresTest.<RealmSituationSet>found(callback -> store.getByUserId("user-2", callback)));
    }

    @Test
    public void accountStoreDeletesTheAccountsRecords() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transaction -> {
            for (String email : new String[]{"a@b.co", "c@b.co"}) {
                RealmFlaggedRecord record = new RealmFlaggedRecord();
                record.setStartDate(email);
                record.setReminder("name of " + email);
                transaction.a(record);
            }
        });
        UserProfileStore profiles = new UserProfileStore();
        RealmFlaggedRecord record = found(callback -> profiles.getByEmail("a@b.co", callback));
        assertEquals("name of a@b.co", record.getReminder());

        assertTrue(complete(done -> new AccountStore().removeAccount("a@b.co", done)));
        assertNull(StoresTest.<RealmFlaggedRecord>found(callback -> profiles.getByEmail("a@b.co", callback)));
        assertEquals("name of c@b.co", StoresTest.<RealmFlaggedRecord>found(callback -> profiles.getByEmail("c@b.co", callback)).getReminder());
    }
}
