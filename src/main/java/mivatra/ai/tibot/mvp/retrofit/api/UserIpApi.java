package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.UserIPResponse;
import mivatra.ai.tibot.mvp.retrofit.model.UserIpRequest;

/**
 * REST APIs
 */
public interface UserIpApi {

    /**
     * Sends only the request body, with no "token" value.
     */
    @c.b.o(a = "userIp")
    c.b_2<UserIPResponse> postUserIp(@c.b.a_2 UserIpRequest request);
}
