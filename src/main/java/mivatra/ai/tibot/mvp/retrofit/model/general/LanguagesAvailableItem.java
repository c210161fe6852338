package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * A language: its code (name, such as "en") and the label shown for it.
 */
public class LanguagesAvailableItem {

    @c_2(a = "name")
    private String name;

    @c_2(a = "label")
    private String label;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
