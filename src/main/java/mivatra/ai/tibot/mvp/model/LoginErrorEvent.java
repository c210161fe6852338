package mivatra.ai.tibot.mvp.model;

/**
 * Posted when a login is refused: the key tags the error ("loginError") and the value carries the
 * server's message. Being a KeyValue, it also reaches LoginActivity's KeyValue subscriber.
 */
public class LoginErrorEvent extends KeyValue {

    public LoginErrorEvent(String key, String value) {
        super(key, value);
    }

    public String getEmail() {
        return getKey();
    }

    public String getPassword() {
        return getValue();
    }
}
