/*
 * Retrofit endpoint that posts a FacebookGoogleLoginRequest as the body to socialAuth/facebook and
 * returns a FacebookGoogleLoginResponse.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;

public interface FacebookLoginApi {
    @POST("socialAuth/facebook")
    Call<FacebookGoogleLoginResponse> loginWithFacebook(@Body FacebookGoogleLoginRequest facebookLoginRequest);
}
