/*
 * Fetches a single case and deletes cases over the network for a case-details screen, then routes
 * each reply to the view. The constructor reads the chat id, user id and token from the shared app
 * preferences once and URL-encodes them. Of these, only the encoded token is sent, by both
 * selectCase and removeCase. Each call creates a new CaseDetailsApi and passes a callback that
 * branches on the reply's ResponseType.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.CaseDetailsContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.api2.CaseDetailsApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CaseDetailsPresenter implements CaseDetailsContract.CaseDetailsPresenter {
    private AppPreferences prefs;
    private final CaseDetailsContract.CaseDetailsView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String encodedAppVersion;
    private String encodedToken;
    private String encodedChatId;
    private String encodedUserId;
    /**
     * Each successful fetch is appended here and nothing is ever removed. After two selectCase
     * calls that both succeed, the view receives a list of two cases.
     */
    private List<CaseDetailsResponse> caseDetails = new ArrayList<>();

    public CaseDetailsPresenter(CaseDetailsContract.CaseDetailsView view) {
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
    public void selectCase(String id) {
        new CaseDetailsApi().getCaseDetails(id, encodedToken,
                (responseType, response, errorMessage) -> handleCaseDetails(
                        responseType, response, errorMessage));
    }

    /**
     * Callback target for selectCase. Success, Error and Failure each lead to view calls, and the
     * response object is cast to CaseDetailsResponse only in the Success branch.
     */
    private void handleCaseDetails(ResponseType responseType, Object response, String errorMessage) {
        if (responseType == ResponseType.Success) {
            caseDetails.add((CaseDetailsResponse) response);
            if (caseDetails != null) {
                view.showCaseDetails(caseDetails);
            } else {
                view.hideLoading();
            }
        } else if (responseType == ResponseType.Error) {
            view.hideLoading();
        } else if (responseType == ResponseType.Failure) {
            view.showEmpty();
        }
    }

    @Override
    public void removeCase(String id) {
        new CaseDetailsApi().deleteCase(id, encodedToken,
                (responseType, response, errorMessage) -> handleCaseUpdate(
                        responseType, response, errorMessage));
    }

    /**
     * Callback target for removeCase. Neither the response body nor the error message is read;
     * only the reply type decides which view calls run.
     */
    private void handleCaseUpdate(ResponseType responseType, Object response, String errorMessage) {
        if (responseType == ResponseType.Success) {
            view.showError();
            view.showLoading();
        } else if (responseType == ResponseType.Error) {
            view.hideLoading();
        } else if (responseType == ResponseType.Failure) {
            view.showEmpty();
        }
    }
}
