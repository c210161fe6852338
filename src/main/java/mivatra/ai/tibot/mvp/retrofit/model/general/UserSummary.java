/*
 * Holds one user's summary as Gson reads it from JSON: yes/no flags, counters, an average severity
 * string, a list of related users and several nested objects for latest or extreme records. Gson
 * fills the fields directly by their @SerializedName keys, so getter and setter names have no
 * effect on the JSON mapping. Any key missing from the JSON leaves its field at the Java default,
 * and that default differs by declared type, as the field comments explain.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSummary {

    /**
     * Declared as primitive boolean, like carePlanLog, so an absent or null key reads as false and
     * the getter can never return null.
     */
    @SerializedName("carePlanCreate")
    private boolean carePlanCreate;

    /**
     * Boxed Boolean, like every other flag below except carePlanLog: an absent key leaves null,
     * and unboxing the getter's result directly in a condition would then throw
     * NullPointerException.
     */
    @SerializedName("severityCheckCreate")
    private Boolean severityCheckCreate;

    @SerializedName("carePlanLog")
    private boolean carePlanLog;

    @SerializedName("carePlanLogReminder")
    private Boolean carePlanLogReminder;

    @SerializedName("severityCheckReminder")
    private Boolean severityCheckReminder;

    @SerializedName("feedbackQuestionaire")
    private Boolean feedbackQuestionaire;

    /**
     * This and the other nested objects (lastCarePlanLog, minSeverity, lastTriggerLog,
     * lastSeverityCheck, maxSeverity, clearDays) are null when their key is missing from the JSON.
     */
    @SerializedName("lastReportGenDate")
    private LastReportGenDate lastReportGenDate;

    @SerializedName("lastCarePlanLog")
    private LastCarePlanLog lastCarePlanLog;

    @SerializedName("minSeverity")
    private MinSeverity minSeverity;

    @SerializedName("lastTriggerLog")
    private LastTriggerLog lastTriggerLog;

    @SerializedName("lastSeverityCheck")
    private LastSeverityCheck lastSeverityCheck;

    /**
     * Boxed Integer, as is percentLogged, so both are null rather than 0 when the key is absent,
     * and arithmetic on an unboxed null throws.
     */
    @SerializedName("totalLoggedDays")
    private Integer totalLoggedDays;

    /**
     * Kept as text, so a number sent by the server is read as its string form and callers must
     * parse it themselves before doing arithmetic.
     */
    @SerializedName("averageSeverity")
    private String averageSeverity;

    @SerializedName("maxSeverity")
    private MaxSeverity maxSeverity;

    @SerializedName("percentLogged")
    private Integer percentLogged;

    @SerializedName("clearDays")
    private ClearDays clearDays;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("relatedUsers")
    private List<RelatedUsersItem> relatedUsers;

    /**
     * The annotation fixes the key as isFeaturesDisabled, so the accessor names
     * getFeaturesDisabled and setFeaturesDisabled do not affect the JSON; the same holds for
     * isDoctorConnected.
     */
    @SerializedName("isFeaturesDisabled")
    private Boolean isFeaturesDisabled;

    @SerializedName("showMultiUserCard")
    private Boolean showMultiUserCard;

    @SerializedName("isDoctorConnected")
    private Boolean isDoctorConnected;

    public void setMinSeverity(MinSeverity minSeverity) {
        this.minSeverity = minSeverity;
    }

    public MinSeverity getMinSeverity() {
        return minSeverity;
    }

    public void setLastSeverityCheck(LastSeverityCheck lastSeverityCheck) {
        this.lastSeverityCheck = lastSeverityCheck;
    }

    public LastSeverityCheck getLastSeverityCheck() {
        return lastSeverityCheck;
    }

    public void setMaxSeverity(MaxSeverity maxSeverity) {
        this.maxSeverity = maxSeverity;
    }

    public MaxSeverity getMaxSeverity() {
        return maxSeverity;
    }

    public void setLastTriggerLog(LastTriggerLog lastTriggerLog) {
        this.lastTriggerLog = lastTriggerLog;
    }

    public LastTriggerLog getLastTriggerLog() {
        return lastTriggerLog;
    }

    public void setLastCarePlanLog(LastCarePlanLog lastCarePlanLog) {
        this.lastCarePlanLog = lastCarePlanLog;
    }

    public LastCarePlanLog getLastCarePlanLog() {
        return lastCarePlanLog;
    }

    public boolean isCarePlanCreate() {
        return carePlanCreate;
    }

    public void setCarePlanCreate(boolean carePlanCreate) {
        this.carePlanCreate = carePlanCreate;
    }

    public boolean isCarePlanLog() {
        return carePlanLog;
    }

    public void setCarePlanLog(boolean carePlanLog) {
        this.carePlanLog = carePlanLog;
    }

    public LastReportGenDate getLastReportGenDate() {
        return lastReportGenDate;
    }

    public void setLastReportGenDate(LastReportGenDate lastReportGenDate) {
        this.lastReportGenDate = lastReportGenDate;
    }

    public Boolean getSeverityCheckCreate() {
        return severityCheckCreate;
    }

    public void setSeverityCheckCreate(Boolean severityCheckCreate) {
        this.severityCheckCreate = severityCheckCreate;
    }

    public Boolean getCarePlanLogReminder() {
        return carePlanLogReminder;
    }

    public void setCarePlanLogReminder(Boolean carePlanLogReminder) {
        this.carePlanLogReminder = carePlanLogReminder;
    }

    public Boolean getSeverityCheckReminder() {
        return severityCheckReminder;
    }

    public void setSeverityCheckReminder(Boolean severityCheckReminder) {
        this.severityCheckReminder = severityCheckReminder;
    }

    public Boolean getFeedbackQuestionaire() {
        return feedbackQuestionaire;
    }

    public void setFeedbackQuestionaire(Boolean feedbackQuestionaire) {
        this.feedbackQuestionaire = feedbackQuestionaire;
    }

    /**
     * Returns the boxed field as is, so it may be null; comparing with Boolean.TRUE avoids the
     * unboxing exception.
     */
    public Boolean getFeaturesDisabled() {
        return isFeaturesDisabled;
    }

    public void setFeaturesDisabled(Boolean featuresDisabled) {
        // Assigns without this. because the parameter name differs from the field name.
        isFeaturesDisabled = featuresDisabled;
    }

    public Boolean getShowMultiUserCard() {
        return showMultiUserCard;
    }

    public void setShowMultiUserCard(Boolean showMultiUserCard) {
        this.showMultiUserCard = showMultiUserCard;
    }

    public Integer getTotalLoggedDays() {
        return totalLoggedDays;
    }

    public void setTotalLoggedDays(Integer totalLoggedDays) {
        this.totalLoggedDays = totalLoggedDays;
    }

    public String getAverageSeverity() {
        return averageSeverity;
    }

    public void setAverageSeverity(String averageSeverity) {
        this.averageSeverity = averageSeverity;
    }

    public Integer getPercentLogged() {
        return percentLogged;
    }

    public void setPercentLogged(Integer percentLogged) {
        this.percentLogged = percentLogged;
    }

    public ClearDays getClearDays() {
        return clearDays;
    }

    public void setClearDays(ClearDays clearDays) {
        this.clearDays = clearDays;
    }

    public List<RelatedUsersItem> getRelatedUsers() {
        return relatedUsers;
    }

    public void setRelatedUsers(List<RelatedUsersItem> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    /**
     * May return null when isDoctorConnected was absent from the JSON.
     */
    public Boolean getDoctorConnected() {
        return isDoctorConnected;
    }

    public void setDoctorConnected(Boolean doctorConnected) {
        isDoctorConnected = doctorConnected;
    }
}
