package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a login: the session token and the accounts related to the user, each with its own
 * token.
 */
public class RegisteredLoginResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("relatedUsersToken")
    private List<RelatedUsersItemInfo> relatedUsersToken;

    public String getToken() {
        return token;
    }

    public List<RelatedUsersItemInfo> getRelatedUsersToken() {
        return relatedUsersToken;
    }
}
