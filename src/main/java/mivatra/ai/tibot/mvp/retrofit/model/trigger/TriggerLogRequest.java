/*
 * Request body naming one trigger, its category and the channel, with an activity date and time
 * and a token; Gson writes each under the key in its annotation. All six values arrive through the
 * constructor, and the setters can replace any of them before serialization.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerLogRequest {

	@SerializedName("currChannelId")
	private String currChannelId;

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	@SerializedName("triggerId")
	private String triggerId;

	@SerializedName("triggerActivityDate")
	private String triggerActivityDate;

	/**
	 * An Integer here, so Gson writes a JSON number, while UserTriggerLogItem reads the same key
	 * back into a String. A null value is left out of the output by default.
	 */
	@SerializedName("triggerActivityTime")
	private Integer triggerActivityTime;

	@SerializedName("token")
	private String token;

	/**
	 * Five of the six parameters are strings, so the compiler catches a mix-up only at the Integer
	 * position.
	 */
	public TriggerLogRequest(String currChannelId, String triggerCategoryId, String triggerId, String triggerActivityDate, Integer triggerActivityTime, String token) {
		this.currChannelId = currChannelId;
		this.triggerCategoryId = triggerCategoryId;
		this.triggerId = triggerId;
		this.triggerActivityDate = triggerActivityDate;
		this.triggerActivityTime = triggerActivityTime;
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

	public void setTriggerActivityDate(String triggerActivityDate) {
		this.triggerActivityDate = triggerActivityDate;
	}

	public String getTriggerActivityDate() {
		return triggerActivityDate;
	}

	public void setTriggerActivityTime(Integer triggerActivityTime) {
		this.triggerActivityTime = triggerActivityTime;
	}

	public Integer getTriggerActivityTime() {
		return triggerActivityTime;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

}
