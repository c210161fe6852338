package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.as;

/**
 * Realm-persisted record pairing a text label with a byte-array image. The public accessors
 * delegate to the overloaded b overrides, and Java picks one by argument type: a String argument
 * writes label, while a byte[] argument writes image.
 */
public class RealmBlobRecord extends RealmObject implements as {

    private String label;

    private byte[] image;

    public RealmBlobRecord() {}

    public void setLabel(String value) {b(value);}
    public byte[] getImage() {return c();}
    public void setImage(byte[] value) {b(value);}

    @Override
    public void b(String u) {
        label = u;
    }

    @Override
    public void b(byte[] u) {
        image = u;
    }

    @Override
    public String b() {
        return label;
    }

    @Override
    public byte[] c() {
        return image;
    }

}
