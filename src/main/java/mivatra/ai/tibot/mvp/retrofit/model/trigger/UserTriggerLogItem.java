/*
 * One logged trigger as the response returns it: category id, trigger id, activity date, activity
 * time and label, all strings that Gson fills from the keys in the annotations.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class UserTriggerLogItem {

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerId")
	private String triggerId;

	@SerializedName("triggerActivityDate")
	private String triggerActivityDate;

	/**
	 * Kept as a String although TriggerLogRequest sends this key as an Integer. Gson reads a JSON
	 * number into a String field as its text, so callers must parse it before computing with it.
	 */
	@SerializedName("triggerActivityTime")
	private String triggerActivityTime;

	@SerializedName("triggerLabel")
	private String triggerLabel;

	public void setTriggerCategoryId(String triggerCategoryId) {
		this.triggerCategoryId = triggerCategoryId;
	}

	public String getTriggerCategoryId() {
		return triggerCategoryId;
	}

	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}

	public String getTriggerId() {
		return triggerId;
	}

	public void setTriggerActivityDate(String triggerActivityDate) {
		this.triggerActivityDate = triggerActivityDate;
	}

	public String getTriggerActivityDate() {
		return triggerActivityDate;
	}

	public void setTriggerActivityTime(String triggerActivityTime) {
		this.triggerActivityTime = triggerActivityTime;
	}

	public String getTriggerActivityTime() {
		return triggerActivityTime;
	}

	public void setTriggerLabel(String triggerLabel) {
		this.triggerLabel = triggerLabel;
	}

	public String getTriggerLabel() {
		return triggerLabel;
	}

}
