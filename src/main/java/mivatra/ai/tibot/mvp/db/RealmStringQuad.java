package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.q;

/**
 * Realm-persisted record of four strings: title, subtitle, body and footer. The public accessors
 * route through the one-letter overrides, and a field's getter and setter use different letters.
 * For example, title is read by d() but written by e(String), and subtitle is read by e() but
 * written by f(String).
 */
public class RealmStringQuad extends RealmObject implements q {

    private String title;

    private String subtitle;

    private String body;

    private String footer;

    public RealmStringQuad() {}

    public String getTitle() {return d();}
    public void setTitle(String value) {e(value);}
    public String getSubtitle() {return e();}
    public void setSubtitle(String value) {f(value);}
    /**
     * body has a setter but no public getter; it is read through f().
     */
    public void setBody(String value) {g(value);}
    public String getFooter() {return g();}
    public void setFooter(String value) {h(value);}

    @Override
    public void e(String u) {
        title = u;
    }

    @Override
    public void f(String u) {
        subtitle = u;
    }

    @Override
    public void g(String u) {
        body = u;
    }

    @Override
    public void h(String u) {
        footer = u;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public String e() {
        return subtitle;
    }

    @Override
    public String f() {
        return body;
    }

    @Override
    public String g() {
        return footer;
    }


}
