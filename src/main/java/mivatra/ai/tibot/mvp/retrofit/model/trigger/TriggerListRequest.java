/*
 * Request body sent as JSON with the channel id, a category id, a trigger label and a token, each
 * under the key in its annotation. The constructor sets every field, and the setters let a caller
 * change one before the object is serialized.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerListRequest {

    @SerializedName("currChannelId")
    private String currChannelId;

    @SerializedName("triggerCategoryId")
    private String triggerCategoryId;

    /**
     * A null label is left out of the JSON, since Gson skips null fields unless it is set to write
     * them.
     */
    @SerializedName("triggerLabel")
    private String triggerLabel;

    @SerializedName("token")
    private String token;

    public TriggerListRequest(String currChannelId, String triggerCategoryId, String triggerLabel, String token) {
        this.currChannelId = currChannelId;
        this.triggerCategoryId = triggerCategoryId;
        this.triggerLabel = triggerLabel;
        this.token = token;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setTriggerCategoryId(String triggerCategoryId) {
        this.triggerCategoryId = triggerCategoryId;
    }

    public String getTriggerCategoryId() {
        return triggerCategoryId;
    }

    public void setTriggerLabel(String triggerLabel) {
        this.triggerLabel = triggerLabel;
    }

    public String getTriggerLabel() {
        return triggerLabel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
