package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * Reply of the two social logins: the same token and related users as a registered login.
 */
public class FacebookGoogleLoginResponse extends RegisteredLoginResponse {
}
