/*
 * Posts a UserIpRequest through the user IP service and hands back the typed UserIPResponse
 * through an ApiCallback. The service proxy is created once in the constructor. A 2xx status gives
 * Success with the body, any other status gives Error with the status message, and a call that
 * gets no response gives Failure with the throwable's message.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;

public class UserIpApi {

    /**
     * The fully qualified type keeps the service interface apart from this wrapper, which has the
     * same simple name.
     */
    private mivatra.ai.tibot.mvp.retrofit.api.UserIpApi service;

    public UserIpApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.UserIpApi.class);
    }

    /**
     * Posts the UserIpRequest. On success the UserIPResponse from response.body() is passed to the
     * callback unchanged, and on failure only a message is given.
     */
    public void getUserIp(UserIpRequest userIpRequest, final ApiCallback<UserIPResponse> callback) {

        // The request is sent through postUserIp, and the call is queued so getUserIp returns
        // before the reply arrives.
        Call<UserIPResponse> call = service.postUserIp(userIpRequest);
        call.enqueue(new Callback<UserIPResponse>() {
            @Override
            public void onResponse(Call<UserIPResponse> call, Response<UserIPResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success,
                            response.body(), null);
                } else {
                    // No body is read on this path, so any detail the server put in the error body
                    // is not passed on.
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<UserIPResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
