/*
 * Maps the same three keys as this package's Discomfort (itch, sleeploss, dryness), but reads each
 * value as a plain string rather than a nested object, so a JSON object under one of these keys
 * makes Gson fail with a syntax error.
 */
package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

import com.google.gson.annotations.SerializedName;

public class Symptoms {

    @SerializedName("itch")
    private String itch;

    @SerializedName("sleeploss")
    private String sleeploss;

    @SerializedName("dryness")
    private String dryness;

    public void setItch(String itch) {
        this.itch = itch;
    }

    public String getItch() {
        return itch;
    }

    public void setSleeploss(String sleeploss) {
        this.sleeploss = sleeploss;
    }

    public String getSleeploss() {
        return sleeploss;
    }

    public void setDryness(String dryness) {
        this.dryness = dryness;
    }

    public String getDryness() {
        return dryness;
    }
}
