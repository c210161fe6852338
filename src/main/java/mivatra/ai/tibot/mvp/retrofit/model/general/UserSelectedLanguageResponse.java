package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

public class UserSelectedLanguageResponse {

    @c_2(a = "userLanguage")
    private UserLanguage userLanguage;

    public void setUserLanguage(UserLanguage userLanguage) {
        this.userLanguage = userLanguage;
    }

    /**
     * Returns null until set, so check it before reading its members.
     */
    public UserLanguage getUserLanguage() {
        return userLanguage;
    }
}
