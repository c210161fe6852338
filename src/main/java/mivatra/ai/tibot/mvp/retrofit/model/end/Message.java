/*
 * Body of an EndMessage: a single jsonResp object, a list of JsonRespArrItem entries, a priority
 * given as an int value with text and description strings, and a plainText string, all filled by
 * Gson from the annotated keys.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message {

    @SerializedName("jsonResp")
    private JsonResp jsonResp;

    /**
     * priorityValue is a primitive int, so a payload without this key yields 0 instead of null.
     */
    @SerializedName("priorityValue")
    private int priorityValue;

    @SerializedName("priorityText")
    private String priorityText;

    /**
     * jsonRespArr is null when the key is missing and an empty list when the JSON holds []. The
     * setter stores the given list itself, so later changes to that list show through the getter.
     */
    @SerializedName("jsonRespArr")
    private List<JsonRespArrItem> jsonRespArr;

    @SerializedName("priorityDescription")
    private String priorityDescription;

    @SerializedName("plainText")
    private String plainText;

    public void setJsonResp(JsonResp jsonResp) {
        this.jsonResp = jsonResp;
    }

    public JsonResp getJsonResp() {
        return jsonResp;
    }

    public void setPriorityValue(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityText(String priorityText) {
        this.priorityText = priorityText;
    }

    public String getPriorityText() {
        return priorityText;
    }

    public void setJsonRespArr(List<JsonRespArrItem> jsonRespArr) {
        this.jsonRespArr = jsonRespArr;
    }

    public List<JsonRespArrItem> getJsonRespArr() {
        return jsonRespArr;
    }

    public void setPriorityDescription(String priorityDescription) {
        this.priorityDescription = priorityDescription;
    }

    public String getPriorityDescription() {
        return priorityDescription;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public String getPlainText() {
        return plainText;
    }
}
