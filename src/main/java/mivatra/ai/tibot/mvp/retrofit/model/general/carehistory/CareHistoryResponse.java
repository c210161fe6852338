package mivatra.ai.tibot.mvp.retrofit.model.general.carehistory;

import com.google.a.a.c_2;

import java.util.List;

public class CareHistoryResponse {

    @c_2(a = "careActivitiesHistory")
    private List<CareActivitiesHistoryItem> careActivitiesHistory;

    public void setCareActivitiesHistory(List<CareActivitiesHistoryItem> careActivitiesHistory) {
        this.careActivitiesHistory = careActivitiesHistory;
    }

    /**
     * Returns null, not an empty list, if never set, so check it before iterating.
     */
    public List<CareActivitiesHistoryItem> getCareActivitiesHistory() {
        return careActivitiesHistory;
    }

}
