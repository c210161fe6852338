package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

import com.google.gson.annotations.SerializedName;

/**
 * A food of a meal, or a trigger added to it: value 1 while it is checked, 0 once unchecked.
 */
public class FinalFoodAnalysisItem {

    @SerializedName("name")
    private String name;

    @SerializedName("triggerId")
    private String triggerId;

    @SerializedName("value")
    private int value;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
