package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;

import io.reactivex.Single;

public interface ForgotPasswordApi {
    /**
     * Email and channel are sent as two named fields, and the call returns Single instead of Call
     * like the others.
     */
    @FormUrlEncoded
    @POST("registeredUser/forgotPassword")
    Single<ForgetPasswordResponse> requestPasswordReset(@Field("email") String email,
                                                        @Field("channel") String chanel);
}
