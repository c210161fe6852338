/*
 * Groups twelve weather readings, each mapped by Gson from its JSON key into its own type:
 * dryness, three temperature values, air quality, humidity, UV index and five pollen measures.
 * Nothing here checks or links the values; the getters and setters only read and write the fields,
 * in an order that differs from the field order.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

import com.google.gson.annotations.SerializedName;

public class WeatherData {

    /**
     * Any of these keys may be missing from the payload, and Gson then leaves the matching field
     * null, so each getter can return null and callers must check before reading a nested value.
     */
    @SerializedName("dryness")
    private Dryness dryness;

    /**
     * Maximum, minimum and current temperature each have their own type and key, so the three are
     * read independently and one may be present while another is null.
     */
    @SerializedName("maxTemperature")
    private MaxTemperature maxTemperature;

    @SerializedName("minTemperature")
    private MinTemperature minTemperature;

    @SerializedName("temperature")
    private Temperature temperature;

    @SerializedName("airQuality")
    private AirQuality airQuality;

    @SerializedName("humidity")
    private Humidity humidity;

    /**
     * The five pollen keys share a prefix but map to five distinct types, one field per key.
     * pollenOverall is read as its own entry rather than derived from the other four.
     */
    @SerializedName("pollenOverall")
    private PollenOverall pollenOverall;

    @SerializedName("pollenGrass")
    private PollenGrass pollenGrass;

    @SerializedName("pollenRagweed")
    private PollenRagweed pollenRagweed;

    @SerializedName("pollenMold")
    private PollenMold pollenMold;

    @SerializedName("pollenTree")
    private PollenTree pollenTree;

    @SerializedName("uvIndex")
    private UvIndex uvIndex;

    public MaxTemperature getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(MaxTemperature maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public PollenGrass getPollenGrass() {
        return pollenGrass;
    }

    public void setPollenGrass(PollenGrass pollenGrass) {
        this.pollenGrass = pollenGrass;
    }

    public PollenRagweed getPollenRagweed() {
        return pollenRagweed;
    }

    public void setPollenRagweed(PollenRagweed pollenRagweed) {
        this.pollenRagweed = pollenRagweed;
    }

    public MinTemperature getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(MinTemperature minTemperature) {
        this.minTemperature = minTemperature;
    }

    public PollenMold getPollenMold() {
        return pollenMold;
    }

    public void setPollenMold(PollenMold pollenMold) {
        this.pollenMold = pollenMold;
    }

    public PollenTree getPollenTree() {
        return pollenTree;
    }

    public void setPollenTree(PollenTree pollenTree) {
        this.pollenTree = pollenTree;
    }

    public void setAirQuality(AirQuality airQuality) {
        this.airQuality = airQuality;
    }

    public AirQuality getAirQuality() {
        return airQuality;
    }

    public void setDryness(Dryness dryness) {
        this.dryness = dryness;
    }

    public Dryness getDryness() {
        return dryness;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public void setHumidity(Humidity humidity) {
        this.humidity = humidity;
    }

    public Humidity getHumidity() {
        return humidity;
    }

    public void setPollenOverall(PollenOverall pollenOverall) {
        this.pollenOverall = pollenOverall;
    }

    public PollenOverall getPollenOverall() {
        return pollenOverall;
    }

    public void setUvIndex(UvIndex uvIndex) {
        this.uvIndex = uvIndex;
    }

    public UvIndex getUvIndex() {
        return uvIndex;
    }
}
