/*
 * Holds URL-encoded copies of stored preference values for a view bound through the empty
 * contract, and has no methods besides its constructor. The constructor fills encodedUserId from
 * the chat id, encodedToken from the user id and encodedDeviceId from the token, in that order.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.EmptyContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URLEncoder;

public class ForgotPresenter implements EmptyContract.EmptyPresenter {

    private AppPreferences prefs;
    private final EmptyContract.EmptyView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String encodedAppVersion;
    private String encodedToken;
    private String encodedUserId;
    private String encodedDeviceId;

    public ForgotPresenter(EmptyContract.EmptyView view) {
        this.view = view;
        prefs = AppPreferences.getInstance(EczemaApplication.getInstance());
        // Any exception from encoding is swallowed, which leaves that field and the ones after it
        // null.
        try {
            encodedUserId = URLEncoder.encode(prefs.getChatId(), "UTF-8");
            encodedToken = URLEncoder.encode(prefs.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedDeviceId = URLEncoder.encode(prefs.getToken(), "UTF-8");
        } catch (Exception e) {
        }
    }
}
