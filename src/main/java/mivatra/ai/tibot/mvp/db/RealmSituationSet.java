package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.e;

/**
 * Realm-persisted record of eight strings, from situation through photo. Each public setter
 * delegates to a one-argument override that writes the field it is named after: setSituation
 * writes through i(String), and setPhoto writes through p(String). The public methods never assign
 * the fields directly.
 */
public class RealmSituationSet extends RealmObject implements e {

    private String situation;

    private String activity;

    private String category;

    private String trigger;

    private String symptom;

    private String treatment;

    private String note;

    private String photo;

    /**
     * Realm needs a public no-argument constructor so it can build managed instances of this
     * class.
     */
    public RealmSituationSet() {}

    public void setSituation(String value) {i(value);}
    public String getSituation() {return i();}
    public void setActivity(String value) {j(value);}
    public String getActivity() {return j();}
    public void setCategory(String value) {k(value);}
    public String getCategory() {return k();}
    public void setTrigger(String value) {l(value);}
    public String getTrigger() {return l();}
    public void setSymptom(String value) {m(value);}
    public String getSymptom() {return m();}
    public void setTreatment(String value) {n(value);}
    public String getTreatment() {return n();}
    public void setNote(String value) {o(value);}
    public String getNote() {return o();}
    /**
     * photo has only a public setter here; it is read back through o().
     */
    public void setPhoto(String value) {p(value);}


    /**
     * Each no-argument override reads the field that the next letter's one-argument override
     * writes. For example, h() reads situation, which i(String) writes, and o() reads photo, which
     * p(String) writes.
     */
    @Override
    public String h() {
        return situation;
    }

    @Override
    public String i() {
        return activity;
    }

    @Override
    public void i(String u) {
        this.situation = u;
    }

    @Override
    public String j() {
        return category;
    }

    @Override
    public void j(String u) {
        this.activity = u;
    }

    @Override
    public String k() {
        return trigger;
    }

    @Override
    public void k(String u) {
        this.category = u;
    }

    @Override
    public String l() {
        return symptom;}

    @Override
    public void l(String u) {
        this.trigger = u;
    }

    @Override
    public String m() {
        return treatment;
    }

    @Override
    public void m(String u) {
        this.symptom = u;
    }

    @Override
    public String n() {
        return note;
    }

    @Override
    public void n(String u) {
        this.treatment = u;
    }

    @Override
    public String o() {
        return photo;
    }

    @Override
    public void o(String u) {
        this.note = u;
    }

    @Override
    public void p(String u) {
        this.photo = u;

    }

}
