package mivatra.ai.tibot.mvp.model;

/**
 * Immutable pair of a key string and a value string, both fixed by the constructor and exposed
 * read-only.
 */
public class KeyValue {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
