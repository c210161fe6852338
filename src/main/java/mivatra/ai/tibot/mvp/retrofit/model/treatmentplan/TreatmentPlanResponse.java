package mivatra.ai.tibot.mvp.retrofit.model.treatmentplan;

import com.google.a.a.c_2;

/**
 * The user's treatment plan; -1 while none has been chosen.
 */
public class TreatmentPlanResponse {

    @c_2(a = "treatmentPlan")
    private int treatmentPlan;

    public void setTreatmentPlan(int treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public int getTreatmentPlan() {
        return treatmentPlan;
    }
}
