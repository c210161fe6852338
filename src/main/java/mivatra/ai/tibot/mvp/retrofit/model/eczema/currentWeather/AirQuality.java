/*
 * Air quality reading, its value read by Gson as an Integer.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

public class AirQuality extends WeatherReading<Integer> {
}
