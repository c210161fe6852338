/*
 * Backs a weather-alerts screen: it loads the current weather, reads, saves and deletes
 * notification alerts, reads and saves reminders, uploads the location and sends a user-IP
 * request. Each Rx-based call builds a fresh TibotApi service, runs on the io scheduler, reports
 * on the main thread and is held in disposables so that dispose can cancel it. The location and IP
 * calls use callback API classes outside that container. Several flows chain into a reload: a
 * successful delete reloads alerts through refreshAlerts, a reminders save answered "Success"
 * reloads reminders through restartAlerts, and a successful location upload reloads the weather
 * through loadAlerts. Every network path first checks connectivity and shows the empty state when
 * offline.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.WeatherAlertContract;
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
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.AlertsItemRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersSendItem;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.WeatherRemindersResponse;

import java.net.URLEncoder;
import java.util.List;

public class WeatherPresenter implements WeatherAlertContract.WeatherAlertPresenter {

    private final WeatherAlertContract.WeatherAlertView view;
    private TibotApi apiService;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences sessionManager;
    /**
     * Built from getChatId(); only stopAlerts sends it.
     */
    private String encodedUserId;
    private String encodedToken;
    private String encodedAppVersion;
    /**
     * Built from getToken(); every request in this class carries it.
     */
    private String encodedEmail;

    public WeatherPresenter(WeatherAlertContract.WeatherAlertView view) {
        this.view = view;
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedToken = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            // The app version is a fixed literal, encoded once here and sent with the location and
            // user-IP requests.
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedEmail = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {
            // encoding failures leave the remaining fields null
        }
    }

    @Override
    public void loadAlerts() {
        if (NetworkUtils.isConnected()) {
            view.setRefreshing(true);
            apiService = RetrofitClient.createService(TibotApi.class);
            // This fetches the current weather, not alerts, and the reply goes to showWeather.
            disposables.add(apiService.getUserCurrentWeather(encodedEmail)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<WeatherResponse>() {
                        @Override
                        public void onSuccess(WeatherResponse response) {
                            view.setRefreshing(false);
                            view.showWeather(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error only the spinner stops; this is the only Rx error handler
                            // in this class that does not also call showLoading.
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void refreshAlerts() {
        // refreshAlerts never sets refreshing to true itself; it also serves as the reload step
        // after deleteAlerts, whose spinner it then turns off.
        if (NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.getUserNotificationAlerts(encodedEmail)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<WeatherAlertResponse>() {
                                @Override
                                public void onSuccess(WeatherAlertResponse locationResponse) {
                                    view.setRefreshing(false);
                                    view.showAlerts(locationResponse);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.setRefreshing(false);
                                    view.showLoading();
                                }
                            }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void saveAlerts(List<AlertsItemRequest> selectedAlerts) {
        // The request is built before the connectivity check, so it is also created when offline,
        // but it is sent only when connected.
        WeatherAlertRequest locationRequest = new WeatherAlertRequest(selectedAlerts, encodedEmail);
        if (NetworkUtils.isConnected()) {
            view.setRefreshing(true);
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postWeatherAlert(locationRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // A successful save only stops the spinner; unlike after a delete, the
                            // alert list is not reloaded.
                            view.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            view.showLoading();
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void deleteAlerts(List<AlertsItemRequest> selectedAlerts) {
        // This uses the same request type and the same postWeatherAlert call as saveAlerts; the
        // two methods differ only in what follows success.
        WeatherAlertRequest locationRequest = new WeatherAlertRequest(selectedAlerts, encodedEmail);
        if (NetworkUtils.isConnected()) {
            view.setRefreshing(true);
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postWeatherAlert(locationRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // The spinner stays on until refreshAlerts gets its reply or finds the
                            // device offline.
                            refreshAlerts();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            view.showLoading();
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void saveLocation(String latitude, String longitude) {
        if (NetworkUtils.isConnected()) {
            // As in the location upload elsewhere, the chat id goes unencoded, while the version
            // and the token are the encoded copies.
            LocationUpload locationUpload = new LocationUpload(sessionManager.getChatId(), encodedAppVersion, latitude, longitude, encodedEmail);
            new LocationUploadApi().uploadLocation(locationUpload, (type, response, message) -> {
                onLocationUploaded(type, response, message);
            });
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    private void onLocationUploaded(ResponseType type, Boolean response, String message) {
        if (type == ResponseType.Success) {
            view.setRefreshing(false);
            view.showError();
            sessionManager.setLocationSuccess(true);
            sessionManager.setLocationStatus(false);
            if(sessionManager.getViewResults()){
                sessionManager.setViewResults(false);
            }
            // loadAlerts fetches the weather and turns refreshing back on; when offline, it shows
            // the empty state instead.
            loadAlerts();
        } else if (type == ResponseType.Error) {
            view.setRefreshing(false);
            view.showLoading();
        } else if (type == ResponseType.Failure) {
            view.setRefreshing(false);
            view.hideLoading();
        }
    }

    @Override
    public void stopAlerts() {
        if(NetworkUtils.isConnected()) {
            // This sends the same user-IP request as refreshWeather does in LocationPresenter; its
            // only local effect is the flag that is set on success.
            UserIpRequest userIpRequest = new UserIpRequest(
                    encodedUserId,
                    encodedAppVersion,
                    "",
                    encodedEmail);

            new UserIpApi().getUserIp(userIpRequest, (type, response, message) -> {
                onUserIpUploaded(type, response, message);
            });
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    /**
     * Only Success sets the user-IP flag in AppPreferences; Error and Failure just stop the
     * spinner.
     */
    private void onUserIpUploaded(ResponseType type, UserIPResponse response, String message) {
        if (type == ResponseType.Success) {
            view.setRefreshing(false);
            sessionManager.setUserIp(true);
        } else if (type == ResponseType.Error) {
            view.setRefreshing(false);
        } else if (type == ResponseType.Failure) {
            view.setRefreshing(false);
        }
    }

    @Override
    public void restartAlerts() {
        if (NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            // This fetches reminders, not alerts, and passes them to showReminders; it also serves
            // as the reload step after a reminders save.
            disposables.add(apiService.getUserNotificationReminders(encodedEmail)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<WeatherRemindersResponse>() {
                        @Override
                        public void onSuccess(WeatherRemindersResponse response) {
                            view.setRefreshing(false);
                            view.showReminders(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            view.showLoading();
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void saveReminders(List<RemindersSendItem> selectedReminders, boolean isChecked) {
        // isChecked and the selected reminders go out together in one request, and the list is
        // sent as given, with no check for an empty one.
        RemindersRequest locationRequest = new RemindersRequest(isChecked, selectedReminders, encodedEmail);
        if (NetworkUtils.isConnected()) {
            view.setRefreshing(true);
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postReminders(locationRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // The message must equal "Success" exactly, case included: "success"
                            // takes the else branch and shows loading instead of reloading. On a
                            // match the spinner stays on until restartAlerts gets its reply.
                            if(response.getMessage().equals("Success")) {
                                restartAlerts();
                            } else {
                                view.setRefreshing(false);
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            view.showLoading();
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showEmpty();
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
