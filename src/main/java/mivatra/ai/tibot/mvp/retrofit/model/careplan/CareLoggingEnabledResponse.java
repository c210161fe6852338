package mivatra.ai.tibot.mvp.retrofit.model.careplan;

public class CareLoggingEnabledResponse {

    /**
     * The only field in these models without a SerializedName annotation. It starts false.
     */
    private boolean careLoggingEnabled;

    public boolean isCareLoggingEnabled() {
        return careLoggingEnabled;
    }

    public void setCareLoggingEnabled(boolean careLoggingEnabled) {
        this.careLoggingEnabled = careLoggingEnabled;
    }

}
