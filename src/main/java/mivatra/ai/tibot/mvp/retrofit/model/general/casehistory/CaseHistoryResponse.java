/*
 * Holds the top-level JSON object whose "caseHistory" array Gson turns into a list of
 * CaseHistoryItem. The list stays null if the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.casehistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseHistoryResponse{

	@SerializedName(value = "caseHistory")
	private List<CaseHistoryItem> caseHistory;

	public void setCaseHistory(List<CaseHistoryItem> caseHistory){
		this.caseHistory = caseHistory;
	}

	public List<CaseHistoryItem> getCaseHistory(){
		return caseHistory;
	}

}
