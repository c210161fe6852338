package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

import com.google.gson.annotations.SerializedName;

/**
 * One reading of WeatherData: its value and the text shown with it. Ratings (air quality,
 * dryness, pollen, UV index) have an Integer value from 0 to 4; measures (temperatures, humidity)
 * keep the value as the server wrote it, to be shown before the text (the unit).
 */
public class WeatherReading<V> {

    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private V value;

    public String getText() {
        return text;
    }

    public V getValue() {
        return value;
    }
}
