package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

import java.util.List;

public class CareListResponse {

    /**
     * The field name differs from the annotated "careActivitiesList". Renaming the field leaves
     * that string unchanged.
     */
    @c_2(a = "careActivitiesList")
    private List<CareListItem> careListItems;

    public List<CareListItem> getCareListItems() {
        return careListItems;
    }

    public void setCareListItems(List<CareListItem> careListItems) {
        this.careListItems = careListItems;
    }

}
