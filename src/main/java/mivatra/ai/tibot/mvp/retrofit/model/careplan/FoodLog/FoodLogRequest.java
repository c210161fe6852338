package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST foodLog: the food log as its reply gave it (foods, image file and id), with the
 * foods' changed values, and the token.
 */
public class FoodLogRequest extends FoodLogResponse {

    @SerializedName("token")
    private String token;

    public FoodLogRequest(List<FinalFoodAnalysisItem> finalFoodAnalysis, String imageFile, String id, String token) {
        setFinalFoodAnalysis(finalFoodAnalysis);
        setImageFile(imageFile);
        setId(id);
        this.token = token;
    }
}
