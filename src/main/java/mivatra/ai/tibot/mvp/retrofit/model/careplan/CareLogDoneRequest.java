package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

public class CareLogDoneRequest {

    @c_2(a = "currChannelId")
    private String currChannelId;

    @c_2(a = "careActivityDate")
    private String careActivityDate;

    /**
     * A Boolean, so it can hold true, false or null when the caller passes none.
     */
    @c_2(a = "careActivitiesLogDone")
    private Boolean careActivitiesLogDone;

    @c_2(a = "token")
    private String token;

    /**
     * Unlike CareActivitiesAllLogAsDoneRequest, this carries no coordinates. The order is channel,
     * date, flag, token.
     */
    public CareLogDoneRequest(String currChannelId, String careActivityDate, Boolean careActivitiesLogDone, String token) {
        this.currChannelId = currChannelId;
        this.careActivityDate = careActivityDate;
        this.careActivitiesLogDone = careActivitiesLogDone;
        this.token = token;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

    public String getCareActivityDate() {
        return careActivityDate;
    }

    public void setCareActivityDate(String careActivityDate) {
        this.careActivityDate = careActivityDate;
    }

    public Boolean getCareActivitiesLogDone() {
        return careActivitiesLogDone;
    }

    public void setCareActivitiesLogDone(Boolean careActivitiesLogDone) {
        this.careActivitiesLogDone = careActivitiesLogDone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
