package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse;

/**
 * The presenter loads and updates the account, and the view receives the result with a message.
 */
public interface AccountContract {
    interface AccountView {

        void showLoading();

        void hideLoading();

        void onRequestSuccess();

        void onRequestFailure();

        void onConnectionStatus(boolean status);

        void showUserAccount(UserAccountResponse userAccountResponse, String message);
    }

    interface AccountPresenter {

        void loadUserAccount();

        void updateDeviceToken(String token);

        /**
         * isImage18 and smsAuth are primitive booleans, so every call has to supply both.
         */
        void updateUserAccount(String email, String firstName, String lastName,
               String dob, String fatherName, boolean isImage18, boolean smsAuth, String zipCode);
    }



}
