package mivatra.ai.tibot.mvp.retrofit.model.weatheralert;

import com.google.gson.annotations.SerializedName;

/**
 * One weather alert setting of a WeatherAlertRequest, and of the WeatherAlertResponse that reads
 * them back: which reading it watches, whether it is on, and the level it fires at.
 */
public class AlertsItemRequest {

	@SerializedName("alertType")
	private String alertType;

	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("value")
	private int value;

	public AlertsItemRequest(String alertType, boolean isActive, int value) {
		this.alertType = alertType;
		this.isActive = isActive;
		this.value = value;
	}

	public String getAlertType(){
		return alertType;
	}

	public boolean isActive(){
		return isActive;
	}

	public int getValue(){
		return value;
	}
}
