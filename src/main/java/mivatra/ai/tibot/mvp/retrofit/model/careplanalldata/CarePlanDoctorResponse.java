package mivatra.ai.tibot.mvp.retrofit.model.careplanalldata;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Reply of GET getAllActivitiesTracked: the status and the ids of the activities the doctor
 * tracks for the patient.
 */
public class CarePlanDoctorResponse {

    @c_2(a = "status")
    private String status;

    @c_2(a = "data")
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
