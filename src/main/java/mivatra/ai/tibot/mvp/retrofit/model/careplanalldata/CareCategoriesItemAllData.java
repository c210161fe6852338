/*
 * Maps one category from the "careCategories" array. It holds the category's id, name and video
 * link, plus a nested list of CareCategoryListItemAllData entries that Gson builds from
 * "careCategoryList".
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareCategoriesItemAllData{

	@SerializedName("careCategoryId")
	private String careCategoryId;

	/**
	 * Stored and returned by reference with no copy. A null here means the key was absent, which
	 * callers should tell apart from an empty list.
	 */
	@SerializedName("careCategoryList")
	private List<CareCategoryListItemAllData> careCategoryList;

	@SerializedName("careCategoryName")
	private String careCategoryName;

	@SerializedName("videoUrl")
	private String videoUrl;

	public void setCareCategoryId(String careCategoryId){
		this.careCategoryId = careCategoryId;
	}

	public String getCareCategoryId(){
		return careCategoryId;
	}

	public void setCareCategoryName(String careCategoryName){
		this.careCategoryName = careCategoryName;
	}

	public String getCareCategoryName(){
		return careCategoryName;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setCareCategoryList(List<CareCategoryListItemAllData> careCategoryList){
		this.careCategoryList = careCategoryList;
	}

	public List<CareCategoryListItemAllData> getCareCategoryList(){
		return careCategoryList;
	}
}
