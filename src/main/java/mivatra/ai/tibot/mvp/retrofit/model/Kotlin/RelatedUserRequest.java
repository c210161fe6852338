package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.a.a.c_2;

public final class RelatedUserRequest {
    @c_2(a = "token")
    private String token;
    @c_2(a = "name")
    private String name;

    /**
     * Both values are stored as given. Nothing here rejects a null or empty token or name.
     */
    public RelatedUserRequest(String token, String name) {
        this.token = token;
        this.name = name;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
