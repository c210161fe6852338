package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST userIp. The callers send an empty ip: the server takes the caller's address.
 */
public class UserIpRequest {

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("ip")
    private String ip;

    @SerializedName("token")
    private String token;

    public UserIpRequest(String chatId, String appVersion, String ip, String token) {
        this.chatId = chatId;
        this.appVersion = appVersion;
        this.ip = ip;
        this.token = token;
    }
}
