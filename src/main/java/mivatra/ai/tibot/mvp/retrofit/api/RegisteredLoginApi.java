package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;

public interface RegisteredLoginApi {
    /**
     * Login with a RegisteredLoginRequest, while social logins go through FacebookLoginApi and
     * GoogleLoginApi.
     */
    @o(a = "registeredUser/login")
    b_2<RegisteredLoginResponse> login(@a_2 RegisteredLoginRequest registeredLoginRequest);
}
