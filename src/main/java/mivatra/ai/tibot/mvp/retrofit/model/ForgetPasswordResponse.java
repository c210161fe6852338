package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * The {message} reply that the forgot-password request and many other POSTs share; callers
 * compare the message with "Success".
 */
public class ForgetPasswordResponse {

    @c_2(a = "message")
    private String message;

    public String getMessage() {
        return message;
    }
}
