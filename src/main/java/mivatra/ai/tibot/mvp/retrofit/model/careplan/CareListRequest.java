/*
 * Builds a JSON request body with a channel id, a category id, an activity label, a treatment plan
 * number and a token. The constructor sets all of them, and Gson writes each under the same key
 * name.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareListRequest {

    @SerializedName("currChannelId")
    private String currChannelId;
    @SerializedName("careCategoryId")
    private String careCategoryId;
    @SerializedName("careActivityLabel")
    private String careActivityLabel;
    /**
     * This is a boxed Integer rather than an int, so the value can be null. With Gson's default
     * settings a null field is left out of the JSON instead of being sent as 0.
     */
    @SerializedName("treatmentPlan")
    private Integer treatmentPlan;
    @SerializedName("token")
    private String token;

    /**
     * Stores each argument unchanged, with no validation. The setters can replace any field before
     * the object is serialized.
     */
    public CareListRequest(String currChannelId, String careCategoryId, String careActivityLabel, Integer treatmentPlan, String token) {
        this.currChannelId = currChannelId;
        this.careCategoryId = careCategoryId;
        this.careActivityLabel = careActivityLabel;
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

    public String getCareActivityLabel() {
        return careActivityLabel;
    }

    public void setCareActivityLabel(String careActivityLabel) {
        this.careActivityLabel = careActivityLabel;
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
