/*
 * One entry of the user's trigger log: which trigger in which category was logged, with a date
 * string, a numeric time and the trigger's label. Gson maps each field from the key of the same
 * name.
 */
package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import com.google.gson.annotations.SerializedName;

public class UserTriggerLogItemAllData{

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerId")
	private String triggerId;

	/**
	 * Kept as the raw string from the JSON; nothing here parses it.
	 */
	@SerializedName("triggerActivityDate")
	private String triggerActivityDate;

	/**
	 * This is a primitive int, so a missing or null triggerActivityTime reads as 0. A real 0
	 * cannot be told apart from a missing value.
	 */
	@SerializedName("triggerActivityTime")
	private int triggerActivityTime;

	@SerializedName("triggerLabel")
	private String triggerLabel;

	public void setTriggerCategoryId(String triggerCategoryId){
		this.triggerCategoryId = triggerCategoryId;
	}

	public String getTriggerCategoryId(){
		return triggerCategoryId;
	}

	public void setTriggerId(String triggerId){
		this.triggerId = triggerId;
	}

	public String getTriggerId(){
		return triggerId;
	}

	public void setTriggerActivityDate(String triggerActivityDate){
		this.triggerActivityDate = triggerActivityDate;
	}

	public String getTriggerActivityDate(){
		return triggerActivityDate;
	}

	public void setTriggerActivityTime(int triggerActivityTime){
		this.triggerActivityTime = triggerActivityTime;
	}

	public int getTriggerActivityTime(){
		return triggerActivityTime;
	}

	public void setTriggerLabel(String triggerLabel){
		this.triggerLabel = triggerLabel;
	}

	public String getTriggerLabel(){
		return triggerLabel;
	}
}
