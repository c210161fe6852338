package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * Body of POST socialAuth/facebook and socialAuth/google: the token the sign-in service gave.
 */
public class FacebookGoogleLoginRequest {

    @c_2(a = "token")
    private String token;

    public FacebookGoogleLoginRequest(String token) {
        this.token = token;
    }
}
