/*
 * Declares only a progress view, with loading, empty and content states and switches for
 * visibility and enabled state; there is no presenter.
 */
package mivatra.ai.tibot.mvp.contract;

public interface ProgressContract {

    public interface ProgressView {

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showContent();

        void setVisible(boolean visible);

        void setEnabled(boolean visible);
    }
}
