/*
 * A mutable holder for one chat row, changed only through its setters. Nothing is set at
 * construction, so message and type start as null and selected starts as false.
 */
package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * One chat row. selected records that an OPTION row has been answered.
 */
public class MessageInfo {

    private String message;

    private MessageSourceType type;

    private boolean selected;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageSourceType getType() {
        return type;
    }

    public void setType(MessageSourceType type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
