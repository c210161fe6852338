package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST questionNew: asks the bot for the next question of the chat.
 */
public class QuesAskRequest {

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("token")
    private String token;

    public QuesAskRequest(String chatId, String userId, String appVersion, String token) {
        this.chatId = chatId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.token = token;
    }
}
