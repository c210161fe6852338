/*
 * Declares a view and a presenter that have no methods.
 */
package mivatra.ai.tibot.mvp.contract;

public interface PlaceholderContract {
    interface PlaceholderView {

    }

    interface PlaceholderPresenter {
    }



}
