/*
 * Reads a JSON reply holding a "careActivityId" and a "message" string. Both stay null when the
 * reply omits them, so callers should not assume either is present.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareListPostResponse {

    @SerializedName("careActivityId")
    private String careActivityId;

    @SerializedName("message")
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
