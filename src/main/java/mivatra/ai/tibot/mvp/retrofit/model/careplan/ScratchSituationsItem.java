/*
 * Maps one element of a "scratchSituations" array to an id, a situation text and a recommended
 * action, all as strings.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class ScratchSituationsItem {

    /**
     * The id is kept as a string even when the JSON holds a number, because Gson converts a JSON
     * number for a String field, so 7 reads as "7".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("recommendedAction")
    private String recommendedAction;

    @SerializedName("situation")
    private String situation;

    public void setRecommendedAction(String recommendedAction){
        this.recommendedAction = recommendedAction;
    }

    public String getRecommendedAction(){
        return recommendedAction;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setSituation(String situation){
        this.situation = situation;
    }

    public String getSituation(){
        return situation;
    }

}
