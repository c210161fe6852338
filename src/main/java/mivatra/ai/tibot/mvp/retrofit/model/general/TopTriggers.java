package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The triggers that weigh most on the user, by kind, with the addresses of the pages that tell
 * how they were found and what they mean.
 */
public class TopTriggers {

    @SerializedName("calculation")
    private String calculation;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("food")
    private List<String> food;

    @SerializedName("treatment")
    private List<String> treatment;

    @SerializedName("weather")
    private List<String> weather;

    public String getCalculation() {
        return calculation;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public List<String> getFood() {
        return food;
    }

    public List<String> getTreatment() {
        return treatment;
    }

    public List<String> getWeather() {
        return weather;
    }
}
