// Stand-in for the Facebook SDK's AccessToken (a sign-in service, not rebuilt): the token of the
// signed-in account, with the account's e-mail and the permissions granted.
package com.facebook;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final String email;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, String email, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.email = email;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    String getEmail() {
        return email;
    }

    Set<String> getPermissions() {
        return permissions;
    }
}
