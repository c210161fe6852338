/*
 * Response holding one triggerLogDone flag; because it is a primitive boolean, it reads false when
 * the JSON omits the key.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

public class TriggerLogDoneResponse {

	@SerializedName("triggerLogDone")
	private boolean triggerLogDone;

	public void setTriggerLogDone(boolean triggerLogDone) {
		this.triggerLogDone = triggerLogDone;
	}

	public boolean isTriggerLogDone() {
		return triggerLogDone;
	}


}
