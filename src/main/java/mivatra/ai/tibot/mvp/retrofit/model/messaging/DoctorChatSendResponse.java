package mivatra.ai.tibot.mvp.retrofit.model.messaging;

/**
 * Reply of the messaging posts (markSeen, doctorChat); the callers only look at whether it came.
 */
public class DoctorChatSendResponse {
}
