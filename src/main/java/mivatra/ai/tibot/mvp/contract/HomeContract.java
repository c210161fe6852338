package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorData;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessage;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessageAlt;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserBlogArticle;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

/**
 * Home screen contract. The presenter loads the summary, ads, articles, reminders and pending
 * doctors.
 */
public interface HomeContract {

    public interface HomeView {
        void showLoading();

        void hideLoading();

        void onRequestSuccess();

        void onRequestFailure();

        void onSessionExpired();

        void onConnectionStatus(boolean status);

        void onNoInternet();

        void onServerError();

        /**
         * The summary, both ad message types and the blog article arrive together in one call.
         */
        void showHomeData(UserSummary userSummary, AdMessage adMessage, AdMessageAlt adMessageAlt, UserBlogArticle userBlogArticle);

        void onEmptyResult();

        void onRequestTimeout();

        void showUnreadMessages(MessageUnreadResponse messageUnreadResponse);

        /**
         * encryptedData is passed to the view alongside the pending doctor data.
         */
        void showPendingDoctor(PendingDoctorData pendingDoctorData, String encryptedData);
    }

    public interface HomePresenter {

        void loadUserSummary();

        /**
         * Takes a data string. loadPendingDoctors, further down, takes no argument.
         */
        void loadPendingDoctor(String data);

        /**
         * Takes repeatOn and forFrequency, whereas updateReminder takes repeatOn only.
         */
        void saveReminder(String repeatOn, String forFrequency);

        void openBlogArticle(String url, String title);

        void updateReminder(String repeatOn);

        void loadUnreadMessages();

        void loadAdMessages();

        void loadBlogArticles();

        void loadPendingDoctors();

        void refreshHome();
    }

}
