/*
 * Top-level reply that Gson builds in one pass. Each of the four JSON arrays becomes a List of its
 * item type, and nested arrays such as careCategoryList inside each category are filled in the
 * same pass. The item types of all four lists carry a careCategoryId key.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareAllDataResponse{

	/**
	 * A key missing from the JSON leaves its list null rather than empty, so callers iterating any
	 * of the four getters need a null check. The getters return the stored references, not copies.
	 */
	@SerializedName("careCategories")
	private List<CareCategoriesItemAllData> careCategories;

	@SerializedName("careActivitiesLog")
	private List<CareActivitiesLogItemAllData> careActivitiesLog;

	@SerializedName("careActivitiesTracked")
	private List<CareActivitiesTrackedItemAllData> careActivitiesTracked;

	@SerializedName("contentMetaData")
	private List<ContentMetaAllData> contentMetaData;

	public void setCareCategories(List<CareCategoriesItemAllData> careCategories){
		this.careCategories = careCategories;
	}

	public List<CareCategoriesItemAllData> getCareCategories(){
		return careCategories;
	}

	public void setCareActivitiesLog(List<CareActivitiesLogItemAllData> careActivitiesLog){
		this.careActivitiesLog = careActivitiesLog;
	}

	public List<CareActivitiesLogItemAllData> getCareActivitiesLog(){
		return careActivitiesLog;
	}

	public void setCareActivitiesTracked(List<CareActivitiesTrackedItemAllData> careActivitiesTracked){
		this.careActivitiesTracked = careActivitiesTracked;
	}

	public List<CareActivitiesTrackedItemAllData> getCareActivitiesTracked(){
		return careActivitiesTracked;
	}

	public List<ContentMetaAllData> getContentMetaData() {
		return contentMetaData;
	}

	public void setContentMetaData(List<ContentMetaAllData> contentMetaData) {
		this.contentMetaData = contentMetaData;
	}
}
