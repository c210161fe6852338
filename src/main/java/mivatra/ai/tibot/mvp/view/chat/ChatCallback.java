/*
 * Declares no methods; ChatAdapter only receives an instance and stores it.
 */
package mivatra.ai.tibot.mvp.view.chat;

public interface ChatCallback {

}
