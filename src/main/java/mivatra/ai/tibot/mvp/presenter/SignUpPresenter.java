/*
 * Drives sign-up for an onboarding screen. It validates a form, registers the account, and then
 * keeps retrying a login with the same credentials on a timer until one succeeds, stop() is called
 * or the timer runs out. A successful sign-up stores the email and starts a two-minute
 * CountDownTimer whose ticks each queue a delayed login. login() resets the stored session before
 * each request, and a successful login stores the token and user details and clears
 * loginRetryEnabled. attach() must supply a Context before onStepSelected runs or a login reply
 * arrives. start2 is a separate path that logs in with a fixed account and stores only the
 * returned token.
 */
package mivatra.ai.tibot.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.db.RealmFlaggedRecord;
import mivatra.ai.tibot.mvp.callback.store.AccountStore;
import mivatra.ai.tibot.mvp.contract.OnboardingContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.api2.RegisteredLoginApi;
import mivatra.ai.tibot.mvp.retrofit.api2.UserSignUpApi;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpResponse;
import mivatra.ai.tibot.mvp.view.activity.SignUpActivity;

public class SignUpPresenter implements OnboardingContract.OnboardingPresenter {

    private Context context;
    private OnboardingContract.OnboardingView view;
    private AppPreferences prefs;
    private AccountStore repository;
    /**
     * A successful login or stop() clears this flag. Each queued retry reads it before calling login(), so
     * no further logins are sent once it is false.
     */
    boolean loginRetryEnabled = true;

    /**
     * Static, so it holds the timer last started by any instance, and stop() on any instance
     * cancels that one.
     */
    private static CountDownTimer countDownTimer;

    public SignUpPresenter(OnboardingContract.OnboardingView view) {
        this.view = view;
        repository = new AccountStore();
        prefs = AppPreferences.getInstance(EczemaApplication.getInstance());
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    /**
     * Checks run in order and stop at the first failure: completeness, then start date, then end
     * date. Only a form that passes all three triggers sign-up, which receives the form's start
     * and end dates as its username and password.
     */
    @Override
    public void onStepSelected(RealmFlaggedRecord form) {
        if (!AppUtils.isFormComplete(form)) {
            view.showText(context.getString(R.string.please_complete_the_form));
        } else if (!AppUtils.isValidStartDate(form.getStartDate())) {
            view.setRefreshing(true);
        } else if (!AppUtils.isValidEndDate(form.getEndDate())) {
            view.setEnabled(true);
        } else {
            view.setVisible(true);
            signUp(form.getStartDate(), form.getEndDate());
        }
    }

    @Override
    public void stop() {
        // The view, repository and context are then dropped, so late replies meet the null checks
        // in the handlers instead of a stopped screen.
        loginRetryEnabled = false;
        view = null;
        repository = null;
        context = null;
        // The timer is null if no sign-up has succeeded yet or if onFinish already ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The callback captures both credentials so that a successful reply can start the login
     * retries with the same pair.
     */
    public void signUp(String username, String password) {
        if (NetworkUtils.isNetworkAvailable()) {
            new UserSignUpApi().signUp(new UserSignUpRequest(username, password),
                    (responseType, response, errorMessage) -> handleSignUpResponse(
                            username, password, responseType, response, errorMessage));
        } else {
            view.showSkip();
        }
    }

    private void handleSignUpResponse(String username, String password, ResponseType responseType,
                                      UserSignUpResponse response, String errorMessage) {
        // A reply can arrive after stop() has cleared the view. It is then dropped without
        // touching preferences.
        if (view == null) {
            return;
        }
        if (responseType == ResponseType.Success) {
            prefs.setUserEmail(username);
            view.setVisible(false);
            view.showTitle(username);
            // 120000 ms with a 1000 ms tick interval gives about 120 ticks, and each tick queues
            // one login five seconds later.
            startRetryTimer(username, password, 120000);
        } else if (responseType == ResponseType.Error) {
            if (SignUpActivity.loginEmail.equals("signUpError")) {
                view.showText(SignUpActivity.loginPassword);
            }
            view.setVisible(false);
        } else if (responseType == ResponseType.Failure) {
            // Uses a fresh AccountStore rather than the repository field, which stop() sets to
            // null. hideProgress runs when the removal calls back.
            new AccountStore().removeAccount(username, this::hideProgress);
            view.setVisible(false);
        }
    }

    /**
     * Checks the view because the removal callback can arrive after stop().
     */
    private void hideProgress(boolean status) {
        if (view != null) {
            view.showDone();
        }
    }

    public void login(String email, String password) {
        // Clearing comes first so that the session flag set next is not wiped. The reset happens
        // even when no network is available and no request is sent.
        prefs.clearSessionData();
        prefs.setSessionStatus(true);
        if (NetworkUtils.isNetworkAvailable()) {
            new RegisteredLoginApi().login(new RegisteredLoginRequest(email, password),
                    (responseType, response, errorMessage) -> handleLoginResponse(
                            email, responseType, response, errorMessage));
        }
    }

    private void handleLoginResponse(String email, ResponseType responseType,
                                     RegisteredLoginResponse response, String errorMessage) {
        // The context is checked as well because the success branch reads a string resource from
        // it.
        if (view == null || context == null) {
            return;
        }
        if (responseType == ResponseType.Success) {
            try {
                String token = response.getToken();
                prefs.setToken(token);
                prefs.setSocialLoginStatus(true);
                prefs.setUserName(context.getString(R.string.registered_user));
                prefs.setUserEmail(email);
                // This stops further retries, and the view closes, which stops the timer. Any
                // exception while storing the session is logged, the partial session is cleared
                // and retries are stopped.
                loginRetryEnabled = false;
                view.hideLoading();
            } catch (Exception e) {
                Log.e("SignUpPresenter", "Failed to store login session", e);
                loginRetryEnabled = false;
                prefs.clearSessionData();
            }
        } else if (responseType == ResponseType.Error) {
        } else if (responseType == ResponseType.Failure) {
        }
    }

    // On every tick, tries to log in after a delay until a login succeeds or the timer ends
    private void startRetryTimer(String email, String password, int timerLength) {
        // Each tick posts its login five seconds ahead on a new Handler for the current thread's
        // looper. Ticks do not wait for earlier logins, so several login requests can be in flight
        // at once. Logins queued by the last ticks still run after onFinish if the flag is still
        // set.
        countDownTimer = new CountDownTimer(timerLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loginRetryEnabled) {
                            login(email, password);
                        }
                    }
                }, 5000);
            }

            @Override
            public void onFinish() {
                // Runs when the full length elapses with no login having closed the view.
                // Clearing the static reference keeps stop() from cancelling a timer that has
                // already ended.
                if (view != null) {
                    view.showMessage(email);
                }
                countDownTimer = null;
            }
        }.start();
    }


    @Override
    public void start2() {
        // Logs in with a fixed account, independent of the form and the retry timer.
        if (NetworkUtils.isNetworkAvailable()) {
            new RegisteredLoginApi().login(
                    new RegisteredLoginRequest("android@app.example", "PASSWORD_PLACEHOLDER"),
                    (responseType, response, errorMessage) -> handleDefaultLoginResponse(
                            responseType, response, errorMessage));
        } else {
            view.showSkip();
        }
    }

    /**
     * Unlike handleLoginResponse, success here stores only the token and leaves the retry flag and
     * the other session fields untouched.
     */
    private void handleDefaultLoginResponse(ResponseType responseType,
                                            RegisteredLoginResponse response, String errorMessage) {
        if (view == null) {
            return;
        }
        if (responseType == ResponseType.Success) {
            String token = response.getToken();
            prefs.setToken(token);
            view.showLoading();
        } else if (responseType == ResponseType.Error) {
            view.showNext();
        } else if (responseType == ResponseType.Failure) {
            view.showBack();
        }
    }
}
