package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * The kind of a chat row; MessageAdapter picks one layout per constant.
 */
public enum MessageSourceType {
    BOT,
    USER,
    IMAGE,
    OPTION,
    SLIDER,
    BODY,
    END,
    START
}
