package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

import java.util.List;

public class CareWizardStepsResponse {

    @c_2(a = "careWizardSteps")
    private List<CareWizardStepsItem> careWizardSteps;

    public void setCareWizardSteps(List<CareWizardStepsItem> careWizardSteps){
        this.careWizardSteps = careWizardSteps;
    }

    /**
     * Returns the list as stored. This class imposes no ordering by stepIndex.
     */
    public List<CareWizardStepsItem> getCareWizardSteps(){
        return careWizardSteps;
    }

}
