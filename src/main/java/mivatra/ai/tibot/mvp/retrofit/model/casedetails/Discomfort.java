/*
 * Holds the three discomfort entries of a case-details JSON payload: Gson reads the keys itch,
 * sleeploss and dryness each into its own typed object, and a key missing from the JSON leaves its
 * field null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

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
