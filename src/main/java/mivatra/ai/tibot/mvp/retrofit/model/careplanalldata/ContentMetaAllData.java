/*
 * Maps one entry of the "contentMetaData" array. Gson fills the nine private fields straight from
 * their JSON keys, and the accessors only read or replace them.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

public class ContentMetaAllData {

	/**
	 * "_id" and "id" are separate JSON keys held in separate fields and read through get_id() and
	 * getId(); nothing here copies one into the other.
	 */
	@SerializedName("_id")
	private String _id;

	@SerializedName("type")
	private String type;

	@SerializedName("id")
	private String id;

	/**
	 * Gson binds by field and key, so the accessor names getUserConnected and setUserConnected
	 * have no effect on parsing. The Boolean stays null when the key is absent.
	 */
	@SerializedName("isUserConnected")
	private Boolean isUserConnected;

	@SerializedName("userid")
	private String userid;

	@SerializedName("careCategoryId")
	private String careCategoryId;

	@SerializedName("instruction")
	private String instruction;

	/**
	 * A boxed Integer, so it is null when "treatmentPlan" is missing.
	 */
	@SerializedName("treatmentPlan")
	private Integer treatmentPlan;

	@SerializedName("createDate")
	private String createDate;

	public String getCareCategoryId() {
		return careCategoryId;
	}

	public void setCareCategoryId(String careCategoryId) {
		this.careCategoryId = careCategoryId;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getUserConnected() {
		return isUserConnected;
	}

	public void setUserConnected(Boolean isUserConnected) {
		this.isUserConnected = isUserConnected;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Integer getTreatmentPlan() {
		return treatmentPlan;
	}

	public void setTreatmentPlan(Integer treatmentPlan) {
		this.treatmentPlan = treatmentPlan;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
