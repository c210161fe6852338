package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * When the care plan was last logged.
 */
public class LastCarePlanLog {

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }
}
