/*
 * Builds a JSON request body with a channel id, an activity date, the user's coordinates and a
 * token. The constructor sets all of them at once, and Gson writes each under the key named on its
 * field.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareActivitiesAllLogAsDoneRequest {

    @SerializedName("currChannelId")
    private String currChannelId;

    @SerializedName("careActivityDate")
    private String careActivityDate;

    /**
     * Latitude and longitude are kept as strings, so Gson writes them as quoted JSON strings, for
     * example "12.5" rather than 12.5. No parsing or range check happens here.
     */
    @SerializedName("userLatitude")
    private String userLatitude;

    @SerializedName("userLongitude")
    private String userLongitude;

    @SerializedName("token")
    private String token;

    /**
     * Arguments are stored as given, with no null or format check, and the date string is passed
     * through unchanged.
     */
    public CareActivitiesAllLogAsDoneRequest(String currChannelId, String careActivityDate, String userLatitude, String userLongitude, String token) {
        this.currChannelId = currChannelId;
        this.careActivityDate = careActivityDate;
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

    public String getCareActivityDate() {
        return careActivityDate;
    }

    public void setCareActivityDate(String careActivityDate) {
        this.careActivityDate = careActivityDate;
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
