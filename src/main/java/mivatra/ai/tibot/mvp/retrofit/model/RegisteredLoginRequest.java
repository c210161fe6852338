package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST registeredUser/login.
 */
public class RegisteredLoginRequest {

    @c_2(a = "email")
    private String email;

    @c_2(a = "password")
    private String password;

    public RegisteredLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
