/*
 * Holds four strings that Gson writes as a JSON object under the keys currChannelId, device,
 * registrationKey and token; the constructor fills all four at once, and each setter replaces one
 * value before the object is serialized.
 */
package mivatra.ai.tibot.mvp.retrofit.model.firebase;

import com.google.gson.annotations.SerializedName;

public class FirebaseRegistrationKeyRequest {

    @SerializedName("currChannelId")
    private String currChannelId;

    @SerializedName("device")
    private String device;

    @SerializedName("registrationKey")
    private String registrationKey;

    @SerializedName("token")
    private String token;

    /**
     * Arguments are stored as given, with no null or empty check; Gson by default leaves a null
     * field out of the JSON it writes, so a null argument drops that key from the request body.
     */
    public FirebaseRegistrationKeyRequest(String currChannelId, String device, String registrationKey, String token) {
        this.currChannelId = currChannelId;
        this.device = device;
        this.registrationKey = registrationKey;
        this.token = token;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public void setRegistrationKey(String registrationKey) {
        this.registrationKey = registrationKey;
    }

    public String getRegistrationKey() {
        return registrationKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
