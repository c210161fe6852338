/*
 * Talks to the server's trigger-tracking and messaging endpoints for a trigger screen and pushes
 * the results into the view. Each public method checks for a network and creates a TibotApi
 * service through RetrofitClient. It then subscribes on the io scheduler, observes on the main
 * thread and adds the subscription to one shared CompositeDisposable, which dispose() ends. Both
 * saveTrigger overloads run a chain of three requests, each started from the previous one's
 * success, and merge the results into a single showTriggers call. The token, chat id and user id
 * are read from the app preferences and URL-encoded once in the constructor, and the encoded token
 * is the credential sent with each request.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageSeenRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.CareCategoriesItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodImageListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerAllLogAsDoneRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerListItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;
import mivatra.ai.tibot.mvp.view.chart.DiagnoseFragment;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TriggerPresenter implements TriggerContract.TriggerPresenter {

    /**
     * Reassigned to a freshly created service at every request step, including the nested ones,
     * and each step uses the instance it has just stored.
     */
    private TibotApi apiService;
    /**
     * Shared by every method and by the nested steps of the saveTrigger chains, so a single
     * dispose() ends all of them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Final and never cleared, so replies that arrive after the screen is gone still reach it
     * unless dispose() has run first.
     */
    private final TriggerContract.TriggerView view;
    private AppPreferences prefs;
    private String encodedAppVersion;
    private String encodedToken;
    private String encodedChatId;
    private String encodedUserId;
    private List<CareCategoriesItem> careCategories = new ArrayList<>();
    private List<TriggerListItem> triggerList = new ArrayList<>();
    /**
     * These three lists are filled only by the last step of a saveTrigger chain. They are cleared
     * and refilled in place, so the view always receives the presenter's own list objects rather
     * than the response's.
     */
    private List<TriggerCategoriesItemAllData> triggerCategories = new ArrayList<>();
    private List<TriggerTrackedItemAllData> trackedTriggers = new ArrayList<>();
    private List<UserTriggerLogItemAllData> userTriggerLogs = new ArrayList<>();

    public TriggerPresenter(TriggerContract.TriggerView view) {
        this.view = view;
        prefs = AppPreferences.getInstance(EczemaApplication.getInstance());
        // If an encode call throws, the exception is swallowed, and that field and every later one
        // in the block stay null.
        try {
            encodedChatId = URLEncoder.encode(prefs.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(prefs.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedToken = URLEncoder.encode(prefs.getToken(), "UTF-8");

        } catch (Exception e) {
        }
    }

    /**
     * Fetches the unread-message data and hands it to the view. The refresh indicator is turned
     * off on success, on error and when there is no network, so it does not stay on once this call
     * settles.
     */
    @Override
    public void stopTriggers() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.getUnreadMessages(encodedToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<MessageUnreadResponse>() {
                                @Override
                                public void onSuccess(MessageUnreadResponse response) {
                                    view.setRefreshing(false);
                                    view.showUnreadMessages(response);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.setRefreshing(false);

                                }
                            })
            );
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }

    @Override
    public void loadTriggers() {
        // Marks messages as seen on the server. Both the success and error replies are ignored, so
        // the view hears only about a missing network.
        MessageSeenRequest request = new MessageSeenRequest(encodedToken);
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.postMessageSeen(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<DoctorChatSendResponse>() {
                                @Override
                                public void onSuccess(DoctorChatSendResponse response) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            })
            );
        } else {
            view.showEmpty();
        }
    }

    /**
     * Runs three requests in sequence: the tracked triggers, then the food image list for
     * datetime, then all trigger data for datetime. Each step starts only after the previous one
     * succeeds, and the network is checked again before each step, so a connection lost midway
     * ends the chain with showEmpty. The nested observers keep the first and second replies in
     * scope so that the last step can pass them to showTriggers. It passes them together with
     * date, bleached and symptomLevel, which this method uses nowhere else.
     */
    @Override
    public void saveTrigger(String date, boolean bleached, String symptomLevel, String datetime) {
        // Turned on before the network check. Every failure branch of the chain turns it off
        // again: no network at any step, a failed request at any step, or a first reply whose
        // status is not success.
        view.setRefreshing(true);
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.getAllTriggersTracked(encodedToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<TriggerDoctorResponse>() {
                                @Override
                                public void onSuccess(TriggerDoctorResponse response) {
                                    // The first reply gates the chain. Any status other than the
                                    // exact string "success" stops it with setRefreshing(false)
                                    // and showLoading, the same outcome as a failed first request.
                                    if (response.getStatus().equals("success")) {

                                        // Checked again because this step starts only when the
                                        // first reply arrives, possibly well after the check at
                                        // the top.
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            apiService = RetrofitClient.createService(TibotApi.class);
                                            disposables.add(
                                                    apiService.getFoodImageList(encodedToken, datetime)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribeWith(new DisposableSingleObserver<FoodImageListResponse>() {
                                                                @Override
                                                                public void onSuccess(FoodImageListResponse response2) {
                                                                    if (NetworkUtils.isNetworkAvailable()) {
                                                                        apiService = RetrofitClient.createService(TibotApi.class);
                                                                        disposables.add(
                                                                                apiService.getTriggerAllData(encodedToken, datetime)
                                                                                        .subscribeOn(Schedulers.io())
                                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                                        .subscribeWith(new DisposableSingleObserver<TriggerAllDataResponse>() {
                                                                                            @Override
                                                                                            public void onSuccess(TriggerAllDataResponse response5) {
                                                                                                // Clearing first means the view sees only this
                                                                                                // reply's items. With 3 categories, 2 tracked
                                                                                                // triggers and no logs in the reply, the lists hold
                                                                                                // 3, 2 and 0 items whatever they held before.
                                                                                                triggerCategories.clear();
                                                                                                trackedTriggers.clear();
                                                                                                userTriggerLogs.clear();

                                                                                                triggerCategories.addAll(response5.getTriggerCategories());
                                                                                                trackedTriggers.addAll(response5.getTriggerTracked());
                                                                                                userTriggerLogs.addAll(response5.getUserTriggerLog());
                                                                                                // response is the first step's TriggerDoctorResponse
                                                                                                // and response2 the food image list, both captured
                                                                                                // from the enclosing observers.
                                                                                                view.showTriggers(response2, triggerCategories, trackedTriggers, userTriggerLogs, response, date, bleached, symptomLevel);
                                                                                            }


                                                                                            @Override
                                                                                            public void onError(Throwable e) {
                                                                                                // Errors in the second and third steps turn
                                                                                                // refreshing off and call hideLoading.
                                                                                                view.setRefreshing(false);
                                                                                                view.hideLoading();
                                                                                            }
                                                                                        })
                                                                        );
                                                                    } else {
                                                                        view.setRefreshing(false);
                                                                        view.showEmpty();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    view.setRefreshing(false);
                                                                    view.hideLoading();
                                                                }
                                                            })
                                            );
                                        } else {
                                            view.setRefreshing(false);
                                            view.showEmpty();
                                        }
                                    } else {
                                        view.setRefreshing(false);
                                        view.showLoading();
                                    }
                                }

                                // A failed first request ends like a non-success status, with
                                // refreshing off and showLoading, not hideLoading as in the later
                                // steps.
                                @Override
                                public void onError(Throwable e) {

                                    view.setRefreshing(false);
                                    view.showLoading();
                                }
                            })
            );
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }

    }

    /**
     * Same chain as the four-argument saveTrigger. Here the date for the second and third requests comes from
     * TriggerFragment.selectedDate rather than from a parameter.
     */
    @Override
    public void saveTrigger(String date, boolean bleached, String symptomLevel) {
        view.setRefreshing(true);
        // The date is formatted with the US locale, as a four-digit year, month and day
        // joined by hyphens. It is formatted before the network check and read at call time.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(TriggerFragment.selectedDate);

        // The date argument is never sent to the server; it is only passed through to showTriggers
        // at the end of the chain.
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.getAllTriggersTracked(encodedToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<TriggerDoctorResponse>() {
                                @Override
                                public void onSuccess(TriggerDoctorResponse response) {
                                    if (response.getStatus().equals("success")) {

                                        if (NetworkUtils.isNetworkAvailable()) {
                                            apiService = RetrofitClient.createService(TibotApi.class);
                                            disposables.add(
                                                    apiService.getFoodImageList(encodedToken, currentDate)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribeWith(new DisposableSingleObserver<FoodImageListResponse>() {
                                                                @Override
                                                                public void onSuccess(FoodImageListResponse response2) {
                                                                    if (NetworkUtils.isNetworkAvailable()) {
                                                                        apiService = RetrofitClient.createService(TibotApi.class);
                                                                        disposables.add(
                                                                                apiService.getTriggerAllData(encodedToken, currentDate)
                                                                                        .subscribeOn(Schedulers.io())
                                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                                        .subscribeWith(new DisposableSingleObserver<TriggerAllDataResponse>() {
                                                                                            @Override
                                                                                            public void onSuccess(TriggerAllDataResponse response5) {
                                                                                                triggerCategories.clear();
                                                                                                trackedTriggers.clear();
                                                                                                userTriggerLogs.clear();

                                                                                                triggerCategories.addAll(response5.getTriggerCategories());
                                                                                                trackedTriggers.addAll(response5.getTriggerTracked());
                                                                                                userTriggerLogs.addAll(response5.getUserTriggerLog());

                                                                                                // The caller's date argument goes to the view here,
                                                                                                // while the data were fetched for currentDate.
                                                                                                view.showTriggers(response2, triggerCategories, trackedTriggers, userTriggerLogs, response, date, bleached, symptomLevel);
                                                                                            }


                                                                                            @Override
                                                                                            public void onError(Throwable e) {
                                                                                                view.setRefreshing(false);
                                                                                                view.hideLoading();
                                                                                            }
                                                                                        })
                                                                        );
                                                                    } else {
                                                                        view.setRefreshing(false);
                                                                        view.showEmpty();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    view.setRefreshing(false);
                                                                    view.hideLoading();
                                                                }
                                                            })
                                            );
                                        } else {
                                            view.setRefreshing(false);
                                            view.showEmpty();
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
                            })
            );
        } else {
            view.setRefreshing(false);
            view.showEmpty();
        }
    }


    /**
     * Fetches the tracked triggers and reports through showError with a marker string. It sends
     * "blank" when the tracked list is empty and "data" when it has at least one entry, so a
     * single tracked trigger gives "data". The refresh indicator is not touched here.
     */
    @Override
    public void refreshTriggers() {
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.getTriggerTracked(encodedToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<TriggerTrackedResponse>() {

                                @Override
                                public void onSuccess(TriggerTrackedResponse response) {
                                    if (response.getTriggerTracked().size() == 0) {
                                        view.showError("blank");
                                    } else {
                                        view.showError("data");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The failure is printed to the standard error stream and the
                                    // view is switched to showLoading. selectTrigger ends its
                                    // failures the same way.
                                    e.printStackTrace();
                                    view.showLoading();
                                }
                            })
            );
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void selectTrigger(String id) {
        // The location comes from static fields on DiagnoseFragment, read when the request is
        // built, before the network check. Whatever they hold at that moment is sent together with
        // the trigger id, the platform name and the encoded token.
        TriggerAllLogAsDoneRequest request = new TriggerAllLogAsDoneRequest("Android", id, DiagnoseFragment.latitude, DiagnoseFragment.longitude, encodedToken);
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(
                    apiService.postTriggerAllLogAsDone(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse response) {
                                    // The server's message text is passed to the view unchanged.
                                    view.showMessage(response.getMessage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    view.showLoading();
                                }
                            })
            );
        } else {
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
