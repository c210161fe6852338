package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.UserResponseApi;
import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import okhttp3.ResponseBody;

/**
 * Wraps the user-response upload endpoint and reports each call through ApiCallback as
 * ResponseType Success, Error or Failure.
 */
public class ChatUserUploadApi {

    private UserResponseApi service;

    public ChatUserUploadApi() {
        this.service = RetrofitClient.createService(UserResponseApi.class);
    }

    /**
     * Success carries true and no message, Error carries response.b(), and Failure carries the
     * throwable's message. Nothing from the reply is read.
     */
    public void uploadChatUserResponse(ChatUserResponseUpload chatUserResponse, final ApiCallback<Boolean> callback) {

        b_2<ResponseBody> call = service.uploadUserResponse(chatUserResponse);

        call.a(new d_2<ResponseBody>() {
            @Override
            public void a(b_2<ResponseBody> call, r<ResponseBody> response) {
                if (response.c()) {
                    callback.onComplete(ResponseType.Success, true, null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.b());
                }
            }

            @Override
            public void a(b_2<ResponseBody> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
