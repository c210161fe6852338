package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

/**
 * The highest severity of the period and the date it was seen.
 */
public class MaxSeverity extends LabelValue {

    @c_2(a = "date")
    private String date;

    public String getDate() {
        return date;
    }
}
