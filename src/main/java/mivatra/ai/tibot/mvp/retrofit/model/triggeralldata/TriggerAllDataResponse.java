/*
 * Holds one parsed response that carries three lists together: trigger categories with their
 * triggers, the tracked triggers, and the user's trigger log entries. Gson fills each list from
 * the JSON key named in its annotation. A key that is absent, or present as null, leaves that list
 * null, so callers check before iterating.
 */
package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerAllDataResponse{

	@SerializedName("triggerCategories")
	private List<TriggerCategoriesItemAllData> triggerCategories = null;

	@SerializedName("triggerTracked")
	private List<TriggerTrackedItemAllData> triggerTracked = null;

	@SerializedName("userTriggerLog")
	private List<UserTriggerLogItemAllData> userTriggerLog = null;

	public void setTriggerCategories(List<TriggerCategoriesItemAllData> triggerCategories){
		this.triggerCategories = triggerCategories;
	}

	public List<TriggerCategoriesItemAllData> getTriggerCategories(){
		return triggerCategories;
	}

	public void setTriggerTracked(List<TriggerTrackedItemAllData> triggerTracked){
		this.triggerTracked = triggerTracked;
	}

	public List<TriggerTrackedItemAllData> getTriggerTracked(){
		return triggerTracked;
	}

	public void setUserTriggerLog(List<UserTriggerLogItemAllData> userTriggerLog){
		this.userTriggerLog = userTriggerLog;
	}

	public List<UserTriggerLogItemAllData> getUserTriggerLog(){
		return userTriggerLog;
	}
}
