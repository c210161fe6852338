package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.CarePlanFeedbackContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchDefaultsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Loads the care plan feedback screen through a chain of four network requests, each started from
 * the previous one's success: feedback, then scratch user settings, then scratch defaults, then
 * all care data for today. Results collect in the presenter's lists and reach the view together in
 * one showFeedback call at the end. Every request runs on the io scheduler, delivers its result on
 * the Android main thread and is added to one CompositeDisposable, so all of them share one
 * cancellation point. At any step, being offline ends refreshing and calls hideLoading, while a
 * request error ends refreshing and calls showLoading.
 */
public final class CarePlanPresenter implements CarePlanFeedbackContract.CarePlanFeedbackListener {

    private final CarePlanFeedbackContract.CarePlanFeedbackView view;
    private TibotApi apiService;
    private final io.reactivex.disposables.CompositeDisposable subscriptions;
    /**
     * These four lists are reused across refreshes and handed to the view by reference, so a later
     * refresh clears and refills the same instances the view may still hold.
     */
    private final ArrayList<CareCategoriesItemAllData> categories;
    private final ArrayList<CareActivitiesTrackedItemAllData> activities;
    private final ArrayList<String> trackedIds;
    private final ArrayList<ScratchSituationsItem> situations;
    private final AppPreferences prefs;

    /**
     * URL-encoded copies of preference values, set once in the constructor; any field left null
     * stays null for the presenter's lifetime.
     */
    private String encodedToken;
    private String encodedUserId;
    private String encodedAppVersion;
    private String encodedLanguage;

    public CarePlanPresenter(CarePlanFeedbackContract.CarePlanFeedbackView carePlanView) {
        view = carePlanView;

                subscriptions = new io.reactivex.disposables.CompositeDisposable();
        categories = new ArrayList<>();
        activities = new ArrayList<>();
        trackedIds = new ArrayList<>();
        situations = new ArrayList<>();
        prefs = AppPreferences.getInstance(EczemaApplication.getInstance());

        // The four encodes run in order inside one try block, so a failure leaves that field and
        // every later one unset. For example, if getUserId() returned null, URLEncoder would
        // throw, and encodedToken would be the only value set.
        try {
            encodedToken = URLEncoder.encode(prefs.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(prefs.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            // encodedLanguage holds the encoded prefs.getToken() value, and it is the value sent
            // to the later requests in the chain.
            encodedLanguage = URLEncoder.encode(prefs.getToken(), "UTF-8");
        } catch (Exception e) {
            // values that cannot be encoded stay unset
        }

    }

    /**
     * First step of the chain. Only this method turns refreshing on, and every path that ends the
     * chain turns it off again.
     */
    @Override
    public void fetchCarePlanFeedback() {
        if (NetworkUtils.isNetworkAvailable()) {
            view.setRefreshing(true);
            // A fresh service is created for each request and stored in apiService, replacing the
            // previous one.
            apiService = RetrofitClient.createService(TibotApi.class);
            // This first request sends the raw prefs.getToken() value, while the later steps send
            // its URL-encoded form.
            subscriptions.add(apiService.getCarePlanFeedback(prefs.getToken())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CarePlanFeedbackResponse>() {
                        @Override
                        public void onSuccess(CarePlanFeedbackResponse carePlanFeedbackResponse) {
                            // Success does not stop refreshing here; the spinner keeps running
                            // until the last request finishes or fails.
                            loadFeedback(carePlanFeedbackResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                            view.showLoading();

                        }
                    })
            );

        } else {
            view.setRefreshing(false);
            view.hideLoading();
        }

    }

    /**
     * Second step: fetches the scratch user settings, stores their tracked ids, then starts the
     * defaults request. The feedback response is carried forward so it reaches the final
     * showFeedback call.
     */
    public void loadFeedback(CarePlanFeedbackResponse carePlanFeedbackResponse) {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            subscriptions.add(apiService.getScratchUserSettings(encodedLanguage)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserSettingsResponse>() {
                        @Override
                        public void onSuccess(ScratchUserSettingsResponse scratchUserSettingsResponse) {
                            // Clearing before adding replaces the ids from any earlier refresh
                            // instead of appending duplicates.
                            trackedIds.clear();
                            trackedIds.addAll(scratchUserSettingsResponse.getScratchTracked());

                            // Network is checked again before each nested request, so losing the
                            // connection between steps ends the chain with hideLoading.
                            if (NetworkUtils.isNetworkAvailable()) {
                                apiService = RetrofitClient.createService(TibotApi.class);
                                subscriptions.add(apiService.getScratchDefaults(encodedLanguage)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(new DefaultsCallback(carePlanFeedbackResponse))
                                );

                            } else {
                                view.setRefreshing(false);
                                view.hideLoading();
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
            view.hideLoading();
        }

    }

    /**
     * Final step: requests all care data for the current date and treatment plan value, then
     * passes the lists from every step to the view at once.
     */
    public void showCareData(List<? extends ScratchSituationsItem> scratchSituations,
                             List<String> scratchTracked,
                             CarePlanFeedbackResponse carePlanFeedbackResponse) {

        // The date comes from the device clock in its default time zone and is formatted as year,
        // month and day joined by hyphens. Locale.US keeps the digits and layout the same whatever
        // the device language.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            subscriptions.add(apiService.getCareAllData(encodedLanguage, date, prefs.getTreatmentPlanValue())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                        @Override
                        public void onSuccess(CareAllDataResponse careAllDataResponse) {

                            // Only a successful final reply stops refreshing without calling
                            // showLoading or hideLoading.
                            view.setRefreshing(false);
                            // Both lists are cleared and refilled, so a refresh replaces the
                            // previous categories and activities rather than appending to them.
                            categories.clear();
                            activities.clear();
                            categories.addAll(careAllDataResponse.getCareCategories());
                            activities.addAll(careAllDataResponse.getCareActivitiesTracked());

                            view.showFeedback(categories, activities, scratchSituations, scratchTracked, carePlanFeedbackResponse);
                        }

                        @Override
                        public void onError(Throwable e) {

                            view.setRefreshing(false);
                            view.showLoading();

                        }
                    })

            );
        } else {
            view.setRefreshing(false);
            view.hideLoading();
        }
    }

    /**
     * Observer for the third step; it holds the feedback response from the first step until the
     * final request needs it.
     */
    public final class DefaultsCallback extends io.reactivex.observers.DisposableSingleObserver<ScratchDefaultsResponse> {

        private final CarePlanFeedbackResponse carePlanFeedbackResponse;

        DefaultsCallback(CarePlanFeedbackResponse carePlanFeedbackResponse) {
            this.carePlanFeedbackResponse = carePlanFeedbackResponse;
        }

        @Override
        public void onSuccess(ScratchDefaultsResponse scratchDefaultsResponse) {
            // situations is refilled in place, and the presenter's own situations and trackedIds
            // lists are passed on, not copies.
            situations.clear();
            situations.addAll(scratchDefaultsResponse.getScratchSituations());
            showCareData(situations, trackedIds, carePlanFeedbackResponse);
        }

        @Override
        public void onError(Throwable e) {

            view.setRefreshing(false);
            view.showLoading();

        }

    }

    /**
     * Cancels the requests still running, and any started later, so that no reply reaches the
     * view once it is destroyed.
     */
    @Override
    public void dispose() {
        subscriptions.dispose();
    }
}
