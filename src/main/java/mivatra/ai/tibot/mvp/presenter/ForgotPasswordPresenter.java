/*
 * Checks an email address and, when it is valid and the device is online, asks the server for a
 * password reset, reporting the outcome to a ProgressView. The request runs on the IO scheduler,
 * its result arrives on the Android main thread, and the subscription is added to a
 * CompositeDisposable.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.ProgressContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.ForgotPasswordApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;

public class ForgotPasswordPresenter {

    private ForgotPasswordApi accountApi;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences session;
    private ProgressContract.ProgressView view;

    public ForgotPasswordPresenter(ProgressContract.ProgressView view) {
        this.view = view;
        this.session = AppPreferences.getInstance(EczemaApplication.getInstance());
    }

    /**
     * The checks run in order: an empty string calls setVisible, a badly formed address calls
     * setEnabled, and no network calls showContent. Only after all three pass is the request sent,
     * with the platform fixed to "Android".
     */
    public void requestPasswordReset(String email) {
        if (email.equals("")) {
            view.setVisible(true);
        } else if (!AppUtils.isValidEmail(email)) {
            view.setEnabled(true);
        } else if (NetworkUtils.isNetworkAvailable()) {
            accountApi = RetrofitClient.createService(ForgotPasswordApi.class);
            disposables.add(accountApi.requestPasswordReset(email, "Android")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // Any success answer calls showEmpty and then showLoading, whatever
                            // the response holds.
                            view.showEmpty();
                            view.showLoading();
                        }

                        @Override
                        public void onError(Throwable cause) {
                            // On an error answer (no account with this email), a network or
                            // parse error only the loading view is hidden. The entered email
                            // stays for another try.
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showContent();
        }
    }
}
