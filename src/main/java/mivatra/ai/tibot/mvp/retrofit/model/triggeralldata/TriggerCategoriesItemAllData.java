/*
 * One trigger category: its id, its display label and the triggers under it, each read by Gson
 * from the JSON key of the same name.
 */
package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerCategoriesItemAllData{

	/**
	 * Null when the category arrives without a triggerList key, which differs from an empty list
	 * when the key holds [].
	 */
	@SerializedName("triggerList")
	private List<TriggerListItemAllData> triggerList = null;

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerCategoryLabel")
	private String triggerCategoryLabel;

	public void setTriggerList(List<TriggerListItemAllData> triggerList){
		this.triggerList = triggerList;
	}

	public List<TriggerListItemAllData> getTriggerList(){
		return triggerList;
	}

	public void setTriggerCategoryId(String triggerCategoryId){
		this.triggerCategoryId = triggerCategoryId;
	}

	public String getTriggerCategoryId(){
		return triggerCategoryId;
	}

	public void setTriggerCategoryLabel(String triggerCategoryLabel){
		this.triggerCategoryLabel = triggerCategoryLabel;
	}

	public String getTriggerCategoryLabel(){
		return triggerCategoryLabel;
	}
}
