package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

import java.util.List;

/**
 * The triggers that weigh most on the user, by kind, with the addresses of the pages that tell
 * how they were found and what they mean.
 */
public class TopTriggers {

    @c_2(a = "calculation")
    private String calculation;

    @c_2(a = "disclaimer")
    private String disclaimer;

    @c_2(a = "food")
    private List<String> food;

    @c_2(a = "treatment")
    private List<String> treatment;

    @c_2(a = "weather")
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
