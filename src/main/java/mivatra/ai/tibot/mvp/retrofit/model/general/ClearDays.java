package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * How many of the logged days were clear, out of the total.
 */
public class ClearDays {

    @SerializedName("clear")
    private int clear;

    @SerializedName("total")
    private int total;

    public int getClear() {
        return clear;
    }

    public int getTotal() {
        return total;
    }
}
