package mivatra.ai.tibot.mvp.events;

import mivatra.ai.tibot.mvp.model.PatientImageEvent;

/**
 * Posted by ImageUploadApi after an upload; it reaches the PatientImageEvent subscriber.
 */
public class PatientImageIdEvent extends PatientImageEvent {

    public PatientImageIdEvent(String imageId, String imageUrl) {
        super(imageId, imageUrl);
    }
}
