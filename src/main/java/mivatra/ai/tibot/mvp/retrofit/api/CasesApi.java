/*
 * Declares one Retrofit GET on cases, sending the content type, active token and integer location
 * as headers.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

/**
 * REST APIs
 */
public interface CasesApi {

    @retrofit2.http.GET("cases")
    retrofit2.Call<com.google.gson.JsonObject> getCases(@retrofit2.http.Header("Content-Type") String contentType, @retrofit2.http.Header("token") String activeToken,
                                   @retrofit2.http.Header("location") Integer location);


}
