package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

import java.util.List;

/**
 * One food entry with its image and its analysis results. Every field is null until set.
 */
public class FoodDataItem{

	@c_2(a = "id")
	private String id;

	@c_2(a = "imageFile")
	private String imageFile;

	@c_2(a = "finalFoodAnalysis")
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

	/**
	 * Returns the stored list itself, not a copy, or null if it was never set.
	 */
	public List<FinalFoodAnalysisItem> getFinalFoodAnalysis(){
		return finalFoodAnalysis;
	}

}
