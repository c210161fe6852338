/*
 * Response body wrapping the triggerTracked array as TriggerTrackedItem objects; a missing key
 * leaves the list null, not empty.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerTrackedResponse {

    @SerializedName("triggerTracked")
    private List<TriggerTrackedItem> triggerTracked;

    public void setTriggerTracked(List<TriggerTrackedItem> triggerTracked) {
        this.triggerTracked = triggerTracked;
    }

    public List<TriggerTrackedItem> getTriggerTracked() {
        return triggerTracked;
    }

}
