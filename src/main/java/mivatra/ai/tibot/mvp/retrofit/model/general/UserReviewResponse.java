package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

public class UserReviewResponse {

    /**
     * Primitive, so it reads false when never set, and an unset value cannot be told apart from an
     * explicit false.
     */
    @c_2(a = "toAskReview")
    private boolean toAskReview;

    @c_2(a = "message")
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
