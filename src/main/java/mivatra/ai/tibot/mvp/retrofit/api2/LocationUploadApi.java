package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.LocationApi;
import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import okhttp3.ResponseBody;

/**
 * Wraps the location upload endpoint.
 */
public class LocationUploadApi {

    private LocationApi service;

    public LocationUploadApi() {
        this.service = RetrofitClient.createService(LocationApi.class);
    }

    /**
     * Reports Success with true, Error with response.b(), or Failure with the throwable's message.
     * Nothing from the reply is read.
     */
    public void uploadLocation(LocationUpload upload, final ApiCallback<Boolean> callback) {
        b_2<ResponseBody> call = service.uploadLocation(upload);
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
