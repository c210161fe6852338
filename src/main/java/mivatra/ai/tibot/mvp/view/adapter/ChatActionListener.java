package mivatra.ai.tibot.mvp.view.adapter;

/**
 * Callbacks from the chat list. The answer's code and text are passed through as given.
 */
public interface ChatActionListener {
    void sendOption(int optionId, String text);
    void openCamera();
    void openGallery();
}
