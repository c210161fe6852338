package mivatra.ai.tibot.mvp.retrofit.model.weatheralert;

/**
 * Reply of GET userNotificationAlerts, handed to the missing weather alert screen; no member is
 * known.
 */
public class WeatherAlertResponse {
}
