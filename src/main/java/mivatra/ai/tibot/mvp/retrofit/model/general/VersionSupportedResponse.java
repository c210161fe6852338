/*
 * Reads one isSupported flag; as a primitive boolean it is false when the key is missing or null,
 * so an incomplete response reads as unsupported.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

public class VersionSupportedResponse {

    @SerializedName("isSupported")
    private boolean isSupported;

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public boolean isIsSupported() {
        return isSupported;
    }
}
