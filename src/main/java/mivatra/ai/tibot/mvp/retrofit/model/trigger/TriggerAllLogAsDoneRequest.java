/*
 * Request body set once through the constructor and written as JSON by Gson. It sends the channel
 * id, an activity date, the user's position as latitude and longitude strings, and a token, each
 * under the key in its annotation. Unlike TriggerLogDoneRequest it has no boolean field, only the
 * date.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerAllLogAsDoneRequest {
    @SerializedName("currChannelId")
    private String currChannelId;
    @SerializedName("triggerActivityDate")
    private String triggerActivityDate;
    /**
     * Coordinates are kept as strings, so Gson writes them as JSON strings, not numbers; any
     * formatting of the values is left to the caller.
     */
    @SerializedName("userLatitude")
    private String userLatitude;
    @SerializedName("userLongitude")
    private String userLongitude;
    @SerializedName("token")
    private String token;

    /**
     * All five parameters are strings, so swapped arguments still compile; pass them in the order
     * of the fields.
     */
    public TriggerAllLogAsDoneRequest(String currChannelId, String triggerActivityDate, String userLatitude, String userLongitude, String token) {
        this.currChannelId = currChannelId;
        this.triggerActivityDate = triggerActivityDate;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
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

    public String getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(String userLatitude) {
        this.userLatitude = userLatitude;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
