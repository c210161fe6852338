/*
 * Reads a JSON response whose "careActivitiesTracked" array Gson maps to CareTrackedItem objects,
 * stored under the field name careTrackedItems.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareTrackedResponse {

    @SerializedName("careActivitiesTracked")
    private List<CareTrackedItem> careTrackedItems;

    public List<CareTrackedItem> getCareTrackedItems() {
        return careTrackedItems;
    }

    public void setCareTrackedItems(List<CareTrackedItem> careTrackedItems) {
        this.careTrackedItems = careTrackedItems;
    }

}
