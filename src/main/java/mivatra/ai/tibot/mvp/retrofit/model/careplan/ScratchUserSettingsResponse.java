/*
 * Reads a JSON reply holding a "scratchTracked" array of strings and a "message" string. Either
 * stays null when its key is missing, so check the list before iterating.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScratchUserSettingsResponse {

    @SerializedName("scratchTracked")
    private List<String> scratchTracked;

    @SerializedName("message")
    private String message;

    public void setScratchTracked(List<String> scratchTracked){
        this.scratchTracked = scratchTracked;
    }

    public List<String> getScratchTracked(){
        return scratchTracked;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

}
