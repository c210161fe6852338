/*
 * Holds a JSON response body whose "carePlanFeedback" array Gson maps into a list of
 * CarePlanFeedbackItem objects, which the getter returns.
 */
package mivatra.ai.tibot.mvp.retrofit.model.Kotlin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarePlanFeedbackResponse {

    @SerializedName("carePlanFeedback")
    private List<CarePlanFeedbackItem> carePlanFeedback;

    public List<CarePlanFeedbackItem> getCarePlanFeedback() {
        return carePlanFeedback;
    }

    public void setCarePlanFeedback(List<CarePlanFeedbackItem> carePlanFeedback) {
        this.carePlanFeedback = carePlanFeedback;
    }

}
