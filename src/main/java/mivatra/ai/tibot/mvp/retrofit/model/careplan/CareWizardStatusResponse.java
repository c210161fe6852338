package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET careWizardStatus: the last step of the care wizard the user reached ("1" to "4").
 */
public class CareWizardStatusResponse {

    @SerializedName("careLastStep")
    private String careLastStep;

    public String getCareLastStep(){
        return careLastStep;
    }

}
