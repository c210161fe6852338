package mivatra.ai.tibot.mvp.retrofit.model.weatheralert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET userNotificationAlerts: the alert settings last saved, in the form they were sent.
 */
public class WeatherAlertResponse {

	@SerializedName("alerts")
	private List<AlertsItemRequest> alerts;

	public List<AlertsItemRequest> getAlerts(){
		return alerts;
	}
}
