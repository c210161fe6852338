/*
 * One tracked entry pairing a category id and a trigger id with a label, filled by Gson from the
 * keys in the annotations and collected by TriggerTrackedResponse.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerTrackedItem {

    @SerializedName("triggerCategoryId")
    private String triggerCategoryId;

    @SerializedName("triggerId")
    private String triggerId;

    /**
     * Read from the key "label", not "triggerLabel" as in TriggerListItem and UserTriggerLogItem.
     */
    @SerializedName("label")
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
