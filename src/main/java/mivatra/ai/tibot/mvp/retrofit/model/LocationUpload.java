/*
 * Gson writes the chat, app version, coordinates and token as the JSON body of this upload. The
 * fields are set only by the constructor and have no getters.
 */
package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST userLocation.
 */
public class LocationUpload {

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Latitude and longitude are Strings, so they are sent as JSON strings, not numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("token")
    private String token;

    /**
     * All five arguments are Strings, so swapping two of them still compiles.
     */
    public LocationUpload(String chatId, String appVersion, String latitude, String longitude, String token) {
        this.chatId = chatId;
        this.appVersion = appVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
    }
}
