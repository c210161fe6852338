/*
 * Maps one element of the "careActivitiesList" array read by CareListResponse to an activity id
 * and its label. Keys absent from the JSON leave the fields null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareListItem {

    @SerializedName("careActivityId")
    private String careActivityId;

    @SerializedName("careActivityLabel")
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
