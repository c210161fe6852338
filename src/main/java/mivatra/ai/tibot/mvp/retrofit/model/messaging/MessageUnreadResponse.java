package mivatra.ai.tibot.mvp.retrofit.model.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET messaging/unreadMessages: the unread messages; only their count is shown.
 */
public class MessageUnreadResponse {

    @SerializedName("data")
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
