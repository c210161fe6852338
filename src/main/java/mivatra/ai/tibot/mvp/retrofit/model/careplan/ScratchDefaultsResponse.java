/*
 * Reads a JSON response whose "scratchSituations" array Gson maps into ScratchSituationsItem
 * objects, each pairing a situation with a recommended action.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScratchDefaultsResponse {

    @SerializedName("scratchSituations")
    private List<ScratchSituationsItem> scratchSituations;

    public void setScratchSituations(List<ScratchSituationsItem> scratchSituations){
        this.scratchSituations = scratchSituations;
    }

    public List<ScratchSituationsItem> getScratchSituations(){
        return scratchSituations;
    }

}
