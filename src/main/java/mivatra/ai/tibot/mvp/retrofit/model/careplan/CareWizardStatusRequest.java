/*
 * Builds a JSON request body with a token and a "careLastStep" string, both set by the
 * constructor. The step is sent as JSON text, not as a number.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareWizardStatusRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("careLastStep")
    private String careLastStep;

    public CareWizardStatusRequest(String token, String careLastStep) {
        this.token = token;
        this.careLastStep = careLastStep;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }

    public void setCareLastStep(String careLastStep){
        this.careLastStep = careLastStep;
    }

    public String getCareLastStep(){
        return careLastStep;
    }

}
