/*
 * UV index reading, its value read by Gson as an Integer.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

public class UvIndex extends WeatherReading<Integer> {
}
