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

    default io.reactivex.Single<ScratchUserListResponse> addScratchSituation(ScratchListRequest request) {
        return postScratchList(request);
    }

    default io.reactivex.Single<ForgetPasswordResponse> saveTreatmentPlan(TreatmentPlanRequest request) {
        return postTreatmentPlan(request);
    }

    /**
     * The account deletion that the delete-account screen's confirmation sends: only the session
     * token goes, and the server removes that user's account.
     */
    default io.reactivex.Single<ForgetPasswordResponse> sendUserToken(String token) {
        return deleteUserAccount(token);
    }
}
