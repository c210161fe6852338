package mivatra.ai.tibot.mvp.retrofit.model.treatmentplan;

import com.google.a.a.c_2;

/**
 * Body of POST treatmentPlan: the plan the user picked.
 */
public class TreatmentPlanRequest {

    @c_2(a = "token")
    private String token;

    @c_2(a = "treatmentPlan")
    private int treatmentPlan;

    public TreatmentPlanRequest(String token, int treatmentPlan) {
        this.token = token;
        this.treatmentPlan = treatmentPlan;
    }
}
