/*
 * Uploads a LocationUpload through the location service and reports only acceptance or failure
 * through an ApiCallback of Boolean. The service proxy is built once in the constructor.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.LocationApi;
import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import okhttp3.ResponseBody;

public class LocationUploadApi {

    /**
     * Created by RetrofitClient.createService and shared by every upload made through this
     * instance.
     */
    private LocationApi service;

    public LocationUploadApi() {
        this.service = RetrofitClient.createService(LocationApi.class);
    }

    /**
     * Reports Success with true, Error with response.message(), or Failure with the throwable's
     * message. Nothing from the reply is read.
     */
    public void uploadLocation(LocationUpload upload, final ApiCallback<Boolean> callback) {
        // The upload object is sent unchanged, and no check or conversion is done on it here.
        Call<ResponseBody> call = service.uploadLocation(upload);
        // Queued asynchronously, so uploadLocation returns before any outcome is known.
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
                // Called when no HTTP response was obtained.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
