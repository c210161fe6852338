/*
 * Wraps two asynchronous case requests, fetching one case's details and deleting a case, both
 * keyed by a token and an id. Each method enqueues a call on the service built once in the
 * constructor and turns the outcome into a single ApiCallback completion. A 2xx status gives
 * Success, any other status gives Error with the HTTP status message, and a request that could not
 * be completed gives Failure with the throwable's message.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.CaseDetailApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import okhttp3.ResponseBody;

public class CaseDetailsApi {

    /**
     * Built once per CaseDetailsApi instance and shared by both methods, so the two requests go
     * through the same service proxy.
     */
    private CaseDetailApi service;

    public CaseDetailsApi() {
        service = RetrofitClient.createService(CaseDetailApi.class);
    }

    /**
     * Returns as soon as the call is queued, and the outcome arrives later through the callback.
     * The callback is a raw ApiCallback, so on Success the caller receives a CaseDetailsResponse
     * without any generic type check.
     */
    public void getCaseDetails(String token, String id, final ApiCallback callback) {

        Call<JsonObject> call = service.getCaseDetail(token, id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // The reply is first received as a generic JsonObject and only converted to
                    // CaseDetailsResponse here, using a new Gson instance on each response.
                    Gson gson = new Gson();
                    CaseDetailsResponse caseDetailResponse = gson.fromJson(response.body(), CaseDetailsResponse.class);
                    callback.onComplete(ResponseType.Success,
                            caseDetailResponse, null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit calls onFailure instead of onResponse when no HTTP response was
                // obtained, so Failure means no status was received at all.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }

    public void deleteCase(String token, String id, final ApiCallback callback) {

        Call<ResponseBody> call = service.deleteCaseDetail(token, id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // A successful delete passes a null result and response.message() as the
                    // message, exactly like the error branch. Callers can tell the two apart only
                    // by ResponseType.
                    callback.onComplete(ResponseType.Success, null, response.message());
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
}
