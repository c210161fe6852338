package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.PlaceholderContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

/**
 * Keeps only the view and the shared preferences instance; it makes no requests of its own.
 */
public class SessionPresenter implements PlaceholderContract.PlaceholderPresenter {
    private PlaceholderContract.PlaceholderView view;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences preferences;

    public SessionPresenter(PlaceholderContract.PlaceholderView view) {
        this.view = view;
        preferences = AppPreferences.getInstance(EczemaApplication.getInstance());
    }
}
