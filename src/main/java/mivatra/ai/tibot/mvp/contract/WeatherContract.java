package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;

/**
 * Weather-only contract. The view receives the current weather response.
 */
public interface WeatherContract {

    public interface WeatherView {
        void showLoading();
        void hideLoading();
        void onRequestSuccess();
        void onRequestFailure();
        void onConnectionStatus(boolean status);
        void showWeather(WeatherResponse weatherResponse);
    }

    public interface WeatherPresenter {

        void loadWeatherData();
        /**
         * Takes coordinates as Strings, whereas loadWeatherData takes no arguments.
         */
        void loadWeather(String strLatitude, String strLongitude);
        void refreshWeather();
    }
}
