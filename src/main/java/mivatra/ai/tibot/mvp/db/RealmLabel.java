package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.b_2;

/**
 * Realm-persisted name and description pair, read and written only through its overrides: a() and
 * a(String) use name, while b() and b(String) use description.
 */
public class RealmLabel extends RealmObject implements b_2 {

    private String name;

    private String description;

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String b() {
        return description;
    }

    @Override
    public void b(String name) {
        this.description = name;
    }

}
