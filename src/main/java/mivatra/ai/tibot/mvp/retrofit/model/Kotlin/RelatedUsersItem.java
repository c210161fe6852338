package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.a.a.c_2;

/**
 * An account related to the user: its name, email and type.
 */
public class RelatedUsersItem {
    @c_2(a = "name")
    private String name;
    @c_2(a = "email")
    private String email;
    @c_2(a = "type")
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
