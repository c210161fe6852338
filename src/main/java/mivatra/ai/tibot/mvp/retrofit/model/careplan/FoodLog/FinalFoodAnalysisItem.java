package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

import com.google.a.a.c_2;

/**
 * A food of a meal, or a trigger added to it: value 1 while it is checked, 0 once unchecked.
 */
public class FinalFoodAnalysisItem {

    @c_2(a = "name")
    private String name;

    @c_2(a = "triggerId")
    private String triggerId;

    @c_2(a = "value")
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
