package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.a.a.c_2;

/**
 * An account related to the one that logged in, with the token to act as it.
 */
public class RelatedUsersItemInfo {

    @c_2(a = "email")
    private String email;

    @c_2(a = "token")
    private String token;

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
