package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

import java.util.List;

public class CareTrackedResponse {

    /**
     * The field name differs from the annotated "careActivitiesTracked". The getter returns the
     * stored list itself.
     */
    @c_2(a = "careActivitiesTracked")
    private List<CareTrackedItem> careTrackedItems;

    public List<CareTrackedItem> getCareTrackedItems() {
        return careTrackedItems;
    }

    public void setCareTrackedItems(List<CareTrackedItem> careTrackedItems) {
        this.careTrackedItems = careTrackedItems;
    }

}
