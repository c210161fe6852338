package mivatra.ai.tibot.mvp.retrofit.model.messaging;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST messaging/markSeen: marks the doctor's messages to this user as read.
 */
public class MessageSeenRequest {

    @SerializedName("token")
    private String token;

    public MessageSeenRequest(String token) {
        this.token = token;
    }
}
