/*
 * Gson writes the two constructor values as the login body's email and password; no getter reads
 * them back.
 */
package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST registeredUser/login.
 */
public class RegisteredLoginRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public RegisteredLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
