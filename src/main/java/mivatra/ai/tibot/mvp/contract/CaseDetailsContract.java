package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.util.List;

/**
 * The view has no connection-status callback.
 */
public interface CaseDetailsContract {

    public interface CaseDetailsView {

        void showLoading();
        void hideLoading();
        /**
         * Receives a list, even though loading is keyed by a single user code.
         */
        void showCaseDetails(List<CaseDetailsResponse> caseDetailsResponseList);
        void onRequestSuccess();
        void onRequestFailure();
    }

    public interface CaseDetailsPresenter {

        void loadCaseDetails(String userSubMasterCd);
        /**
         * Takes the same key as loadCaseDetails.
         */
        void refreshCaseDetails(String userSubMasterCd);
    }
}
