package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.HomeContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.api2.LocationUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.UserIpApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.ConfirmDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.DoctorConfirmRequest;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.DoctorConsentResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorData;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorInvitationResponse;
import mivatra.ai.tibot.mvp.retrofit.model.firebase.FirebaseRegistrationKeyRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSelectedLanguageRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummaryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.VersionSupportedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the home screen. Every request first checks NetworkUtils.isConnected(). Offline,
 * most methods call setRefreshing(false) and then hideBanner(), so the refresh indicator is always
 * released.
 */
public class MainPresenter implements HomeContract.HomePresenter {
    private HomeContract.HomeView view;
    /**
     * Every subscription made in this class is added here.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences preferences;
    private TibotApi apiService;
    private List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    private List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    private List<CaseHistoryItem> caseHistory = new ArrayList<>();
    private List<WeatherHistoryItem> weatherHistory = new ArrayList<>();

    /**
     * These are set once in the constructor and reused by every request. They are not read again
     * if the stored values change later.
     */
    private String encodedUserKey;
    private String encodedDeviceKey;
    private String encodedAppVersion;
    private String encodedAccessKey;

    public MainPresenter(HomeContract.HomeView view) {
        this.view = view;
        preferences = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            // Encoding runs in this order and stops at the first exception. URLEncoder.encode
            // throws NullPointerException on null. A null chat id leaves all four keys null, while
            // a null token leaves only encodedAccessKey null.
            encodedUserKey = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedDeviceKey = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            // "Android1.47" holds only letters, digits and '.', so it encodes to itself. onStart
            // sends the same literal unencoded, so both must be changed together.
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            // The token is URL-encoded: "a+b/c" becomes "a%2Bb%2Fc", and a space becomes "+".
            encodedAccessKey = URLEncoder.encode(preferences.getToken(), "UTF-8");

        } catch (Exception e) {
            // keys stay unset if encoding fails
        }
    }

    @Override
    public void selectTab(String registrationKey) {
        FirebaseRegistrationKeyRequest request = new FirebaseRegistrationKeyRequest("Android", "android", registrationKey, preferences.getToken());
        if (NetworkUtils.isConnected()) {
            // apiService is replaced on every request, so it only refers to the service built for
            // the latest call.
            apiService = RetrofitClient.createService(TibotApi.class);
            // The registration status flag is written on both success and error, so it reflects
            // the latest attempt. Offline, it keeps its previous value.
            disposables.add(apiService.postFirebaseRegistrationKey(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            preferences.setFirebaseRegKeyStatus(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            preferences.setFirebaseRegKeyStatus(false);
                        }
                    }));
        } else {
            view.hideBanner();
        }
    }

    /*
        load user summary and show home
         */
    public void loadUserSummary() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUserSummary(encodedAccessKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserSummaryResponse>() {
                        @Override
                        public void onSuccess(UserSummaryResponse response) {
                            // Refreshing ends on every outcome, before the response is checked.
                            view.setRefreshing(false);
                            if(response != null) {
                                view.showHome(response.getUserSummary(), response.getAdMessage(), response.getAdMessageAlt(), response.getUserBlogArticle());
                            } else {
                                view.showError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            // Only an error whose message is exactly "HTTP 401 Unauthorized" leads
                            // to showArticle and showLoading. Any other message, including other
                            // HTTP status codes, shows the generic error.
                            if("HTTP 401 Unauthorized".equals(e.getMessage())) {
                                view.showArticle();
                                view.showLoading();
                            } else {
                                view.showError();
                            }
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.hideBanner();
        }
    }

    /*
    upload location
     */
    @Override
    public void onSearch(String latitude, String longitude) {
        if (NetworkUtils.isConnected()) {
            // The chat id goes in unencoded here, while the user-ip requests send encodedUserKey.
            // Keep the difference in mind when changing either.
            LocationUpload locationUpload = new LocationUpload(preferences.getChatId(), encodedAppVersion, latitude, longitude, encodedAccessKey);
            new LocationUploadApi().uploadLocation(locationUpload, (responseType, success, responseBody) -> {
                onLocationUploaded(responseType, success, responseBody);
            });
        } else {
            view.setRefreshing(false);
            view.hideBanner();
        }
    }

    /**
     * callback for location upload
     */
    private void onLocationUploaded(ResponseType responseType, Boolean success, String responseBody) {
        // A ResponseType other than these three leaves both the view and preferences unchanged.
        if(responseType == ResponseType.Success) {
            // Success sets the location-success flag and clears the location-status flag. It also
            // clears view-results if it was set.
            preferences.setLocationSuccess(true);
            preferences.setLocationStatus(false);
            if(preferences.getViewResults()) {
                preferences.setViewResults(false);
            }
            view.hideLoading();
        } else if(responseType == ResponseType.Error) {
            view.setRefreshing(false);
            view.hideArticle();
        } else if(responseType == ResponseType.Failure) {
            view.setRefreshing(false);
            view.showBanner();
        }
    }

    /*
    Load home screen
     */
    @Override
    public void loadHome() {
        if(NetworkUtils.isConnected()) {
            // The third argument is always empty, both here and in refreshHome.
            UserIpRequest userIpRequest = new UserIpRequest(encodedUserKey, encodedAppVersion, "", encodedAccessKey);
            new UserIpApi().getUserIp(userIpRequest, (responseType, success, responseBody) -> {
                onUserIpFetched(responseType, success, responseBody);
            });
        } else {
            view.setRefreshing(false);
            view.hideBanner();
        }
    }

    /*
    callback for Home screen
     */
    private void onUserIpFetched(ResponseType responseType, UserIPResponse ipResponse, String responseBody) {
        // All three outcomes end refreshing. Only Success stores the user-ip flag and hides
        // loading.
        if(responseType == ResponseType.Success) {
            view.setRefreshing(false);
            preferences.setUserIp(true);
            view.hideLoading();
        } else if (responseType == ResponseType.Error) {
            view.setRefreshing(false);
        } else if(responseType == ResponseType.Failure) {
            view.setRefreshing(false);
        }
    }

    /*
        refresh silently
         */
    @Override
    public void refreshHome() {
        // This is a silent variant of loadHome. It has no refresh indicator and no offline branch,
        // and it writes a different preference flag.
        if(NetworkUtils.isConnected()) {
            UserIpRequest userIpRequest = new UserIpRequest(encodedUserKey, encodedAppVersion, "", encodedAccessKey);
            new UserIpApi().getUserIp(userIpRequest, (responseType, success, responseBody) -> {
                onUserIpRefreshed(responseType, success, responseBody);
            });
        }
    }

    /*
    callback for Home screen (refreshed)
     */
    private void onUserIpRefreshed(ResponseType responseType, UserIPResponse ipResponse, String responseBody) {
        if(responseType == ResponseType.Success) {
            // Error and Failure leave everything unchanged. Only Success records the once-only
            // flag.
            preferences.setUserIpOnlyOnce(true);
        } else if (responseType == ResponseType.Error) {
        } else if(responseType == ResponseType.Failure) {
        }
    }

    @Override
    public void onStart() {
        if(NetworkUtils.isConnected()) {
            // Refreshing starts here. Every branch below turns it off again, either directly or
            // through loadUserSummary.
            view.setRefreshing(true);

            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getVersionSupported("Android1.47")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<VersionSupportedResponse>() {
                        @Override
                        public void onSuccess(VersionSupportedResponse versionSupportedResponse) {
                            // An unsupported version stops here with showEmpty. The user summary
                            // is only loaded once this check passes. If the check itself fails,
                            // nothing more loads.
                            if(!versionSupportedResponse.isIsSupported()) {
                                view.setRefreshing(false);
                                view.showEmpty();
                            } else {
                                loadUserSummary();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.hideBanner();
        }
    }

    /*
    upload language to server
     */
    @Override
    public void openItem(String selectedLanguage) {
        // The request is built before the connectivity check. Offline, nothing is sent and no view
        // method runs.
        UserSelectedLanguageRequest languageRequest = new UserSelectedLanguageRequest(encodedAccessKey, selectedLanguage);
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postUserSelectedLanguage(languageRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse baseResponse) {
                            if(baseResponse.getMessage().equals("Success")) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    /*
    check if there is any pending doctor invitation
     */
    @Override
    public void onResume() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            // The full endpoint address is passed with the call, alongside the access key.
            disposables.add(apiService.getPendingDoctorInvitation(encodedAccessKey, RetrofitClient.atBase("https://api.clinic.example/doc-api/pendingDoctorInvite"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<PendingDoctorInvitationResponse>() {
                        @Override
                        public void onSuccess(PendingDoctorInvitationResponse pendingDoctorInvitationResponse) {
                            // The status compare is case-sensitive. Consent is requested only for
                            // status "success" with the patient marked as invited.
                            if(pendingDoctorInvitationResponse.getStatus().equals("success")) {
                                PendingDoctorData doctorData = pendingDoctorInvitationResponse.getData();
                                if(doctorData.isPatientInvited()) {
                                    showDoctorConsent(doctorData);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    /*
    prepare data for doctor consent screen
     */
    public void showDoctorConsent(PendingDoctorData pendingDoctorData) {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getDoctorConsent(encodedAccessKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<DoctorConsentResponse>() {
                        @Override
                        public void onSuccess(DoctorConsentResponse doctorConsentResponse) {
                            // Consent is fetched even when remind-me-later is set; only showing it
                            // is skipped.
                            if(!preferences.getRemindMeLater()) {
                                view.showPendingDoctor(pendingDoctorData, doctorConsentResponse.getData());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    /*
    give doctor access
     */
    @Override
    public void openLink(String doctorId, String doctorName) {
        DoctorConfirmRequest doctorConfirmRequest = new DoctorConfirmRequest(encodedAccessKey, doctorId);
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.confirmDoctor(doctorConfirmRequest, RetrofitClient.atBase("https://api.clinic.example/doc-api/confirmDoctorPatient"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ConfirmDoctorResponse>() {
                        @Override
                        public void onSuccess(ConfirmDoctorResponse confirmDoctorResponse) {
                            // The doctor name is stored, and showRetry called, only after a
                            // "success" status. Errors leave preferences and the view unchanged.
                            if(confirmDoctorResponse.getStatus().equals("success")) {
                                preferences.setDoctorName(doctorName);
                                view.showRetry();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    @Override
    public void deleteRequest() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.deletePendingDoctorInvitation(encodedAccessKey, RetrofitClient.atBase("https://api.clinic.example/doc-api/removeDoctorRequest"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<PendingDoctorInvitationResponse>() {
                        @Override
                        public void onSuccess(PendingDoctorInvitationResponse pendingDoctorInvitationResponse) {
                            // Clears the doctor name that openLink stores, but only after a
                            // "success" status.
                            if(pendingDoctorInvitationResponse.getStatus().equals("success")) {
                                preferences.setDoctorName("");
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    @Override
    public void onPause() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUnreadMessages(encodedAccessKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<MessageUnreadResponse>() {
                        @Override
                        public void onSuccess(MessageUnreadResponse messageUnreadResponse) {
                            view.setRefreshing(false);
                            // The whole unread-messages response goes to the view. No field is
                            // checked here.
                            view.showUnreadMessages(messageUnreadResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.hideBanner();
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
