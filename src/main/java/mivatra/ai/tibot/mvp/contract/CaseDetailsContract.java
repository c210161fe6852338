package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.util.List;

/**
 * The view has no connection-status callback. A delete is answered by showError and showLoading.
 */
public interface CaseDetailsContract {

    public interface CaseDetailsView {

        void showLoading();
        void hideLoading();
        void showEmpty();
        void showError();
        /**
         * Receives a list, even though loading is keyed by a single user code.
         */
        void showCaseDetails(List<CaseDetailsResponse> caseDetailsResponseList);
    }

    public interface CaseDetailsPresenter {

        void selectCase(String caseId);
        /**
         * Takes the same key as selectCase.
         */
        void removeCase(String caseId);
    }
}
