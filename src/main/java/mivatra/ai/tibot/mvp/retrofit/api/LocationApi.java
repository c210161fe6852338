package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.a_2;
import c.b.o;
import c.b_2;

import mivatra.ai.tibot.mvp.retrofit.model.LocationUpload;

import okhttp3.ResponseBody;

public interface LocationApi
{
    /**
     * Sends a LocationUpload to userLocation and returns the reply as ResponseBody.
     */
    @o(a = "userLocation")
    b_2<ResponseBody> uploadLocation(@a_2 LocationUpload locationUpload);
}
