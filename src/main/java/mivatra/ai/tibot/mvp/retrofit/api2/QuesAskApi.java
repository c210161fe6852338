/*
 * Sends a question request and delivers the reply as one of two shapes under the QuesResponse
 * type. A successful reply is inspected for its "messageType" field: "end" is parsed as an
 * EndMessage and anything else as a QuesReceiveResponse, both with Gson. Failed statuses report
 * Error, and an "Unauthorized" status message also posts a sticky UnauthorizedEvent. Calls that
 * get no response report Failure.
 */
package mivatra.ai.tibot.mvp.retrofit.api2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mivatra.ai.tibot.mvp.events.UnauthorizedEvent;
import mivatra.ai.tibot.mvp.retrofit.ApiCallback;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.QuestionApi;
import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;
import mivatra.ai.tibot.mvp.retrofit.model.QuesReceiveResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.end.EndMessage;

import org.greenrobot.eventbus.EventBus;

public class QuesAskApi {

    /**
     * Built once by RetrofitClient.createService and used for every question sent through this
     * instance.
     */
    private QuestionApi service;

    public QuesAskApi() {
        this.service = RetrofitClient.createService(QuestionApi.class);
    }

    /**
     * Callers must check the runtime type of the QuesResponse result to tell an EndMessage from a
     * QuesReceiveResponse.
     */
    public void askQuestion(QuesAskRequest askRequest, final ApiCallback<QuesResponse> callback) {

        // The reply is kept as a raw JsonObject so its "messageType" can be read before a target
        // class is chosen.
        Call<JsonObject> call = service.askQuestion(askRequest);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The comparison is exact and case-sensitive, so "End" or "question" both take
                    // the QuesReceiveResponse branch.
                    if (response.body().get("messageType").getAsString().equals("end")) {
                        EndMessage endResponse = gson.fromJson(response.body(), EndMessage.class);
                        callback.onComplete(ResponseType.Success,
                                endResponse, null);
                    } else {
                        QuesReceiveResponse quesResponse = gson.fromJson(response.body(), QuesReceiveResponse.class);
                        callback.onComplete(ResponseType.Success,
                                quesResponse, null);
                    }

                } else {
                    // Only when response.message() is exactly "Unauthorized" is an
                    // UnauthorizedEvent posted, and that happens before the callback. Both branches
                    // then report the same Error.
                    if (response.message().equals("Unauthorized")) {
                        // Being sticky, the UnauthorizedEvent is still delivered to a subscriber
                        // that registers after this reply.
                        EventBus.getDefault().postSticky(new UnauthorizedEvent("Unauthorized"));
                        callback.onComplete(ResponseType.Error, null, response.message());
                    } else {
                        callback.onComplete(ResponseType.Error, null, response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // No status message exists on this path, so no UnauthorizedEvent can be posted
                // here.
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
