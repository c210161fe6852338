/*
 * Sends a ChatUserResponseUpload to the service and reports only whether it was accepted, through
 * an ApiCallback of Boolean. The service proxy is created in the constructor and used for every
 * upload.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.UserResponseApi;
import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import okhttp3.ResponseBody;

public class ChatUserUploadApi {

    /**
     * Created once by RetrofitClient.createService and reused for every upload made through this
     * instance.
     */
    private UserResponseApi service;

    public ChatUserUploadApi() {
        this.service = RetrofitClient.createService(UserResponseApi.class);
    }

    /**
     * Success carries true and no message, Error carries response.message(), and Failure carries
     * the throwable's message. Nothing from the reply is read.
     */
    public void uploadChatUserResponse(ChatUserResponseUpload chatUserResponse, final ApiCallback<Boolean> callback) {

        // The upload object is passed to the service as is, and no field of it is checked or
        // changed here.
        Call<ResponseBody> call = service.uploadUserResponse(chatUserResponse);

        // The call is queued asynchronously, so uploadChatUserResponse returns before the callback
        // runs.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, true, null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
