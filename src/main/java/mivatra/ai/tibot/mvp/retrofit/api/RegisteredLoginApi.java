/*
 * Retrofit endpoint that posts a RegisteredLoginRequest body to registeredUser/login and returns a
 * RegisteredLoginResponse.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;

public interface RegisteredLoginApi {
    @POST("registeredUser/login")
    Call<RegisteredLoginResponse> login(@Body RegisteredLoginRequest registeredLoginRequest);
}
