package mivatra.ai.tibot.mvp.model;

/**
 * Carries what the upload of a patient's image answered; PatientChatActivity keeps both values.
 */
public class PatientImageEvent {

    private final String imageId;
    private final String imageUrl;

    public PatientImageEvent(String imageId, String imageUrl) {
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
