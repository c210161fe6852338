package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.FacebookLoginApi;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Login through loginWithFacebook. Its error handling matches FacebookGoogleLoginSecondaryApi and
 * RegisteredLoginApi.
 */
public class FacebookGoogleLoginApi {

    private FacebookLoginApi service;

    public FacebookGoogleLoginApi() {
        this.service = RetrofitClient.createService(FacebookLoginApi.class);
    }

    public void login(FacebookGoogleLoginRequest loginRequest, final ApiCallback<FacebookGoogleLoginResponse> callback) {

        b_2<FacebookGoogleLoginResponse> call = service.loginWithFacebook(loginRequest);
        call.a(new d_2<FacebookGoogleLoginResponse>() {
            @Override
            public void a(b_2<FacebookGoogleLoginResponse> call, r<FacebookGoogleLoginResponse> response) {
                if (response.c()) {
                    callback.onComplete(ResponseType.Success, response.d(), null);
                } else {
                    // On a rejected login, the "message" value parsed from response.e() is posted
                    // as a LoginErrorEvent tagged "loginError" before the callback runs. If
                    // reading or parsing that text throws, only the stack trace is printed and the
                    // callback still receives Error.
                    org.json.JSONObject jObjError = null;
                    try {
                        jObjError = new org.json.JSONObject(response.e().string());
                        EventBus.getDefault().postSticky(new LoginErrorEvent("loginError",
                                jObjError.getString("message")));
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    callback.onComplete(ResponseType.Error, null, response.b());
                }
            }

            @Override
            public void a(b_2<FacebookGoogleLoginResponse> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
