package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * Reply of POST registeredUser/signup; the callers only look at whether it came.
 */
public class UserSignUpResponse {
}
