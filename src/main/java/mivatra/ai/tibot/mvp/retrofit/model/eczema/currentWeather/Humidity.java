/*
 * Humidity reading, its value kept as a String, as the server sent it.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

public class Humidity extends WeatherReading<String> {
}
