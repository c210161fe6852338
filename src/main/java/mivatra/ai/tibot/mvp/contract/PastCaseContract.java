package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.pastcase.CasesItem;

import java.util.List;

/**
 * Past cases are filtered with a keyword and a body-area index.
 */
public interface PastCaseContract {

    public interface PastCaseView {

        void showLoading();
        void hideLoading();
        void showEmpty();
        void showCases(List<CasesItem> casesItemList);
        void setRefreshing(boolean refreshing);
    }

    public interface PastCasePresenter {

        /**
         * index is a boxed Integer, so null is a possible value.
         */
        void filterCases(String keyword, Integer index);
    }
}
