/*
 * Holds one category entry that Gson reads from JSON, pairing the key "triggerCategoryId" with its
 * display text under "triggerCategoryLabel".
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class CareCategoriesItem{

	/**
	 * Gson fills this from the matching key; a missing key leaves it null.
	 */
	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerCategoryLabel")
	private String triggerCategoryLabel;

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
