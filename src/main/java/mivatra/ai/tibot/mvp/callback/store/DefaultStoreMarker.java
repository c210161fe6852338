package mivatra.ai.tibot.mvp.callback.store;

/**
 * Empty implementation of {@link StoreMarker}.
 */
public class DefaultStoreMarker implements StoreMarker {}
