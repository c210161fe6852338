package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

/**
 * Request for the triggers in one category. It also carries a label and the token.
 */
public class TriggerListRequest {

    @c_2(a = "currChannelId")
    private String currChannelId;

    @c_2(a = "triggerCategoryId")
    private String triggerCategoryId;

    @c_2(a = "triggerLabel")
    private String triggerLabel;

    @c_2(a = "token")
    private String token;

    /**
     * Takes all four values as given, with no null or empty check, so the caller must supply valid
     * ones.
     */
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
