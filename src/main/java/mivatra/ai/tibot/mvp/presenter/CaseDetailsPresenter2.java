/*
 * Fetches the details of a case and hands them to a case-summary view. The constructor reads
 * identifiers from the shared AppPreferences instance and URL-encodes them once. selectSummary
 * passes the case id and the encoded token to CaseDetailsApi, whose callback lands in
 * onCaseDetailsResponse. Each successful reply is appended to a list that the presenter keeps for
 * its whole lifetime, and the whole list is shown each time, so replies pile up across calls.
 */
package mivatra.ai.tibot.mvp.presenter;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.mvp.contract.CaseSummaryContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.api2.CaseDetailsApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.casedetails.CaseDetailsResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CaseDetailsPresenter2 implements CaseSummaryContract.CaseSummaryPresenter {
    private final CaseSummaryContract.CaseSummaryView view;
    /**
     * This list is never cleared, so after two successful selectSummary calls the view receives
     * both responses, the first one first.
     */
    private List<CaseDetailsResponse> caseDetailsList = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private AppPreferences sessionManager;
    private String encodedUserId;
    private String encodedToken;
    private String encodedAppVersion;
    private String encodedEmail;

    public CaseDetailsPresenter2(CaseSummaryContract.CaseSummaryView view) {
        this.view = view;
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedToken = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            // encodedEmail is built from getToken(), not from an email, and it is the only encoded
            // value any method in this class sends.
            encodedEmail = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {
            // encoding failures leave the remaining fields null
        }
    }

    @Override
    public void selectSummary(String caseId) {
        new CaseDetailsApi().getCaseDetails(caseId, encodedEmail, (type, response, message) -> onCaseDetailsResponse(type, response, message));
    }

    private void onCaseDetailsResponse(ResponseType type, Object response, String message) {
        if (type == ResponseType.Success) {
            // The cast assumes that a Success callback always carries a CaseDetailsResponse; any
            // other object throws ClassCastException here, before the view is told anything.
            caseDetailsList.add((CaseDetailsResponse) response);
            if (caseDetailsList != null) {
                view.showSummaries(caseDetailsList);
            }
        } else if (type == ResponseType.Error) {
            view.showLoading();
        } else if (type == ResponseType.Failure) {
            view.hideLoading();
        }
    }
}
