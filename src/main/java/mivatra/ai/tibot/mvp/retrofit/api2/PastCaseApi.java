package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.CasesApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.pastcase.PastCaseResponse;

/**
 * Fetches one page of past cases through a raw ApiCallback.
 */
public class PastCaseApi {

    private CasesApi service;

    public PastCaseApi() {
        service = RetrofitClient.createService(CasesApi.class);
    }

    public void getPastCases(String token, Integer pageNumber, final ApiCallback callback) {

        // The literal "application/json" is the first argument of getCases, ahead of the token.
        // The page number is passed as given, null included.
        b_2<JsonObject> call = service.getCases("application/json", token, pageNumber);
        call.a(new d_2<JsonObject>() {
            @Override
            public void a(b_2<JsonObject> call, r<JsonObject> response) {
                if (response.c()) {
                    Gson gson = new Gson();
                    // The reply is decoded into PastCaseResponse here rather than by the service.
                    PastCaseResponse pastCases = gson.fromJson(response.d(), PastCaseResponse.class);
                    callback.onComplete(ResponseType.Success,
                            pastCases, null);
                } else {
                    callback.onComplete(ResponseType.Error, null, response.b());
                }
            }

            @Override
            public void a(b_2<JsonObject> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
