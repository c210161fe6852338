package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.AlertsItemRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersSendItem;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.WeatherRemindersResponse;

import java.util.List;

/**
 * Alerts have separate save and update methods, while reminders use one save method with a flag.
 */
public interface WeatherAlertContract {

    public interface WeatherAlertView {
        void showLoading();
        void hideLoading();
        void onRequestSuccess();
        void onRequestFailure();
        void onConnectionStatus(boolean status);
        void showWeather(WeatherResponse weatherResponse);
        void showWeatherAlerts(WeatherAlertResponse weatherAlertResponse);
        void showWeatherReminders(WeatherRemindersResponse weatherRemindersResponse);
    }

    public interface WeatherAlertPresenter {

        void loadWeatherAlerts();
        /**
         * Latitude and longitude are passed as Strings.
         */
        void loadWeather(String strLatitude, String strLongitude);
        void loadWeatherReminders();
        /**
         * creationFlag is passed with the whole reminder list in one call.
         */
        void saveWeatherReminders(List<RemindersSendItem> body, boolean creationFlag);
        /**
         * Takes the full list of alert requests in one call. updateWeatherAlerts takes the same
         * type.
         */
        void saveWeatherAlerts(List<AlertsItemRequest> body);
        void updateWeatherAlerts(List<AlertsItemRequest> body);
        void refreshWeatherAlerts();
        void refreshWeatherReminders();
    }
}
