/*
 * Builds a JSON request body with a channel id, an activity date, a done flag and a token. The
 * constructor sets all of them, and Gson writes each under the key named on its field.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareLogDoneRequest {

    @SerializedName("currChannelId")
    private String currChannelId;

    @SerializedName("careActivityDate")
    private String careActivityDate;

    /**
     * This is a boxed Boolean, so it may be null as well as true or false. With Gson's default
     * settings a null flag is left out of the body rather than sent as false.
     */
    @SerializedName("careActivitiesLogDone")
    private Boolean careActivitiesLogDone;

    @SerializedName("token")
    private String token;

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
