package mivatra.ai.tibot.mvp.retrofit.api;

import okhttp3.ResponseBody;

/**
 * REST APIs
 */
public interface CaseDetailApi {


    /**
     * Returns retrofit2.Call wrapping com.google.gson.JsonObject rather than a model class, unlike MainApi's
     * io.reactivex.Single calls.
     */
    @retrofit2.http.GET("caseDetail")
    retrofit2.Call<com.google.gson.JsonObject> getCaseDetail(@retrofit2.http.Header("caseId") String caseId, @retrofit2.http.Header("token") String token);

    /**
     * caseId precedes token here, the same order as getCaseDetail.
     */
    @retrofit2.http.DELETE("caseDetail")
    retrofit2.Call<ResponseBody> deleteCaseDetail(@retrofit2.http.Header("caseId") String caseId, @retrofit2.http.Header("token") String token);


}
