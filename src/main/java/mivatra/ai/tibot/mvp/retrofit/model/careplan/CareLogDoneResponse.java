package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

public class CareLogDoneResponse {

    /**
     * Primitive boolean, so it reads false whenever it was never set.
     */
    @c_2(a = "careActivitiesLogDone")
    private boolean careActivitiesLogDone;

    public boolean isCareActivitiesLogDone() {
        return careActivitiesLogDone;
    }

    public void setCareActivitiesLogDone(boolean careActivitiesLogDone) {
        this.careActivitiesLogDone = careActivitiesLogDone;
    }

}
