package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * Reply of POST userIp; the callers only look at whether it came.
 */
public class UserIPResponse {
}
