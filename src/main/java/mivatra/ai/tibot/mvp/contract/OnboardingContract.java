package mivatra.ai.tibot.mvp.contract;

import android.content.Context;

import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;

/**
 * The view has separate callbacks for each error toast, apart from the field errors and the
 * verification dialog.
 */
public interface OnboardingContract {
    interface OnboardingView {

        void showLoading();

        void hideLoading();

        void setRefreshing(boolean result);

        void setEnabled(boolean result);

        void setVisible(boolean visible);

        void showText(String message);

        void showNext();

        void showBack();

        void showSkip();

        void showDone();

        void showProgress(boolean result);

        void showTitle(String title);

        void showMessage(String email);
    }

    interface OnboardingPresenter {

        /**
         * Needs a Context, unlike the other presenter methods.
         */
        void attach(Context context);

        /**
         * Takes the sign-up form as one RealmFlaggedRecord.
         */
        void onStepSelected(RealmFlaggedRecord form);

        void stop();

        /**
         * Logs in as the guest user.
         */
        void start2();
    }

}
