package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

/**
 * The sponsored card of the weather reply.
 */
public class AdMessage extends mivatra.ai.tibot.mvp.retrofit.model.general.AdMessage {
}
