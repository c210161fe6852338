/*
 * Wraps the careActivitiesHistory JSON array, which Gson reads into a list of
 * CareActivitiesHistoryItem in the array's order; the field stays null if the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.carehistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareHistoryResponse {

    @SerializedName("careActivitiesHistory")
    private List<CareActivitiesHistoryItem> careActivitiesHistory;

    public void setCareActivitiesHistory(List<CareActivitiesHistoryItem> careActivitiesHistory) {
        this.careActivitiesHistory = careActivitiesHistory;
    }

    public List<CareActivitiesHistoryItem> getCareActivitiesHistory() {
        return careActivitiesHistory;
    }

}
