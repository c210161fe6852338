package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST userSelectedLanguage: the language code the user chose.
 */
public class UserSelectedLanguageRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("language")
    private String language;

    public UserSelectedLanguageRequest(String token, String language) {
        this.token = token;
        this.language = language;
    }
}
