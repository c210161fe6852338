package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

import java.util.List;

public class TriggerListResponse{

	@c_2(a = "triggerList")
	private List<TriggerListItem> triggerList;

	public void setTriggerList(List<TriggerListItem> triggerList){
		this.triggerList = triggerList;
	}

	/**
	 * Returns the stored list itself, not a copy, or null when it was never set.
	 */
	public List<TriggerListItem> getTriggerList(){
		return triggerList;
	}

}
