/*
 * Registers a new user and reports the result through an ApiCallback of UserSignUpResponse. The
 * service proxy is built once in the constructor. A 2xx reply passes the parsed body on. A
 * rejected sign-up first publishes the server's "message" as a sticky SignUpErrorEvent and then
 * reports Error, and a call that gets no response reports Failure.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.events.SignUpErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpResponse;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class UserSignUpApi {

    /**
     * The fully qualified type keeps the service interface apart from this wrapper class, which
     * has the same simple name.
     */
    private mivatra.ai.tibot.mvp.retrofit.api.UserSignUpApi service;

    public UserSignUpApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.UserSignUpApi.class);
    }

    public void signUp(UserSignUpRequest signUpRequest, final ApiCallback<UserSignUpResponse> callback) {

        // The sign-up request is sent unchanged through postUserSignUp, and the call is queued, so
        // signUp returns immediately.
        Call<UserSignUpResponse> call = service.postUserSignUp(signUpRequest);
        call.enqueue(new Callback<UserSignUpResponse>() {
            @Override
            public void onResponse(Call<UserSignUpResponse> call, Response<UserSignUpResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, response.body(), null);
                } else {
                    // On a rejected sign-up, the "message" value parsed from response.errorBody()
                    // is posted as a SignUpErrorEvent tagged "signUpError" before the callback
                    // runs. A read or parse failure only prints the stack trace, and Error is still
                    // reported.
                    org.json.JSONObject jObjError = null;
                    try {
                        // The error body can be consumed only once, so its text goes straight into
                        // the JSONObject.
                        jObjError = new org.json.JSONObject(response.errorBody().string());
                        // Sticky posting keeps the last SignUpErrorEvent on the bus, so a
                        // subscriber that registers later still receives it.
                        EventBus.getDefault().postSticky(new SignUpErrorEvent("signUpError",
                                jObjError.getString("message")));
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Reports the HTTP status message, which is separate from the server's
                    // "message" sent with the event.
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<UserSignUpResponse> call, Throwable t) {
                // No HTTP response exists here, so no SignUpErrorEvent is posted.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
