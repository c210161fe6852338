package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;

public interface QuestionApi
{
    /**
     * The reply is typed as com.google.gson.JsonObject rather than a dedicated response model.
     */
    @POST("questionNew")
    Call<com.google.gson.JsonObject> askQuestion(@Body QuesAskRequest quesAskRequest);
}
