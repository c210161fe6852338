/*
 * Holds the three discomfort entries of a JsonRespArrItem, reading itch, sleeploss and dryness
 * into their own types from this package. Absent keys leave null fields that callers must check.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import com.google.gson.annotations.SerializedName;

public class Discomfort {

    @SerializedName("itch")
    private Itch itch;

    @SerializedName("sleeploss")
    private Sleeploss sleeploss;

    @SerializedName("dryness")
    private Dryness dryness;

    public void setItch(Itch itch) {
        this.itch = itch;
    }

    public Itch getItch() {
        return itch;
    }

    public void setSleeploss(Sleeploss sleeploss) {
        this.sleeploss = sleeploss;
    }

    public Sleeploss getSleeploss() {
        return sleeploss;
    }

    public void setDryness(Dryness dryness) {
        this.dryness = dryness;
    }

    public Dryness getDryness() {
        return dryness;
    }
}
