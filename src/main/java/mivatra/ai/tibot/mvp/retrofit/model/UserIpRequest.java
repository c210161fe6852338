package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST userIp. The callers send an empty ip: the server takes the caller's address.
 */
public class UserIpRequest {

    @c_2(a = "chatId")
    private String chatId;

    @c_2(a = "appVersion")
    private String appVersion;

    @c_2(a = "ip")
    private String ip;

    @c_2(a = "token")
    private String token;

    public UserIpRequest(String chatId, String appVersion, String ip, String token) {
        this.chatId = chatId;
        this.appVersion = appVersion;
        this.ip = ip;
        this.token = token;
    }
}
