package mivatra.ai.tibot.mvp.model;

/**
 * Holds one text string, fixed at construction and read through getText.
 */
public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
