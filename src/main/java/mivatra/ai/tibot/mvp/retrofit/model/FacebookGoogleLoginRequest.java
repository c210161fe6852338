package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST socialAuth/facebook and socialAuth/google: the token the sign-in service gave.
 */
public class FacebookGoogleLoginRequest {

    @SerializedName("token")
    private String token;

    public FacebookGoogleLoginRequest(String token) {
        this.token = token;
    }
}
