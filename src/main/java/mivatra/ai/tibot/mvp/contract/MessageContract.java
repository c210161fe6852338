package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.MessageInfo;

/**
 * The view has separate callbacks for session expiry, no internet, server error, empty result and
 * timeout, so each case can be handled on its own.
 */
public interface MessageContract {

    public interface MessageView {

        void hideLoading();

        void showLoading();

        void onRequestSuccess();

        void onRequestFailure();

        void showMessageInfo(MessageInfo messageInfo);

        void onConnectionStatus(boolean status);

        void onSessionExpired();

        void onNoInternet();

        void onServerError();

        void onSessionStatus(boolean status);

        void onEmptyResult();

        void onRequestTimeout();
    }

    public interface MessagePresenter {

        void loadMessages();

        void sendMessage(String message);

        /**
         * The start bound is an int and the end bound a String, so the two are not passed in the
         * same form.
         */
        void loadMessageHistory(int strStartDate, String strEndDate);

        void sendReply(String messageId, String message);

        void markMessagesRead();

        void loadUnreadMessages();
    }
}
