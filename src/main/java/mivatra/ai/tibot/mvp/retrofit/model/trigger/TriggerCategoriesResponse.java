package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Holds the care category list. The getter returns it uncopied, or null if unset.
 */
public class TriggerCategoriesResponse{

	@c_2(a = "careCategories")
	private List<CareCategoriesItem> careCategories;

	public void setCareCategories(List<CareCategoriesItem> careCategories){
		this.careCategories = careCategories;
	}

	public List<CareCategoriesItem> getCareCategories(){
		return careCategories;
	}

}
