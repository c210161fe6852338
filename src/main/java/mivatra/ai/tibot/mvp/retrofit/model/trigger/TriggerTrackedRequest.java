/*
 * Request body naming a channel, a category id, a trigger id and a token, all strings that the
 * constructor sets and Gson writes under the keys in the annotations.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerTrackedRequest {

	@SerializedName("currChannelId")
	private String currChannelId;

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerId")
	private String triggerId;

	@SerializedName("token")
	private String token;

	/**
	 * Every parameter is a string, so arguments given in the wrong order still compile; keep the
	 * order channel, category, trigger, token.
	 */
	public TriggerTrackedRequest(String currChannelId, String triggerCategoryId, String triggerId, String token) {
		this.currChannelId = currChannelId;
		this.triggerCategoryId = triggerCategoryId;
		this.triggerId = triggerId;
		this.token = token;
	}

	public void setCurrChannelId(String currChannelId) {
		this.currChannelId = currChannelId;
	}

	public String getCurrChannelId() {
		return currChannelId;
	}

	public void setTriggerCategoryId(String triggerCategoryId) {
		this.triggerCategoryId = triggerCategoryId;
	}

	public String getTriggerCategoryId() {
		return triggerCategoryId;
	}

	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}

	public String getTriggerId() {
		return triggerId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

}
