/*
 * Builds a JSON request body naming a channel, a category, an activity, a treatment plan number
 * and a token. The constructor sets all five, and Gson writes them under matching keys.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareTrackedRequest {

    @SerializedName("currChannelId")
    private String currChannelId;
    @SerializedName("careCategoryId")
    private String careCategoryId;
    @SerializedName("careActivityId")
    private String careActivityId;
    /**
     * This is a boxed Integer, so it may be null. With Gson's default settings a null value is
     * dropped from the JSON rather than sent as 0.
     */
    @SerializedName("treatmentPlan")
    private Integer treatmentPlan;
    @SerializedName("token")
    private String token;

    /**
     * The category and activity id parameters are adjacent strings, so passing them in swapped
     * order compiles silently. Nothing here validates any argument.
     */
    public CareTrackedRequest(String currChannelId, String careCategoryId, String careActivityId, Integer treatmentPlan, String token) {
        this.currChannelId = currChannelId;
        this.careCategoryId = careCategoryId;
        this.careActivityId = careActivityId;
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
