/*
 * Reads a JSON object holding a toAskReview flag and a message string.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

public class UserReviewResponse {

    /**
     * A primitive, so a missing or null toAskReview key leaves it false rather than null, while a
     * missing message stays null.
     */
    @SerializedName("toAskReview")
    private boolean toAskReview;

    @SerializedName("message")
    private String message;

    public boolean isToAskReview() {
        return toAskReview;
    }

    public void setToAskReview(boolean toAskReview) {
        this.toAskReview = toAskReview;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
