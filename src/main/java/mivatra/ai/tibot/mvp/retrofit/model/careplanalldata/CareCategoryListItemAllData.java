package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.a.a.c_2;

/**
 * Has no defaults or validation; every field is null until it is set.
 */
public class CareCategoryListItemAllData{

	@c_2(a = "careActivityLabel")
	private String careActivityLabel;

	@c_2(a = "careActivityId")
	private String careActivityId;

	@c_2(a = "productUrl")
	private String productUrl;

	/**
	 * Both potency fields are boxed Integers and may be null; unboxing either into an int throws
	 * NullPointerException.
	 */
	@c_2(a = "potencyClass")
	private Integer potencyClass;

	@c_2(a = "potencyValue")
	private Integer potencyValue;

	/**
	 * Stored separately from potencyClass and potencyValue; nothing here keeps the three
	 * consistent.
	 */
	@c_2(a = "potencyLabel")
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
