package mivatra.ai.tibot.mvp.events;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;

/**
 * Posted when a sign-up is refused ("signUpError" and the server's message); SignUpActivity's
 * LoginErrorEvent subscriber keeps both for SignUpPresenter.
 */
public class SignUpErrorEvent extends LoginErrorEvent {

    public SignUpErrorEvent(String key, String value) {
        super(key, value);
    }
}
