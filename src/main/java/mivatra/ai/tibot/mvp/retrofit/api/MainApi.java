/*
 * Declares the app's main Retrofit endpoints, each returning an RxJava 2 Single that emits one
 * decoded response or fails with an error. Most GET and DELETE methods pass every argument,
 * including the patient token, dates, ids and plan numbers, as HTTP headers rather than query
 * parameters; the exceptions take a @Url argument. POST methods send one request body object and
 * declare no token header. Many writes and deletes decode their reply into ForgetPasswordResponse,
 * so that one model class serves as their shared acknowledgement. Several paths, such as
 * triggerTracked, careActivitiesTracked, foodLog and userAccount, appear under more than one HTTP
 * method, and only the method tells them apart.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

import retrofit2.http.Url;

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

import okhttp3.ResponseBody;

/**
 * REST APIs
 */
public interface MainApi {

    // PUBLIC
    @retrofit2.http.GET("userLanguagesAvailable")
    io.reactivex.Single<UserLanguagesAvailableResponse> getUserLanguagesAvailable();



    /**
     * Writes feedback and reads the reply as the shared acknowledgement type. getCarePlanFeedback
     * reads this same careFeedback path into its own CarePlanFeedbackResponse.
     */
    @retrofit2.http.POST("careFeedback")
    io.reactivex.Single<ForgetPasswordResponse> postCarePlanFeedback(@retrofit2.http.Body CarePlanFeedbackRequest request);

    /**
     * The path has two segments and is resolved below the base URL like the others. Unlike most
     * writes here, the reply has its own model, RelatedUserResponse.
     */
    @retrofit2.http.POST("registeredUser/relatedUser")
    io.reactivex.Single<RelatedUserResponse> postRelatedUser(@retrofit2.http.Body RelatedUserRequest request);
    // CARE
    @retrofit2.http.POST("careActivitiesLogAllDone")
    io.reactivex.Single<ForgetPasswordResponse> postCareActivitiesAllLogAsDone(@retrofit2.http.Body CareActivitiesAllLogAsDoneRequest request);
    /**
     * This is the only care write that returns a list model, CareListPostResponse, rather than the
     * shared acknowledgement.
     */
    @retrofit2.http.POST("careActivitiesList")
    io.reactivex.Single<CareListPostResponse> postCareList(@retrofit2.http.Body CareListRequest request);
    /**
     * Adds one care log entry. deleteCareLog removes an entry using headers instead of a body,
     * naming it by date, time, category, activity id and plan.
     */
    @retrofit2.http.POST("careActivitiesLog")
    io.reactivex.Single<ForgetPasswordResponse> postCareLog(@retrofit2.http.Body CareLogRequest request);
    /**
     * Shares the careActivitiesTracked path with getCareTracked and deleteCareTracked. Both of
     * those take a treatmentPlan header, while this POST carries only its body.
     */
    @retrofit2.http.POST("careActivitiesTracked")
    io.reactivex.Single<ForgetPasswordResponse> postCareTracked(@retrofit2.http.Body CareTrackedRequest request);
    /**
     * Writes the wizard status and gets back the shared acknowledgement. The GET on the same path
     * returns the richer CareWizardStatusResponse.
     */
    @retrofit2.http.POST("careWizardStatus")
    io.reactivex.Single<ForgetPasswordResponse> postCareWizardStatus(@retrofit2.http.Body CareWizardStatusRequest request);
    // FOOD LOG
    @retrofit2.http.POST("foodLog")
    io.reactivex.Single<ForgetPasswordResponse> postFoodLog(@retrofit2.http.Body FoodLogRequest request);
    // SCRATCH LOG
    @retrofit2.http.POST("scratchUserSettings")
    io.reactivex.Single<ForgetPasswordResponse> postScratchUserSettings(@retrofit2.http.Body ScratchUserSettingsAddRequest request);
    /**
     * The annotation has no path, so Retrofit takes the whole target from confirmString. A
     * relative value is resolved against the base URL, and an absolute one is used as given. The
     * body is then posted to that address.
     */
    @retrofit2.http.POST
    io.reactivex.Single<ConfirmDoctorResponse> confirmDoctor(@retrofit2.http.Body DoctorConfirmRequest request, @Url String confirmString);
    /**
     * Sends the Firebase registration key in the body. The reply is only the shared
     * acknowledgement.
     */
    @retrofit2.http.POST("firebaseRegistrationKey")
    io.reactivex.Single<ForgetPasswordResponse> postFirebaseRegistrationKey(@retrofit2.http.Body FirebaseRegistrationKeyRequest request);
    /**
     * Stores the chosen language. getUserLanguagesAvailable, which takes no token header, lists
     * the choices.
     */
    @retrofit2.http.POST("userSelectedLanguage")
    io.reactivex.Single<ForgetPasswordResponse> postUserSelectedLanguage(@retrofit2.http.Body UserSelectedLanguageRequest request);
    // USER ACCOUNT
    @retrofit2.http.POST("userAccount")
    io.reactivex.Single<ForgetPasswordResponse> postUserAccount(@retrofit2.http.Body UserAccountRequest request);
    // MESSAGING
    @retrofit2.http.POST("messaging/markSeen")
    io.reactivex.Single<DoctorChatSendResponse> postMessageSeen(@retrofit2.http.Body MessageSeenRequest request);
    /**
     * Posts to the same messaging/doctorChat path that getDoctorChat reads. The reply uses
     * DoctorChatSendResponse, which postMessageSeen also returns.
     */
    @retrofit2.http.POST("messaging/doctorChat")
    io.reactivex.Single<DoctorChatSendResponse> postPatientChat(@retrofit2.http.Body PatientChatRequest request);
    // SCRATCH
    @retrofit2.http.POST("scratchUserList")
    io.reactivex.Single<ScratchUserListResponse> postScratchList(@retrofit2.http.Body ScratchListRequest request);
    // TREATMENT PLAN
    @retrofit2.http.POST("treatmentPlan")
    io.reactivex.Single<ForgetPasswordResponse> postTreatmentPlan(@retrofit2.http.Body TreatmentPlanRequest request);
    // TRIGGER
    @retrofit2.http.POST("triggerLogAllDone")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerAllLogAsDone(@retrofit2.http.Body TriggerAllLogAsDoneRequest request);
    /**
     * The reply type TrigggerListPostResponse differs from the shared acknowledgement, so callers
     * get list data back from this write.
     */
    @retrofit2.http.POST("triggerList")
    io.reactivex.Single<TrigggerListPostResponse> postTriggerList(@retrofit2.http.Body TriggerListRequest request);
    /**
     * Adds one trigger log entry. deleteTriggerLog removes an entry by date, integer time,
     * category id and trigger id headers.
     */
    @retrofit2.http.POST("triggerLog")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerLog(@retrofit2.http.Body TriggerLogRequest request);
    /**
     * Shares the triggerTracked path with getTriggerTracked and deleteTriggerTracked. All three
     * are keyed by the token, with no plan number.
     */
    @retrofit2.http.POST("triggerTracked")
    io.reactivex.Single<ForgetPasswordResponse> postTriggerTracked(@retrofit2.http.Body TriggerTrackedRequest request);
    // USER NOTIFICATIONS
    @retrofit2.http.POST("userNotificationAlerts")
    io.reactivex.Single<ForgetPasswordResponse> postWeatherAlert(@retrofit2.http.Body WeatherAlertRequest request);
    /**
     * Writes reminder settings. getUserNotificationReminders reads them back as
     * WeatherRemindersResponse.
     */
    @retrofit2.http.POST("userNotificationReminders")
    io.reactivex.Single<ForgetPasswordResponse> postReminders(@retrofit2.http.Body RemindersRequest request);


    /**
     * Needs only the token. The care counterpart, getCareTracked, also needs a plan number.
     */
    @retrofit2.http.GET("triggerTracked")
    io.reactivex.Single<TriggerTrackedResponse> getTriggerTracked(@retrofit2.http.Header("token") String patientToken);
    /**
     * Retrofit skips a header whose value is null, so a null planId sends no treatmentPlan header
     * at all. Otherwise the Integer goes out as its decimal text, for example 3 becomes "3".
     */
    @retrofit2.http.GET("careActivitiesTracked")
    io.reactivex.Single<CareTrackedResponse> getCareTracked(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("treatmentPlan") Integer planId);
    /**
     * The date goes out as a header string exactly as the caller formats it. No date type or
     * format is enforced here.
     */
    @retrofit2.http.GET("triggerAllData")
    io.reactivex.Single<TriggerAllDataResponse> getTriggerAllData(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("triggerActivityDate") String date);
    /**
     * Same path as getUserSummaryReportByRange. This form sends "period" where the other sends
     * "dateFrom" and "dateTo"; both return ResponseBody rather than a model class.
     */
    @retrofit2.http.GET("userSummaryReport")
    io.reactivex.Single<ResponseBody> getUserSummaryReport(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("period") String period, @retrofit2.http.Header("includeImages") Boolean includeImages);
    /**
     * Sends the day in careActivityDate, the same header name that deleteCareLog uses, together
     * with the plan number.
     */
    @retrofit2.http.GET("careAllData")
    io.reactivex.Single<CareAllDataResponse> getCareAllData(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("careActivityDate") String date, @retrofit2.http.Header("treatmentPlan") Integer planId);
    /**
     * A DELETE with no body: the entry is named only by headers. If any of those arguments is
     * null, Retrofit leaves that header out of the request.
     */
    @retrofit2.http.DELETE("triggerLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteTriggerLog(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("triggerActivityDate") String triggerDate,
                                                    @retrofit2.http.Header("triggerActivityTime") Integer triggerActivityTime, @retrofit2.http.Header("triggerCategoryId") String triggerCategory,
                                                    @retrofit2.http.Header("triggerId") String triggerId);
    /**
     * Carries one more key than deleteTriggerLog, the treatmentPlan header, so a care log entry is
     * deleted within one plan.
     */
    @retrofit2.http.DELETE("careActivitiesLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteCareLog(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("careActivityDate") String careActivityDate,
                                                 @retrofit2.http.Header("careActivityTime") Integer careActivityTime,
                                                 @retrofit2.http.Header("careCategoryId") String careCategoryId,
                                                 @retrofit2.http.Header("careActivityId") String careActivityId,
                                                 @retrofit2.http.Header("treatmentPlan") Integer treatmentPlanId);
    /**
     * Unlike deleteTriggerLog, there is no date or time here, only the category id and trigger id.
     */
    @retrofit2.http.DELETE("triggerTracked")
    io.reactivex.Single<ForgetPasswordResponse> deleteTriggerTracked(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("triggerCategoryId") String triggerCategoryId,
                                                        @retrofit2.http.Header("triggerId") String triggerId);
    /**
     * ResponseBody bypasses conversion, so the caller gets the raw bytes. The caller has to read
     * the body and close it to release the connection.
     */
    @retrofit2.http.GET("userSummaryReport")
    io.reactivex.Single<ResponseBody> getUserSummaryReportByRange(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("dateFrom") String from, @retrofit2.http.Header("dateTo") String to,
                                           @retrofit2.http.Header("includeImages") Boolean includeImages);
    /**
     * The integer plan goes in the treatmentPlan header, as in getCareTracked, and is omitted when
     * null.
     */
    @retrofit2.http.DELETE("careActivitiesTracked")
    io.reactivex.Single<ForgetPasswordResponse> deleteCareTracked(@retrofit2.http.Header("token") String patientToken,
                                                     @retrofit2.http.Header("careCategoryId") String careCategoryId,
                                                     @retrofit2.http.Header("careActivityId") String careActivityId,
                                                     @retrofit2.http.Header("treatmentPlan") Integer treatmentPlan);
    // CARE
    @retrofit2.http.GET("careWizardStatus")
    io.reactivex.Single<CareWizardStatusResponse> getCareWizardStatus(@retrofit2.http.Header("token") String patientToken);
    /**
     * Returns CarePlanDoctorResponse for one plan. getAllTriggersTracked, the trigger counterpart,
     * takes only a token.
     */
    @retrofit2.http.GET("getAllActivitiesTracked")
    io.reactivex.Single<CarePlanDoctorResponse> getAllActivitiesTracked(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("treatmentPlan") Integer treatmentPlan);
    /**
     * The date header is named triggerDate here, not triggerActivityDate as in getTriggerAllData
     * and deleteTriggerLog.
     */
    @retrofit2.http.GET("triggerLoggingEnabled")
    io.reactivex.Single<TriggerLoggingEnabledResponse> getTriggerLoggingEnabled(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("triggerDate") String triggerDate);
    // HISTORY
    @retrofit2.http.GET("triggerHistory")
    io.reactivex.Single<TriggerHistoryResponse> getTriggerHistory(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("dateFrom") String from, @retrofit2.http.Header("dateTo") String to);
    /**
     * Takes the same dateFrom and dateTo headers as the other history calls, plus an integer axis
     * header that Retrofit omits when null.
     */
    @retrofit2.http.GET("caseHistory")
    io.reactivex.Single<CaseHistoryResponse> getCaseHistory(@retrofit2.http.Header("token") String token, @retrofit2.http.Header("dateFrom") String from,
                                               @retrofit2.http.Header("dateTo") String to, @retrofit2.http.Header("axis") Integer axis);
    /**
     * Reads the wizard steps with only the token. The separate careWizardStatus path holds the
     * status.
     */
    @retrofit2.http.GET("careWizardSteps")
    io.reactivex.Single<CareWizardStepsResponse> getCareWizardSteps(@retrofit2.http.Header("token") String patientToken);
    // FOOD LOG
    @retrofit2.http.GET("foodImageList")
    io.reactivex.Single<FoodImageListResponse> getFoodImageList(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("foodLogDate") String date);
    /**
     * The path is careActivitiesHistory, while the method is getCareHistory. The range uses the
     * same dateFrom and dateTo headers as getTriggerHistory.
     */
    @retrofit2.http.GET("careActivitiesHistory")
    io.reactivex.Single<CareHistoryResponse> getCareHistory(@retrofit2.http.Header("token") String token, @retrofit2.http.Header("dateFrom") String from,
                                               @retrofit2.http.Header("dateTo") String to);
    // SCRATCH LOG
    @retrofit2.http.GET("scratchUserList")
    io.reactivex.Single<ScratchDefaultsResponse> getScratchDefaults(@retrofit2.http.Header("token") String patientToken);
    /**
     * Sends the entry's key in a header named id. deleteFoodLog sends its imageId argument under
     * that same header name.
     */
    @retrofit2.http.GET("foodLog")
    io.reactivex.Single<FoodLogResponse> getFoodLog(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("id") String id);
    /**
     * Reads a date range, but the result is decoded as WeatherImpactResponse.
     */
    @retrofit2.http.GET("weatherHistory")
    io.reactivex.Single<WeatherImpactResponse> getWeatherHistory(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("dateFrom") String from, @retrofit2.http.Header("dateTo") String to);
    /**
     * Reads the settings that postScratchUserSettings writes. deleteScratchUserSettings removes
     * one of them by scratchId.
     */
    @retrofit2.http.GET("scratchUserSettings")
    io.reactivex.Single<ScratchUserSettingsResponse> getScratchUserSettings(@retrofit2.http.Header("token") String patientToken);
    /**
     * The imageId argument is sent as the id header, so the header name matches getFoodLog.
     */
    @retrofit2.http.DELETE("foodLog")
    io.reactivex.Single<ForgetPasswordResponse> deleteFoodLog(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("id") String imageId);
    /**
     * Needs only the token header. The report variants on userSummaryReport return raw bytes
     * instead.
     */
    @retrofit2.http.GET("userSummary")
    io.reactivex.Single<UserSummaryResponse> getUserSummary(@retrofit2.http.Header("token") String patientToken);
    /**
     * The date header here is careDate, which is not the same name as careActivityDate in the
     * other care calls.
     */
    @retrofit2.http.GET("careLoggingEnabled")
    io.reactivex.Single<CareLoggingEnabledResponse> getCareLoggingEnabled(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("careDate") String careDate);
    /**
     * Declares no token header, only currChannelId.
     */
    @retrofit2.http.GET("versionSupported")
    io.reactivex.Single<VersionSupportedResponse> getVersionSupported(@retrofit2.http.Header("currChannelId") String id);
    /**
     * Removes one scratch setting, named by the scratchId header.
     */
    @retrofit2.http.DELETE("scratchUserSettings")
    io.reactivex.Single<ForgetPasswordResponse> deleteScratchUserSettings(@retrofit2.http.Header("token") String patientToken, @retrofit2.http.Header("scratchId") String scratchId);
    /**
     * Reads review data with only the token header.
     */
    @retrofit2.http.GET("userReview")
    io.reactivex.Single<UserReviewResponse> getUserReview(@retrofit2.http.Header("token") String patientToken);
    // DOCTOR
    @retrofit2.http.GET
    io.reactivex.Single<PendingDoctorInvitationResponse> getPendingDoctorInvitation(@retrofit2.http.Header("token") String patientToken, @Url String confirmString);
    // CARE PLAN
    @retrofit2.http.GET("careFeedback")
    io.reactivex.Single<CarePlanFeedbackResponse> getCarePlanFeedback(@retrofit2.http.Header("token") String patientToken);
    /**
     * The doctorId argument is used as the whole request URL, so the string passed in decides the
     * path. The reply uses the same PendingDoctorInvitationResponse as the GET.
     */
    @retrofit2.http.DELETE
    io.reactivex.Single<PendingDoctorInvitationResponse> deletePendingDoctorInvitation(@retrofit2.http.Header("token") String patientToken, @Url String doctorId);
    // WEATHER
    @retrofit2.http.GET("userCurrentWeather")
    io.reactivex.Single<WeatherResponse> getUserCurrentWeather(@retrofit2.http.Header("token") String patientToken);
    /**
     * Reads the alert settings that postWeatherAlert writes.
     */
    @retrofit2.http.GET("userNotificationAlerts")
    io.reactivex.Single<WeatherAlertResponse> getUserNotificationAlerts(@retrofit2.http.Header("token") String patientToken);
    /**
     * Reads the reminder settings that postReminders writes.
     */
    @retrofit2.http.GET("userNotificationReminders")
    io.reactivex.Single<WeatherRemindersResponse> getUserNotificationReminders(@retrofit2.http.Header("token") String patientToken);
    // USER ACCOUNT
    @retrofit2.http.GET("userAccount")
    io.reactivex.Single<UserAccountResponse> getUserAccount(@retrofit2.http.Header("token") String token);
    /**
     * Deletes the account named by the token alone. It shares the userAccount path with the GET
     * and the POST.
     */
    @retrofit2.http.DELETE("userAccount")
    io.reactivex.Single<ForgetPasswordResponse> deleteUserAccount(@retrofit2.http.Header("token") String token);
    // DOCTOR CONSENT
    @retrofit2.http.GET("doctorConsent")
    io.reactivex.Single<DoctorConsentResponse> getDoctorConsent(@retrofit2.http.Header("token") String patientToken);
    // DOCTOR
    @retrofit2.http.GET("getAllTriggersTracked")
    io.reactivex.Single<TriggerDoctorResponse> getAllTriggersTracked(@retrofit2.http.Header("token") String token);
    // CHAT
    @retrofit2.http.GET("messaging/unreadMessages")
    io.reactivex.Single<MessageUnreadResponse> getUnreadMessages(@retrofit2.http.Header("token") String token);
    /**
     * Reads the conversation on the same path that postPatientChat writes to.
     */
    @retrofit2.http.GET("messaging/doctorChat")
    io.reactivex.Single<PatientChatResponse> getDoctorChat(@retrofit2.http.Header("token") String token);


}
