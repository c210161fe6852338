/*
 * Wraps the "weatherHistory" array. Gson fills the list of WeatherHistoryItem, and the field stays
 * null if the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherImpactResponse{

	@SerializedName(value = "weatherHistory")
	private List<WeatherHistoryItem> weatherHistory;

	public void setWeatherHistory(List<WeatherHistoryItem> weatherHistory){
		this.weatherHistory = weatherHistory;
	}

	public List<WeatherHistoryItem> getWeatherHistory(){
		return weatherHistory;
	}

}
