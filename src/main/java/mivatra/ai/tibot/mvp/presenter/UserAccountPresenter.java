/*
 * Loads and saves the user's account settings through TibotApi, sending the URL-encoded session
 * token with each call. Every request runs on the IO scheduler, delivers its result on the Android
 * main thread and is added to one CompositeDisposable, which dispose cancels. Saving chains three
 * calls: saveAccount posts the account, its success triggers updateLanguage, and that success
 * calls saveName to fetch the account again for display. While a request runs, the view shows
 * refreshing; offline, each method turns refreshing off and calls showSaved instead of sending.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.AccountContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSelectedLanguageRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse;

import java.net.URLEncoder;

public class UserAccountPresenter implements AccountContract.AccountPresenter {

    private TibotApi accountApi;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences session;
    private AccountContract.AccountView view;
    private String encodedUserId;
    private String encodedAppVersion;
    private String encodedDeviceId;
    private String encodedSessionId;

    /**
     * The token is encoded once here and reused by every request. If an encode call throws, the
     * exception is ignored, and that field and the ones after it stay null.
     */
    public UserAccountPresenter(AccountContract.AccountView view) {
        this.view = view;
        this.session = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedDeviceId = URLEncoder.encode(session.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(session.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedSessionId = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception e) {

        }
    }

    @Override
    public void loadAccount() {
        if (NetworkUtils.isNetworkAvailable()) {
            view.setRefreshing(true);
            accountApi = RetrofitClient.createService(TibotApi.class);
            // The request sends only the encoded session token. Only a "success" message calls
            // showLoading, which finishes the deletion on the screen.
            disposables.add(accountApi.sendUserToken(encodedSessionId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // this endpoint answers in lower case
                            if (response.getMessage().equals("success")) {
                                view.setRefreshing(false);
                                view.showLoading();
                            } else {
                                // Any other message hides loading and stops refreshing, the same
                                // as an error.
                                view.hideLoading();
                                view.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable cause) {
                            view.hideLoading();
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            // Offline, no request is made; refreshing is turned off and showSaved is called, as in
            // every other method here.
            view.setRefreshing(false);
            view.showSaved();
        }
    }

    /**
     * This only fetches the account. The name argument is never sent; it is passed to showAccount
     * together with the response, and updateLanguage passes "reload" as the name.
     */
    @Override
    public void saveName(String name) {

        if (NetworkUtils.isNetworkAvailable()) {

            view.setRefreshing(true);
            accountApi = RetrofitClient.createService(TibotApi.class);
            disposables.add(accountApi.getUserAccount(encodedSessionId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserAccountResponse>() {
                        @Override
                        public void onSuccess(UserAccountResponse response) {
                            view.setRefreshing(false);
                            view.showAccount(response, name);
                        }

                        @Override
                        public void onError(Throwable cause) {
                            view.hideLoading();
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showSaved();
        }
    }


    @Override
    public void saveAccount(String name, String email, String age, String sex, String region, boolean isChecked, boolean DarkMode, String language) {
        // The token goes in as the request's last argument, and isChecked and DarkMode are sent as
        // given.
        UserAccountRequest requestBody = new UserAccountRequest(email, name, age, sex, region, isChecked, DarkMode, encodedSessionId);

        if (NetworkUtils.isNetworkAvailable()) {
            view.setRefreshing(true);
            accountApi = RetrofitClient.createService(TibotApi.class);
            disposables.add(accountApi.postUserAccount(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // Only the exact text "Success" continues the chain. updateLanguage
                            // starts its own request and sets refreshing again, so refreshing
                            // stays on, and showAccountError is called before the language request
                            // finishes.
                            if (response.getMessage().equals("Success")) {
                                updateLanguage(language);
                                view.showAccountError();
                            } else {
                                view.hideLoading();
                                view.setRefreshing(false);
                            }

                        }

                        @Override
                        public void onError(Throwable cause) {
                            view.hideLoading();
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showSaved();
        }
    }

    /**
     * Sends the chosen language together with the token. Any message other than "Success", and any
     * error, hides loading and stops refreshing.
     */
    public void updateLanguage(String snippet) {
        UserSelectedLanguageRequest requestBody = new UserSelectedLanguageRequest(encodedSessionId, snippet);

        if (NetworkUtils.isNetworkAvailable()) {

            view.setRefreshing(true);
            accountApi = RetrofitClient.createService(TibotApi.class);
            disposables.add(accountApi.postUserSelectedLanguage(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {

                            if (response.getMessage().equals("Success")) {

                                // saveName runs asynchronously, so showAccountError is called
                                // before the reloaded account arrives.
                                saveName("reload");
                                view.showAccountError();
                            } else {
                                view.hideLoading();
                                view.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable cause) {
                            view.hideLoading();
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showSaved();
        }
    }

    /**
     * Cancels the requests still running, and any started later, so that no reply reaches the
     * view once it is destroyed.
     */
    @Override
    public void dispose() {
        disposables.dispose();
    }
}
