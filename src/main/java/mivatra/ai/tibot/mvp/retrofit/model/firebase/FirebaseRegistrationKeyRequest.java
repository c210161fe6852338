package mivatra.ai.tibot.mvp.retrofit.model.firebase;

import com.google.a.a.c_2;

/**
 * Request body holding four strings, none of which is checked here for null or empty.
 */
public class FirebaseRegistrationKeyRequest {

    @c_2(a = "currChannelId")
    private String currChannelId;

    @c_2(a = "device")
    private String device;

    @c_2(a = "registrationKey")
    private String registrationKey;

    @c_2(a = "token")
    private String token;

    /**
     * All four parameters are Strings, so swapped arguments still compile; keep the call order to
     * currChannelId, device, registrationKey, token.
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
