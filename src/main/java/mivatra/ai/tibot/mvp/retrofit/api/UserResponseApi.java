package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;

import okhttp3.ResponseBody;

public interface UserResponseApi
{
    /**
     * Sends a ChatUserResponseUpload to userResponseNew and returns the reply as ResponseBody.
     */
    @POST("userResponseNew")
    Call<ResponseBody> uploadUserResponse(@Body ChatUserResponseUpload chatUserResponseUpload);
}
