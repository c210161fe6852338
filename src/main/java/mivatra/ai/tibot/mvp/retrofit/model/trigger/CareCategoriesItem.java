package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

/**
 * One care category, made of an id and a display label. Both fields stay null until set, and
 * nothing here checks them.
 */
public class CareCategoriesItem{

	@c_2(a = "triggerCategoryId")
	private String triggerCategoryId;

	@c_2(a = "triggerCategoryLabel")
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
