package mivatra.ai.tibot.mvp.retrofit.model.treatmentplan;

import com.google.gson.annotations.SerializedName;

/**
 * The user's treatment plan; -1 while none has been chosen.
 */
public class TreatmentPlanResponse {

    @SerializedName("treatmentPlan")
    private int treatmentPlan;

    public void setTreatmentPlan(int treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public int getTreatmentPlan() {
        return treatmentPlan;
    }
}
