/*
 * One entry of a trigger history list. Gson fills each field from the JSON key named in its
 * annotation, so the Java names can change freely while the keys must keep matching the server.
 * Absent keys leave the strings null and isOn false.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory;

import com.google.gson.annotations.SerializedName;

public class TriggerHistoryItem {

    /**
     * Month, year and day arrive as text, not numbers, so parse them before comparing: string
     * order puts "10" before "9".
     */
    @SerializedName(value = "month")
    private String month;

    @SerializedName(value = "year")
    private String year;

    @SerializedName(value = "triggerId")
    private String triggerId;

    /**
     * A missing "isOn" key reads as false, which cannot be told apart from an explicit false.
     */
    @SerializedName(value = "isOn")
    private boolean isOn;

    @SerializedName(value = "day")
    private String day;

    @SerializedName(value = "triggerActivityTime")
    private String triggerActivityTime;

    @SerializedName(value = "triggerLabel")
    private String triggerLabel;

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

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerId() {
        return triggerId;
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

    public void setTriggerActivityTime(String triggerActivityTime) {
        this.triggerActivityTime = triggerActivityTime;
    }

    public String getTriggerActivityTime() {
        return triggerActivityTime;
    }

    public void setTriggerLabel(String triggerLabel) {
        this.triggerLabel = triggerLabel;
    }

    public String getTriggerLabel() {
        return triggerLabel;
    }
}
