/*
 * Models a chat reply that Gson builds from JSON, holding an ad message, a blog article, the chat
 * id, a message type, the message body and the id of the next question. Because it implements
 * QuesResponse, it can be passed wherever that interface type is expected, while its fields stay
 * plain data with getters and setters.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import com.google.gson.annotations.SerializedName;

import mivatra.ai.tibot.mvp.retrofit.api2.QuesResponse;

public class EndMessage implements QuesResponse {

    /**
     * The getter and setter use the name adMessage but work with AdMessageChat, the type Gson
     * builds from this key.
     */
    @SerializedName("adMessage")
    private AdMessageChat adMessage;

    @SerializedName("userBlogArticle")
    private UserBlogArticle userBlogArticle;

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("message")
    private Message message;

    /**
     * nextQuestionId is read as a string and is null when the key is absent.
     */
    @SerializedName("nextQuestionId")
    private String nextQuestionId;

    public AdMessageChat getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(AdMessageChat adMessage) {
        this.adMessage = adMessage;
    }

    public UserBlogArticle getUserBlogArticle() {
        return userBlogArticle;
    }

    public void setUserBlogArticle(UserBlogArticle userBlogArticle) {
        this.userBlogArticle = userBlogArticle;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setNextQuestionId(String nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public String getNextQuestionId() {
        return nextQuestionId;
    }

}
