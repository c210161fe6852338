/*
 * Declares the trigger screen's view and presenter. The presenter loads, refreshes, selects, saves
 * and stops triggers. saveTrigger is overloaded with three and four parameters, and Java picks the
 * version by the number of arguments. The view gets all trigger data in one showTriggers call: a
 * food image list, trigger categories, tracked triggers, the user's trigger log, a doctor
 * response, a message with its success flag, and a remaining-image String. Messages, errors, the
 * empty state and unread counts each have their own callback.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodImageListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;

import java.util.List;

public interface TriggerContract {
    public interface TriggerView {
        void showLoading();

        void showMessage(String message);

        void hideLoading();

        void showEmpty();

        void setRefreshing(boolean status);

        /**
         * The message comes with its own success flag, so the same callback can carry success text
         * or error text along with the data.
         */
        void showTriggers(FoodImageListResponse foodImageListResponse, List<TriggerCategoriesItemAllData> triggerCategoriesItemAllData,
               List<TriggerTrackedItemAllData> triggerTrackedItemAllData,
               List<UserTriggerLogItemAllData> userTriggerLogItemAllData,
               TriggerDoctorResponse triggerDoctorResponse, String message,
               boolean isSuccessMessage, String remaininImage);

        /**
         * Unread counts come through this separate callback, not through showTriggers.
         */
        void showUnreadMessages(MessageUnreadResponse messageUnreadResponse);

        void showError(String message);
    }

    public interface TriggerPresenter  {

        void loadTriggers();

        /**
         * The trigger is chosen by a single String argument.
         */
        void selectTrigger(String message);

        /**
         * Same as the four-argument saveTrigger but without its date.
         */
        void saveTrigger(String trackId, boolean isSuccess, String message);

        /**
         * Adds the date to the parameters of saveTrigger.
         */
        void saveTrigger(String trackId, boolean isSuccess, String message, String imageData);

        /**
         * stopTriggers and dispose are separate calls.
         */
        void stopTriggers();

        void refreshTriggers();

        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }

}
