package mivatra.ai.tibot.mvp.model;

/**
 * Immutable wrapper for one string value set at construction.
 */
public class ValueHolder {

    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
