/*
 * Handles sign-in for a login screen. Email and password go through register, which validates them
 * before sendRegisterRequest, while a single token goes to one of two social login APIs through
 * login or resetPassword. Each successful reply stores the new token and session flags in
 * AppPreferences; then sendFirebaseKeyAndLoadUsers posts the push key and, whether that post
 * succeeds or fails, stores the related users in ContactStore and shows them. For each stored
 * related user, checkRelatedUserAccount fetches the account and writes its user name back to the
 * store. Rx replies are observed on the main thread and kept in one CompositeDisposable that
 * logout disposes before setting the view to null.
 */
package mivatra.ai.tibot.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.LoginContract;
import mivatra.ai.tibot.mvp.callback.store.ContactStore;
import mivatra.ai.tibot.mvp.callback.store.DefaultStoreMarker;
import mivatra.ai.tibot.mvp.callback.store.StoreMarker;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.api2.FacebookGoogleLoginApi;
import mivatra.ai.tibot.mvp.retrofit.api2.FacebookGoogleLoginSecondaryApi;
import mivatra.ai.tibot.mvp.retrofit.api2.RegisteredLoginApi;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.RelatedUsersItemInfo;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.firebase.FirebaseRegistrationKeyRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;

import java.util.List;

public class LoginPresenter implements LoginContract.LoginPresenter {

    private LoginContract.LoginView view;
    private StoreMarker model;
    private Context context;
    private TibotApi apiService;
    /**
     * Every Rx subscription started here goes into this container so logout can cancel them
     * together; a CompositeDisposable that is already disposed also disposes anything added to it
     * later.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences preferences;
    /**
     * Shared between processRelatedUsers, which advances it in its loop, and
     * checkRelatedUserAccount, which reads it to pick the user whose account is fetched.
     */
    private int listIndex = 0;
    private String accountType = "";

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
        this.model = new DefaultStoreMarker();
        this.preferences = AppPreferences.getInstance(EczemaApplication.getInstance());
    }

    @Override
    public void initLogin(Context context) {
        this.context = context;
    }

    /**
     * Signs in with email and password; offline it calls setChecked(false) and showSuccess without
     * sending anything.
     */
    public void sendRegisterRequest(final String userEmail, String userPassword, final String firebaseKey) {
        final RegisteredLoginRequest registeredLoginRequest = new RegisteredLoginRequest(userEmail, userPassword);

        if (!NetworkUtils.isNetworkAvailable()) {
            view.setChecked(false);
            view.showSuccess();

        } else {
            RegisteredLoginApi firebaseApi = new RegisteredLoginApi();
            // The reply is a ResponseType plus the login response. Success stores the session and
            // continues, Error shows LoginActivity.lastErrorDetail only when lastErrorMessage
            // equals "loginError", and Failure calls showLogin.
            firebaseApi.login(registeredLoginRequest, (responseType, loginResponse, errorMess) -> {
                // After logout (the screen left while the request was pending) only a success is
                // still stored; what it would start next is disposed with the presenter.
                if (view == null && responseType != ResponseType.Success) {
                    return;
                }
                if (responseType == ResponseType.Success) {

                    // The token is stored first and the name is set to the fixed "Registered
                    // User", with the email taken from what the user typed.
                    String token = loginResponse.getToken();
                    preferences.setToken(token);
                    preferences.setSocialLoginStatus(true);
                    preferences.setUserName("Registered User");
                    preferences.setUserEmail(userEmail);
                    // The token must already be stored, because sendFirebaseKeyAndLoadUsers reads
                    // it back from preferences to build its request.
                    sendFirebaseKeyAndLoadUsers(firebaseKey, loginResponse.getRelatedUsersToken());
                } else if (responseType == ResponseType.Error) {
                    view.setChecked(false);
                    // lastErrorMessage and lastErrorDetail are statics on LoginActivity that are
                    // set outside this class; any other value of lastErrorMessage leaves the error
                    // unshown.
                    if (LoginActivity.lastErrorMessage.equals("loginError")) {
                        view.showError(LoginActivity.lastErrorDetail);
                    }
                } else if (responseType == ResponseType.Failure) {
                    view.setChecked(false);
                    view.showLogin();

                }

            });
        }
    }

    @Override
    public void register(String userEmail, String userPassword, String firebaseKey) {
        // Both fields must be non-empty before validation; if either is empty, only
        // setRefreshing(true) is called.
        if (!userEmail.equals("") && !userPassword.equals("")) {
            // The email is checked before the password. For example, a bad email and a bad
            // password together produce only setEnabled(true).
            if (!AppUtils.isValidEmail(userEmail)) {
                view.setEnabled(true);
            } else if (!AppUtils.isValidPassword(userPassword)) {
                view.setVisible(true);
            } else {
                view.setChecked(true);
                // Session data is cleared and the session flag set before the request is sent, so
                // the flag is already true if the login then fails.
                preferences.clearSessionData();
                preferences.setSessionStatus(true);
                sendRegisterRequest(userEmail, userPassword, firebaseKey);
            }
        } else {
            view.setRefreshing(true);
        }
    }

    /**
     * Same flow as sendRegisterRequest but with FacebookGoogleLoginApi and a token. On success it
     * clears chat data and sets the session flag instead of writing name and email, and Failure
     * calls hideLoading rather than showLogin.
     */
    @Override
    public void login(String token, String firebaseKey) {

        final FacebookGoogleLoginRequest loginRequest = new FacebookGoogleLoginRequest(token);

        if (!NetworkUtils.isNetworkAvailable()) {
            view.setChecked(false);
            view.showSuccess();
        } else {
            FacebookGoogleLoginApi firebaseApi = new FacebookGoogleLoginApi();
            firebaseApi.login(loginRequest, (responseType, loginResponse, errorMess) -> {
                // As in sendRegisterRequest: after logout only a success is still stored.
                if (view == null && responseType != ResponseType.Success) {
                    return;
                }
                if (responseType == ResponseType.Success) {
                    String token1 = loginResponse.getToken();

                    preferences.setToken(token1);
                    preferences.setSocialLoginStatus(true);
                    preferences.clearChatData();
                    preferences.setSessionStatus(true);
                    sendFirebaseKeyAndLoadUsers(firebaseKey, loginResponse.getRelatedUsersToken());
                } else if (responseType == ResponseType.Error) {
                    view.setChecked(false);
                    if (LoginActivity.lastErrorMessage.equals("loginError")) {
                        view.showError(LoginActivity.lastErrorDetail);
                    }
                } else if (responseType == ResponseType.Failure) {
                    view.setChecked(false);
                    view.hideLoading();
                }
            });
        }
    }

    /**
     * Identical to login except that the request goes to FacebookGoogleLoginSecondaryApi.
     */
    @Override
    public void resetPassword(String token, String firebaseKey) {

        final FacebookGoogleLoginRequest loginRequest = new FacebookGoogleLoginRequest(token);

        if (!NetworkUtils.isNetworkAvailable()) {
            view.setChecked(false);
            view.showSuccess();
        } else {
            FacebookGoogleLoginSecondaryApi firebaseApi = new FacebookGoogleLoginSecondaryApi();
            firebaseApi.login(loginRequest, (responseType, loginResponse, errorMess) -> {
                // As in sendRegisterRequest: after logout only a success is still stored.
                if (view == null && responseType != ResponseType.Success) {
                    return;
                }
                if (responseType == ResponseType.Success) {

                    String token1 = loginResponse.getToken();

                    preferences.setToken(token1);
                    preferences.setSocialLoginStatus(true);
                    preferences.clearChatData();
                    preferences.setSessionStatus(true);

                    sendFirebaseKeyAndLoadUsers(firebaseKey, loginResponse.getRelatedUsersToken());

                } else if (responseType == ResponseType.Error) {
                    view.setChecked(false);

                    if (LoginActivity.lastErrorMessage.equals("loginError")) {
                        view.showError(LoginActivity.lastErrorDetail);
                    }

                } else if (responseType == ResponseType.Failure) {
                    view.setChecked(false);
                    view.hideLoading();
                }
            });
        }
    }

    /**
     * Asks the Graph API for the current user and stores only the name and email from the reply;
     * it touches neither the view nor the app's server.
     */
    @Override
    public void onFacebookLogin(LoginResult loginResult) {

        // Facebook Email address
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        String name = null;
                        String email = null;
                        // getString throws when a field is absent. If email is missing, name is
                        // never read and both fall back to the defaults below; if only name is
                        // missing, the email is kept and the name becomes "Registered User".
                        try {
                            email = object.getString("email");
                            name = object.getString("name");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (email != null) {
                            preferences.setUserEmail(email);

                        } else {
                            preferences.setUserEmail("facebook email");
                        }

                        if (name != null) {
                            preferences.setUserName(name);
                        } else {
                            preferences.setUserName("Registered User");
                        }

                    }
                });
        Bundle parameters = new Bundle();
        // The parameters must be set before executeAsync; they choose which fields the callback
        // can read.
        parameters.putString("fields", "id,name,email,picture.width(120).height(120)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Registers the push key with the server under the stored token, then processes and shows the
     * related users whether or not that registration succeeds; offline it does neither.
     */
    public void sendFirebaseKeyAndLoadUsers(String firebaseKey, List<RelatedUsersItemInfo> relatedUsers) {

        final FirebaseRegistrationKeyRequest firebaseRegistrationKeyRequest = new FirebaseRegistrationKeyRequest("Android", "android", firebaseKey, preferences.getToken());

        if (!NetworkUtils.isNetworkAvailable()) {
            view.setChecked(false);
            view.showSuccess();
        } else {

            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postFirebaseRegistrationKey(firebaseRegistrationKeyRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                            processRelatedUsers(relatedUsers);
                            view.showRelatedUsers(relatedUsers);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed registration differs from a success only by
                            // setChecked(false); the users are still stored and shown.
                            view.setChecked(false);
                            processRelatedUsers(relatedUsers);
                            view.showRelatedUsers(relatedUsers);

                        }
                    })
            );
        }
    }

    /**
     * Upserts each related user into ContactStore, and each upsert's callback then fetches that
     * user's account. An empty list does nothing, and any exception, including one from a null
     * list, is swallowed.
     */
    private void processRelatedUsers(List<RelatedUsersItemInfo> relatedUsers) {
        try {
            if (relatedUsers.size() != 0) {
                final ContactStore contactStore = new ContactStore();

                // The first related user is stored as the primary account
                for (listIndex = 0; listIndex < relatedUsers.size(); listIndex++) {
                    // Only index 0 is "primary"; for three users the stored types are primary,
                    // connected, connected.
                    if (listIndex == 0)
                        accountType = "primary";
                    else
                        accountType = "connected";

                    contactStore.upsertContact(relatedUsers.get(listIndex).getEmail(), relatedUsers.get(listIndex).getToken(), accountType, (saved) ->
                            checkRelatedUserAccount(relatedUsers, contactStore, saved));
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Fetches the account of the user at listIndex, using that user's own token, and renames the
     * stored contact with that email.
     */
    private void checkRelatedUserAccount(List relatedUsers, ContactStore contactStore, boolean saved) {

        String email = ((RelatedUsersItemInfo) relatedUsers.get(listIndex)).getEmail();
        String token = ((RelatedUsersItemInfo) relatedUsers.get(listIndex)).getToken();

        if (!NetworkUtils.isNetworkAvailable()) {
            view.setChecked(false);
            view.showSuccess();
        } else {

            // setChecked(true) is called before the request and set back to false in both
            // callbacks.
            view.setChecked(true);
            this.apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUserAccount(token).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserAccountResponse>() {
                        @Override
                        public void onSuccess(UserAccountResponse userAccountResponse) {
                            view.setChecked(false);
                            final String uName = userAccountResponse.getUserDemographics().getUserName();

                            String updatedName;
                            // An empty user name is stored as "Main Account"; any other name is
                            // stored unchanged.
                            if (uName.equals("")) {
                                updatedName = "Main Account";
                            } else {
                                updatedName = uName;
                            }
                            // The rename callback is empty, so the result of the update is not
                            // reported.
                            contactStore.updateContactName(email, updatedName, (value) -> {
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                            view.setChecked(false);
                        }
                    }));
        }
    }

    /**
     * Loads the available user languages and passes them to showLanguages. Both callbacks swallow
     * any exception thrown by the view calls.
     */
    @Override
    public void onLoginClicked() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showSuccess();
            view.setChecked(false);
        } else {
            this.apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUserLanguagesAvailable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserLanguagesAvailableResponse>() {
                        @Override
                        public void onSuccess(UserLanguagesAvailableResponse userLanguagesAvailableResponse) {
                            try {
                                view.setChecked(false);
                                view.showLanguages(userLanguagesAvailableResponse);
                            } catch (Exception e) {
                                //Ignored
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                view.showLoading();
                                view.setChecked(false);
                            } catch (Exception i) {
                                //Ignored
                            }
                        }
                    }));
        }

    }

    /**
     * Drops references and disposes disposables: the replies to requests already started, or
     * started later by a pending login reply, are never delivered.
     */
    @Override
    public void logout() {
        // The login API callbacks are passed to those API objects and are not in this container,
        // which is why they check view for null instead of being disposed.
        disposables.dispose();
        view = null;
        context = null;
        model = null;
    }
}
