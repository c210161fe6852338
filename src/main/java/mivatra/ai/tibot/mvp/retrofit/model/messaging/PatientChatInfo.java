/*
 * Pairs a chat message text with a PatientSourceType. It has no key annotations, so if passed
 * through Gson it is keyed by the field names "message" and "type".
 */
package mivatra.ai.tibot.mvp.retrofit.model.messaging;

public class PatientChatInfo {

    private String message;
    private PatientSourceType type;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PatientSourceType getType() {
        return type;
    }

    public void setType(PatientSourceType type) {
        this.type = type;
    }

}
