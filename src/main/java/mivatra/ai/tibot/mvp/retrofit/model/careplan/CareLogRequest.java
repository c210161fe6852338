/*
 * Builds a JSON request body that records one care activity: a channel id, a category id, an
 * activity id, a date string, a time value, a treatment plan number and a token. The constructor
 * sets all seven fields, and Gson writes each under the key named on it.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareLogRequest {

    @SerializedName("currChannelId")
    private String currChannelId;
    @SerializedName("careCategoryId")
    private String careCategoryId;
    @SerializedName("careActivityId")
    private String careActivityId;
    @SerializedName("careActivityDate")
    private String careActivityDate;
    /**
     * This is a boxed Integer, so it may be null. The class does no conversion, so the unit and
     * range are whatever the caller passes.
     */
    @SerializedName("careActivityTime")
    private Integer careActivityTime;
    /**
     * Like careActivityTime, this is a boxed Integer that may be null.
     */
    @SerializedName("treatmentPlan")
    private Integer treatmentPlan;
    @SerializedName("token")
    private String token;

    /**
     * Arguments are stored in order and are not checked. Several parameters are strings, so
     * swapping careCategoryId and careActivityId still compiles but sends the wrong values.
     */
    public CareLogRequest(String currChannelId, String careCategoryId, String careActivityId, String careActivityDate, Integer careActivityTime, Integer treatmentPlan, String token) {
        this.currChannelId = currChannelId;
        this.careCategoryId = careCategoryId;
        this.careActivityId = careActivityId;
        this.careActivityDate = careActivityDate;
        this.careActivityTime = careActivityTime;
        this.treatmentPlan = treatmentPlan;
        this.token = token;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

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

    public String getCareActivityDate() {
        return careActivityDate;
    }

    public void setCareActivityDate(String careActivityDate) {
        this.careActivityDate = careActivityDate;
    }

    public Integer getCareActivityTime() {
        return careActivityTime;
    }

    public void setCareActivityTime(Integer careActivityTime) {
        this.careActivityTime = careActivityTime;
    }

    public Integer getTreatmentPlan() {
        return treatmentPlan;
    }

    public void setTreatmentPlan(Integer treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
