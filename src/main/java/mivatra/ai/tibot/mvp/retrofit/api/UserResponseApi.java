package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;

import okhttp3.ResponseBody;

public interface UserResponseApi
{
    /**
     * Sends a ChatUserResponseUpload to userResponseNew and returns the reply as ResponseBody.
     */
    @o(a = "userResponseNew")
    b_2<ResponseBody> uploadUserResponse(@a_2 ChatUserResponseUpload chatUserResponseUpload);
}
