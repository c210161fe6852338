package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * The {message} reply that the forgot-password request and many other POSTs share; callers
 * compare the message with "Success".
 */
public class ForgetPasswordResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
