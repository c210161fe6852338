/*
 * One tracked trigger, given by category id and trigger id with its own label. The ids are plain
 * strings, so linking it to a category or a TriggerListItemAllData is left to callers comparing
 * those strings.
 */
package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import com.google.gson.annotations.SerializedName;

public class TriggerTrackedItemAllData{

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerId")
	private String triggerId;

	@SerializedName("label")
	private String label;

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

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}
}
