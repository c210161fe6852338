package mivatra.ai.tibot.mvp.retrofit.api2;

import c.b_2;
import c.d_2;
import c.r;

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

/**
 * Asks the next question. The reply is decoded here, not by the service, because its shape depends
 * on messageType.
 */
public class QuesAskApi {

    private QuestionApi service;

    public QuesAskApi() {
        this.service = RetrofitClient.createService(QuestionApi.class);
    }

    public void askQuestion(QuesAskRequest askRequest, final ApiCallback<QuesResponse> callback) {

        b_2<JsonObject> call = service.askQuestion(askRequest);
        call.a(new d_2<JsonObject>() {
            @Override
            public void a(b_2<JsonObject> call, r<JsonObject> response) {
                if (response.c()) {
                    Gson gson = new Gson();
                    // A messageType of "end" is decoded as EndMessage and any other value as
                    // QuesReceiveResponse. The marker QuesResponse lets one callback type carry
                    // either.
                    if (response.d().get("messageType").getAsString().equals("end")) {
                        EndMessage endResponse = gson.fromJson(response.d(), EndMessage.class);
                        callback.onComplete(ResponseType.Success,
                                endResponse, null);
                    } else {
                        QuesReceiveResponse quesResponse = gson.fromJson(response.d(), QuesReceiveResponse.class);
                        callback.onComplete(ResponseType.Success,
                                quesResponse, null);
                    }

                } else {
                    // Only when response.b() is exactly "Unauthorized" is an UnauthorizedEvent
                    // posted, and that happens before the callback. Both branches then report the
                    // same Error.
                    if (response.b().equals("Unauthorized")) {
                        EventBus.getDefault().postSticky(new UnauthorizedEvent("Unauthorized"));
                        callback.onComplete(ResponseType.Error, null, response.b());
                    } else {
                        callback.onComplete(ResponseType.Error, null, response.b());
                    }
                }
            }

            @Override
            public void a(b_2<JsonObject> call, Throwable t) {
                callback.onComplete(ResponseType.Failure, null, t.getMessage());
            }
        });
    }
}
