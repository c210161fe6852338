/*
 * Wraps the "cases" array as a list of CasesItem, which is null when the key is missing.
 */
package mivatra.ai.tibot.mvp.retrofit.model.pastcase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastCaseResponse{

	@SerializedName(value = "cases")
	private List<CasesItem> cases;

	public void setCases(List<CasesItem> cases){
		this.cases = cases;
	}

	public List<CasesItem> getCases(){
		return cases;
	}

}
