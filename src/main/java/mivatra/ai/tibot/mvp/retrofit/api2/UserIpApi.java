package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;

/**
 * The field's type is the interface of the same simple name in the api package, hence the fully
 * qualified name.
 */
public class UserIpApi {

    private mivatra.ai.tibot.mvp.retrofit.api.UserIpApi service;

    public UserIpApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.UserIpApi.class);
    }

    /**
     * Posts the UserIpRequest. On success the UserIPResponse from response.d() is passed to the
     * callback unchanged, and on failure only a message is given.
     */
    public void getUserIp(UserIpRequest userIpRequest, final ApiCallback<UserIPResponse> callback) {

        b_2<UserIPResponse> call = service.postUserIp(userIpRequest);
        call.a(new d_2<UserIPResponse>() {
            @Override
            public void a(b_2<UserIPResponse> call, r<UserIPResponse> response) {
                if (response.c()) {
                    callback.onComplete(ResponseType.Success,
                            response.d(), null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.b());
                }
            }

            @Override
            public void a(b_2<UserIPResponse> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
