/*
 * One reminder as read inside WeatherRemindersResponse: id, label, unit, an optional value with an
 * optional low and high range, and an active flag.
 */
package mivatra.ai.tibot.mvp.retrofit.model.weatherreminders;

import com.google.gson.annotations.SerializedName;

public class RemindersItem{

	@SerializedName("unit")
	private String unit;

	/**
	 * rangeHigh, rangeLow and value are boxed Integers, so they stay null when their keys are
	 * missing. Unboxing them without a check throws NullPointerException.
	 */
	@SerializedName("rangeHigh")
	private Integer rangeHigh;

	@SerializedName("reminderId")
	private String reminderId;

	@SerializedName("rangeLow")
	private Integer rangeLow;

	@SerializedName("label")
	private String label;

	/**
	 * This is a primitive boolean, so a missing or null isActive key reads as false. Gson reads
	 * the field itself, so the key stays isActive even though the accessors are named isActive()
	 * and setActive().
	 */
	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("value")
	private Integer value;

	public String getUnit(){
		return unit;
	}

	public void setUnit(String unit){
		this.unit = unit;
	}

	public Integer getRangeHigh(){
		return rangeHigh;
	}

	public void setRangeHigh(Integer rangeHigh){
		this.rangeHigh = rangeHigh;
	}

	public String getReminderId(){
		return reminderId;
	}

	public void setReminderId(String reminderId){
		this.reminderId = reminderId;
	}

	public Integer getRangeLow(){
		return rangeLow;
	}

	public void setRangeLow(Integer rangeLow){
		this.rangeLow = rangeLow;
	}

	public String getLabel(){
		return label;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public boolean isActive(){
		return isActive;
	}

	public void setActive(boolean active){
		isActive = active;
	}

	public Integer getValue(){
		return value;
	}

	public void setValue(Integer value){
		this.value = value;
	}
}
