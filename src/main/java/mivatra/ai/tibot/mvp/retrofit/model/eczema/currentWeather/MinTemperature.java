/*
 * Minimum temperature reading, its value kept as a String, not a number.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

public class MinTemperature extends WeatherReading<String> {
}
