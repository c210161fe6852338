/*
 * Carries one food entry decoded by Gson: an id, an image file string and a list of analysis
 * results, each bound to the JSON key in its annotation.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodDataItem{

	@SerializedName("id")
	private String id;

	@SerializedName("imageFile")
	private String imageFile;

	/**
	 * Null, not empty, when the JSON lacks this key, so check it before iterating.
	 */
	@SerializedName("finalFoodAnalysis")
	private List<FinalFoodAnalysisItem> finalFoodAnalysis;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageFile(String imageFile){
		this.imageFile = imageFile;
	}

	public String getImageFile(){
		return imageFile;
	}

	public void setFinalFoodAnalysis(List<FinalFoodAnalysisItem> finalFoodAnalysis){
		this.finalFoodAnalysis = finalFoodAnalysis;
	}

	public List<FinalFoodAnalysisItem> getFinalFoodAnalysis(){
		return finalFoodAnalysis;
	}

}
