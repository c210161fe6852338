package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

import java.util.List;

public class CareLogResponse {

    /**
     * The field name differs from the annotated "careActivitiesLog". Changing the field name
     * leaves that string as it is.
     */
    @c_2(a = "careActivitiesLog")
    private List<UserCareLogItem> userCareLogItems;

    public List<UserCareLogItem> getUserCareLogItems() {
        return userCareLogItems;
    }

    public void setUserCareLogItems(List<UserCareLogItem> userCareLogItems) {
        this.userCareLogItems = userCareLogItems;
    }

}
