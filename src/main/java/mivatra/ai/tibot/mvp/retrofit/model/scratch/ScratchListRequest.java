package mivatra.ai.tibot.mvp.retrofit.model.scratch;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST scratchUserList: a situation in which the user scratches and the tip chosen for it.
 */
public class ScratchListRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("situationText")
    private String situationText;

    @SerializedName("tipText")
    private String tipText;

    public ScratchListRequest(String token, String situationText, String tipText) {
        this.token = token;
        this.situationText = situationText;
        this.tipText = tipText;
    }
}
