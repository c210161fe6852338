package mivatra.ai.tibot.mvp.contract;

import android.content.Context;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;

/**
 * The view has separate callbacks for session expiry and no internet, apart from the generic
 * failure.
 */
public interface OnboardingContract {
    interface OnboardingView {

        void showLoading();

        void hideLoading();

        void onRequestSuccess();

        void onRequestFailure();

        void showMessage(String message);

        void showError(String message);

        void showInfo(String message);

        void onConnectionStatus(boolean status);

        void onSessionStatus(boolean status);

        void onVerificationStatus(boolean status);

        void onSessionExpired();

        void onNoInternet();
    }

    interface OnboardingPresenter {


        void loadData();

        /**
         * Needs a Context, unlike the other presenter methods.
         */
        void syncData(Context context);

        /**
         * Takes one RealmFlaggedRecord per call.
         */
        void uploadFlaggedRecords(RealmFlaggedRecord records);

        void loadFlaggedRecords();
    }

}
