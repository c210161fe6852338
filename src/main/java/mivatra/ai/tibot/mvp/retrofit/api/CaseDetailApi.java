package mivatra.ai.tibot.mvp.retrofit.api;

import okhttp3.ResponseBody;

/**
 * REST APIs
 */
public interface CaseDetailApi {


    /**
     * Returns c.b_2 wrapping com.google.gson.JsonObject rather than a model class, unlike MainApi's
     * io.reactivex.Single calls.
     */
    @c.b.f(a = "caseDetail")
    c.b_2<com.google.gson.JsonObject> getCaseDetail(@c.b.i(a = "caseId") String caseId, @c.b.i(a = "token") String token);

    /**
     * caseId precedes token here, the same order as getCaseDetail.
     */
    @c.b.b_2(a = "caseDetail")
    c.b_2<ResponseBody> deleteCaseDetail(@c.b.i(a = "caseId") String caseId, @c.b.i(a = "token") String token);


}
