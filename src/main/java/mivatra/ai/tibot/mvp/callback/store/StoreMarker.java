package mivatra.ai.tibot.mvp.callback.store;

/**
 * Marker interface without members.
 */
public interface StoreMarker {}
