package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

import mivatra.ai.tibot.mvp.retrofit.api2.QuesResponse;

/**
 * A question of the bot, decoded by QuesAskApi when messageType is not "end" (then the reply is
 * an EndMessage).
 */
public class QuesReceiveResponse implements QuesResponse {

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("message")
    private String message;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("subMessageType")
    private String subMessageType;

    @SerializedName("optionsText")
    private String optionsText;

    public String getChatId() {
        return chatId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSubMessageType() {
        return subMessageType;
    }

    public String getOptionsText() {
        return optionsText;
    }
}
