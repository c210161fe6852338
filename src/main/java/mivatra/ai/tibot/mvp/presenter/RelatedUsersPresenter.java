/*
 * Adds a related user to the signed-in account through two chained requests. saveRelatedUser posts
 * the new user's name with the stored token; on success, createAccount posts the account details
 * under the new token returned in that reply. Only when the second reply's message is "Success"
 * does the view get showRelatedUser, with the name, age, gender, new token, the last related
 * user's email and the first response; the other outcomes shown call showLoading. Both requests
 * are observed on the main thread and kept in one CompositeDisposable.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.RelatedUserContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserRequest;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUsersItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountRequest;

import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

public final class RelatedUsersPresenter implements RelatedUserContract.RelatedUserPresenter {

    private final RelatedUserContract.RelatedUserView view;
    private TibotApi apiService;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final AppPreferences preferences;
    private String encodedToken;
    private String encodedUserName;
    private String encodedUserGender;
    private String encodedUserAge;

    public RelatedUsersPresenter(RelatedUserContract.RelatedUserView userView) {

        this.view = userView;
        AppPreferences preferences = AppPreferences.getInstance(EczemaApplication.getInstance());

        this.preferences = preferences;

        // The four encodings run in order in one try, so an exception from any of them leaves that
        // field and every later one null.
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
    public void saveRelatedUser(final String name, final String userAge, final String userGender) {

        // The request uses the raw stored token, not encodedToken.
        final RelatedUserRequest request = new RelatedUserRequest(preferences.getToken(), name);

        // Online, refreshing is turned on here and stays on until createAccount or the error
        // callback below turns it off; offline nothing is sent.
        if (NetworkUtils.isNetworkAvailable()) {
            view.setRefreshing(true);
            this.apiService = RetrofitClient.createService(TibotApi.class);
            io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
            Objects.requireNonNull(this.apiService);
            disposables.add(this.apiService.postRelatedUser(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<RelatedUserResponse>() {
                        @Override
                        public void onSuccess(
                                RelatedUserResponse relatedUserResponse) {
                            List<RelatedUsersItem> relatedUsers = relatedUserResponse.getRelatedUsers();
                            Objects.requireNonNull(relatedUsers);
                            // The email comes from the last entry of the returned list; Kotlin's
                            // last throws NoSuchElementException when the list is empty.
                            String email = kotlin.collections.CollectionsKt.last(relatedUsers).getEmail();
                            String newToken = relatedUserResponse.getNewToken();
                            // requireNonNull throws if the reply lacks a new token or an email,
                            // before the second request is made.
                            Objects.requireNonNull(newToken);
                            Objects.requireNonNull(email);
                            // Doctor name and phone are passed as empty strings and both flags as
                            // false; name, age and gender pass through, and the first response is
                            // carried along for the view.
                            createAccount(name, userGender, userAge, "", "", false, false, newToken, email, relatedUserResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView(RelatedUsersPresenter.this).setRefreshing(false);
                            getView(RelatedUsersPresenter.this).showLoading();
                        }
                    }));
        } else {
            this.view.setRefreshing(false);
            this.view.hideLoading();
        }

    }

    public void createAccount(final String userName, final String userGender, final String userAge, final String doctorName, String userPhone, boolean isMale, boolean doctorDataAgreement, final String newToken, final String lastEmail, final RelatedUserResponse relatedUserResponse) {
        // UserAccountRequest takes gender before name, which is the reverse of this method's
        // parameter order.
        final UserAccountRequest request = new UserAccountRequest(userGender, userName, userAge, doctorName, userPhone, isMale, doctorDataAgreement, newToken);

        if (NetworkUtils.isNetworkAvailable()) {
            this.apiService = RetrofitClient.createService(TibotApi.class);
            io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
            Objects.requireNonNull(this.apiService);
            disposables.add(this.apiService.postUserAccount(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {

                        @Override
                        public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                            // Only an exact, case-sensitive "Success" counts. Because the literal
                            // is the receiver, a null message does not throw and leads to
                            // showLoading.
                            if ("Success".equals(forgetPasswordResponse.getMessage()))
                                getView(RelatedUsersPresenter.this).showRelatedUser(userName, userAge, userGender, newToken, lastEmail, relatedUserResponse);
                            else
                                getView(RelatedUsersPresenter.this).showLoading();
                            // Runs after either branch, so refreshing ends on both outcomes of a
                            // delivered reply.
                            getView(RelatedUsersPresenter.this).setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView(RelatedUsersPresenter.this).showLoading();
                            getView(RelatedUsersPresenter.this).setRefreshing(false);
                        }
                    }));
        } else {
            this.view.setRefreshing(false);
            this.view.hideLoading();
        }

    }

    /**
     * Static accessor that the anonymous observers use to reach the view; it returns the final
     * field set in the constructor.
     */
    public static final RelatedUserContract.RelatedUserView getView(RelatedUsersPresenter presenter) {
        return presenter.view;
    }
}
