/*
 * Carries one care-log entry as five JSON-mapped fields, read and written through plain accessors
 * with no checks or conversion. It uses the same five keys and types as
 * CareActivitiesLogItemAllData, so one JSON object of that shape binds to either class.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class UserCareLogItem {

    @SerializedName("careActivityId")
    private String careActivityId;

    @SerializedName("careCategoryId")
    private String careCategoryId;

    /**
     * The date stays a raw String: nothing here parses or validates its format, so callers must
     * agree on it.
     */
    @SerializedName("careActivityDate")
    private String careActivityDate;

    /**
     * Integer rather than int so that a missing "careActivityTime" stays null instead of becoming
     * 0; callers that unbox it must check for null first.
     */
    @SerializedName("careActivityTime")
    private Integer careActivityTime;

    @SerializedName("careActivityLabel")
    private String careActivityLabel;

    public String getCareCategoryId() {
        return careCategoryId;
    }

    public void setCareCategoryId(String careCategoryId) {
        this.careCategoryId = careCategoryId;
    }

    public String getCareActivityId() {
        return careActivityId;
    }

    public void setCareActivityId(String careActivityId) {
        this.careActivityId = careActivityId;
    }

    public String getCareActivityDate() { return careActivityDate; }
    public void setCareActivityDate(String careActivityDate) { this.careActivityDate = careActivityDate; }

    public Integer getCareActivityTime() {
        return careActivityTime;
    }

    public void setCareActivityTime(Integer careActivityTime) {
        this.careActivityTime = careActivityTime;
    }

    public String getCareActivityLabel() {
        return careActivityLabel;
    }

    public void setCareActivityLabel(String careActivityLabel) {
        this.careActivityLabel = careActivityLabel;
    }
}
