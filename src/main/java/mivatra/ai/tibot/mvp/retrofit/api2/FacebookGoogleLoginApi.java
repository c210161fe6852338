/*
 * Sends a social-login request through the Facebook login endpoint and reports the outcome through
 * an ApiCallback typed to FacebookGoogleLoginResponse. On success the parsed body is passed on
 * unchanged. On a rejected login, the server's error text is also published as a sticky EventBus
 * event, so screens that were not given the callback can still show it.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.FacebookLoginApi;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FacebookGoogleLoginApi {

    /**
     * Created once in the constructor, and each login call goes through it.
     */
    private FacebookLoginApi service;

    public FacebookGoogleLoginApi() {
        this.service = RetrofitClient.createService(FacebookLoginApi.class);
    }

    public void login(FacebookGoogleLoginRequest loginRequest, final ApiCallback<FacebookGoogleLoginResponse> callback) {

        // The same FacebookGoogleLoginRequest type is used by the Google variant, but here it is
        // sent through loginWithFacebook.
        Call<FacebookGoogleLoginResponse> call = service.loginWithFacebook(loginRequest);
        call.enqueue(new Callback<FacebookGoogleLoginResponse>() {
            @Override
            public void onResponse(Call<FacebookGoogleLoginResponse> call, Response<FacebookGoogleLoginResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, response.body(), null);
                } else {
                    // On a rejected login, the "message" value parsed from response.errorBody() is
                    // posted as a LoginErrorEvent tagged "loginError" before the callback runs. If
                    // reading or parsing that text throws, only the stack trace is printed and the
                    // callback still receives Error.
                    org.json.JSONObject jObjError = null;
                    try {
                        // The error body is read as a string once, and reading it again would find
                        // it already used, so the parsed object is the only copy of the text.
                        jObjError = new org.json.JSONObject(response.errorBody().string());
                        // A sticky post stays on the bus, so a subscriber that registers after
                        // this login attempt still receives the last LoginErrorEvent.
                        EventBus.getDefault().postSticky(new LoginErrorEvent("loginError",
                                jObjError.getString("message")));
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The callback gets response.message(), the HTTP status message, not the
                    // "message" value taken from the error body.
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<FacebookGoogleLoginResponse> call, Throwable t) {
                // Reached when no HTTP response arrived, so no LoginErrorEvent is posted on this
                // path.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
