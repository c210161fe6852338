/*
 * Declares the weather alert screen's view and presenter. The view shows current weather, alerts
 * and reminders through three separate callbacks, each with its own response type, plus error,
 * empty and loading states. The presenter saves a location as latitude and longitude Strings,
 * saves reminders, saves or deletes lists of alerts, and has load, refresh, restart, stop and
 * dispose calls.
 */
package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.AlertsItemRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersSendItem;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.WeatherRemindersResponse;

import java.util.List;

public interface WeatherAlertContract {

    public interface WeatherAlertView {
        void showLoading();
        void hideLoading();
        void showError();
        void showEmpty();
        void setRefreshing(boolean status);
        void showWeather(WeatherResponse weatherResponse);
        void showAlerts(WeatherAlertResponse weatherAlertResponse);
        void showReminders(WeatherRemindersResponse weatherRemindersResponse);
    }

    public interface WeatherAlertPresenter {

        void refreshAlerts();
        /**
         * Latitude comes before longitude, and both are Strings.
         */
        void saveLocation(String strLatitude, String strLongitude);
        void restartAlerts();
        /**
         * The creation flag is a primitive boolean, so every call to save reminders has to supply
         * it.
         */
        void saveReminders(List<RemindersSendItem> body, boolean creationFlag);
        /**
         * Takes the full list of alert requests in one call. deleteAlerts takes the same
         * type.
         */
        void saveAlerts(List<AlertsItemRequest> body);
        void deleteAlerts(List<AlertsItemRequest> body);
        void loadAlerts();
        void stopAlerts();
        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }
}
