package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

import mivatra.ai.tibot.mvp.retrofit.api2.QuesResponse;

/**
 * A question of the bot, decoded by QuesAskApi when messageType is not "end" (then the reply is
 * an EndMessage).
 */
public class QuesReceiveResponse implements QuesResponse {

    @c_2(a = "chatId")
    private String chatId;

    @c_2(a = "message")
    private String message;

    @c_2(a = "messageType")
    private String messageType;

    @c_2(a = "subMessageType")
    private String subMessageType;

    @c_2(a = "optionsText")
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
