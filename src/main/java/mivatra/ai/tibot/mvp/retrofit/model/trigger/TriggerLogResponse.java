/*
 * Response body wrapping the userTriggerLog array as UserTriggerLogItem objects; Gson leaves the
 * list null when the key is missing.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerLogResponse{

	@SerializedName("userTriggerLog")
	private List<UserTriggerLogItem> userTriggerLog;

	public void setUserTriggerLog(List<UserTriggerLogItem> userTriggerLog){
		this.userTriggerLog = userTriggerLog;
	}

	public List<UserTriggerLogItem> getUserTriggerLog(){
		return userTriggerLog;
	}

}
