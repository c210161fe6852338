package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;

public interface FacebookLoginApi {
    /**
     * Uses the same request and response types as GoogleLoginApi; only the socialAuth path
     * differs.
     */
    @o(a = "socialAuth/facebook")
    b_2<FacebookGoogleLoginResponse> loginWithFacebook(@a_2 FacebookGoogleLoginRequest facebookLoginRequest);
}
