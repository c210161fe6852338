/*
 * Receives a JSON response with a "newToken" string, a "relatedUsers" array mapped to
 * RelatedUsersItem objects, and a "message" string.
 */
package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RelatedUserResponse {
    @SerializedName("newToken")
    private String newToken;
    @SerializedName("relatedUsers")
    private List<RelatedUsersItem> relatedUsers;
    @SerializedName("message")
    private String message;

    public final String getNewToken() {
        return this.newToken;
    }

    public final void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    /**
     * Returns the list Gson built, or null when the response had no "relatedUsers" key, so callers
     * must check it before iterating.
     */
    public final List<RelatedUsersItem> getRelatedUsers() {
        return this.relatedUsers;
    }

    public final void setRelatedUsers(List<RelatedUsersItem> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

}
