/*
 * Drives a patient chat screen. The constructor reads the chat id, user id and token from
 * AppPreferences once and URL-encodes them, and the encoded token is what every server call
 * carries. sendChat fetches the conversation and hands it to view.showChat. openChat and
 * markChatRead first echo a new entry into the view and then post it to the server, one with the
 * literal "text" and one with "image". Each request runs on the RxJava io scheduler, is observed
 * on the Android main thread and is added to one CompositeDisposable. A missing network and a
 * failed request both end in view.showError.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.PatientChatContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatInfo;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientSourceType;

import java.net.URLEncoder;

public class ChatPresenter2 implements PatientChatContract.PatientChatPresenter {

    private PatientChatContract.PatientChatView view;
    private TibotApi apiService;
    /**
     * Collects the subscription of each request started by the three public methods.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * URL-encoded form of the stored token, set once in the constructor; it stays null if encoding
     * throws, and that null is then what each request carries.
     */
    private String encodedToken;
    private String encodedUserName;
    private String encodedUserGender;
    private String encodedUserAge;
    private AppPreferences preferences;

    public ChatPresenter2(PatientChatContract.PatientChatView view) {
        this.view = view;
        this.preferences = AppPreferences.getInstance(EczemaApplication.getInstance());

        // The four encodings run in order inside one try, so an exception from any of them (for
        // example a null preference value) leaves that field and every later one null.
        try {
            this.encodedUserName = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            this.encodedUserAge = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            this.encodedUserGender = URLEncoder.encode("Android1.47", "UTF-8");
            this.encodedToken = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception e) {
            //Ignored
        }

    }

    @Override
    public void sendChat(String message) {

        // Checked before any request is built; with no network nothing is sent and only the error
        // message reaches the view.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showError("Please check connection and try again.");
        } else {
            // A fresh service is created on each call and stored in the shared field, so the field
            // refers to the most recently created one.
            apiService = RetrofitClient.createService(TibotApi.class);
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so the view callbacks below run on the UI thread.
            disposables.add(apiService.getDoctorChat(encodedToken).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<PatientChatResponse>() {
                        @Override
                        public void onSuccess(PatientChatResponse chatSendResponse) {
                            view.showChat(chatSendResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError("Something went wrong. Please try again.");
                        }
                    }));
        }
    }

    @Override
    public void openChat(String message, String userid) {

        // matches("") is true only for the empty string; a message made only of spaces passes this
        // check and is shown and sent.
        if (message.matches("")) {
            view.showError("You did not write any message yet.");
            return;
        }

        final PatientChatInfo patientChatInfo = new PatientChatInfo();
        patientChatInfo.setMessage(message);

        // valueOf with a constant name throws IllegalArgumentException if PatientSourceType has no
        // PATIENT constant.
        final PatientSourceType type = PatientSourceType.valueOf("PATIENT");
        patientChatInfo.setType(type);

        // The entry is shown before the network check, so it appears in the chat even when the
        // send is refused or later fails.
        view.showChatInfo(patientChatInfo);

        final PatientChatRequest chatSend = new PatientChatRequest("text", message, encodedToken);

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showError("Please check connection and try again.");
        } else {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postPatientChat(chatSend).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<DoctorChatSendResponse>() {
                        // A successful post changes nothing on screen, since the entry was already
                        // shown above.
                        @Override
                        public void onSuccess(DoctorChatSendResponse chatSendResponse) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError("Something went wrong. Please try again.");
                        }
                    }));
        }
    }

    @Override
    public void markChatRead(String userid, String message) {

        final PatientChatInfo patientChatInfo = new PatientChatInfo();
        // Here the userid argument, not message, becomes both the entry's text and the request
        // payload.
        patientChatInfo.setMessage(userid);

        final PatientSourceType type = PatientSourceType.valueOf("IMAGE_PATIENT");
        patientChatInfo.setType(type);

        view.showChatInfo(patientChatInfo);

        // The stored user photo is cleared before the network check, so it is gone even when
        // nothing is sent.
        preferences.clearUserPhoto();
        final PatientChatRequest chatSend = new PatientChatRequest("image", userid, encodedToken);

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showError("Please check connection and try again.");
        } else {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.postPatientChat(chatSend).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<DoctorChatSendResponse>() {
                        @Override
                        public void onSuccess(DoctorChatSendResponse chatSendResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError("Something went wrong. Please try again.");
                        }
                    }));
        }
    }
}
