package mivatra.ai.tibot.mvp.retrofit.model.treatmentplan;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST treatmentPlan: the plan the user picked.
 */
public class TreatmentPlanRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("treatmentPlan")
    private int treatmentPlan;

    public TreatmentPlanRequest(String token, int treatmentPlan) {
        this.token = token;
        this.treatmentPlan = treatmentPlan;
    }
}
