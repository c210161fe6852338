/*
 * Retrofit endpoint that posts a FacebookGoogleLoginRequest to socialAuth/google, sharing its
 * request and response models with the Facebook login.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;

public interface GoogleLoginApi {
    @POST("socialAuth/google")
    Call<FacebookGoogleLoginResponse> loginWithGoogle(@Body FacebookGoogleLoginRequest googleLoginRequest);
}
