/*
 * Reminder entry carried by RemindersRequest. It has the same fields and JSON keys as
 * RemindersItem, so values read into one can be copied field by field into the other.
 */
package mivatra.ai.tibot.mvp.retrofit.model.weatherreminders;

import com.google.gson.annotations.SerializedName;

public class RemindersSendItem{

	@SerializedName("unit")
	private String unit;

	/**
	 * When Gson writes this item, a null rangeHigh, rangeLow or value is left out of the JSON by
	 * default rather than sent as null. The primitive isActive is always written.
	 */
	@SerializedName("rangeHigh")
	private Integer rangeHigh;

	@SerializedName("reminderId")
	private String reminderId;

	@SerializedName("rangeLow")
	private Integer rangeLow;

	@SerializedName("label")
	private String label;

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
