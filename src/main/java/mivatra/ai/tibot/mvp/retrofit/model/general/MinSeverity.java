package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * The lowest severity of the period and the date it was seen, in MaxSeverity's shape.
 */
public class MinSeverity extends MaxSeverity {
}
