package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * A language: its code (name, such as "en") and the label shown for it.
 */
public class LanguagesAvailableItem {

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
