/*
 * Fetches one page of past cases for a token and delivers it as a PastCaseResponse through an
 * ApiCallback. The reply is received as a raw JsonObject and converted with Gson only when the
 * status is 2xx. Other statuses report Error, and calls that get no response report Failure.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.CasesApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.pastcase.PastCaseResponse;

public class PastCaseApi {

    /**
     * Created once in the constructor and reused for each page request.
     */
    private CasesApi service;

    public PastCaseApi() {
        service = RetrofitClient.createService(CasesApi.class);
    }

    /**
     * The callback is a raw ApiCallback, so the PastCaseResponse result is not type-checked for
     * the caller. The page number is passed straight to the service.
     */
    public void getPastCases(String token, Integer pageNumber, final ApiCallback callback) {

        // The literal "application/json" is passed as the first argument of getCases, ahead of the
        // token and page number.
        Call<JsonObject> call = service.getCases("application/json", token, pageNumber);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A new Gson instance converts the JsonObject body into PastCaseResponse for
                    // each successful reply.
                    Gson gson = new Gson();
                    PastCaseResponse pastCases = gson.fromJson(response.body(), PastCaseResponse.class);
                    callback.onComplete(ResponseType.Success,
                            pastCases, null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when no HTTP response was obtained.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
