package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

/**
 * The highest severity of the period and the date it was seen.
 */
public class MaxSeverity extends LabelValue {

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }
}
