/*
 * Reads a JSON object holding one nested userLanguage object, which Gson maps to a UserLanguage
 * instance or leaves null when the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

public class UserSelectedLanguageResponse {

    @SerializedName("userLanguage")
    private UserLanguage userLanguage;

    public void setUserLanguage(UserLanguage userLanguage) {
        this.userLanguage = userLanguage;
    }

    public UserLanguage getUserLanguage() {
        return userLanguage;
    }
}
