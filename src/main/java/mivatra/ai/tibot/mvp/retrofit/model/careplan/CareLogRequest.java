package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

public class CareLogRequest {

    @c_2(a = "currChannelId")
    private String currChannelId;
    @c_2(a = "careCategoryId")
    private String careCategoryId;
    @c_2(a = "careActivityId")
    private String careActivityId;
    /**
     * The date is plain text, and no format is checked in this class.
     */
    @c_2(a = "careActivityDate")
    private String careActivityDate;
    /**
     * Integer, so it may be null. Unboxing a null into an int throws NullPointerException.
     */
    @c_2(a = "careActivityTime")
    private Integer careActivityTime;
    @c_2(a = "treatmentPlan")
    private Integer treatmentPlan;
    @c_2(a = "token")
    private String token;

    /**
     * Seven positional arguments. The four Strings can be swapped among themselves, and so can the
     * two Integers, without a compile error, so keep this order at call sites.
     */
    public CareLogRequest(String currChannelId, String careCategoryId, String careActivityId, String careActivityDate, Integer careActivityTime, Integer treatmentPlan, String token) {
        this.currChannelId = currChannelId;
        this.careCategoryId = careCategoryId;
        this.careActivityId = careActivityId;
        this.careActivityDate = careActivityDate;
        this.careActivityTime = careActivityTime;
        this.treatmentPlan = treatmentPlan;
        this.token = token;
    }

    public String getCurrChannelId() {
        return currChannelId;
    }

    public void setCurrChannelId(String currChannelId) {
        this.currChannelId = currChannelId;
    }

    public String getCareCategoryId() {
        return careCategoryId;
    }

    public void setCareCategoryId(String careCategoryId) {
        this.careCategoryId = careCategoryId;
    }

    public String getCareActivityId() {
        return careActivityId;
    }

    public void setCareActivityId(String careActivityId) {
        this.careActivityId = careActivityId;
    }

    public String getCareActivityDate() {
        return careActivityDate;
    }

    public void setCareActivityDate(String careActivityDate) {
        this.careActivityDate = careActivityDate;
    }

    public Integer getCareActivityTime() {
        return careActivityTime;
    }

    public void setCareActivityTime(Integer careActivityTime) {
        this.careActivityTime = careActivityTime;
    }

    public Integer getTreatmentPlan() {
        return treatmentPlan;
    }

    public void setTreatmentPlan(Integer treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
