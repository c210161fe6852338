package mivatra.ai.tibot.mvp.contract;

import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;

/**
 * Weather-only contract. The view receives the current weather response.
 */
public interface WeatherContract {

    public interface WeatherView {
        void showLoading();
        void hideLoading();
        void showError();
        void showEmpty();
        void setRefreshing(boolean status);
        void showWeather(WeatherResponse weatherResponse);
    }

    public interface WeatherPresenter {

        void loadWeather();
        /**
         * Takes coordinates as Strings, whereas loadWeather takes no arguments.
         */
        void selectLocation(String strLatitude, String strLongitude);
        void refreshWeather();
        /**
         * Called when the view is destroyed: the requests still running are cancelled.
         */
        void dispose();
    }
}
