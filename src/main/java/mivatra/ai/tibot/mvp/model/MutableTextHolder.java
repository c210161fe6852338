package mivatra.ai.tibot.mvp.model;

/**
 * Holds one text string, exposed only through a read-only getter.
 */
public class MutableTextHolder {
    private String text;
    public String getText() {
        return text;
    }
}
