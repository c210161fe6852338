package mivatra.ai.tibot.mvp.retrofit.model.scratch;

import com.google.a.a.c_2;

/**
 * Body of POST scratchUserList: a situation in which the user scratches and the tip chosen for it.
 */
public class ScratchListRequest {

    @c_2(a = "token")
    private String token;

    @c_2(a = "situationText")
    private String situationText;

    @c_2(a = "tipText")
    private String tipText;

    public ScratchListRequest(String token, String situationText, String tipText) {
        this.token = token;
        this.situationText = situationText;
        this.tipText = tipText;
    }
}
