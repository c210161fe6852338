package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Body of POST foodLog: the whole list of foods of a logged meal, with the image file and id that
 * the food log reply gave.
 */
public class FoodLogRequest {

    @c_2(a = "finalFoodAnalysis")
    private List<FinalFoodAnalysisItem> finalFoodAnalysis;

    @c_2(a = "imageFile")
    private String imageFile;

    @c_2(a = "id")
    private String id;

    @c_2(a = "token")
    private String token;

    public FoodLogRequest(List<FinalFoodAnalysisItem> finalFoodAnalysis, String imageFile, String id, String token) {
        this.finalFoodAnalysis = finalFoodAnalysis;
        this.imageFile = imageFile;
        this.id = id;
        this.token = token;
    }
}
