package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Both fields start null. Only the setters fill them, since no constructor takes values.
 */
public class CareListPostResponse {

    @c_2(a = "careActivityId")
    private String careActivityId;

    @c_2(a = "message")
    private String message;

    public String getCareActivityId() {
        return careActivityId;
    }

    public void setCareActivityId(String careActivityId) {
        this.careActivityId = careActivityId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
