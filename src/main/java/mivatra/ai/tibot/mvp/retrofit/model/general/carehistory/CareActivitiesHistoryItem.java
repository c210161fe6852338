/*
 * Describes one care activity entry read from JSON: its label and id, an on/off flag, a time
 * string, and the date split into separate day, month and year strings.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.carehistory;

import com.google.gson.annotations.SerializedName;

public class CareActivitiesHistoryItem {

    @SerializedName("careActivityLabel")
    private String careActivityLabel;

    /**
     * Day, month and year arrive as separate strings rather than one date, so building a date
     * requires parsing all three; each is null when its key is missing.
     */
    @SerializedName("day")
    private String day;

    @SerializedName("month")
    private String month;

    @SerializedName("year")
    private String year;


    @SerializedName("careActivityId")
    private String careActivityId;


    /**
     * Primitive, so an absent or null isOn reads as false; the accessors isIsOn and setIsOn keep
     * the field's prefix, and the JSON key comes from the annotation, not from these names.
     */
    @SerializedName("isOn")
    private boolean isOn;

    /**
     * Stored exactly as received, with no format check.
     */
    @SerializedName("careActivityTime")
    private String careActivityTime;


    public void setCareActivityLabel(String careActivityLabel) {
        this.careActivityLabel = careActivityLabel;
    }

    public String getCareActivityLabel() {
        return careActivityLabel;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setCareActivityId(String careActivityId) {
        this.careActivityId = careActivityId;
    }

    public String getCareActivityId() {
        return careActivityId;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public boolean isIsOn() {
        return isOn;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setCareActivityTime(String careActivityTime) {
        this.careActivityTime = careActivityTime;
    }

    public String getCareActivityTime() {
        return careActivityTime;
    }

}
