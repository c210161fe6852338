package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Reply of a login: the session token and the accounts related to the user, each with its own
 * token.
 */
public class RegisteredLoginResponse {

    @c_2(a = "token")
    private String token;

    @c_2(a = "relatedUsersToken")
    private List<RelatedUsersItemInfo> relatedUsersToken;

    public String getToken() {
        return token;
    }

    public List<RelatedUsersItemInfo> getRelatedUsersToken() {
        return relatedUsersToken;
    }
}
