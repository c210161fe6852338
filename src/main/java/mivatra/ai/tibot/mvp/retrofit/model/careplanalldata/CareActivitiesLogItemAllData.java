/*
 * Maps one entry of the "careActivitiesLog" array in CareAllDataResponse, with the same keys and
 * types as UserCareLogItem. Gson sets the private fields directly, so the accessors serve app code
 * only.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

public class CareActivitiesLogItemAllData{

	@SerializedName("careActivityLabel")
	private String careActivityLabel;

	@SerializedName("careCategoryId")
	private String careCategoryId;

	/**
	 * Kept as the raw JSON string; any comparison or date arithmetic needs parsing by the caller.
	 */
	@SerializedName("careActivityDate")
	private String careActivityDate;

	@SerializedName("careActivityId")
	private String careActivityId;

	/**
	 * Boxed so that an absent time reads back as null, not 0.
	 */
	@SerializedName("careActivityTime")
	private Integer careActivityTime;

	public void setCareActivityLabel(String careActivityLabel){
		this.careActivityLabel = careActivityLabel;
	}

	public String getCareActivityLabel(){
		return careActivityLabel;
	}

	public void setCareCategoryId(String careCategoryId){
		this.careCategoryId = careCategoryId;
	}

	public String getCareCategoryId(){
		return careCategoryId;
	}

	public void setCareActivityDate(String careActivityDate){
		this.careActivityDate = careActivityDate;
	}

	public String getCareActivityDate(){
		return careActivityDate;
	}

	public void setCareActivityId(String careActivityId){
		this.careActivityId = careActivityId;
	}

	public String getCareActivityId(){
		return careActivityId;
	}

	public Integer getCareActivityTime() {
		return careActivityTime;
	}

	public void setCareActivityTime(Integer careActivityTime) {
		this.careActivityTime = careActivityTime;
	}
}
