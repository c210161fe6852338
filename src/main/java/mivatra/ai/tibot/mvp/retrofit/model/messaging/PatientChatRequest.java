package mivatra.ai.tibot.mvp.retrofit.model.messaging;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST messaging/doctorChat: a message to the doctor, of type "text" or "image" (then the
 * content is the address of the uploaded image).
 */
public class PatientChatRequest {

    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private String content;

    @SerializedName("token")
    private String token;

    public PatientChatRequest(String type, String content, String token) {
        this.type = type;
        this.content = content;
        this.token = token;
    }
}
