/*
 * Response body holding one category id and the FoodDataItem list that comes with it, both filled
 * by Gson from the keys in the annotations.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodImageListResponse{

	@SerializedName("triggerCategoryId")
	private String triggerCategoryId;

	/**
	 * Null when the key is absent.
	 */
	@SerializedName("foodData")
	private List<FoodDataItem> foodData;

	public void setTriggerCategoryId(String triggerCategoryId){
		this.triggerCategoryId = triggerCategoryId;
	}

	public String getTriggerCategoryId(){
		return triggerCategoryId;
	}

	public void setFoodData(List<FoodDataItem> foodData){
		this.foodData = foodData;
	}

	public List<FoodDataItem> getFoodData(){
		return foodData;
	}

}
