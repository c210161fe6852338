package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

/**
 * The last severity check: its date and the itch, poem and severity scores it gave.
 */
public class LastSeverityCheck {

    @SerializedName("date")
    private String date;

    @SerializedName("itch")
    private LabelValue itch;

    @SerializedName("poem")
    private LabelValue poem;

    @SerializedName("severity")
    private LabelValue severity;

    public String getDate() {
        return date;
    }

    public LabelValue getItch() {
        return itch;
    }

    public LabelValue getPoem() {
        return poem;
    }

    public LabelValue getSeverity() {
        return severity;
    }
}
