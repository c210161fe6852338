package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

/**
 * Request that sets the log-done flag for one activity date.
 */
public class TriggerLogDoneRequest {

    @c_2(a = "currChannelId")
    private String currChannelId;
    @c_2(a = "triggerActivityDate")
    private String triggerActivityDate;
    /**
     * This is a boxed Boolean, so it can be null. A caller that unboxes the getter's result would
     * then throw.
     */
    @c_2(a = "triggerLogDone")
    private Boolean triggerLogDone;
    @c_2(a = "token")
    private String token;

    /**
     * All four arguments are stored without any check.
     */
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
