package mivatra.ai.tibot.mvp.retrofit.api;

/**
 * REST APIs
 */
public interface CasesApi {

    /**
     * The caller passes "Content-Type" on every call; location is an Integer.
     */
    @c.b.f(a = "cases")
    c.b_2<com.google.gson.JsonObject> getCases(@c.b.i(a = "Content-Type") String contentType, @c.b.i(a = "token") String activeToken,
                                   @c.b.i(a = "location") Integer location);


}
