package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse;

/**
 * The presenter loads and updates the account, and the view receives the result with a message.
 */
public interface AccountContract {
    interface AccountView {

        void showLoading();

        void hideLoading();

        void showSaved();

        void showAccountError();

        void setRefreshing(boolean refreshing);

        void showAccount(UserAccountResponse userAccountResponse, String message);
    }

    interface AccountPresenter {

        void loadAccount();

        void saveName(String name);

        /**
         * isChecked and DarkMode are primitive booleans, so every call has to supply both.
         */
        void saveAccount(String name, String email, String age,
               String sex, String region, boolean isChecked, boolean DarkMode, String language);

        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }



}
