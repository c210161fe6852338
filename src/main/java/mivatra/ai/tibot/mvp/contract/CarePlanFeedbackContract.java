package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback contract: the view, and the listener its presenter implements.
 */
public interface CarePlanFeedbackContract {

    public interface CarePlanFeedbackView {
        void showLoading();

        void hideLoading();

        void setRefreshing(boolean enabled);

        /**
         * Categories and tracked items must be ArrayList instances. Scratch items may be any List
         * of ScratchSituationsItem or a subtype.
         */
        void showFeedback(ArrayList<CareCategoriesItemAllData> companies, ArrayList<CareActivitiesTrackedItemAllData> data, List<? extends ScratchSituationsItem> scratchSituationsItems, List<String> scratchcategories, CarePlanFeedbackResponse carePlanFeedbackResponse);

    }

    public interface CarePlanFeedbackListener {
        /**
         * Loads the feedback, the scratch settings and the care data, in that order.
         */
        void fetchCarePlanFeedback();
        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }
}
