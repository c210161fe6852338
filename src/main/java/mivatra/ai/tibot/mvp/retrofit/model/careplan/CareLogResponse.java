/*
 * Reads a JSON response whose "careActivitiesLog" array Gson maps to UserCareLogItem objects,
 * exposed under the differently named field userCareLogItems.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareLogResponse {

    @SerializedName("careActivitiesLog")
    private List<UserCareLogItem> userCareLogItems;

    public List<UserCareLogItem> getUserCareLogItems() {
        return userCareLogItems;
    }

    public void setUserCareLogItems(List<UserCareLogItem> userCareLogItems) {
        this.userCareLogItems = userCareLogItems;
    }

}
