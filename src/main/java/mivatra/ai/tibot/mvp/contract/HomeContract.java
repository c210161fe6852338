/*
 * Declares the home screen's view and presenter. Besides load, refresh, search and link actions,
 * the presenter has lifecycle calls: onStart, onResume, onPause and dispose. The view gets the
 * home data in one showHome call with the user summary, two kinds of ad message and a blog
 * article. The banner and the article have their own show and hide switches, and error, retry and
 * empty have separate states.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorData;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessage;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessageAlt;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserBlogArticle;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

public interface HomeContract {

    public interface HomeView {
        void showLoading();

        void hideLoading();

        void setRefreshing(boolean active);

        void showHome(UserSummary userSummary, AdMessage adMessage, AdMessageAlt adMessageAlt, UserBlogArticle userBlogArticle);

        void showError();

        void showBanner();

        void hideBanner();

        void showArticle();

        void hideArticle();

        void showRetry();

        void showEmpty();

        void showUnreadMessages(MessageUnreadResponse messageUnreadResponse);

        /**
         * The consent page address is passed to the view alongside the pending doctor data.
         */
        void showPendingDoctor(PendingDoctorData pendingDoctorData, String url);
    }

    public interface HomePresenter {

        void selectTab(String registrationKey);

        void onStart();

        /**
         * The coordinates come as Strings, not numbers, so parsing them is up to the
         * implementation.
         */
        void onSearch(String latitude, String longitude);

        void loadHome();

        void refreshHome();

        void openItem(String selectedLanguage);

        /**
         * Takes the doctor's id and name together in one call.
         */
        void openLink(String doctorId, String doctorName);

        void onResume();

        void onPause();

        void deleteRequest();

        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }

}
