package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.MessageInfo;

/**
 * The view has separate callbacks for session expiry, no internet, server error, failure and the
 * location step, so each case can be handled on its own.
 */
public interface MessageContract {

    public interface MessageView {

        void openLogin();

        void openResultScreen();

        void showNetworkError();

        void showNetworkFailure();

        void showMessage(MessageInfo messageInfo);

        void checkLocationPermission();

        void showTokenExpired();

        void showInternetError();

        void showNoAnswer();

        void showLocationEnabled();

        void setRefreshing(boolean refreshing);

        void setSending(boolean sending);
    }

    public interface MessagePresenter {

        void loadMessages();

        void openMessage(String message);

        /**
         * The answer is an int and its text a String, so the two are not passed in the same form.
         */
        void sendMessage(int answer, String text);

        void replyMessage(String latitude, String longitude);

        void markRead();

        void refreshMessages();
    }
}
