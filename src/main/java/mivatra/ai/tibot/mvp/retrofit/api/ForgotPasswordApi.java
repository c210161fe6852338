package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.c_2;
import c.b.e;
import c.b.o;

import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;

import io.reactivex.Single;

public interface ForgotPasswordApi {
    /**
     * Email and channel are sent as two named fields, and the call returns Single instead of b_2
     * like the others.
     */
    @e
    @o(a = "registeredUser/forgotPassword")
    Single<ForgetPasswordResponse> requestPasswordReset(@c_2(a = "email") String email,
                                                        @c_2(a = "channel") String chanel);
}
