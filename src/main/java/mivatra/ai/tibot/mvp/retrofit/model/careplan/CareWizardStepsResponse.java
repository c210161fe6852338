/*
 * Reads a JSON response whose "careWizardSteps" array Gson maps into a list of
 * CareWizardStepsItem, which is left null when the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareWizardStepsResponse {

    @SerializedName("careWizardSteps")
    private List<CareWizardStepsItem> careWizardSteps;

    public void setCareWizardSteps(List<CareWizardStepsItem> careWizardSteps){
        this.careWizardSteps = careWizardSteps;
    }

    public List<CareWizardStepsItem> getCareWizardSteps(){
        return careWizardSteps;
    }

}
