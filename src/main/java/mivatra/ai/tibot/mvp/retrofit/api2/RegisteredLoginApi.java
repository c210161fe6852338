package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * The field's type is the interface of the same simple name in the api package, hence the fully
 * qualified name.
 */
public class RegisteredLoginApi {

    private mivatra.ai.tibot.mvp.retrofit.api.RegisteredLoginApi service;

    public RegisteredLoginApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.RegisteredLoginApi.class);
    }

    public void login(RegisteredLoginRequest loginRequest, final ApiCallback<RegisteredLoginResponse> callback) {

        b_2<RegisteredLoginResponse> call = service.login(loginRequest);
        call.a(new d_2<RegisteredLoginResponse>() {
            @Override
            public void a(b_2<RegisteredLoginResponse> call, r<RegisteredLoginResponse> response) {
                if (response.c()) {
                    callback.onComplete(ResponseType.Success, response.d(), null);
                } else {
                    // On a rejected login, the "message" value parsed from response.e() is posted
                    // as a LoginErrorEvent before the callback runs. A read or parse failure only
                    // prints the stack trace, and Error is still reported.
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
            public void a(b_2<RegisteredLoginResponse> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
