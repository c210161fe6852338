package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * The second sponsored card of the home screen.
 */
public class AdMessageAlt extends AdMessage {
}
