package mivatra.ai.tibot.mvp.retrofit.api;

import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpResponse;

/**
 * REST APIs
 */
public interface UserSignUpApi {

    /**
     * Sends no "token"; shares the "registeredUser/" prefix with postRelatedUser.
     */
    @c.b.o(a = "registeredUser/signup")
    c.b_2<UserSignUpResponse> postUserSignUp(@c.b.a_2 UserSignUpRequest request);

}
