package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;

public interface QuestionApi
{
    /**
     * The reply is typed as com.google.gson.JsonObject rather than a dedicated response model.
     */
    @o(a = "questionNew")
    b_2<com.google.gson.JsonObject> askQuestion(@a_2 QuesAskRequest quesAskRequest);
}
