package mivatra.ai.tibot.mvp.retrofit.api2;

/**
 * Marker interface - acts like any. It's to differentiate between QuesReceiveResponse and EndMessage
 */
public interface QuesResponse {

}
