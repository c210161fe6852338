/*
 * Response body wrapping the triggerList array as TriggerListItem objects; the list is null rather
 * than empty when the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerListResponse{

	@SerializedName("triggerList")
	private List<TriggerListItem> triggerList;

	public void setTriggerList(List<TriggerListItem> triggerList){
		this.triggerList = triggerList;
	}

	public List<TriggerListItem> getTriggerList(){
		return triggerList;
	}

}
