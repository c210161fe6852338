package mivatra.ai.tibot.mvp.contract;

import android.content.Context;

import com.facebook.login.LoginResult;

import mivatra.ai.tibot.mvp.retrofit.model.RelatedUsersItemInfo;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;

import java.util.List;

/**
 * Covers email and password login, token login, sign-up and Facebook login, plus language and
 * related-user loading.
 */
public interface LoginContract {
    interface LoginView {

        void showLoading();

        void hideLoading();

        void onRequestSuccess();

        void onRequestFailure();

        void onConnectionStatus(boolean status);

        void onSessionStatus(boolean status);

        void onVerificationStatus(boolean status);

        void onConsentStatus(boolean status);

        void showMessage(String message);

        void showLanguages(UserLanguagesAvailableResponse userLanguagesAvailableResponse);

        void showRelatedUsers(List<RelatedUsersItemInfo> dataBeanList);
    }

    interface LoginPresenter {


        void loadLanguages();

        void login(String email, String password);

        /**
         * Same as login, with an extra token argument.
         */
        void loginWithToken(String email, String password, String token);

        void signUp(String email, String password);

        /**
         * Takes the Facebook SDK LoginResult directly, so implementations depend on that SDK type.
         */
        void loginWithFacebook(LoginResult loginResult);

        void loadRelatedUsers();

        /**
         * The only presenter method that needs a Context.
         */
        void checkDevice(Context context);
    }

}
