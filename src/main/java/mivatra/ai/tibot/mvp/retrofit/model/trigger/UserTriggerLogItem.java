package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

/**
 * One logged trigger for the user, with its category, date, time and label.
 */
public class UserTriggerLogItem {

	@c_2(a = "triggerCategoryId")
	private String triggerCategoryId;

	@c_2(a = "triggerId")
	private String triggerId;

	@c_2(a = "triggerActivityDate")
	private String triggerActivityDate;

	/**
	 * This is kept as a String, while TriggerLogRequest sends the same key as an Integer. Any
	 * parsing is left to callers.
	 */
	@c_2(a = "triggerActivityTime")
	private String triggerActivityTime;

	@c_2(a = "triggerLabel")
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
