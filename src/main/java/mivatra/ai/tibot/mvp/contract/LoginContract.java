package mivatra.ai.tibot.mvp.contract;

import android.content.Context;

import com.facebook.login.LoginResult;

import mivatra.ai.tibot.mvp.retrofit.model.RelatedUsersItemInfo;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;

import java.util.List;

/**
 * Covers email and password login, Facebook and Google login, plus language and related-user
 * loading.
 */
public interface LoginContract {
    interface LoginView {

        void showLoading();

        void hideLoading();

        void showSuccess();

        void showLogin();

        void showError(String message);

        void setChecked(boolean visible);

        void setRefreshing(boolean visible);

        void setEnabled(boolean visible);

        void setVisible(boolean visible);

        void showLanguages(UserLanguagesAvailableResponse userLanguagesAvailableResponse);

        void showRelatedUsers(List<RelatedUsersItemInfo> dataBeanList);
    }

    interface LoginPresenter {

        void initLogin(Context context);

        void onLoginClicked();

        /**
         * Email and password login; the third argument is sent as the Firebase key.
         */
        void register(String email, String password, String firebaseKey);

        /**
         * Facebook login with the SDK's access token.
         */
        void login(String token, String firebaseKey);

        /**
         * Google login with the account's id token.
         */
        void resetPassword(String token, String firebaseKey);

        /**
         * Takes the Facebook SDK LoginResult directly, so implementations depend on that SDK type.
         */
        void onFacebookLogin(LoginResult loginResult);

        void logout();
    }

}
