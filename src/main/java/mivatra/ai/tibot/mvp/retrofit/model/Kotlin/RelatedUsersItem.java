package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.gson.annotations.SerializedName;

/**
 * An account related to the user: its name, email and type.
 */
public class RelatedUsersItem {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("type")
    private String type;

    public final String getName() {
        return this.name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getType() {
        return this.type;
    }
}
