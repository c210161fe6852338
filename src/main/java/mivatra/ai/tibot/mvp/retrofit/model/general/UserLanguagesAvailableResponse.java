/*
 * Receives a JSON object whose languagesAvailable array Gson turns into a list of
 * LanguagesAvailableItem objects.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLanguagesAvailableResponse {

    /**
     * Stays null when the key is absent from the JSON, so callers must check it before iterating.
     */
    @SerializedName("languagesAvailable")
    private List<LanguagesAvailableItem> languagesAvailable;

    public void setLanguagesAvailable(List<LanguagesAvailableItem> languagesAvailable) {
        this.languagesAvailable = languagesAvailable;
    }

    public List<LanguagesAvailableItem> getLanguagesAvailable() {
        return languagesAvailable;
    }
}
