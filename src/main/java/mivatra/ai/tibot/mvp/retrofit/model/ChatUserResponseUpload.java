package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST userResponseNew: the user's answer to the current question.
 */
public class ChatUserResponseUpload {

    @c_2(a = "chatId")
    private String chatId;

    @c_2(a = "userId")
    private String userId;

    @c_2(a = "appVersion")
    private String appVersion;

    @c_2(a = "answer")
    private String answer;

    @c_2(a = "token")
    private String token;

    public ChatUserResponseUpload(String chatId, String userId, String appVersion, String answer, String token) {
        this.chatId = chatId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.answer = answer;
        this.token = token;
    }
}
