package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserResponse;

public interface RelatedUserContract {

    interface RelatedUserView {

        void hideLoading();

        void showLoading();

        void setRefreshing(boolean isRefreshing);

        /**
         * Besides the response, the new member's name, age, gender, token and email are passed as
         * separate Strings.
         */
        void showRelatedUser(String newMemberName, String newMemberAge, String newMemberGender, String newToken, String lastEmail, RelatedUserResponse relatedUserResponse);
    }


    interface RelatedUserPresenter {

        /**
         * All three inputs are Strings, passed in the order name, age group, gender.
         */
        void saveRelatedUser(String name, String userAge, String userGender);
    }

}
