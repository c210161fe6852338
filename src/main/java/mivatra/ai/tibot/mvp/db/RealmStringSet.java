package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.y;

/**
 * Realm-persisted set of four strings (name, label, code and note) with no public getters or
 * setters. Each field is read and written through the override pair with its letter, a through d
 * in that order.
 */
public class RealmStringSet extends RealmObject implements y {

    private String name;

    private String label;

    private String code;

    private String note;

    public RealmStringSet() {}

    @Override
    public void a(String u) {
        this.name = u;
    }

    @Override
    public void b(String u) {
        this.label = u;
    }

    @Override
    public void c(String u) {
        this.code = u;
    }

    @Override
    public void d(String u) {
        this.note = u;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public String b() {
        return label;
    }

    @Override
    public String c() {
        return code;
    }

    @Override
    public String d() {
        return note;
    }

}
