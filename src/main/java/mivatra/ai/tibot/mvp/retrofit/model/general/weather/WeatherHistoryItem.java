/*
 * One entry of weather readings for a history list, filled by Gson from the JSON keys named on
 * each field. Date parts are kept twice, as the full date string and as separate day, month and
 * year strings.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherHistoryItem {

	@SerializedName(value = "date")
	private String date;

	/**
	 * Air quality, pollen, UV index and dew point are ints. A fractional JSON value such as 3.5
	 * makes Gson fail the whole parse, and a missing key reads as 0, which looks the same as a
	 * real zero reading.
	 */
	@SerializedName(value = "airQuality")
	private int airQuality;

	/**
	 * Held as a double, so both 21 and 21.4 parse.
	 */
	@SerializedName(value = "meanTemperature")
	private double meanTemperature;

	@SerializedName(value = "month")
	private String month;

	@SerializedName(value = "year")
	private String year;

	@SerializedName(value = "pollen")
	private int pollen;

	@SerializedName(value = "uvIndex")
	private int uvIndex;

	@SerializedName(value = "dewPoint")
	private int dewPoint;

	@SerializedName(value = "day")
	private String day;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setAirQuality(int airQuality){
		this.airQuality = airQuality;
	}

	public int getAirQuality(){
		return airQuality;
	}

	public void setMeanTemperature(double meanTemperature){
		this.meanTemperature = meanTemperature;
	}

	public double getMeanTemperature(){
		return meanTemperature;
	}

	public void setMonth(String month){
		this.month = month;
	}

	public String getMonth(){
		return month;
	}

	public void setYear(String year){
		this.year = year;
	}

	public String getYear(){
		return year;
	}

	public void setPollen(int pollen){
		this.pollen = pollen;
	}

	public int getPollen(){
		return pollen;
	}

	public void setUvIndex(int uvIndex){
		this.uvIndex = uvIndex;
	}

	public int getUvIndex(){
		return uvIndex;
	}

	public void setDewPoint(int dewPoint){
		this.dewPoint = dewPoint;
	}

	public int getDewPoint(){
		return dewPoint;
	}

	public void setDay(String day){
		this.day = day;
	}

	public String getDay(){
		return day;
	}
}
