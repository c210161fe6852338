package mivatra.ai.tibot.mvp.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * A score as the server rates it: a label to show and its level, 0 to 4 (-1 where none was
 * given). Itch, Sleeploss, Dryness and Poem of the diagnoses and case details are of this shape.
 */
public class LabelValue {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
