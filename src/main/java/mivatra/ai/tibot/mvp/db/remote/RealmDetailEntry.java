package mivatra.ai.tibot.mvp.db.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.n;

public class RealmDetailEntry extends RealmObject implements n {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private Float value;

    @Expose
    @SerializedName("wiki")
    private String wiki;

    public RealmDetailEntry() {}

    @Override
    public String a() {
        return name;
    }

    @Override
    public Float b() {
        return value;
    }

    @Override
    public String c() {
        return wiki;
    }

    @Override
    public void a(String v) {
        this.name = v;
    }

    /**
     * b(String) writes wiki, while value is written through the a(Float) overload.
     */
    @Override
    public void b(String v) {
        this.wiki = v;
    }

    @Override
    public void a(Float v) {
        this.value = v;
    }
}
