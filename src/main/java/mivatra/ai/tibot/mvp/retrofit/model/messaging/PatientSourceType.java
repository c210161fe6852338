/*
 * Four constants that PatientChatInfo stores as its type; a switch over it should cover all four.
 */
package mivatra.ai.tibot.mvp.retrofit.model.messaging;

public enum PatientSourceType {
    DOCTOR,
    PATIENT,
    IMAGE_DOCTOR,
    IMAGE_PATIENT
}
