/*
 * One entry of the jsonRespArr list inside Message, holding a discomfort group, a probability, a
 * name, a label, a wiki string, an integer value and a Poem, each read by Gson from its annotated
 * key.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import com.google.gson.annotations.SerializedName;

public class JsonRespArrItem {

    @SerializedName("discomfort")
    private Discomfort discomfort;

    /**
     * probability is a primitive double, so a missing key leaves 0.0, which cannot be told apart
     * from a real zero; value below likewise stays 0 when absent.
     */
    @SerializedName("probability")
    private double probability;

    @SerializedName("wiki")
    private String wiki;

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    /**
     * A fractional JSON number here, such as 2.5, does not fit an int field, and Gson fails rather
     * than rounding it.
     */
    @SerializedName("value")
    private int value;

    @SerializedName("poem")
    private Poem poem;

    public void setDiscomfort(Discomfort discomfort) {
        this.discomfort = discomfort;
    }

    public Discomfort getDiscomfort() {
        return discomfort;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public double getProbability() {
        return probability;
    }

    public void setWiki(String wiki) {
        this.wiki = wiki;
    }

    public String getWiki() {
        return wiki;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Poem getPoem() {
        return poem;
    }

    public void setPoem(Poem poem) {
        this.poem = poem;
    }
}
