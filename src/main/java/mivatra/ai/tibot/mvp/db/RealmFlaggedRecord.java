package mivatra.ai.tibot.mvp.db;

import io.realm.RealmObject;
import io.realm.aq;

/**
 * Realm-persisted record with start, end and reminder strings plus an enabled flag. Each public
 * getter and setter for a string field delegates to the override pair with the same letter: d for
 * startDate, e for endDate and f for reminder. A getter and its setter therefore always touch the
 * same field.
 */
public class RealmFlaggedRecord extends RealmObject implements aq {

    private String startDate;

    private String endDate;

    private String reminder;

    private boolean enabled;

    public RealmFlaggedRecord() {}


    public String getStartDate() {
        return d();
    }

    public void setStartDate (String time) {
        d(time);
    }



    public String getEndDate() {
        return e();
    }

    public void setEndDate (String time) {
        e(time);
    }


    public String getReminder() {
        return f();
    }

    public void setReminder (String date) {
        f(date);
    }

    /**
     * The enabled flag has no public accessor in this class; it is written only through a(boolean)
     * and read only through g().
     */
    @Override
    public void a(boolean u) {
        this.enabled = u;
    }

    @Override
    public void d(String s) {
        this.startDate = s;
    }

    @Override
    public void e(String s) {
        this.endDate = s;
    }


    @Override
    public void f(String s) {
        this.reminder = s;
    }

    @Override
    public String d() {
        return startDate;
    }

    @Override
    public String e() {
        return endDate;
    }

    @Override
    public boolean g() {
        return enabled;
    }

    @Override
    public String f() {
        return reminder;
    }

}
