package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.pastcase.CasesItem;

import java.util.List;

/**
 * Past cases are loaded with a query and a flag.
 */
public interface PastCaseContract {

    public interface PastCaseView {

        void showLoading();
        void hideLoading();
        void onConnectionStatus(boolean status);
        void showPastCases(List<CasesItem> casesItemList);
        void onRequestSuccess();
    }

    public interface PastCasePresenter {

        /**
         * flag is a boxed Integer, so null is a possible value.
         */
        void loadPastCases(String query, Integer flag);
    }
}
