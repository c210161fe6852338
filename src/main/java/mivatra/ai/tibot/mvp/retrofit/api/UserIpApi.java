/*
 * Declares one Retrofit POST that sends a UserIpRequest body and returns a Call for
 * UserIPResponse.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;

/**
 * REST APIs
 */
public interface UserIpApi {

    @retrofit2.http.POST("userIp")
    retrofit2.Call<UserIPResponse> postUserIp(@retrofit2.http.Body UserIpRequest request);
}
