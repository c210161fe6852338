package mivatra.ai.tibot.mvp.callback;

/**
 * A callback interface used to signal that an operation has finished.
 */
public interface CompletionCallback {

    /**
     * Called when an operation has been completed.
     *
     * @param success <code>true</code> if the operation completed successfully,
     *                <code>false</code> otherwise.
     */
    void onComplete(boolean success);
}
