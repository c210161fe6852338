package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Food entries for one trigger category.
 */
public class FoodImageListResponse{

	@c_2(a = "triggerCategoryId")
	private String triggerCategoryId;

	@c_2(a = "foodData")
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

	/**
	 * Returns the stored list as is, or null when it was never set.
	 */
	public List<FoodDataItem> getFoodData(){
		return foodData;
	}

}
