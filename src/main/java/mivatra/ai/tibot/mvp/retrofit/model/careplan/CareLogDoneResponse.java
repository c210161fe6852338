/*
 * Reads the "careActivitiesLogDone" flag of a JSON reply into a primitive boolean, so a reply
 * without that key yields false rather than null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareLogDoneResponse {

    @SerializedName("careActivitiesLogDone")
    private boolean careActivitiesLogDone;

    public boolean isCareActivitiesLogDone() {
        return careActivitiesLogDone;
    }

    public void setCareActivitiesLogDone(boolean careActivitiesLogDone) {
        this.careActivitiesLogDone = careActivitiesLogDone;
    }

}
