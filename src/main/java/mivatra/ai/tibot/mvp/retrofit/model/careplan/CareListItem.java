package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Holds the same id and label pair as CareTrackedItem, without the category id.
 */
public class CareListItem {

    @c_2(a = "careActivityId")
    private String careActivityId;

    @c_2(a = "careActivityLabel")
    private String careActivityLabel;

    public String getCareActivityId() {
        return careActivityId;
    }

    public void setCareActivityId(String careActivityId) {
        this.careActivityId = careActivityId;
    }

    public String getCareActivityLabel() {
        return careActivityLabel;
    }

    public void setCareActivityLabel(String careActivityLabel) {
        this.careActivityLabel = careActivityLabel;
    }

}
