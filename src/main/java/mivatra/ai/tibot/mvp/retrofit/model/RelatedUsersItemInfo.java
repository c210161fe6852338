package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * An account related to the one that logged in, with the token to act as it.
 */
public class RelatedUsersItemInfo {

    @SerializedName("email")
    private String email;

    @SerializedName("token")
    private String token;

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
