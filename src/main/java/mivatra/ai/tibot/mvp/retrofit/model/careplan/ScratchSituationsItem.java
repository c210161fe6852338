package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Only the default constructor exists, so id, situation and recommended action stay null until
 * their setters run.
 */
public class ScratchSituationsItem {

    @c_2(a = "id")
    private String id;

    @c_2(a = "recommendedAction")
    private String recommendedAction;

    @c_2(a = "situation")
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
