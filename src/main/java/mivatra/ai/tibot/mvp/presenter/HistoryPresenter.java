package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummaryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherImpactResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageSeenRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the summary and history screen. Offline, every method here calls showLoading. None
 * of them touches the banner.
 */
public class HistoryPresenter implements TriggerSummaryContract.TriggerSummaryPresenter {
    private TriggerSummaryContract.TriggerSummaryView view;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences preferences;
    private TibotApi apiService;
    private List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    private List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    private List<CaseHistoryItem> caseHistory = new ArrayList<>();
    private List<WeatherHistoryItem> weatherHistory = new ArrayList<>();

    private String encodedUserKey;
    private String encodedDeviceKey;
    private String encodedAppVersion;
    private String encodedAccessKey;

    public HistoryPresenter(TriggerSummaryContract.TriggerSummaryView view) {
        this.view = view;

        preferences = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserKey = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedDeviceKey = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedAccessKey = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception e) {
            // keys stay unset if encoding fails
        }
    }

    /**
     * Unlike refreshSummary, this ends refreshing on both outcomes. Offline, it does so before
     * showLoading.
     */
    @Override
    public void loadSummary() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUnreadMessages(encodedAccessKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<MessageUnreadResponse>() {
                        @Override
                        public void onSuccess(MessageUnreadResponse messageUnreadResponse) {
                            view.setRefreshing(false);
                            view.showUnreadMessages(messageUnreadResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.showLoading();
        }
    }

    /**
     * mark messages as seen, ignoring the result
     */
    @Override
    public void onDestroy() {
        // The request is built before the connectivity check. Offline, nothing is marked as seen.
        MessageSeenRequest messageSeenRequest = new MessageSeenRequest(encodedAccessKey);
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postMessageSeen(messageSeenRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<DoctorChatSendResponse>() {
                        @Override
                        public void onSuccess(DoctorChatSendResponse response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        } else {
            view.showLoading();
        }
    }

    /**
     * refresh to observe the changes in summary
     */
    @Override
    public void refreshSummary() {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUserSummary(encodedAccessKey)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserSummaryResponse>() {
                        @Override
                        public void onSuccess(UserSummaryResponse response) {
                            // This does not change the refresh indicator. Errors are only printed.
                            view.showSummary(response.getUserSummary(), response.getTopTriggers());
                        }
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        } else {
            view.showLoading();
        }
    }

    /**
     load case history, then trigger, care and weather history
     */
    @Override
    public void saveSummary(String selectedDate, String selected, Integer selectedInt, String retry) {
        // This is the first of four chained requests: case, trigger, care, then weather history.
        // Each step starts only after the previous one succeeds. Earlier lists are passed along as
        // arguments, so showHistory receives all four for the same selectedDate and selected. A
        // failure at any step only prints the stack trace, and showHistory is not called.
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            // selectedInt is sent only with the case-history request. The later requests use the
            // date and selected alone.
            disposables.add(apiService.getCaseHistory(encodedAccessKey, selectedDate, selected, selectedInt)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                        @Override
                        public void onSuccess(CaseHistoryResponse response) {
                            caseHistory.clear();
                            caseHistory = response.getCaseHistory();
                            // retry is passed along unchanged through every step and reaches
                            // showHistory as reload.
                            loadTriggerHistory(selectedDate, selected, caseHistory, retry);
                        }
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        } else {
            view.showLoading();
        }
    }

    /*
    load trigger history, then care history
     */
    public void loadTriggerHistory(String selectedDate, String selected, List<CaseHistoryItem> caseHistory, String retry) {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            // Inside this method, caseHistory is the parameter, which shadows the field of the
            // same name.
            disposables.add(apiService.getTriggerHistory(encodedAccessKey, selectedDate, selected)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<TriggerHistoryResponse>() {
                        @Override
                        public void onSuccess(TriggerHistoryResponse response) {
                            triggerHistory.clear();
                            // The field now refers to the response's own list. That same list is
                            // passed on to loadCareHistory.
                            triggerHistory = response.getTriggerHistory();
                            loadCareHistory(selectedDate, selected, caseHistory, triggerHistory, retry);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        } else {
            view.showLoading();
        }
    }

    /*
    load care history, then weather impact
     */
    public void loadCareHistory(String selectedDate, String selected, List<CaseHistoryItem> caseHistory, List<TriggerHistoryItem> tihsItems, String retry) {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getCareHistory(encodedAccessKey, selectedDate, selected)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareHistoryResponse>() {
                        @Override
                        public void onSuccess(CareHistoryResponse response) {
                            careActivitiesHistory.clear();
                            careActivitiesHistory = response.getCareActivitiesHistory();
                            loadWeatherImpact(selectedDate, selected, caseHistory, tihsItems, careActivitiesHistory, retry);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        } else {
            view.showLoading();
        }
    }

    /*
    load weather impact and show history
     */
    public void loadWeatherImpact(String selectedDate, String selected, List<CaseHistoryItem> caseHistory, List<TriggerHistoryItem> tihsItems, List<CareActivitiesHistoryItem> cahsItems, String reload) {
        if(NetworkUtils.isConnected()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getWeatherHistory(encodedAccessKey, selectedDate, selected)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<WeatherImpactResponse>() {
                        @Override
                        public void onSuccess(WeatherImpactResponse response) {
                            weatherHistory.clear();
                            weatherHistory = response.getWeatherHistory();
                            // Trigger, care and case lists come from the parameters carried
                            // through the chain. Only the weather list comes from this response.
                            view.showHistory(tihsItems, cahsItems, caseHistory, weatherHistory, reload);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        } else {
            view.showLoading();
        }
    }
}
