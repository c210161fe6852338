package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mivatra.ai.tibot.mvp.retrofit.model.end.JsonRespArrItem;

/**
 * One case of the caseDetail reply: its date, image addresses, the symptoms given and the
 * diagnosis the case ended with, in the shape of a chat's result.
 */
public class CaseDetailsResponse {

    @SerializedName("date")
    private String date;

    @SerializedName("images")
    private List<String> images;

    @SerializedName("symptoms")
    private Symptoms symptoms;

    @SerializedName("finalReply")
    private JsonRespArrItem finalReply;

    public String getDate() {
        return date;
    }

    public List<String> getImages() {
        return images;
    }

    public Symptoms getSymptoms() {
        return symptoms;
    }

    public JsonRespArrItem getFinalReply() {
        return finalReply;
    }
}
