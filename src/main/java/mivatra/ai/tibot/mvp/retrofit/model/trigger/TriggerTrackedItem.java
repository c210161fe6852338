package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

/**
 * One tracked trigger with its category id, trigger id and label. All three stay null until set,
 * and nothing here ties the ids together.
 */
public class TriggerTrackedItem {

    @c_2(a = "triggerCategoryId")
    private String triggerCategoryId;

    @c_2(a = "triggerId")
    private String triggerId;

    @c_2(a = "label")
    private String label;

    public String getTriggerCategoryId() {
        return triggerCategoryId;
    }

    public void setTriggerCategoryId(String triggerCategoryId) {
        this.triggerCategoryId = triggerCategoryId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
