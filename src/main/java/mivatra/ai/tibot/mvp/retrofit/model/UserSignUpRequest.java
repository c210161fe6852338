package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * Body of POST registeredUser/signup: the same email and password as a login.
 */
public class UserSignUpRequest extends RegisteredLoginRequest {

    public UserSignUpRequest(String email, String password) {
        super(email, password);
    }
}
