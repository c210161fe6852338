/*
 * One trigger inside a category, pairing its id with its label. Both are read from same-named JSON
 * keys and stay null when absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.triggeralldata;

import com.google.gson.annotations.SerializedName;

public class TriggerListItemAllData{

	@SerializedName("triggerId")
	private String triggerId;

	@SerializedName("triggerLabel")
	private String triggerLabel;

	public void setTriggerId(String triggerId){
		this.triggerId = triggerId;
	}

	public String getTriggerId(){
		return triggerId;
	}

	public void setTriggerLabel(String triggerLabel){
		this.triggerLabel = triggerLabel;
	}

	public String getTriggerLabel(){
		return triggerLabel;
	}
}
