package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchUserListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.treatmentplan.TreatmentPlanRequest;

/**
 * MainApi under the name the presenters and screens use, with the other names they call three of
 * its requests by.
 */
public interface TibotApi extends MainApi {

    default io.a.i<ScratchUserListResponse> addScratchSituation(ScratchListRequest request) {
        return postScratchList(request);
    }

    default io.a.i<ForgetPasswordResponse> saveTreatmentPlan(TreatmentPlanRequest request) {
        return postTreatmentPlan(request);
    }

    default io.a.i<ForgetPasswordResponse> sendUserToken(String token) {
        return deleteUserAccount(token);
    }
}
