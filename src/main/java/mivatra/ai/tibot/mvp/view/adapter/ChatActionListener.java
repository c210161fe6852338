package mivatra.ai.tibot.mvp.view.adapter;

/**
 * Callbacks from the chat list. Position and type are passed through as given.
 */
public interface ChatActionListener {
    void onItemClicked(int position, String type);
    void onChatStarted();
    void onChatEnded();
}
