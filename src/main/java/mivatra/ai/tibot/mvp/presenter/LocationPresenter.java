/*
 * Drives a weather screen: it fetches the current weather, uploads the device's location and sends
 * a user-IP request, reporting progress through the view's refreshing indicator. Weather is
 * fetched with an RxJava Single built from a fresh RetrofitClient service, and its subscription is
 * kept in disposables so that dispose can cancel it. Location and IP requests instead go through
 * callback-style API classes, whose replies reach onLocationUploaded and onUserIpUploaded. A
 * successful location upload updates flags in AppPreferences and then calls loadWeather, so one
 * selectLocation can lead to two network calls. Every entry point checks connectivity first and
 * shows the empty state when offline.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.WeatherContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.api2.LocationUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.UserIpApi;
import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;

import java.net.URLEncoder;

public class LocationPresenter implements WeatherContract.WeatherPresenter {

    private final WeatherContract.WeatherView view;
    private TibotApi apiService;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences sessionManager;
    /**
     * Built from getChatId(); only the user-IP request in refreshWeather uses it.
     */
    private String encodedUserId;
    private String encodedToken;
    private String encodedAppVersion;
    /**
     * Built from getToken(), despite its name; every request in this class passes it along.
     */
    private String encodedEmail;

    public LocationPresenter(WeatherContract.WeatherView view) {
        this.view = view;
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedToken = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedEmail = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {
            // encoding failures leave the remaining fields null
        }
    }

    @Override
    public void loadWeather() {
        if (NetworkUtils.isConnected()) {
            view.setRefreshing(true);
            // A new service is created on each call and stored in apiService; the field is read
            // only right after this assignment.
            apiService = RetrofitClient.createService(TibotApi.class);
            // subscribeOn moves the network call off the main thread, and observeOn brings
            // onSuccess and onError back onto it, which the view calls need.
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
                            e.printStackTrace();
                            view.setRefreshing(false);
                            // A weather error stops the spinner and then calls showLoading; this
                            // is the only handler here that also prints the stack trace.
                            view.showLoading();
                        }
                    }));
        } else {
            // When offline, no request is made: the spinner is stopped and the empty state is
            // shown.
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void selectLocation(String latitude, String longitude) {
        if (NetworkUtils.isConnected()) {
            // Unlike the IP request, this passes the chat id unencoded, while the app version and
            // the token are the encoded copies.
            LocationUpload locationUpload = new LocationUpload(sessionManager.getChatId(), encodedAppVersion, latitude, longitude, encodedEmail);
            // This request is not added to disposables, so dispose() does not stop its callback
            // from reaching the view.
            new LocationUploadApi().uploadLocation(locationUpload, (type, response, message) -> {
                onLocationUploaded(type, response, message);
            });
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    /**
     * On success the location is marked saved, the status and view-results flags are cleared and
     * the weather is reloaded, as the same handler in WeatherPresenter does.
     */
    private void onLocationUploaded(ResponseType type, Boolean response, String message) {
        if (type == ResponseType.Success) {
            view.setRefreshing(false);
            view.showError();
            sessionManager.setLocationSuccess(true);
            sessionManager.setLocationStatus(false);
            if(sessionManager.getViewResults()){
                sessionManager.setViewResults(false);
            }
            // loadWeather turns the refreshing indicator back on, so the false set above lasts
            // only until the weather request starts; when offline, loadWeather shows the empty
            // state instead.
            loadWeather();
        } else if (type == ResponseType.Error) {
            view.setRefreshing(false);
            view.showLoading();
        } else if (type == ResponseType.Failure) {
            view.setRefreshing(false);
            view.hideLoading();
        }
    }

    @Override
    public void refreshWeather() {
        if (NetworkUtils.isConnected()) {

            // This method does not call setRefreshing(true), so the indicator is on only if a
            // caller turned it on; each reply below turns it off.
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
     * Only Success records anything, by setting the user-IP flag in AppPreferences; Error and
     * Failure just stop the spinner and leave the flag as it was.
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

    /**
     * Cancels the requests still running, and any started later, so that no reply reaches the
     * view once it is destroyed.
     */
    @Override
    public void dispose() {
        disposables.dispose();
    }
}
