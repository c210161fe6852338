package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

import java.util.List;

public class UserSummary {

    /**
     * carePlanCreate and carePlanLog are primitive and default to false. The other flags are
     * Boolean and may be null, and unboxing a null one in a condition throws NullPointerException.
     */
    @c_2(a = "carePlanCreate")
    private boolean carePlanCreate;

    @c_2(a = "severityCheckCreate")
    private Boolean severityCheckCreate;

    @c_2(a = "carePlanLog")
    private boolean carePlanLog;

    @c_2(a = "carePlanLogReminder")
    private Boolean carePlanLogReminder;

    @c_2(a = "severityCheckReminder")
    private Boolean severityCheckReminder;

    @c_2(a = "feedbackQuestionaire")
    private Boolean feedbackQuestionaire;

    @c_2(a = "lastReportGenDate")
    private LastReportGenDate lastReportGenDate;

    @c_2(a = "lastCarePlanLog")
    private LastCarePlanLog lastCarePlanLog;

    @c_2(a = "minSeverity")
    private MinSeverity minSeverity;

    @c_2(a = "lastTriggerLog")
    private LastTriggerLog lastTriggerLog;

    @c_2(a = "lastSeverityCheck")
    private LastSeverityCheck lastSeverityCheck;

    /**
     * The Integer counts may be null. Nothing here checks that percentLogged stays between 0 and
     * 100.
     */
    @c_2(a = "totalLoggedDays")
    private Integer totalLoggedDays;

    /**
     * averageSeverity is a string, unlike minSeverity and maxSeverity, which are objects. Parse it
     * before doing arithmetic or numeric comparison.
     */
    @c_2(a = "averageSeverity")
    private String averageSeverity;

    @c_2(a = "maxSeverity")
    private MaxSeverity maxSeverity;

    @c_2(a = "percentLogged")
    private Integer percentLogged;

    @c_2(a = "clearDays")
    private ClearDays clearDays;

    @c_2(a = "relatedUsers")
    private List<RelatedUsersItem> relatedUsers;

    /**
     * The field names start with "is", but the accessors getFeaturesDisabled and
     * getDoctorConnected drop that prefix, so search by accessor name when tracing use.
     */
    @c_2(a = "isFeaturesDisabled")
    private Boolean isFeaturesDisabled;

    @c_2(a = "showMultiUserCard")
    private Boolean showMultiUserCard;

    @c_2(a = "isDoctorConnected")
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

    public Boolean getFeaturesDisabled() {
        return isFeaturesDisabled;
    }

    public void setFeaturesDisabled(Boolean featuresDisabled) {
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

    /**
     * Stores the caller's list reference without copying, and it stays null until set.
     */
    public void setRelatedUsers(List<RelatedUsersItem> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public Boolean getDoctorConnected() {
        return isDoctorConnected;
    }

    public void setDoctorConnected(Boolean doctorConnected) {
        isDoctorConnected = doctorConnected;
    }
}
