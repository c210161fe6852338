/*
 * Builds a JSON request body with a token and a "scratchId" string, both set by the constructor
 * and written by Gson under those keys. The constructor accepts null or empty values without
 * checks.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class ScratchUserSettingsAddRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("scratchId")
    private String scratchId;


    public ScratchUserSettingsAddRequest(String token, String scratchId) {
        this.token = token;
        this.scratchId = scratchId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getScratchId() {
        return scratchId;
    }

    public void setScratchId(String scratchId) {
        this.scratchId = scratchId;
    }

}
