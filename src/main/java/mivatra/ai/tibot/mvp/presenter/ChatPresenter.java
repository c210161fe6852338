/*
 * Drives the chat screen's exchange of questions and answers with the bot server and turns each
 * server reply into a MessageInfo for the view. loadMessages opens a conversation with an empty
 * chat id, and handleChatReply stores the chat id the server returns in AppPreferences.
 * openMessage and sendMessage upload the user's answer, and on success markRead fetches the next
 * question with that stored chat id, so answers and questions alternate until an EndMessage
 * arrives. refreshMessages and replyMessage report the user's IP and location; their flags in the
 * shared session decide whether handleChatReply asks for location permission. Every server call is
 * asynchronous and reports back through a callback, which a private handle method routes to the
 * view.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.MessageContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.api2.ChatUserUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.LocationUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.QuesAskApi;
import mivatra.ai.tibot.mvp.retrofit.api2.QuesResponse;
import mivatra.ai.tibot.mvp.retrofit.api2.UserIpApi;
import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;
import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;
import mivatra.ai.tibot.mvp.retrofit.model.MessageInfo;
import mivatra.ai.tibot.mvp.retrofit.model.MessageSourceType;
import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;
import mivatra.ai.tibot.mvp.retrofit.model.QuesReceiveResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.end.EndMessage;
import mivatra.ai.tibot.mvp.retrofit.model.end.JsonRespArrItem;
import mivatra.ai.tibot.mvp.view.chart.DiagnoseFragment;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

@SuppressWarnings("ALL")
public class ChatPresenter implements MessageContract.MessagePresenter {

    private final MessageContract.MessageView view;
    private String encodedDeviceId;
    /**
     * These are encoded once, in the constructor, so a later change to the user id or token in the
     * session is not seen by this presenter. The chat id is read from the session on each request
     * instead, because handleChatReply replaces it.
     */
    private String encodedUserId;
    private String encodedAppVersion;
    private AppPreferences session;
    private String encodedToken;


    /**
     * These hold the results of the most recent EndMessage for the whole process.
     * handleQuestionResponse is the only method here that writes them, and it overwrites every
     * field on each end message; none are ever cleared.
     */
    public static int priorityValue;
    public static String priorityDescription;
    public static String priorityText;
    public static String adCaption;
    public static String adTitle;
    public static String adImagePath;
    public static String adUrl;
    public static String adDesc;
    public static String blogTitle;
    public static String blogUrl;
    public static String blogDesc;
    public static String blogImagePath;

    /**
     * If any URLEncoder.encode call throws, the exception is ignored, and that field and the ones
     * after it stay null.
     */
    public ChatPresenter(MessageContract.MessageView view) {
        this.view = view;
        this.session = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedDeviceId = URLEncoder.encode(session.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(session.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedToken = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception e) {

        }
    }

    @Override
    public void loadMessages() {

        if (NetworkUtils.isNetworkAvailable()) {

            // Unlike markRead, this passes an empty chat id. handleChatReply then stores the chat
            // id from the reply, and later requests read it from the session.
            QuesAskRequest quesAskRequest = new QuesAskRequest("", encodedUserId, encodedAppVersion, encodedToken);

            QuesAskApi quesAskApi = new QuesAskApi();
            quesAskApi.askQuestion(quesAskRequest, (response, str, str1) -> handleChatReply(response, str, str1));
        } else {
            view.showInternetError();
        }
    }

    /**
     * Handles the reply to loadMessages. Besides showing the message the way
     * handleQuestionResponse does, it resets session flags and saves the chat id and the opening
     * text for later requests.
     */
    private void handleChatReply(ResponseType response, QuesResponse str, String str1) {
        if (response == ResponseType.Success) {

            // A successful reply of any other QuesResponse type shows nothing.
            if (str instanceof QuesReceiveResponse) {
                QuesReceiveResponse quesReceiveResponse = (QuesReceiveResponse) str;
                String RespStr = quesReceiveResponse.getMessage();
                session.setAnalyzeCaseButton(false);
                session.setChatStatus(true);
                session.setChatId(quesReceiveResponse.getChatId());
                session.setMsgGetStart(RespStr);
                // Location permission is requested only while userIp is false, which lasts until
                // handleUserIpResponse sets it after a successful IP upload. A successful location
                // upload later sets locationStatus back to false.
                if (!session.getUserIp()) {
                    session.setLocationStatus(true);
                    view.checkLocationPermission();
                }
                MessageInfo info = new MessageInfo();
                // The message type and sub type choose the item kind: options with slider gives
                // SLIDER, options with body gives BODY, any other options gives OPTION, image
                // gives START, and anything else gives BOT. Option kinds carry the question and
                // the options text joined by a slash, so message "A" with options text "B" becomes
                // "A/B"; the other kinds carry the message alone.
                if (quesReceiveResponse.getMessageType().equals("options")) {

                    if (quesReceiveResponse.getSubMessageType().equals("slider")) {
                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("SLIDER"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());

                    } else if (quesReceiveResponse.getSubMessageType().equals("body")) {
                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("BODY"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());
                    } else {

                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("OPTION"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());
                    }
                } else {

                    if (quesReceiveResponse.getMessageType().equals("image")) {
                        view.setRefreshing(false);
                        info.setMessage(RespStr);
                        info.setType(MessageSourceType.valueOf("START"));
                    } else {
                        // Only a plain BOT message sets sending to true. Every option kind sets it
                        // to false, and the image case changes refreshing instead.
                        view.setSending(true);
                        info.setType(MessageSourceType.valueOf("BOT"));
                        info.setMessage(RespStr);
                    }
                }
                view.showMessage(info);
            }
        } else if (response == ResponseType.Error) {
            // An error while DiagnoseFragment.expiryToken equals "Unauthorized" tells the session
            // expired and opens the login screen instead of showing the network error.
            if (DiagnoseFragment.expiryToken.equals("Unauthorized")){
                view.showTokenExpired();
                view.openLogin();
            }else {
                view.showNetworkError();
            }

        } else if (response == ResponseType.Failure) {
            view.showNetworkFailure();
        }
    }

    @Override
    public void openMessage(String messageBody) {
        // matches with an empty pattern is true only for the empty string, so a body of just
        // spaces is still shown and uploaded.
        if (messageBody.matches("")) {
            view.showNoAnswer();
        } else {
            // The user's text is shown before the upload starts, so it stays on screen even if the
            // upload then fails.
            MessageInfo messageView = new MessageInfo();

            messageView.setMessage(messageBody);
            messageView.setType(MessageSourceType.valueOf("USER"));
            view.showMessage(messageView);
            // This reads the current session chat id, as sendMessage does.
            ChatUserResponseUpload chatUserResponseUpload = new ChatUserResponseUpload(session.getChatId(), encodedUserId, encodedAppVersion, messageBody, encodedToken);
            ChatUserUploadApi chatUserUploadApi = new ChatUserUploadApi();
            chatUserUploadApi.uploadChatUserResponse(chatUserResponseUpload, (response, status, str) -> handleMessageUploadResponse(response, status, str));
        }
    }

    /**
     * On success this clears the options-text flag and calls markRead, which requests the next bot
     * question; handleAnswerUploadResponse runs the same steps.
     */
    private void handleMessageUploadResponse(ResponseType response, Boolean status, String str) {
        if (response == ResponseType.Success) {
            session.setOptionsText(false);
            markRead();
        } else if (response == ResponseType.Error) {
            view.showNetworkError();
        } else if (response == ResponseType.Failure) {
            view.showNetworkFailure();
        }
    }

    @Override
    public void markRead() {
        // This uses the chat id that handleChatReply saved. The reply goes to
        // handleQuestionResponse rather than handleChatReply, so session flags are left untouched.
        QuesAskRequest quesAskRequest = new QuesAskRequest(session.getChatId(), encodedUserId, encodedAppVersion, encodedToken);
        QuesAskApi quesAskApi = new QuesAskApi();
        quesAskApi.askQuestion(quesAskRequest, (response, str, str1) -> handleQuestionResponse(response, str, str1));

    }

    /**
     * Shows the next question with the same type mapping as handleChatReply. For an EndMessage it
     * stores the end result in the static fields and shows it as an END item.
     */
    private void handleQuestionResponse(ResponseType response, QuesResponse str, String str1) {
        if (response == ResponseType.Success) {
            if (str instanceof QuesReceiveResponse) {
                QuesReceiveResponse quesReceiveResponse = (QuesReceiveResponse) str;
                String RespStr = quesReceiveResponse.getMessage();
                MessageInfo info = new MessageInfo();
                if (quesReceiveResponse.getMessageType().equals("options")) {

                    if (quesReceiveResponse.getSubMessageType().equals("slider")) {
                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("SLIDER"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());

                    } else if (quesReceiveResponse.getSubMessageType().equals("body")) {
                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("BODY"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());
                    } else {

                        view.setSending(false);
                        info.setType(MessageSourceType.valueOf("OPTION"));
                        info.setMessage(RespStr + "/" + quesReceiveResponse.getOptionsText());
                    }
                } else {

                    if (quesReceiveResponse.getMessageType().equals("image")) {
                        view.setRefreshing(false);
                        info.setMessage(RespStr);
                        info.setType(MessageSourceType.valueOf("START"));
                    } else {
                        view.setSending(true);
                        info.setType(MessageSourceType.valueOf("BOT"));
                        info.setMessage(RespStr);
                    }
                }
                view.showMessage(info);
            }

            // This is checked separately from the question branch. No further request follows an
            // EndMessage from this class.
            if (str instanceof EndMessage) {

                com.google.gson.Gson gson = new com.google.gson.Gson();
                EndMessage endMessage = (EndMessage) str;
                List<JsonRespArrItem> list = endMessage.getMessage().getJsonRespArr();
                priorityValue = endMessage.getMessage().getPriorityValue();
                priorityDescription = endMessage.getMessage().getPriorityDescription();
                priorityText = endMessage.getMessage().getPriorityText();
                // The anonymous TypeToken subclass keeps the generic type List<JsonRespArrItem>,
                // which erasure would otherwise drop, so Gson serializes each element with that
                // item type. The resulting JSON text becomes the END item's message.
                Type listType = new com.google.gson.reflect.TypeToken<List<JsonRespArrItem>>() {
                }.getType();
                String json = gson.toJson(list, listType);
                adCaption = endMessage.getAdMessage().getCaption();
                adTitle = endMessage.getAdMessage().getTitle();
                adImagePath = endMessage.getAdMessage().getImagePath();
                adUrl = endMessage.getAdMessage().getUrl();
                adDesc = endMessage.getAdMessage().getDesc();
                blogTitle = endMessage.getUserBlogArticle().getInfoTitle();
                blogUrl = endMessage.getUserBlogArticle().getInfoUrl();
                blogDesc = endMessage.getUserBlogArticle().getInfoDesc();
                blogImagePath = endMessage.getUserBlogArticle().getImagePath();
                MessageInfo info = new MessageInfo();
                info.setType(MessageSourceType.valueOf("END"));
                info.setMessage(json);
                view.showMessage(info);
                view.setSending(false);
            }
        } else if (response == ResponseType.Error) {
            view.showNetworkError();
        } else if (response == ResponseType.Failure) {
            view.showNetworkFailure();
        }
    }


    @Override
    public void replyMessage(String latitude, String longitude) {
            // Uses the session chat id and the encoded token; latitude and longitude are passed as
            // given, without URL encoding.
            LocationUpload locationUpload = new LocationUpload(session.getChatId(), encodedAppVersion, latitude, longitude, encodedToken);
            LocationUploadApi locationUploadApi = new LocationUploadApi();
            locationUploadApi.uploadLocation(locationUpload, (response, status, str) -> {
                handleLocationResponse(response, status, str);
            });

    }

    private void handleLocationResponse(ResponseType response, Boolean status, String str) {
        if (response == ResponseType.Success) {
            // Setting locationStatus to false undoes the flag that handleChatReply set when it
            // asked for permission.
            session.setLocationSuccess(true);
            session.setLocationStatus(false);
            // viewResults is cleared before openResultScreen, so a repeated location success
            // opens the results only once.
            if (session.getViewResults()) {
                session.setViewResults(false);
                view.openResultScreen();
            }
        } else if (response == ResponseType.Error) {
            // An error answer calls showLocationEnabled rather than a network error message.
            view.showLocationEnabled();
        } else if (response == ResponseType.Failure) {
            view.showNetworkFailure();
        }
    }


    @Override
    public void refreshMessages() {
        if (NetworkUtils.isNetworkAvailable()) {

            // The third argument is sent empty; only the chat id, app version and token are filled
            // in.
            UserIpRequest userIpRequest = new UserIpRequest(session.getChatId(), encodedAppVersion, "", encodedToken);
            UserIpApi userIpApi = new UserIpApi();
            userIpApi.getUserIp(userIpRequest, (response, str, str1) -> handleUserIpResponse(response, str, str1));
        } else {
            view.showInternetError();
        }
    }

    private void handleUserIpResponse(ResponseType response, UserIPResponse str, String str1) {
        if (response == ResponseType.Success) {
            // Error and Failure change nothing and show nothing, so userIp keeps its old value,
            // and the next handleChatReply asks for location permission again if that value is
            // false.
            session.setUserIp(true);
        } else if (response == ResponseType.Error) {
        } else if (response == ResponseType.Failure) {
        }
    }

    @Override
    public void sendMessage(int Answer, String Ans) {
        MessageInfo info = new MessageInfo();
        info.setMessage(Ans);
        info.setType(MessageSourceType.valueOf("USER"));
        view.showMessage(info);
        // The view shows the label Ans, but the server receives the number Answer as text. For
        // example, Answer 3 with Ans "Mild" shows "Mild" and uploads "3".
        ChatUserResponseUpload chatUserResponseUpload = new ChatUserResponseUpload(session.getChatId(), encodedUserId, encodedAppVersion, String.valueOf(Answer), encodedToken);
        ChatUserUploadApi chatUserUploadApi = new ChatUserUploadApi();
        chatUserUploadApi.uploadChatUserResponse(chatUserResponseUpload, (response, status, str) -> handleAnswerUploadResponse(response, status, str));
    }

    private void handleAnswerUploadResponse(ResponseType response, Boolean status, String str) {
        if (response == ResponseType.Success) {
            session.setOptionsText(false);
            markRead();
        } else if (response == ResponseType.Error) {
            view.showNetworkError();
        } else if (response == ResponseType.Failure) {
            view.showNetworkFailure();
        }
    }
}
