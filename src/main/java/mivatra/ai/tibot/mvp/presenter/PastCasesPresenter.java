/*
 * Loads the user's past cases from the server and hands them to a list view, stopping the view's
 * refresh indicator when a reply arrives. The constructor URL-encodes values read from the app
 * preferences once. filterCases sends the encoded token and the percent value through a new
 * PastCaseApi. handlePastCases then turns the typed reply into view calls.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.PastCaseContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.api2.PastCaseApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.pastcase.CasesItem;
import mivatra.ai.tibot.mvp.retrofit.model.pastcase.PastCaseResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PastCasesPresenter implements PastCaseContract.PastCasePresenter {
    private AppPreferences prefs;
    private final PastCaseContract.PastCaseView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String encodedAppVersion;
    private String encodedToken;
    private String encodedChatId;
    private String encodedUserId;
    private List<CasesItem> cases = new ArrayList<>();

    public PastCasesPresenter(PastCaseContract.PastCaseView view) {
        this.view = view;
        prefs = AppPreferences.getInstance(EczemaApplication.getInstance());
        // If an encode call throws, the exception is swallowed, and that field and every later one
        // in the block stay null.
        try {
            encodedChatId = URLEncoder.encode(prefs.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(prefs.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedToken = URLEncoder.encode(prefs.getToken(), "UTF-8");
        } catch (Exception e) {
        }
    }

    @Override
    public void filterCases(String keyword, Integer percent) {
        new PastCaseApi().getPastCases(encodedToken, percent,
                (responseType, response, errorMessage) -> handlePastCases(
                        responseType,response, errorMessage));
    }

    /**
     * Each of the three handled reply types ends with setRefreshing(false), so a pull-to-refresh
     * stops whether the request succeeds, errors or fails.
     */
    private void handlePastCases(ResponseType responseType, Object response, String errorMessage) {
        if (responseType == ResponseType.Success) {
            cases.clear();
            // The field now refers to the list held by the response rather than a copy. A list of
            // size zero takes the showLoading branch; any other size is passed to showCases.
            cases = ((PastCaseResponse) response).getCases();
            if (cases.size() == 0) {
                view.showLoading();
            } else {
                view.showCases(cases);
            }
            view.setRefreshing(false);
        } else if (responseType == ResponseType.Error) {
            view.hideLoading();
            view.setRefreshing(false);
        } else if (responseType == ResponseType.Failure) {
            view.showEmpty();
            view.setRefreshing(false);
        }
    }


}
