/*
 * Maps one entry of the "careActivitiesTracked" array in CareAllDataResponse: eight String fields
 * bound by their @SerializedName keys, with getters and setters that store and return the values
 * unchanged.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

public class CareActivitiesTrackedItemAllData{

	/**
	 * Gson matches by key name, so the order in which these fields are declared has no effect on
	 * parsing.
	 */
	@SerializedName("careActivityLabel")
	private String careActivityLabel;

	@SerializedName("startedBy")
	private String startedBy;

	/**
	 * Stored as received; nothing here checks that it is a well-formed URL.
	 */
	@SerializedName("productUrl")
	private String productUrl;

	@SerializedName("careCategoryId")
	private String careCategoryId;

	@SerializedName("careActivityId")
	private String careActivityId;

	@SerializedName("instructions")
	private String instructions;

	/**
	 * "frequency" and "quantity" are held as strings, not numbers, so any arithmetic on them needs
	 * parsing by the caller. A key missing from the JSON leaves the field null.
	 */
	@SerializedName("frequency")
	private String frequency;

	@SerializedName("quantity")
	private String quantity;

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

	public void setCareActivityId(String careActivityId){
		this.careActivityId = careActivityId;
	}

	public String getCareActivityId(){
		return careActivityId;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public String getStartedBy() {
		return startedBy;
	}

	public void setStartedBy(String startedBy) {
		this.startedBy = startedBy;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
}
