package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET getAllActivitiesTracked: the status and the ids of the activities the doctor
 * tracks for the patient.
 */
public class CarePlanDoctorResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
