package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;

import okhttp3.ResponseBody;

public interface LocationApi
{
    /**
     * Sends a LocationUpload to userLocation and returns the reply as ResponseBody.
     */
    @POST("userLocation")
    Call<ResponseBody> uploadLocation(@Body LocationUpload locationUpload);
}
