/*
 * Holds a food-log reply that Gson fills from JSON by the key in each @SerializedName, so the JSON
 * keys, not the Java field names, must stay stable. A key absent from the JSON leaves its field
 * null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodLogResponse {

    /**
     * The setter stores and the getter returns this same list reference, so a caller that changes
     * the returned list changes this object's data too.
     */
    @SerializedName("finalFoodAnalysis")
    private List<FinalFoodAnalysisItem> finalFoodAnalysis;

    @SerializedName("imageFile")
    private String imageFile;

    @SerializedName("id")
    private String id;

    public void setFinalFoodAnalysis(List<FinalFoodAnalysisItem> finalFoodAnalysis) {
        this.finalFoodAnalysis = finalFoodAnalysis;
    }

    public List<FinalFoodAnalysisItem> getFinalFoodAnalysis() {
        return finalFoodAnalysis;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
