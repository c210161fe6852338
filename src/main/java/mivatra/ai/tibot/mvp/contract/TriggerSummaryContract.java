/*
 * Declares the summary screen's view and presenter. The view gets the history in one showHistory
 * call, as four separate lists (triggers, care activities, case severities and weather) plus a
 * message. It gets the user summary and the top triggers in showSummary. The presenter loads,
 * refreshes and saves the summary, and has an onDestroy call.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.general.TopTriggers;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

import java.util.List;

public interface TriggerSummaryContract {

    public interface TriggerSummaryView {
        void showLoading();

        void setRefreshing(boolean status);

        void showHistory(List<TriggerHistoryItem> triggers, List<CareActivitiesHistoryItem> careActivities, List<CaseHistoryItem> severities,
               List<WeatherHistoryItem> weatherItems, String message);

        void showSummary(UserSummary userSummary, TopTriggers topTriggers);

        void showUnreadMessages(MessageUnreadResponse messageUnreadResponse);
    }

    public interface TriggerSummaryPresenter {

        void refreshSummary();

        /**
         * The dates are Strings and entityType is a boxed Integer, so null is a possible value for
         * the type; the entity id is a String.
         */
        void saveSummary(String startDate, String endDate, Integer entityType, String entityId);

        void onDestroy();

        void loadSummary();
    }
}
