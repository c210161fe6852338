/*
 * Retrofit multipart endpoints for three image uploads: a chat image tagged with chat, user and
 * channel ids, a food image dated by a header, and a messaging chat image. They differ in how the
 * token travels: uploadImage sends it as a form part, while the other two send it as a header.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import mivatra.ai.tibot.mvp.retrofit.model.doctor.ImagePostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggersFoodResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ImageUploadApi
{
    /**
     * Every value here, token included, is sent as a named @Part.
     */
    @Multipart
    @POST("image")
    Call<ResponseBody> uploadImage(@Part("currChatId") RequestBody chatId,
                        @Part("currUserId") RequestBody userId,
                        @Part("currChannelId") RequestBody channelId,
                        @Part MultipartBody.Part image,
                        @Part("token") RequestBody token);

    /**
     * foodLogDate and token travel as HTTP headers, so only the image is in the multipart body.
     */
    @Multipart
    @POST("foodImage")
    Call<TriggersFoodResponse> uploadFoodImage(@Header("foodLogDate") String foodLogDate,
                                                    @Part MultipartBody.Part image,
                                                    @Header("token") String token);

    @Multipart
    @POST("messaging/chatImage")
    Call<ImagePostResponse> uploadChatImage(@Part MultipartBody.Part image,
                                           @Header("token") String token);
}
