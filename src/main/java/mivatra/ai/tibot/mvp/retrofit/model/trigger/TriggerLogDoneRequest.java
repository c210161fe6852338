/*
 * Request body carrying the channel id, an activity date, a done flag and a token. The constructor
 * sets them together, and Gson writes each under the key in its annotation.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerLogDoneRequest {

    @SerializedName("currChannelId")
    private String currChannelId;
    /**
     * Sent exactly as given, since no date parsing or format check happens here.
     */
    @SerializedName("triggerActivityDate")
    private String triggerActivityDate;
    /**
     * A wrapper Boolean, so it can be null. Gson then leaves out the key unless it is set to write
     * nulls, and writes true and false as JSON booleans.
     */
    @SerializedName("triggerLogDone")
    private Boolean triggerLogDone;
    @SerializedName("token")
    private String token;

    public TriggerLogDoneRequest(String currChannelId, String triggerActivityDate, Boolean triggerLogDone, String token) {
        this.currChannelId = currChannelId;
        this.triggerActivityDate = triggerActivityDate;
        this.triggerLogDone = triggerLogDone;
        this.token = token;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

    public String getTriggerActivityDate() {
        return triggerActivityDate;
    }

    public void setTriggerActivityDate(String triggerActivityDate) {
        this.triggerActivityDate = triggerActivityDate;
    }

    public Boolean getTriggerLogDone() {
        return triggerLogDone;
    }

    public void setTriggerLogDone(Boolean triggerLogDone) {
        this.triggerLogDone = triggerLogDone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
