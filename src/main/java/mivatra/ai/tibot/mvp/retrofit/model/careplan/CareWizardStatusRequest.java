package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

public class CareWizardStatusRequest {

    @c_2(a = "token")
    private String token;

    @c_2(a = "careLastStep")
    private String careLastStep;

    /**
     * Takes the token first, unlike the care requests above, which end with it. Both are Strings,
     * so a swap compiles.
     */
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
