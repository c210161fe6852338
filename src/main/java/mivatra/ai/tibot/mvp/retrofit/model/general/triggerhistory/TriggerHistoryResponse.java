/*
 * Wraps the "triggerHistory" array of a response. Gson builds the TriggerHistoryItem list directly
 * into the field, and a missing key leaves it null, so check before iterating.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerHistoryResponse {

	@SerializedName(value = "triggerHistory")
	private List<TriggerHistoryItem> triggerHistory;

	public void setTriggerHistory(List<TriggerHistoryItem> triggerHistory) {
		this.triggerHistory = triggerHistory;
	}

	public List<TriggerHistoryItem> getTriggerHistory() {
		return triggerHistory;
	}
}
