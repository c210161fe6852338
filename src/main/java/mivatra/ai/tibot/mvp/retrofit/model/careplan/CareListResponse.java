/*
 * Reads a JSON response whose "careActivitiesList" array Gson maps into the list exposed as
 * careListItems, so the field and getter names differ from the JSON key.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareListResponse {

    @SerializedName("careActivitiesList")
    private List<CareListItem> careListItems;

    public List<CareListItem> getCareListItems() {
        return careListItems;
    }

    public void setCareListItems(List<CareListItem> careListItems) {
        this.careListItems = careListItems;
    }

}
