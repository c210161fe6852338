package mivatra.ai.tibot.mvp.retrofit.model.messaging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET messaging/doctorChat: the messages between the user and the doctor, oldest first.
 */
public class PatientChatResponse {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    /**
     * One message: who wrote it (origin "doctor" or "patient"), its type ("text" or "image") and
     * its content (the text, or the image's address).
     */
    public static class DataItem {

        @SerializedName("origin")
        private String origin;

        @SerializedName("type")
        private String type;

        @SerializedName("content")
        private String content;

        public String getOrigin() {
            return origin;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
