/*
 * Serialized body built from a list of alert items and a token. The constructor sets both, and
 * Gson writes them under the alerts and token keys.
 */
package mivatra.ai.tibot.mvp.retrofit.model.weatheralert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherAlertRequest{

	@SerializedName("alerts")
	private List<AlertsItemRequest> alerts;

	@SerializedName("token")
	private String token;

	public WeatherAlertRequest(List<AlertsItemRequest> alerts, String token) {
		this.alerts = alerts;
		this.token = token;
	}

	public List<AlertsItemRequest> getAlerts(){
		return alerts;
	}

	public void setAlerts(List<AlertsItemRequest> alerts){
		this.alerts = alerts;
	}

	public String getToken(){
		return token;
	}

	public void setToken(String token){
		this.token = token;
	}
}
