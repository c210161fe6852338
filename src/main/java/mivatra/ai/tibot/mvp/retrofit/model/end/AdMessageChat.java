package mivatra.ai.tibot.mvp.retrofit.model.end;

import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessage;

/**
 * The sponsored card that ends a chat.
 */
public class AdMessageChat extends AdMessage {
}
