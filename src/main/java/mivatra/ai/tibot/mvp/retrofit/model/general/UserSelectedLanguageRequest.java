package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * Body of POST userSelectedLanguage: the language code the user chose.
 */
public class UserSelectedLanguageRequest {

    @c_2(a = "token")
    private String token;

    @c_2(a = "language")
    private String language;

    public UserSelectedLanguageRequest(String token, String language) {
        this.token = token;
        this.language = language;
    }
}
