/*
 * Generic callback that delivers a single result value of type T.
 */
package mivatra.ai.tibot.mvp.callback;

public interface ResultCallback<T> {
    /**
     * The stores pass null here when no record matches the lookup.
     */
    void onResult(T result);
}
