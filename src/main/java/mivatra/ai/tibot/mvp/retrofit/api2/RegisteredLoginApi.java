/*
 * Logs in a registered user and reports the result through an ApiCallback of
 * RegisteredLoginResponse. The service proxy is built in the constructor. A 2xx reply passes the
 * parsed body on. Other statuses first publish the server's "message" as a sticky LoginErrorEvent
 * and then report Error, and a call that gets no response reports Failure.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class RegisteredLoginApi {

    /**
     * The fully qualified type keeps the service interface apart from this wrapper class, which
     * has the same simple name.
     */
    private mivatra.ai.tibot.mvp.retrofit.api.RegisteredLoginApi service;

    public RegisteredLoginApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.RegisteredLoginApi.class);
    }

    public void login(RegisteredLoginRequest loginRequest, final ApiCallback<RegisteredLoginResponse> callback) {

        // The login request is sent unchanged, and the call is queued so login returns at once.
        Call<RegisteredLoginResponse> call = service.login(loginRequest);
        call.enqueue(new Callback<RegisteredLoginResponse>() {
            @Override
            public void onResponse(Call<RegisteredLoginResponse> call, Response<RegisteredLoginResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, response.body(), null);
                } else {
                    // On a rejected login, the "message" value parsed from response.errorBody() is
                    // posted as a LoginErrorEvent before the callback runs. A read or parse failure
                    // only prints the stack trace, and Error is still reported.
                    org.json.JSONObject jObjError = null;
                    try {
                        // The error body's text can only be consumed once, so it is read straight
                        // into the JSONObject.
                        jObjError = new org.json.JSONObject(response.errorBody().string());
                        // The event uses the same "loginError" tag as the social logins, so one
                        // subscriber can show errors from any login path.
                        EventBus.getDefault().postSticky(new LoginErrorEvent("loginError",
                                jObjError.getString("message")));
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The caller receives the HTTP status message, not the server's "message"
                    // value, which reaches subscribers only through the event.
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<RegisteredLoginResponse> call, Throwable t) {
                // Called when no HTTP response arrived, so no LoginErrorEvent is posted.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
