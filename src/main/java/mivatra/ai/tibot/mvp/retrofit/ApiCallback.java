/*
 * Callback reporting a ResponseType, a typed response and a string.
 */
package mivatra.ai.tibot.mvp.retrofit;

import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

public interface ApiCallback <T>
{
    void onComplete(ResponseType type, T response, String changePasswordAttemptRequest);
}
