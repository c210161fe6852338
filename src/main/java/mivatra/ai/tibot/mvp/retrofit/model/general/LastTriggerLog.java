package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * When the triggers were last logged; nothing reads its members.
 */
public class LastTriggerLog {
}
