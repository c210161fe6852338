/*
 * Response returning a trigger id and a message string, both filled by Gson; either is null when
 * its key is missing from the JSON.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TrigggerListPostResponse {

    @SerializedName("triggerId")
    private String triggerId;

    @SerializedName("message")
    private String message;

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
