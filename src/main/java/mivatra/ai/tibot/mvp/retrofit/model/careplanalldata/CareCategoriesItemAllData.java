package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Has no validation, so a category can exist with a null name or a null list.
 */
public class CareCategoriesItemAllData{

	@c_2(a = "careCategoryId")
	private String careCategoryId;

	/**
	 * Nested list that may be null; the getter returns this same list instance.
	 */
	@c_2(a = "careCategoryList")
	private List<CareCategoryListItemAllData> careCategoryList;

	@c_2(a = "careCategoryName")
	private String careCategoryName;

	@c_2(a = "videoUrl")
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
