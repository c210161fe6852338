package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mivatra.ai.tibot.mvp.events.PatientImageIdEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.ImagePostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggersFoodResponse;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Multipart image uploads. The field's type is the interface of the same simple name in the api
 * package, so it is written fully qualified.
 */
public class ImageUploadApi {

    private mivatra.ai.tibot.mvp.retrofit.api.ImageUploadApi service;

    public ImageUploadApi() {
        this.service = RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.ImageUploadApi.class);
    }

    /**
     * Phone number, address and GMT details go as text parts, and the image is first written to a
     * file by ImageFileUtils.saveProfileImage. Any exception from that save is reported to the
     * callback as a failure, and nothing is sent.
     */
    public void uploadPatientImage(String phoneNumber, String address, String gmtDetails, byte[] image, String contentType, final ApiCallback<Boolean> callback) {

        RequestBody requestPhoneNumber = RequestBody.create(MultipartBody.FORM, phoneNumber);
        RequestBody requestAddress = RequestBody.create(MultipartBody.FORM, address);
        RequestBody requestGMT = RequestBody.create(MultipartBody.FORM, gmtDetails);

        File photoFile = null;
        try {
            photoFile = ImageFileUtils.saveProfileImage(image);
        } catch (Exception e) {
            callback.onComplete(ResponseType.Failure, null, e.getMessage());
            return;
        }

        assert(photoFile != null);

        // The file part is declared with media type "image". The contentType argument travels
        // separately as its own text part.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image"), photoFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part photo =
                MultipartBody.Part.createFormData("imageFile", photoFile.getName(), requestFile);

        RequestBody requestContentTypeImage = RequestBody.create(MultipartBody.FORM, contentType);

        // finally, execute the request
        Call<ResponseBody> call = service.uploadImage(
                requestPhoneNumber, requestAddress, requestGMT, photo, requestContentTypeImage);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // On success the reply is parsed for "fileId", which is posted as a
                    // PatientImageIdEvent before the callback gets true. The id reaches listeners
                    // through the event bus, not through the callback.
                    org.json.JSONObject jObjError = null;
                    try {
                        jObjError = new org.json.JSONObject(response.body().string());
                        EventBus.getDefault().postSticky(new PatientImageIdEvent("patientImageId",
                                jObjError.getString("fileId")));
                        callback.onComplete(ResponseType.Success, true, null);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        callback.onComplete(ResponseType.Error, null, e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onComplete(ResponseType.Error, null, e.getMessage());
                    }
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }

    /**
     * As in uploadPatientImage, an exception from saveProfileImage is reported to the callback as
     * a failure. The phone number and contentType reach the service as plain strings, not
     * wrapped parts.
     */
    public void uploadTriggersFoodImage(String phoneNumberSource, byte[] image, String contentType, final ApiCallback<TriggersFoodResponse> callback) {

        File photoFile;
        try {
            photoFile = ImageFileUtils.saveProfileImage(image);
        } catch (Exception e) {
            callback.onComplete(ResponseType.Failure, null, e.getMessage());
            return;
        }

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image"), photoFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part photo =
                MultipartBody.Part.createFormData("imageFile", photoFile.getName(), requestFile);

        // finally, execute the request
        Call<TriggersFoodResponse> call = service.uploadFoodImage(
                phoneNumberSource, photo, contentType);

        call.enqueue(new Callback<TriggersFoodResponse>() {
            @Override
            public void onResponse(Call<TriggersFoodResponse> call, Response<TriggersFoodResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, response.body(), null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<TriggersFoodResponse> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }

    /**
     * Sends the saved file as "image/jpeg" under the form field "file", whereas the other two
     * uploads use "imageFile". On success the ImagePostResponse from response.body() is passed on.
     */
    public void uploadJpegImage(byte[] image, String contentType, final ApiCallback<ImagePostResponse> callback) {

        File photoFile;
        try {
            photoFile = ImageFileUtils.saveProfileImage(image);
        } catch (Exception e) {
            callback.onComplete(ResponseType.Failure, null, e.getMessage());
            return;
        }

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), photoFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part photo =
                MultipartBody.Part.createFormData("file", photoFile.getName(), requestFile);
        // finally, execute the request
        Call<ImagePostResponse> call = service.uploadChatImage(
                photo, contentType);

        call.enqueue(new Callback<ImagePostResponse>() {
            @Override
            public void onResponse(Call<ImagePostResponse> call, Response<ImagePostResponse> response) {
                if (response.isSuccessful()) {
                    callback.onComplete(ResponseType.Success, response.body(), null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<ImagePostResponse> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
