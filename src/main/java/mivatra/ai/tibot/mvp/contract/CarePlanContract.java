/*
 * Declares the two sides of the care plan screen: a presenter whose calls load, refresh, reset or
 * save care activities and drive the care wizard, and a view the presenter answers through.
 * Several view callbacks carry the same core data: the category list, tracked activities, the
 * activity log, the doctor response, a message with its success flag, image data and a limit flag.
 * They differ only in what they add, which is scratch situations, content metadata or a slide tag.
 * Loading state goes through showLoading, hideLoading and setRefreshing.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStepsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.ContentMetaAllData;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

import java.util.List;

public interface CarePlanContract {
    interface CarePlanView {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showError(String message);

        /**
         * Adds the scratch situations and their category names to the core data.
         */
        void showFullCarePlan(List<CareCategoriesItemAllData> carePlanInfoResponse, List<CareActivitiesTrackedItemAllData> careActivitiesTrackedItemAllData,
               List<CareActivitiesLogItemAllData> careActivitiesLogItemAllData,
               List<ScratchSituationsItem> scratchSituationsItems,
               List<String> scratchCategories,
               CarePlanDoctorResponse carePlanDoctorResponse, String message,
               boolean isSuccessMessage, String imageData, boolean isLimitExceeded);

        /**
         * Variant with no extra lists. It is the only one that also passes the wizard step tag, as
         * a String.
         */
        void showCarePlan(List<CareCategoriesItemAllData> carePlanInfoResponse, List<CareActivitiesTrackedItemAllData> careActivitiesTrackedItemAllData,
               List<CareActivitiesLogItemAllData> careActivitiesLogItemAllData,
               CarePlanDoctorResponse carePlanDoctorResponse, String message, boolean isSuccessMessage, String imageData,
                boolean isLimitExceeded, String slideNo);

        void showWizardStatus(CareWizardStatusResponse body);

        void showScratchSituations(List<ScratchSituationsItem> scratchSituationsItems, List<String> scartchCategories);

        void setRefreshing(boolean refreshStatus);

        /**
         * Carries a type String alongside the wizard steps response.
         */
        void showWizardSteps(CareWizardStepsResponse reviseCareResponse, String type);

        /**
         * Adds a list of content metadata to the core data, in place of the scratch lists.
         */
        void showCarePlanWithContent(List<CareCategoriesItemAllData> carePlanInfoResponse, List<CareActivitiesTrackedItemAllData> careActivitiesTrackedItemAllData,
               List<CareActivitiesLogItemAllData> careActivitiesLogItemAllData,
               List<ContentMetaAllData> content,
               CarePlanDoctorResponse carePlanDoctorResponse, String message,
               boolean isSuccessMessage, String imageData, boolean isLimitExceeded);

        void showUnreadMessages(MessageUnreadResponse messageUnreadResponse);
    }

    public interface CarePlanPresenter  {
        void loadCarePlan();

        /**
         * Takes the activity as a String id. refreshCareWithoutSaving takes the same kind of key.
         */
        void resetActivity(String id);

        void refreshCareWithoutSaving(String id);

        void stopLoading();

        /**
         * Its message, success flag, image data and limit flag have the same types and names as
         * the matching parameters of the view's care plan callbacks.
         */
        void loadMoveForward(String message, boolean isSuccess, String imageData, boolean isLimitExceeded);

        /**
         * Takes the same parameters, in the same order, as loadMoveForward.
         */
        void loadPreview(String message, boolean isSuccess, String imageData, boolean isLimitExceeded);

        /**
         * Takes the parameters of loadMoveForward, then the wizard step tag.
         */
        void saveActivityNoLimit(String id, boolean isSuccess, String message, boolean isProfileTo18, String imageData);

        /**
         * The category is chosen by its String id.
         */
        void selectCategory(String categoryId);
        void refreshCare();
        void loadScratchSituations();
        void startWizard();
    }

}
