/*
 * Maps one element of a "careActivitiesTracked" array to an activity id, its label and the id of
 * its category, all as strings.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareTrackedItem {

    @SerializedName("careActivityId")
    private String careActivityId;

    @SerializedName("careActivityLabel")
    private String careActivityLabel;

    /**
     * Uses the same "careCategoryId" key as CareCategoriesItem and CareListRequest. The value is
     * stored as received, with no check against any category list.
     */
    @SerializedName("careCategoryId")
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
