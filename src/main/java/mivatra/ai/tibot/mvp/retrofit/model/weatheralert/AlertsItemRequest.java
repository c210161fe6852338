package mivatra.ai.tibot.mvp.retrofit.model.weatheralert;

/**
 * One weather alert setting of a WeatherAlertRequest; the screen that builds them is missing, so
 * no member is known.
 */
public class AlertsItemRequest {
}
