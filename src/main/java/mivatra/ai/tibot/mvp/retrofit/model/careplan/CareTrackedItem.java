package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Like CareListItem plus careCategoryId. All three values are text and start null until set.
 */
public class CareTrackedItem {

    @c_2(a = "careActivityId")
    private String careActivityId;

    @c_2(a = "careActivityLabel")
    private String careActivityLabel;

    @c_2(a = "careCategoryId")
    private String careCategoryId;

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

    public String getCareCategoryId() {
        return careCategoryId;
    }

    public void setCareCategoryId(String careCategoryId) {
        this.careCategoryId = careCategoryId;
    }

}
