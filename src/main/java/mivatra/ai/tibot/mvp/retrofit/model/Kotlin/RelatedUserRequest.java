/*
 * Carries a token and a name as a JSON request body. The constructor fills both fields, and Gson
 * writes them under the keys "token" and "name".
 */
package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.gson.annotations.SerializedName;

public final class RelatedUserRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("name")
    private String name;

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
