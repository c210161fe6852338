/*
 * Response body whose only content is the careCategories list, each entry a CareCategoriesItem;
 * Gson leaves the list null when the key is missing.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggerCategoriesResponse{

	@SerializedName("careCategories")
	private List<CareCategoriesItem> careCategories;

	public void setCareCategories(List<CareCategoriesItem> careCategories){
		this.careCategories = careCategories;
	}

	public List<CareCategoriesItem> getCareCategories(){
		return careCategories;
	}

}
