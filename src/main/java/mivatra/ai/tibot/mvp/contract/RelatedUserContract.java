package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserResponse;

public interface RelatedUserContract {

    interface RelatedUserView {

        void hideLoading();

        void showLoading();

        void onConnectionStatus(boolean status);

        /**
         * Besides the response, user, device, encrypted data and os values are passed as separate
         * Strings.
         */
        void onRelatedUserLoaded(String message, String userSubMasterCd, String deviceId, String encryptedData, String os, RelatedUserResponse userSessionResponse);
    }


    interface RelatedUserPresenter {

        /**
         * All three inputs are Strings, passed in the order encrypted data, country code, mobile
         * number.
         */
        void loadRelatedUser(String encryptedData, String countryPhoneCode, String mobileNoContact);
    }

}
