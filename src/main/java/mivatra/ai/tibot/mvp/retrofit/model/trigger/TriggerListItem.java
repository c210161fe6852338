/*
 * One entry of a trigger list that maps the JSON keys "triggerId" and "triggerLabel" onto two
 * strings; Gson fills them, and TriggerListResponse collects the entries.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerListItem {

    /**
     * Null if the key is missing from the entry.
     */
    @SerializedName("triggerId")
    private String triggerId;

    @SerializedName("triggerLabel")
    private String triggerLabel;

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerLabel(String triggerLabel) {
        this.triggerLabel = triggerLabel;
    }

    public String getTriggerLabel() {
        return triggerLabel;
    }

}
