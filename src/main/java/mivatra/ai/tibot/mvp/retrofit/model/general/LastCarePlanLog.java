package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * When the care plan was last logged.
 */
public class LastCarePlanLog {

    @c_2(a = "date")
    private String date;

    public String getDate() {
        return date;
    }
}
