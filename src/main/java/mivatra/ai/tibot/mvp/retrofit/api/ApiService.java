package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackRequest;

/**
 * MainApi under the name the chart and feedback screens use, with the name they send care plan
 * feedback by.
 */
public interface ApiService extends MainApi {

    default io.reactivex.Single<ForgetPasswordResponse> submitCarePlanFeedback(CarePlanFeedbackRequest request) {
        return postCarePlanFeedback(request);
    }
}
