package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST userResponseNew: the user's answer to the current question, sent with the same
 * chat, user, version and token as the question was asked.
 */
public class ChatUserResponseUpload extends QuesAskRequest {

    @SerializedName("answer")
    private String answer;

    public ChatUserResponseUpload(String chatId, String userId, String appVersion, String answer, String token) {
        super(chatId, userId, appVersion, token);
        this.answer = answer;
    }
}
