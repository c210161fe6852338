package mivatra.ai.tibot.mvp.retrofit.model;

/**
 * How an api2 call ended: Success with a decoded body, Error for a reply outside 2xx, Failure when
 * no reply came.
 */
public enum ResponseType {
    Success,
    Error,
    Failure
}
