package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.FacebookGoogleLoginResponse;

public interface GoogleLoginApi {
    /**
     * Uses the same request and response types as FacebookLoginApi, under socialAuth/google.
     */
    @o(a = "socialAuth/google")
    b_2<FacebookGoogleLoginResponse> loginWithGoogle(@a_2 FacebookGoogleLoginRequest googleLoginRequest);
}
