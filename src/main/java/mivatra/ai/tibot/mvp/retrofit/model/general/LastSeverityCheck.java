package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

/**
 * The last severity check: its date and the itch, poem and severity scores it gave.
 */
public class LastSeverityCheck {

    @c_2(a = "date")
    private String date;

    @c_2(a = "itch")
    private LabelValue itch;

    @c_2(a = "poem")
    private LabelValue poem;

    @c_2(a = "severity")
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
