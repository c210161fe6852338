package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

public class TriggerLogDoneResponse {

	/**
	 * This is a primitive, so it reads false until set.
	 */
	@c_2(a = "triggerLogDone")
	private boolean triggerLogDone;

	public void setTriggerLogDone(boolean triggerLogDone) {
		this.triggerLogDone = triggerLogDone;
	}

	public boolean isTriggerLogDone() {
		return triggerLogDone;
	}


}
