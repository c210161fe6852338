/*
 * Maps one activity inside a category's "careCategoryList": a label, an id, a product link and
 * three potency fields, each stored and returned unchanged. Unlike the other item types it has no
 * careCategoryId, so its category is known only from the parent CareCategoriesItemAllData that
 * holds it.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

public class CareCategoryListItemAllData{

	@SerializedName("careActivityLabel")
	private String careActivityLabel;

	@SerializedName("careActivityId")
	private String careActivityId;

	@SerializedName("productUrl")
	private String productUrl;

	/**
	 * Both potency numbers are boxed, so an absent key gives null rather than 0, and callers must
	 * check for null before unboxing.
	 */
	@SerializedName("potencyClass")
	private Integer potencyClass;

	@SerializedName("potencyValue")
	private Integer potencyValue;

	@SerializedName("potencyLabel")
	private String potencyLabel;

	public void setCareActivityLabel(String careActivityLabel){
		this.careActivityLabel = careActivityLabel;
	}

	public String getCareActivityLabel(){
		return careActivityLabel;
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

	public Integer getPotencyClass() {
		return potencyClass;
	}

	public void setPotencyClass(Integer potencyClass) {
		this.potencyClass = potencyClass;
	}

	public Integer getPotencyValue() {
		return potencyValue;
	}

	public void setPotencyValue(Integer potencyValue) {
		this.potencyValue = potencyValue;
	}

	public String getPotencyLabel() {
		return potencyLabel;
	}

	public void setPotencyLabel(String potencyLabel) {
		this.potencyLabel = potencyLabel;
	}
}
