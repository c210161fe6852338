/*
 * Presents the care-plan screen by sending REST requests through a Retrofit TibotApi service with
 * RxJava and reporting the results to a CarePlanView. Each public method checks connectivity and
 * builds a fresh service. It runs the request on the io scheduler and handles the reply on the
 * Android main thread, where it either calls the view or starts the next request. The three data
 * loaders first fetch the tracked activities for the session's treatment plan. Only when that
 * reply's status is "success" do they fetch all care data for the current chart date. Replies are
 * copied into list fields that are cleared and refilled on each success and then handed to the
 * view.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.CarePlanContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareActivitiesAllLogAsDoneRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareCategoriesItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareTrackedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStepsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchDefaultsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.ContentMetaAllData;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageSeenRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerListItem;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;
import mivatra.ai.tibot.mvp.view.chart.DiagnoseFragment;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the presenter side of CarePlanContract. The encoded session identifiers are computed
 * once, in the constructor, while the treatment-plan value is read from userSession again every
 * time a request is built.
 */
public class CarePlanPresenter2 implements CarePlanContract.CarePlanPresenter {

    /**
     * Receives every callback result. Reply callbacks reach it on the main thread because each
     * chain observes on AndroidSchedulers.mainThread(); the offline branches call it directly on
     * the caller's thread.
     */
    private final CarePlanContract.CarePlanView view;

    /**
     * Session preferences. The constructor reads the identifiers from it once, and the data
     * loaders call getTreatmentPlanValue() on it for each request they build.
     */
    private AppPreferences userSession;

    private String encodedAccessToken;
    private String encodedUserId;
    private String encodedAppVersion;
    /**
     * URL-encoded session token. It is the identifier sent with every request in this class,
     * either as an argument to a TibotApi call or inside a request object.
     */
    private String encodedPatientId;

    /**
     * Overwritten with a newly created service at the start of every request, including the nested
     * requests inside callbacks, so it always holds the most recently created service.
     */
    private TibotApi apiService;
    /**
     * Every subscription made by the methods below is added to this one composite, so they can be
     * disposed of together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private List<CareCategoriesItem> careCategories = new ArrayList<>();
    private List<TriggerListItem> triggers = new ArrayList<>();
    private List<CareCategoriesItemAllData> careCategoriesAllData = new ArrayList<>();
    private List<CareCategoriesItemAllData> careCategoriesCache = new ArrayList<>();
    private List<CareCategoriesItemAllData> careCategoriesSnapshot = new ArrayList<>();
    /**
     * Together with careCategoriesAllData and careActivitiesTracked, this is cleared and refilled
     * by both loadMoveForward and saveActivityNoLimit, so whichever of their final replies arrives
     * last decides what these lists hold.
     */
    private List<CareActivitiesLogItemAllData> careActivitiesLog = new ArrayList<>();
    private List<CareActivitiesTrackedItemAllData> careActivitiesTracked = new ArrayList<>();
    /**
     * Refilled only by loadMoveForward; saveActivityNoLimit leaves it as it was.
     */
    private List<ContentMetaAllData> contentMeta = new ArrayList<>();
    /**
     * Filled by fetchScratchUserSettings from the defaults reply and shown to the view together
     * with scratchTrackedItems.
     */
    private List<ScratchSituationsItem> scratchSituations = new ArrayList<>();
    /**
     * Strings from the user-settings reply's getScratchTracked(), paired with scratchSituations
     * when shown.
     */
    private List<String> scratchTrackedItems = new ArrayList<>();
    /**
     * Filled by the first reply in loadPreview and passed on to loadCarePlanData. It is separate
     * from scratchTrackedItems, so neither scratch flow clears the list the other has handed out.
     */
    private List<String> userScratchTracked = new ArrayList<>();
    /**
     * Filled by the second reply in loadPreview and passed on to loadCarePlanData, separate from
     * scratchSituations for the same reason as userScratchTracked.
     */
    private List<ScratchSituationsItem> scratchDefaultSituations = new ArrayList<>();
    /**
     * These are used only by loadCarePlanData. They are kept apart from careCategoriesAllData,
     * careActivitiesLog and careActivitiesTracked, which loadMoveForward and saveActivityNoLimit
     * fill, so one chain does not refill lists another has already handed to the view.
     */
    private List<CareCategoriesItemAllData> careCategoriesResult = new ArrayList<>();
    private List<CareActivitiesLogItemAllData> careActivitiesLogResult = new ArrayList<>();
    private List<CareActivitiesTrackedItemAllData> careActivitiesTrackedResult = new ArrayList<>();

    /**
     * Fetches the application-wide AppPreferences instance and URL-encodes four values as UTF-8
     * form data. In that encoding a space becomes '+' and other reserved characters become percent
     * escapes, so "a b/c" becomes "a+b%2Fc".
     */
    public CarePlanPresenter2(CarePlanContract.CarePlanView view) {
        this.view = view;

        userSession = AppPreferences.getInstance(EczemaApplication.getInstance());

        // All four encodings share one try block; if one throws, the assignments after it are
        // skipped and those fields stay null.
        try {
            this.encodedUserId = URLEncoder.encode(userSession.getChatId(), "UTF-8");
            this.encodedAccessToken = URLEncoder.encode(userSession.getUserId(), "UTF-8");
            // Encodes a fixed string rather than a value from the session.
            this.encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            // encodedPatientId is taken from the session token, and it is this value that every
            // request below sends.
            this.encodedPatientId = URLEncoder.encode(userSession.getToken(), "UTF-8");
        } catch (Exception e) {
        }
    }

    @Override
    public void stopLoading() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUnreadMessages(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<MessageUnreadResponse>(){
                        @Override
                        public void onSuccess(MessageUnreadResponse response) {
                            // The indicator is stopped before showUnreadMessages runs, so the view
                            // already sees refreshing as off when it receives the data.
                            view.setRefreshing(false);
                            view.showUnreadMessages(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only stops the refresh indicator; nothing else is
                            // reported to the view.
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.hideLoading();
        }
    }

    @Override
    public void loadCarePlan() {
        // The request object is built before the connectivity check, so it is created even when
        // nothing is sent.
        MessageSeenRequest messageSeenRequest = new
                MessageSeenRequest (this.encodedPatientId);

        if (NetworkUtils.isNetworkAvailable()) {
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
            view.hideLoading();
        }
    }

    @Override
    public void refreshCare() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getCareWizardStatus(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareWizardStatusResponse>() {
                        @Override
                        public void onSuccess(CareWizardStatusResponse response) {
                            view.showWizardStatus(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void resetActivity(final String category) {
        if (NetworkUtils.isNetworkAvailable()) {
            // The indicator is switched on only once a request is about to be made, and each
            // callback below switches it off again.
            view.setRefreshing(true);
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getCareWizardSteps(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareWizardStepsResponse>() {
                        @Override
                        public void onSuccess(CareWizardStepsResponse response) {
                            view.setRefreshing(false);
                            view.showWizardSteps(response, category);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setRefreshing(false);
                        }
                    }));
        } else {
            view.setRefreshing(false);
            view.hideLoading();
        }
    }

    @Override
    public void loadScratchSituations() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getScratchDefaults(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchDefaultsResponse>() {
                        @Override
                        public void onSuccess(ScratchDefaultsResponse response) {
                            fetchScratchUserSettings(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    /**
     * Second step of loadScratchSituations. The defaults reply is captured as final so the
     * callback can read it once the settings reply arrives.
     */
    public void fetchScratchUserSettings(final ScratchDefaultsResponse defaults) {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getScratchUserSettings(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserSettingsResponse>() {
                        @Override
                        public void onSuccess(ScratchUserSettingsResponse response) {
                            // Both lists are cleared only after both replies have succeeded, so a
                            // failure at either step leaves the previously shown contents in
                            // place.
                            scratchSituations.clear();
                            scratchTrackedItems.clear();

                            // Situations come from the defaults reply and tracked items from the
                            // settings reply, and these same two field lists are passed to the
                            // view on every call.
                            scratchSituations.addAll(defaults.getScratchSituations());
                            scratchTrackedItems.addAll(response.getScratchTracked());

                            view.showScratchSituations(scratchSituations, scratchTrackedItems);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    /**
     * Fetches the user scratch settings first and the scratch defaults second, the reverse of
     * loadScratchSituations, then loads the care-plan data with both. The activity, done, note and synced
     * arguments are not sent by any request; they are only carried through to the view.
     */
    @Override
    public void loadPreview(final String activity, final boolean done, final String note, final boolean synced) {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getScratchUserSettings(encodedPatientId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserSettingsResponse>() {
                        @Override
                        public void onSuccess(ScratchUserSettingsResponse response) {
                            // userScratchTracked is filled before the second request is sent, so
                            // it already holds the new settings when loadCarePlanData receives it.
                            userScratchTracked.clear();
                            userScratchTracked.addAll(response.getScratchTracked());

                            // Connectivity is checked again because it may have changed while the
                            // first request was in flight.
                            if (NetworkUtils.isNetworkAvailable()) {
                                apiService = RetrofitClient.createService(TibotApi.class);
                                disposables.add(apiService.getScratchDefaults(encodedPatientId)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchDefaultsResponse>() {
                                            @Override
                                            public void onSuccess(ScratchDefaultsResponse response) {
                                                scratchDefaultSituations.clear();
                                                scratchDefaultSituations.addAll(response.getScratchSituations());

                                                // Passes the field lists themselves, so
                                                // loadCarePlanData and then the view receive
                                                // userScratchTracked and scratchDefaultSituations as
                                                // references, not copies.
                                                loadCarePlanData(scratchDefaultSituations, userScratchTracked, activity, done, note, synced);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                view.showLoading();
                                            }
                                        }));
                            } else {
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    /**
     * Called from loadPreview with the scratch defaults and the user's tracked scratch items. The
     * two list parameters shadow the fields of the same names, so showFullCarePlan below receives
     * the caller's lists, not this class's scratchSituations and scratchTrackedItems.
     */
    public void loadCarePlanData(final List<ScratchSituationsItem> scratchSituations, final List<String> scratchTrackedItems, final String activity, final boolean done, final String note, final boolean synced) {
        // Switched on before the connectivity check, which is why the offline branch at the end
        // switches it off again.
        view.setRefreshing(true);

        // The chart date is formatted once, at call time, from the static
        // CarePlanFragment.currentDate. Month and day are zero-padded, so the fifth day of the
        // third month gives a string ending in "-03-05", and Locale.US keeps the digits ASCII
        // whatever the device locale. The second request uses this captured string even if
        // currentDate changes before it is sent.
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(CarePlanFragment.currentDate);

        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            // Step one of the chain asks for the tracked activities under the session's current
            // treatment-plan value. Its reply is kept as final and later reaches the view
            // alongside step two's data.
            disposables.add(apiService.getAllActivitiesTracked(encodedPatientId, userSession.getTreatmentPlanValue())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CarePlanDoctorResponse>() {
                        @Override
                        public void onSuccess(final CarePlanDoctorResponse response) {
                            // Only the exact status "success" moves on to step two; any other
                            // status, for example "error", turns the indicator off and calls
                            // showLoading.
                            if (response.getStatus().equals("success")) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    apiService = RetrofitClient.createService(TibotApi.class);
                                    // getTreatmentPlanValue() is read again for this request
                                    // rather than reused from step one.
                                    disposables.add(apiService.getCareAllData(encodedPatientId, today, userSession.getTreatmentPlanValue())
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                                @Override
                                                public void onSuccess(CareAllDataResponse allDataResponse) {

                                                    // The three result lists are cleared before being
                                                    // refilled, so each success replaces rather than
                                                    // appends to the previous delivery, and the same
                                                    // three list objects reach the view every time.
                                                    careCategoriesResult.clear();
                                                    careActivitiesLogResult.clear();
                                                    careActivitiesTrackedResult.clear();

                                                    careCategoriesResult.addAll(allDataResponse.getCareCategories());
                                                    careActivitiesLogResult.addAll(allDataResponse.getCareActivitiesLog());
                                                    careActivitiesTrackedResult.addAll(allDataResponse.getCareActivitiesTracked());

                                                    // Step two's lists, step one's reply, the two
                                                    // scratch lists from the parameters and the four
                                                    // pass-through arguments all reach the view in this
                                                    // one call.
                                                    view.showFullCarePlan(careCategoriesResult, careActivitiesTrackedResult, careActivitiesLogResult, scratchSituations, scratchTrackedItems, response, activity, done, note, synced);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failure at step two prints the stack trace and
                                                    // then makes the same view calls as a failure at
                                                    // step one: indicator off, then showLoading.
                                                    e.printStackTrace();
                                                    view.setRefreshing(false);
                                                    view.showLoading();
                                                }
                                            }));
                                } else {
                                    view.setRefreshing(false);
                                    view.hideLoading();
                                }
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
            view.hideLoading();
        }
    }

    @Override
    public void loadMoveForward(final String activity, final boolean done, final String note, final boolean synced) {
        view.setRefreshing(true);
        // Formatted once at call time from CarePlanFragment.currentDate, in the same zero-padded
        // year-month-day form as in loadCarePlanData.
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(CarePlanFragment.currentDate);

        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getAllActivitiesTracked(encodedPatientId, userSession.getTreatmentPlanValue())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CarePlanDoctorResponse>() {
                        @Override
                        public void onSuccess(final CarePlanDoctorResponse response) {
                            // A status other than "success" skips step two, stops the indicator
                            // and calls showLoading.
                            if (response.getStatus().equals("success")) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    apiService = RetrofitClient.createService(TibotApi.class);
                                    disposables.add(apiService.getCareAllData(encodedPatientId, today, userSession.getTreatmentPlanValue())
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                                @Override
                                                public void onSuccess(CareAllDataResponse allDataResponse) {
                                                    // Clearing before addAll replaces what the previous
                                                    // call delivered; without it, every refresh would
                                                    // add duplicate entries to the lists the view holds.
                                                    careCategoriesAllData.clear();
                                                    careCategoriesCache.clear();
                                                    careCategoriesSnapshot.clear();
                                                    careActivitiesLog.clear();
                                                    careActivitiesTracked.clear();
                                                    contentMeta.clear();

                                                    careCategoriesAllData.addAll(allDataResponse.getCareCategories());
                                                    careActivitiesLog.addAll(allDataResponse.getCareActivitiesLog());
                                                    careActivitiesTracked.addAll(allDataResponse.getCareActivitiesTracked());
                                                    // contentMeta is refilled only on this path.
                                                    contentMeta.addAll(allDataResponse.getContentMetaData());

                                                    view.showCarePlanWithContent(careCategoriesAllData, careActivitiesTracked, careActivitiesLog, contentMeta, response, activity, done, note, synced);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                    view.setRefreshing(false);
                                                    view.showLoading();
                                                }
                                            }));
                                } else {
                                    view.setRefreshing(false);
                                    view.hideLoading();
                                }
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
            view.hideLoading();
        }
    }

    @Override
    public void saveActivityNoLimit(final String activity, final boolean done, final String note, final boolean synced, final String selectedDate) {
        view.setRefreshing(true);
        final String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(CarePlanFragment.currentDate);

        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getAllActivitiesTracked(encodedPatientId, userSession.getTreatmentPlanValue())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CarePlanDoctorResponse>() {
                        @Override
                        public void onSuccess(final CarePlanDoctorResponse response) {
                            if (response.getStatus().equals("success")) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    // The indicator is switched on a second time just before step
                                    // two; it is already on from the start of the method.
                                    view.setRefreshing(true);
                                    apiService = RetrofitClient.createService(TibotApi.class);

                                    disposables.add(apiService.getCareAllData(encodedPatientId, currentDate, userSession.getTreatmentPlanValue())
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                                @Override
                                                public void onSuccess(CareAllDataResponse allDataResponse) {
                                                    // Here the indicator is turned off before the lists
                                                    // are refilled and handed over, so the view is
                                                    // called with refreshing already stopped.
                                                    view.setRefreshing(false);
                                                    // contentMeta is not touched here, so it keeps
                                                    // whatever loadMoveForward last put in it.
                                                    careCategoriesAllData.clear();
                                                    careCategoriesCache.clear();
                                                    careCategoriesSnapshot.clear();
                                                    careActivitiesLog.clear();
                                                    careActivitiesTracked.clear();

                                                    careCategoriesAllData.addAll(allDataResponse.getCareCategories());
                                                    careActivitiesLog.addAll(allDataResponse.getCareActivitiesLog());
                                                    careActivitiesTracked.addAll(allDataResponse.getCareActivitiesTracked());

                                                    view.showCarePlan(careCategoriesAllData, careActivitiesTracked, careActivitiesLog, response, activity, done, note, synced, selectedDate);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Unlike the other two loaders, a step-two failure
                                                    // here prints no stack trace.
                                                    view.setRefreshing(false);
                                                    view.showLoading();
                                                }
                                            }));
                                } else {
                                    view.setRefreshing(false);
                                    view.hideLoading();
                                }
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
            view.hideLoading();
        }
    }

    @Override
    public void startWizard() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getCareTracked(encodedPatientId, userSession.getTreatmentPlanValue())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareTrackedResponse>() {
                        @Override
                        public void onSuccess(CareTrackedResponse response) {
                            if (response.getCareTrackedItems().size() == 0) {
                                view.showError("blank");
                            } else {
                                view.showError("data");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void refreshCareWithoutSaving(final String category) {
        // Latitude and longitude are read from DiagnoseFragment's static fields at the moment this
        // request is built, before the connectivity check.
        CareActivitiesAllLogAsDoneRequest careActivitiesAllLogAsDoneRequest = new
                CareActivitiesAllLogAsDoneRequest(
                "Android",
                category,
                DiagnoseFragment.latitude,
                DiagnoseFragment.longitude,
                this.encodedPatientId
        );

        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postCareActivitiesAllLogAsDone(careActivitiesAllLogAsDoneRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            // The reply is read as a ForgetPasswordResponse, and only its
                            // getMessage() is used.
                            view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failure prints the stack trace and calls showLoading; no message
                            // is shown.
                            view.showLoading();
                        }
                    }));
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void selectCategory(final String category) {
        // Built before the connectivity check, as in loadCarePlan, so it is created even when
        // offline.
        CareWizardStatusRequest careWizardStatusRequest = new
                CareWizardStatusRequest (this.encodedPatientId, category);

        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postCareWizardStatus(careWizardStatusRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>(){
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        } else {
            view.hideLoading();
        }
    }
}
