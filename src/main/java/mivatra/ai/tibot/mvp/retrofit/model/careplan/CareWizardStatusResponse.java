package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Reply of GET careWizardStatus: the last step of the care wizard the user reached ("1" to "4").
 */
public class CareWizardStatusResponse {

    @c_2(a = "careLastStep")
    private String careLastStep;

    public String getCareLastStep(){
        return careLastStep;
    }

}
