package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.CaseDetailApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import okhttp3.ResponseBody;

/**
 * Fetches or deletes a single case by token and id. The callback is a raw ApiCallback, so its
 * results are unchecked.
 */
public class CaseDetailsApi {

    private CaseDetailApi service;

    public CaseDetailsApi() {
        service = RetrofitClient.createService(CaseDetailApi.class);
    }

    public void getCaseDetails(String token, String id, final ApiCallback callback) {

        b_2<JsonObject> call = service.getCaseDetail(token, id);
        call.a(new d_2<JsonObject>() {
            @Override
            public void a(b_2<JsonObject> call, r<JsonObject> response) {
                if (response.c()) {
                    Gson gson = new Gson();
                    // The reply is decoded into CaseDetailsResponse here rather than by the
                    // service.
                    CaseDetailsResponse caseDetailResponse = gson.fromJson(response.d(), CaseDetailsResponse.class);
                    callback.onComplete(ResponseType.Success,
                            caseDetailResponse, null);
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

    public void deleteCase(String token, String id, final ApiCallback callback) {

        b_2<ResponseBody> call = service.deleteCaseDetail(token, id);
        call.a(new d_2<ResponseBody>() {
            @Override
            public void a(b_2<ResponseBody> call, r<ResponseBody> response) {
                if (response.c()) {
                    // A successful delete passes a null result and response.b() as the message,
                    // exactly like the error branch. Callers can tell the two apart only by
                    // ResponseType.
                    callback.onComplete(ResponseType.Success, null, response.b());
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
