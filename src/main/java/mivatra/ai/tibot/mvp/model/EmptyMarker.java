package mivatra.ai.tibot.mvp.model;

/**
 * Empty type with no fields or behaviour; its instances carry no data.
 */
public class EmptyMarker {
}
