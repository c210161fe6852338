package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST userLocation.
 */
public class LocationUpload {

    @c_2(a = "chatId")
    private String chatId;

    @c_2(a = "appVersion")
    private String appVersion;

    @c_2(a = "latitude")
    private String latitude;

    @c_2(a = "longitude")
    private String longitude;

    @c_2(a = "token")
    private String token;

    public LocationUpload(String chatId, String appVersion, String latitude, String longitude, String token) {
        this.chatId = chatId;
        this.appVersion = appVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
    }
}
