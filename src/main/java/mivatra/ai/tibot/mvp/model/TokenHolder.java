package mivatra.ai.tibot.mvp.model;

/**
 * Wraps a single token string, supplied when the holder is built.
 */
public class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

}
