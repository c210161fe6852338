package mivatra.ai.tibot.mvp.retrofit.api;

import c.b.y;

import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackRequest;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserRequest;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUserResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareActivitiesAllLogAsDoneRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareListPostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareLoggingEnabledResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareTrackedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStepsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodLogResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchDefaultsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsAddRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.ConfirmDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.DoctorConfirmRequest;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.DoctorConsentResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorInvitationResponse;
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;
import mivatra.ai.tibot.mvp.retrofit.model.firebase.FirebaseRegistrationKeyRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserReviewResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSelectedLanguageRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummaryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.VersionSupportedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountRequest;
import mivatra.ai.tibot.mvp.retrofit.model.general.useraccount.UserAccountResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherImpactResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.DoctorChatSendResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageSeenRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatRequest;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchUserListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.treatmentplan.TreatmentPlanRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodImageListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerAllLogAsDoneRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLoggingEnabledResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TrigggerListPostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.WeatherRemindersResponse;

import okhttp3.ad;

/**
 * REST APIs
 */
public interface MainApi {

    // PUBLIC
    @c.b.f(a = "userLanguagesAvailable")
    io.reactivex.Single<UserLanguagesAvailableResponse> getUserLanguagesAvailable();



    /**
     * Every post in this interface that replies with ForgetPasswordResponse shares that one class,
     * whatever the endpoint, so a change to it reaches all of them at once.
     */
    @c.b.o(a = "careFeedback")
    io.reactivex.Single<ForgetPasswordResponse> postCarePlanFeedback(@c.b.a_2 CarePlanFeedbackRequest request);

    /**
     * Shares the "registeredUser/" path prefix with postUserSignUp in UserSignUpApi.
     */
    @c.b.o(a = "registeredUser/relatedUser")
    io.reactivex.Single<RelatedUserResponse> postRelatedUser(@c.b.a_2 RelatedUserRequest request);
    // CARE
    @c.b.o(a = "careActivitiesLogAllDone")
    io.reactivex.Single<ForgetPasswordResponse> postCareActivitiesAllLogAsDone(@c.b.a_2 CareActivitiesAllLogAsDoneRequest request);
    @c.b.o(a = "careActivitiesList")
    io.reactivex.Single<CareListPostResponse> postCareList(@c.b.a_2 CareListRequest request);
    @c.b.o(a = "careActivitiesLog")
    io.reactivex.Single<ForgetPasswordResponse> postCareLog(@c.b.a_2 CareLogRequest request);
    /**
     * "careActivitiesTracked" is also declared further down for reading and for removal; a path
     * rename has to update all three declarations together.
     */
    @c.b.o(a = "careActivitiesTracked")
    io.reactivex.Single<ForgetPasswordResponse> postCareTracked(@c.b.a_2 CareTrackedRequest request);
    @c.b.o(a = "careWizardStatus")
    io.reactivex.Single<ForgetPasswordResponse> postCareWizardStatus(@c.b.a_2 CareWizardStatusRequest request);
    // FOOD LOG
    @c.b.o(a = "foodLog")
    io.reactivex.Single<ForgetPasswordResponse> postFoodLog(@c.b.a_2 FoodLogRequest request);
    // SCRATCH LOG
    @c.b.o(a = "scratchUserSettings")
    io.reactivex.Single<ForgetPasswordResponse> postScratchUserSettings(@c.b.a_2 ScratchUserSettingsAddRequest request);
    @c.b.o
    io.reactivex.Single<ConfirmDoctorResponse> confirmDoctor(@c.b.a_2 DoctorConfirmRequest request, @y String confirmString);
    @c.b.o(a = "firebaseRegistrationKey")
    io.reactivex.Single<ForgetPasswordResponse> postFirebaseRegistrationKey(@c.b.a_2 FirebaseRegistrationKeyRequest request);
    @c.b.o(a = "userSelectedLanguage")
    io.reactivex.Single<ForgetPasswordResponse> postUserSelectedLanguage(@c.b.a_2 UserSelectedLanguageRequest request);
    // USER ACCOUNT
    @c.b.o(a = "userAccount")
    io.reactivex.Single<ForgetPasswordResponse> postUserAccount(@c.b.a_2 UserAccountRequest request);
    // MESSAGING
    @c.b.o(a = "messaging/markSeen")
    io.reactivex.Single<DoctorChatSendResponse> postMessageSeen(@c.b.a_2 MessageSeenRequest request);
    /**
     * Same path string as getDoctorChat below, yet this post replies with DoctorChatSendResponse,
     * the same type postMessageSeen returns, while the read returns PatientChatResponse.
     */
    @c.b.o(a = "messaging/doctorChat")
    io.reactivex.Single<DoctorChatSendResponse> postPatientChat(@c.b.a_2 PatientChatRequest request);
    // SCRATCH
    @c.b.o(a = "scratchUserList")
    io.reactivex.Single<ScratchUserListResponse> postScratchList(@c.b.a_2 ScratchListRequest request);
    // TREATMENT PLAN
    @c.b.o(a = "treatmentPlan")
    io.reactivex.Single<ForgetPasswordResponse> postTreatmentPlan(@c.b.a_2 TreatmentPlanRequest request);
    // TRIGGER
    @c.b.o(a = "triggerLogAllDone")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerAllLogAsDone(@c.b.a_2 TriggerAllLogAsDoneRequest request);
    @c.b.o(a = "triggerList")
    io.reactivex.Single<TrigggerListPostResponse> postTriggerList(@c.b.a_2 TriggerListRequest request);
    @c.b.o(a = "triggerLog")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerLog(@c.b.a_2 TriggerLogRequest request);
    /**
     * "triggerTracked" appears again below for reading and for removal; keep the three path
     * strings identical.
     */
    @c.b.o(a = "triggerTracked")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerTracked(@c.b.a_2 TriggerTrackedRequest request);
    // USER NOTIFICATIONS
    @c.b.o(a = "userNotificationAlerts")
    io.reactivex.Single<ForgetPasswordResponse> postWeatherAlert(@c.b.a_2 WeatherAlertRequest request);
    @c.b.o(a = "userNotificationReminders")
    io.reactivex.Single<ForgetPasswordResponse> postReminders(@c.b.a_2 RemindersRequest request);


    /**
     * From here on almost every call names the patient by the value sent as "token". Only
     * getVersionSupported, which sends just "currChannelId", leaves it out.
     */
    @c.b.f(a = "triggerTracked")
    io.reactivex.Single<TriggerTrackedResponse> getTriggerTracked(@c.b.i(a = "token") String patientToken);
    /**
     * planId goes out as "treatmentPlan"; getCareAllData, deleteCareLog, deleteCareTracked and
     * getAllActivitiesTracked send the same name and must stay in step.
     */
    @c.b.f(a = "careActivitiesTracked")
    io.reactivex.Single<CareTrackedResponse> getCareTracked(@c.b.i(a = "token") String patientToken, @c.b.i(a = "treatmentPlan") Integer planId);
    /**
     * The date goes out as "triggerActivityDate", while getTriggerLoggingEnabled sends
     * "triggerDate"; the two names are not interchangeable.
     */
    @c.b.f(a = "triggerAllData")
    io.reactivex.Single<TriggerAllDataResponse> getTriggerAllData(@c.b.i(a = "token") String patientToken, @c.b.i(a = "triggerActivityDate") String date);
    /**
     * Same path as getUserSummaryReportByRange. This form sends "period" where the other sends
     * "dateFrom" and "dateTo"; both return ad rather than a model class.
     */
    @c.b.f(a = "userSummaryReport")
    io.reactivex.Single<ad> getUserSummaryReport(@c.b.i(a = "token") String patientToken, @c.b.i(a = "period") String period, @c.b.i(a = "includeImages") Boolean includeImages);
    @c.b.f(a = "careAllData")
    io.reactivex.Single<CareAllDataResponse> getCareAllData(@c.b.i(a = "token") String patientToken, @c.b.i(a = "careActivityDate") String date, @c.b.i(a = "treatmentPlan") Integer planId);
    /**
     * Date, time, category and id together pick out the entry; the time goes as an Integer, the
     * category and id as strings.
     */
    @c.b.b_2(a = "triggerLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteTriggerLog(@c.b.i(a = "token") String patientToken, @c.b.i(a = "triggerActivityDate") String triggerDate,
                                                    @c.b.i(a = "triggerActivityTime") Integer triggerActivityTime, @c.b.i(a = "triggerCategoryId") String triggerCategory,
                                                    @c.b.i(a = "triggerId") String triggerId);
    /**
     * Same shape as deleteTriggerLog, with the entry additionally tied to a plan through
     * "treatmentPlan".
     */
    @c.b.b_2(a = "careActivitiesLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteCareLog(@c.b.i(a = "token") String patientToken, @c.b.i(a = "careActivityDate") String careActivityDate,
                                                 @c.b.i(a = "careActivityTime") Integer careActivityTime,
                                                 @c.b.i(a = "careCategoryId") String careCategoryId,
                                                 @c.b.i(a = "careActivityId") String careActivityId,
                                                 @c.b.i(a = "treatmentPlan") Integer treatmentPlanId);
    @c.b.b_2(a = "triggerTracked")
    io.reactivex.Single<ForgetPasswordResponse> deleteTriggerTracked(@c.b.i(a = "token") String patientToken, @c.b.i(a = "triggerCategoryId") String triggerCategoryId,
                                                        @c.b.i(a = "triggerId") String triggerId);
    /**
     * The two summary report calls share one path and differ only in which named values they send.
     */
    @c.b.f(a = "userSummaryReport")
    io.reactivex.Single<ad> getUserSummaryReportByRange(@c.b.i(a = "token") String patientToken, @c.b.i(a = "dateFrom") String from, @c.b.i(a = "dateTo") String to,
                                           @c.b.i(a = "includeImages") Boolean includeImages);
    @c.b.b_2(a = "careActivitiesTracked")
    io.reactivex.Single<ForgetPasswordResponse> deleteCareTracked(@c.b.i(a = "token") String patientToken,
                                                     @c.b.i(a = "careCategoryId") String careCategoryId,
                                                     @c.b.i(a = "careActivityId") String careActivityId,
                                                     @c.b.i(a = "treatmentPlan") Integer treatmentPlan);
    // CARE
    @c.b.f(a = "careWizardStatus")
    io.reactivex.Single<CareWizardStatusResponse> getCareWizardStatus(@c.b.i(a = "token") String patientToken);
    /**
     * Filed under care, but replies with CarePlanDoctorResponse, matching getAllTriggersTracked,
     * which replies with TriggerDoctorResponse.
     */
    @c.b.f(a = "getAllActivitiesTracked")
    io.reactivex.Single<CarePlanDoctorResponse> getAllActivitiesTracked(@c.b.i(a = "token") String patientToken, @c.b.i(a = "treatmentPlan") Integer treatmentPlan);
    /**
     * The date name here is "triggerDate", not the "triggerActivityDate" used by the log calls.
     */
    @c.b.f(a = "triggerLoggingEnabled")
    io.reactivex.Single<TriggerLoggingEnabledResponse> getTriggerLoggingEnabled(@c.b.i(a = "token") String patientToken, @c.b.i(a = "triggerDate") String triggerDate);
    // HISTORY
    @c.b.f(a = "triggerHistory")
    io.reactivex.Single<TriggerHistoryResponse> getTriggerHistory(@c.b.i(a = "token") String patientToken, @c.b.i(a = "dateFrom") String from, @c.b.i(a = "dateTo") String to);
    /**
     * The only history call that sends an extra "axis" value alongside the date range.
     */
    @c.b.f(a = "caseHistory")
    io.reactivex.Single<CaseHistoryResponse> getCaseHistory(@c.b.i(a = "token") String token, @c.b.i(a = "dateFrom") String from,
                                               @c.b.i(a = "dateTo") String to, @c.b.i(a = "axis") Integer axis);
    @c.b.f(a = "careWizardSteps")
    io.reactivex.Single<CareWizardStepsResponse> getCareWizardSteps(@c.b.i(a = "token") String patientToken);
    // FOOD LOG
    @c.b.f(a = "foodImageList")
    io.reactivex.Single<FoodImageListResponse> getFoodImageList(@c.b.i(a = "token") String patientToken, @c.b.i(a = "foodLogDate") String date);
    @c.b.f(a = "careActivitiesHistory")
    io.reactivex.Single<CareHistoryResponse> getCareHistory(@c.b.i(a = "token") String token, @c.b.i(a = "dateFrom") String from,
                                               @c.b.i(a = "dateTo") String to);
    // SCRATCH LOG
    @c.b.f(a = "scratchUserList")
    io.reactivex.Single<ScratchDefaultsResponse> getScratchDefaults(@c.b.i(a = "token") String patientToken);
    /**
     * The id is sent as "id"; deleteFoodLog sends the same name, though its parameter is called
     * imageId.
     */
    @c.b.f(a = "foodLog")
    io.reactivex.Single<FoodLogResponse> getFoodLog(@c.b.i(a = "token") String patientToken, @c.b.i(a = "id") String id);
    /**
     * Uses the same "dateFrom" and "dateTo" names as the history calls.
     */
    @c.b.f(a = "weatherHistory")
    io.reactivex.Single<WeatherImpactResponse> getWeatherHistory(@c.b.i(a = "token") String patientToken, @c.b.i(a = "dateFrom") String from, @c.b.i(a = "dateTo") String to);
    /**
     * getScratchDefaults just above reads "scratchUserList", the path postScratchList posts to;
     * user settings have their own path here.
     */
    @c.b.f(a = "scratchUserSettings")
    io.reactivex.Single<ScratchUserSettingsResponse> getScratchUserSettings(@c.b.i(a = "token") String patientToken);
    @c.b.b_2(a = "foodLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteFoodLog(@c.b.i(a = "token") String patientToken, @c.b.i(a = "id") String imageId);
    @c.b.f(a = "userSummary")
    io.reactivex.Single<UserSummaryResponse> getUserSummary(@c.b.i(a = "token") String patientToken);
    /**
     * Care counterpart of getTriggerLoggingEnabled, with the date sent as "careDate".
     */
    @c.b.f(a = "careLoggingEnabled")
    io.reactivex.Single<CareLoggingEnabledResponse> getCareLoggingEnabled(@c.b.i(a = "token") String patientToken, @c.b.i(a = "careDate") String careDate);
    /**
     * Sends no "token", only "currChannelId".
     */
    @c.b.f(a = "versionSupported")
    io.reactivex.Single<VersionSupportedResponse> getVersionSupported(@c.b.i(a = "currChannelId") String id);
    /**
     * The setting to remove is named by "scratchId"; post, read and removal all share the
     * "scratchUserSettings" path.
     */
    @c.b.b_2(a = "scratchUserSettings")
    io.reactivex.Single<ForgetPasswordResponse> deleteScratchUserSettings(@c.b.i(a = "token") String patientToken, @c.b.i(a = "scratchId") String scratchId);
    @c.b.f(a = "userReview")
    io.reactivex.Single<UserReviewResponse> getUserReview(@c.b.i(a = "token") String patientToken);
    // DOCTOR
    @c.b.f
    io.reactivex.Single<PendingDoctorInvitationResponse> getPendingDoctorInvitation(@c.b.i(a = "token") String patientToken, @y String confirmString);
    // CARE PLAN
    @c.b.f(a = "careFeedback")
    io.reactivex.Single<CarePlanFeedbackResponse> getCarePlanFeedback(@c.b.i(a = "token") String patientToken);
    @c.b.b_2
    io.reactivex.Single<PendingDoctorInvitationResponse> deletePendingDoctorInvitation(@c.b.i(a = "token") String patientToken, @y String doctorId);
    // WEATHER
    @c.b.f(a = "userCurrentWeather")
    io.reactivex.Single<WeatherResponse> getUserCurrentWeather(@c.b.i(a = "token") String patientToken);
    @c.b.f(a = "userNotificationAlerts")
    io.reactivex.Single<WeatherAlertResponse> getUserNotificationAlerts(@c.b.i(a = "token") String patientToken);
    @c.b.f(a = "userNotificationReminders")
    io.reactivex.Single<WeatherRemindersResponse> getUserNotificationReminders(@c.b.i(a = "token") String patientToken);
    // USER ACCOUNT
    @c.b.f(a = "userAccount")
    io.reactivex.Single<UserAccountResponse> getUserAccount(@c.b.i(a = "token") String token);
    /**
     * Sends only "token"; read, post and removal all share the "userAccount" path.
     */
    @c.b.b_2(a = "userAccount")
    io.reactivex.Single<ForgetPasswordResponse> deleteUserAccount(@c.b.i(a = "token") String token);
    // DOCTOR CONSENT
    @c.b.f(a = "doctorConsent")
    io.reactivex.Single<DoctorConsentResponse> getDoctorConsent(@c.b.i(a = "token") String patientToken);
    // DOCTOR
    @c.b.f(a = "getAllTriggersTracked")
    io.reactivex.Single<TriggerDoctorResponse> getAllTriggersTracked(@c.b.i(a = "token") String token);
    // CHAT
    @c.b.f(a = "messaging/unreadMessages")
    io.reactivex.Single<MessageUnreadResponse> getUnreadMessages(@c.b.i(a = "token") String token);
    /**
     * Same path as postPatientChat, but the reply types differ.
     */
    @c.b.f(a = "messaging/doctorChat")
    io.reactivex.Single<PatientChatResponse> getDoctorChat(@c.b.i(a = "token") String token);


}
