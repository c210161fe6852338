/*
 * Carries eight string fields that Gson fills from a JSON object by the keys named in the
 * annotations: present, plus seven keys that start with poem (itch, sleeploss, shopping, clothing,
 * social, sport, working). The getters and setters only read and write these fields.
 */
package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

import com.google.gson.annotations.SerializedName;

public class Poem {

    /**
     * Each Java field name matches its JSON key exactly, so the annotations keep the wire keys
     * fixed if a field is renamed. A missing key or an explicit JSON null leaves the field null.
     */
    @SerializedName("present")
    private String present;

    @SerializedName("poemItch")
    private String poemItch;

    @SerializedName("poemSleeploss")
    private String poemSleeploss;

    @SerializedName("poemShopping")
    private String poemShopping;

    @SerializedName("poemClothing")
    private String poemClothing;

    @SerializedName("poemSocial")
    private String poemSocial;

    @SerializedName("poemSport")
    private String poemSport;

    @SerializedName("poemWorking")
    private String poemWorking;

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getPoemItch() {
        return poemItch;
    }

    public void setPoemItch(String poemItch) {
        this.poemItch = poemItch;
    }

    public String getPoemSleeploss() {
        return poemSleeploss;
    }

    public void setPoemSleeploss(String poemSleeploss) {
        this.poemSleeploss = poemSleeploss;
    }

    public String getPoemShopping() {
        return poemShopping;
    }

    public void setPoemShopping(String poemShopping) {
        this.poemShopping = poemShopping;
    }

    public String getPoemClothing() {
        return poemClothing;
    }

    public void setPoemClothing(String poemClothing) {
        this.poemClothing = poemClothing;
    }

    public String getPoemSocial() {
        return poemSocial;
    }

    public void setPoemSocial(String poemSocial) {
        this.poemSocial = poemSocial;
    }

    public String getPoemSport() {
        return poemSport;
    }

    public void setPoemSport(String poemSport) {
        this.poemSport = poemSport;
    }

    public String getPoemWorking() {
        return poemWorking;
    }

    public void setPoemWorking(String poemWorking) {
        this.poemWorking = poemWorking;
    }
}
