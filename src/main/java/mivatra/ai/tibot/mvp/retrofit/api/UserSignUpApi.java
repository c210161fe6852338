/*
 * Declares a Retrofit sign-up POST that returns a Call, which only sends once executed or
 * enqueued.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpResponse;

/**
 * REST APIs
 */
public interface UserSignUpApi {

    @retrofit2.http.POST("registeredUser/signup")
    retrofit2.Call<UserSignUpResponse> postUserSignUp(@retrofit2.http.Body UserSignUpRequest request);

}
