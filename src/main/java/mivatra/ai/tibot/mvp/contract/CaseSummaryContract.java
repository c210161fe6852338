/*
 * Pairs a case summary view, which shows loading state and a list of case detail responses, with a
 * presenter that selects one summary by its String id.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.util.List;

public interface CaseSummaryContract {

    public interface CaseSummaryView {
        void showLoading();
        void hideLoading();
        void showSummaries(List<CaseDetailsResponse> casesListResponse);
    }

    public interface CaseSummaryPresenter {

        void selectSummary(String caseIdId);
    }
}
