/*
 * Holds one flag with no annotation, so under Gson's default naming it binds to the JSON key
 * matching the field name; a missing key reads as false.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

public class TriggerLoggingEnabledResponse {

    private boolean triggerLoggingEnabled;

    public boolean isTriggerLoggingEnabled() {
        return triggerLoggingEnabled;
    }

    public void setTriggerLoggingEnabled(boolean triggerLoggingEnabled) {
        this.triggerLoggingEnabled = triggerLoggingEnabled;
    }
}
