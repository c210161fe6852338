/*
 * Top-level body of a weather reply: Gson fills an ad message, a blog article, the user's location
 * string, the weather readings and a status string from the keys in the annotations.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

import com.google.gson.annotations.SerializedName;

public class WeatherResponse {

    /**
     * AdMessage and UserBlogArticle are used without imports, so both resolve to classes in this
     * same package, not to same-named types elsewhere.
     */
    @SerializedName("adMessage")
    private AdMessage adMessage;

    @SerializedName("userBlogArticle")
    private UserBlogArticle userBlogArticle;

    @SerializedName("userLocation")
    private String userLocation;

    @SerializedName("weatherData")
    private WeatherData weatherData;

    /**
     * status is kept as a raw string that this class never interprets; a missing key leaves it
     * null.
     */
    @SerializedName("status")
    private String status;

    public AdMessage getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(AdMessage adMessage) {
        this.adMessage = adMessage;
    }

    public UserBlogArticle getUserBlogArticle() {
        return userBlogArticle;
    }

    public void setUserBlogArticle(UserBlogArticle userBlogArticle) {
        this.userBlogArticle = userBlogArticle;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
