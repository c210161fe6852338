package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.j;

/**
 * Realm-persisted holder for one byte array; getData and setData go through the b overrides, which
 * read and write the data field.
 */
public class RealmByteBlob extends RealmObject implements j {

    private byte[] data;

    @Override
    public void b(byte[] r) {
        data = r;
    }

    @Override
    public byte[] b() {
        return data;
    }

    public byte[] getData() {
        return b();
    }

    public void setData(byte[] value) {
        b(value);
    }

}
