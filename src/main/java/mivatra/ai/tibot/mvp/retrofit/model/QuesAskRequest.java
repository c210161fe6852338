package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST questionNew: asks the bot for the next question of the chat.
 */
public class QuesAskRequest {

    @c_2(a = "chatId")
    private String chatId;

    @c_2(a = "userId")
    private String userId;

    @c_2(a = "appVersion")
    private String appVersion;

    @c_2(a = "token")
    private String token;

    public QuesAskRequest(String chatId, String userId, String appVersion, String token) {
        this.chatId = chatId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.token = token;
    }
}
