package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.a.a.c_2;

/**
 * Carries the same fields as UserCareLogItem but is a separate type, so one cannot be passed where
 * the other is expected.
 */
public class CareActivitiesLogItemAllData{

	@c_2(a = "careActivityLabel")
	private String careActivityLabel;

	@c_2(a = "careCategoryId")
	private String careCategoryId;

	@c_2(a = "careActivityDate")
	private String careActivityDate;

	@c_2(a = "careActivityId")
	private String careActivityId;

	/**
	 * Boxed Integer that may be null; unboxing null throws NullPointerException.
	 */
	@c_2(a = "careActivityTime")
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
