/*
 * Keeps the app's key-value state in one private SharedPreferences file named
 * ai_tibot_shared_preferences, reached through a single lazily created instance. Each setter
 * writes one key through a shared Editor and ends with apply. Each getter reads its key back with
 * a fixed default when the key is absent: an empty string, false, "English" or "0". The clear
 * methods remove groups of keys in one apply. Two static helpers open the same file straight from
 * a Context, and PermissionHelper uses them for per-permission flags.
 */
package mivatra.ai.tibot.mvp.locale;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is use for store values in shared preferences.
 */
public class AppPreferences {

    /**
     * Created on the first getInstance call and reused afterwards, so the Context passed to later
     * calls is ignored.
     */
    private static AppPreferences sharedInstance;

    /**
     * Static and assigned only in the constructor, which runs once, so every instance method works
     * on the file opened from the first Context given to getInstance.
     */
    private static SharedPreferences preferences;
    /**
     * One Editor is reused by every setter and clear method; each queues its changes and ends with
     * apply, which updates the in-memory values at once and writes to disk in the background.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Private, so getInstance is the only way to build one; the apply in this body has no queued
     * change to commit.
     */
    private AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app; the same file name is repeated in
        // setBooleanPreference and getBooleanPreference, so all three must change together.
        preferences = context.getSharedPreferences("ai_tibot_shared_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    /**
     * Only the SharedPreferences obtained from the context is kept, not the context itself.
     */
    public static AppPreferences getInstance(Context context) {
        if (sharedInstance == null)
            sharedInstance = new AppPreferences(context);
        return sharedInstance;
    }

    /*
     * Clean out data of previous login
     * */
    public void clearSessionData() {
        // Removes the login token along with the chat, photo and status keys in one apply;
        // user_id, user_email, user_name, language and the care and reminder flags are left as
        // they are.
        editor.remove("token");
        editor.remove("chat_id");
        editor.remove("session_status");
        editor.remove("chat_status");
        editor.remove("user_photo");
        editor.remove("photo_transfer");
        editor.remove("options_text");
        editor.remove("profile_status");
        editor.remove("back_camera");
        editor.remove("user_ip");
        editor.remove("gallery_photo");
        // The double underscore matches the key written by setFirebaseTreatmentStatus; if the two
        // spellings drifted apart, the flag would survive both clears.
        editor.remove("firebase__treatment_status");
        editor.remove("firebase_medicine_status");
        editor.remove("guest_user_status");
        editor.remove("past_case_id_status");
        editor.remove("past_case_id_status");
        editor.remove("end_result_loading_status");
        editor.apply();
    }

    /**
     * Same removals as clearSessionData except the token, so getToken still returns it after a
     * chat reset.
     */
    public void clearChatData() {
        editor.remove("chat_id");
        editor.remove("session_status");
        editor.remove("chat_status");
        editor.remove("user_photo");
        editor.remove("photo_transfer");
        editor.remove("options_text");
        editor.remove("profile_status");
        editor.remove("back_camera");
        editor.remove("user_ip");
        editor.remove("gallery_photo");
        editor.remove("firebase__treatment_status");
        editor.remove("firebase_medicine_status");
        editor.remove("guest_user_status");
        editor.remove("past_case_id_status");
        editor.remove("end_result_loading_status");
        editor.apply();
    }

    /**
     * Resets only the photo_transfer flag, so getPhotoTransfer reads false afterwards while every
     * other key stays.
     */
    public void clearPhotoTransfer() {
        editor.remove("photo_transfer");
        editor.apply();
    }

    public void clearUserPhoto() {
        editor.remove("user_photo");
        editor.apply();
    }

    /**
     * No setter in this class writes these three keys; this method removes them together in one
     * apply.
     */
    public void clearRadioButtons() {
        editor.remove("radio_button_morning");
        editor.remove("radio_button_afternoon");
        editor.remove("radio_button_evening");
        editor.apply();
    }

    public void setToken(String value) {
        editor.putString("token", value);
        editor.apply();
    }

    public String getToken() {
        // Empty string when no token has been stored or after clearSessionData.
        return preferences.getString("token", "");
    }

    public void setFirebaseRegKeyStatus(boolean value) {
        editor.putBoolean("firebase_reg_key_status", value);
        editor.apply();
    }

    public void setChatId(String value) {
        editor.putString("chat_id", value);
        editor.apply();
    }

    public String getChatId() {
        return preferences.getString("chat_id", "");
    }

    /**
     * user_id is removed by neither clear method, so it outlasts a logout until it is overwritten.
     */
    public void setUserId(String value) {
        editor.putString("user_id", value);
        editor.apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public void setUserEmail(String value) {
        editor.putString("user_email", value);
        editor.apply();
        // The e-mail is the user's id: the profile, its photo and the requests' user id follow it.
        setUserId(value);
    }

    public String getUserEmail() {
        return preferences.getString("user_email", "");
    }

    public void setUserName(String value) {
        editor.putString("user_name", value);
        editor.apply();
    }

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    public void setSessionStatus(boolean value) {
        editor.putBoolean("session_status", value);
        editor.apply();
    }

    /**
     * False when absent, so after either clear method this reads false until set again.
     */
    public boolean getSessionStatus() {
        return preferences.getBoolean("session_status", false);
    }

    public void setEndResultLoadingStatus(boolean value) {
        editor.putBoolean("end_result_loading_status", value);
        editor.apply();
    }

    public boolean getEndResultLoadingStatus() {
        return preferences.getBoolean("end_result_loading_status", false);
    }

    public void setChatStatus(boolean value) {
        editor.putBoolean("chat_status", value);
        editor.apply();
    }

    public boolean getChatStatus() {
        return preferences.getBoolean("chat_status", false);
    }

    /**
     * Reset by clearSessionData, clearChatData and clearPhotoTransfer, so it reads false after any
     * of them.
     */
    public void setPhotoTransfer(boolean value) {
        editor.putBoolean("photo_transfer", value);
        editor.apply();
    }

    public boolean getPhotoTransfer() {
        return preferences.getBoolean("photo_transfer", false);
    }

    /**
     * A separate key from photo_transfer; no clear method removes it.
     */
    public void setPhotoTransferTriggers(boolean value) {
        editor.putBoolean("photo_transfer_triggers", value);
        editor.apply();
    }

    public boolean getPhotoTransferTriggers() {
        return preferences.getBoolean("photo_transfer_triggers", false);
    }

    public void setInsightStatus(boolean value) {
        editor.putBoolean("insight_status", value);
        editor.apply();
    }

    public boolean getInsightStatus() {
        return preferences.getBoolean("insight_status", false);
    }

    public void setProfileStatus(boolean value) {
        editor.putBoolean("profile_status", value);
        editor.apply();
    }

    public void setMsgGetStart(String value) {
        editor.putString("msg_get_start", value);
        editor.apply();
    }

    public void setOptionsText(boolean value) {
        editor.putBoolean("options_text", value);
        editor.apply();
    }

    public void setBackCamera(boolean value) {
        editor.putBoolean("back_camera", value);
        editor.apply();
    }

    public boolean getBackCamera() {
        return preferences.getBoolean("back_camera", false);
    }

    public void setSocialLoginStatus(boolean value) {
        // The setter and getter must share this exact key spelling; renaming it in only one would
        // make the other use a different key.
        editor.putBoolean("socail_login_status", value);
        editor.apply();
    }

    public boolean getSocialLoginStatus() {
        return preferences.getBoolean("socail_login_status", false);
    }

    public void setLocationStatus(boolean value) {
        editor.putBoolean("location_status", value);
        editor.apply();
    }

    public boolean getLocationStatus() {
        return preferences.getBoolean("location_status", false);
    }

    public void setLocationSuccess(boolean value) {
        editor.putBoolean("location_success", value);
        editor.apply();
    }

    public boolean getLocationSuccess() {
        return preferences.getBoolean("location_success", false);
    }

    public void setViewResults(boolean value) {
        editor.putBoolean("view_results", value);
        editor.apply();
    }

    public boolean getViewResults() {
        return preferences.getBoolean("view_results", false);
    }

    /**
     * Stored as a boolean flag under user_ip; both clear methods reset it to false.
     */
    public void setUserIp(boolean value) {
        editor.putBoolean("user_ip", value);
        editor.apply();
    }

    public boolean getUserIp() {
        return preferences.getBoolean("user_ip", false);
    }

    public void setUserIpOnlyOnce(boolean value) {
        editor.putBoolean("user_ip_only_once", value);
        editor.apply();
    }

    public boolean getUserIpOnlyOnce() {
        return preferences.getBoolean("user_ip_only_once", false);
    }

    public void setGalleryPhoto(boolean value) {
        editor.putBoolean("gallery_photo", value);
        editor.apply();
    }

    public boolean getGalleryPhoto() {
        return preferences.getBoolean("gallery_photo", false);
    }

    public void setFirebaseTreatmentStatus(boolean value) {
        editor.putBoolean("firebase__treatment_status", value);
        editor.apply();
    }

    public void setFirebaseMedicineStatus(boolean value) {
        editor.putBoolean("firebase_medicine_status", value);
        editor.apply();
    }

    public void setGuestUserStatus(boolean value) {
        editor.putBoolean("guest_user_status", value);
        editor.apply();
    }

    public boolean getGuestUserStatus() {
        return preferences.getBoolean("guest_user_status", false);
    }

    public void setPastCaseIdStatus(boolean value) {
        editor.putBoolean("past_case_id_status", value);
        editor.apply();
    }

    public void setAnalyzeCaseButton(boolean value) {
        editor.putBoolean("analyze_case_button", value);
        editor.apply();
    }

    public boolean getAnalyzeCaseButton() {
        return preferences.getBoolean("analyze_case_button", false);
    }

    public void setFirebaseActionStatus(boolean value) {
        editor.putBoolean("firebase_action_status", value);
        editor.apply();
    }

    public boolean getFirebaseActionStatus() {
        return preferences.getBoolean("firebase_action_status", false);
    }

    /**
     * An empty-string default lets callers test for a missing value with isEmpty.
     */
    public void setFirebaseActionValue(String value) {
        editor.putString("firebase_action_value", value);
        editor.apply();
    }

    public String getFirebaseActionValue() {
        return preferences.getString("firebase_action_value", "");
    }

    public void setBrowserUrlValue(String value) {
        editor.putString("browser_url_value", value);
        editor.apply();
    }

    public String getBrowserUrlValue() {
        return preferences.getString("browser_url_value", "");
    }

    /**
     * False until set, and no clear method removes it, so it survives logout and chat resets.
     */
    public void setFirstTimeLaunchSlider(boolean value) {
        editor.putBoolean("first_time_launch_slider", value);
        editor.apply();
    }

    public boolean getFirstTimeLaunchSlider() {
        return preferences.getBoolean("first_time_launch_slider", false);
    }

    /**
     * The care-step flags from here to getScratchStatus are untouched by the clear methods and
     * persist across sessions.
     */
    public void setCleaningStatus(boolean value) {
        editor.putBoolean("cleaning_status", value);
        editor.apply();
    }

    public boolean getCleaningStatus() {
        return preferences.getBoolean("cleaning_status", false);
    }

    public void setMoisturizerStatus(boolean value) {
        editor.putBoolean("moisturizer_status", value);
        editor.apply();
    }

    public boolean getMoisturizerStatus() {
        return preferences.getBoolean("moisturizer_status", false);
    }

    public void setTopicalStatus(boolean value) {
        editor.putBoolean("topical_status", value);
        editor.apply();
    }

    public boolean getTopicalStatus() {
        return preferences.getBoolean("topical_status", false);
    }

    public void setSteroidsStatus(boolean value) {
        editor.putBoolean("steroids_status", value);
        editor.apply();
    }

    public boolean getSteroidsStatus() {
        return preferences.getBoolean("steroids_status", false);
    }

    public void setMedicinesStatus(boolean value) {
        editor.putBoolean("medicines_status", value);
        editor.apply();
    }

    public boolean getMedicinesStatus() {
        return preferences.getBoolean("medicines_status", false);
    }

    public void setOthersCareStatus(boolean value) {
        editor.putBoolean("others_care_status", value);
        editor.apply();
    }

    public boolean getOthersCareStatus() {
        return preferences.getBoolean("others_care_status", false);
    }

    public void setScratchStatus(boolean value) {
        editor.putBoolean("scratch_status", value);
        editor.apply();
    }

    public boolean getScratchStatus() {
        return preferences.getBoolean("scratch_status", false);
    }

    /**
     * Stored exactly as given, with no parsing or format check; getFoodDate returns it unchanged,
     * or an empty string if it was never set.
     */
    public void setFoodDate(String foodDate) {
        editor.putString("food_date", foodDate);
        editor.apply();
    }

    public String getFoodDate() {
        return preferences.getString("food_date", "");
    }

    public void setReviewStatus(boolean value) {
        editor.putBoolean("review_status", value);
        editor.apply();
    }

    public boolean getReviewStatus() {
        return preferences.getBoolean("review_status", false);
    }

    /**
     * Only stores the value; it does not change the app locale, and LocaleHelper keeps its own
     * language in the default preferences file.
     */
    public void setLanguage(String language) {
        editor.putString("language", language);
        editor.apply();
    }

    public String getLanguage() {
        // Defaults to the word English, not a language code.
        return preferences.getString("language", "English");
    }

    /**
     * Each of the five per-language login flags is its own key; setting one does not reset the
     * others.
     */
    public boolean getEnglishLanguageLogin() {
        return preferences.getBoolean("english_language_login", false);
    }

    public void setEnglishLanguageLogin(boolean value) {
        editor.putBoolean("english_language_login", value);
        editor.apply();
    }

    public boolean getSpanishLanguageLogin() {
        return preferences.getBoolean("spanish_language_login", false);
    }

    public void setSpanishLanguageLogin(boolean value) {
        editor.putBoolean("spanish_language_login", value);
        editor.apply();
    }

    public boolean getFrenchLanguageLogin() {
        return preferences.getBoolean("french_language_login", false);
    }

    public void setFrenchLanguageLogin(boolean value) {
        editor.putBoolean("french_language_login", value);
        editor.apply();
    }

    public boolean getGermanLanguageLogin() {
        return preferences.getBoolean("german_language_login", false);
    }

    public void setGermanLanguageLogin(boolean value) {
        editor.putBoolean("german_language_login", value);
        editor.apply();
    }

    public boolean getChineseLanguageLogin() {
        return preferences.getBoolean("chinese_language_login", false);
    }

    public void setChineseLanguageLogin(boolean value) {
        editor.putBoolean("chinese_language_login", value);
        editor.apply();
    }

    public boolean getFeatureDisabled() {
        return preferences.getBoolean("feature_disabled", false);
    }

    public void setFeatureDisabled(boolean value) {
        editor.putBoolean("feature_disabled", value);
        editor.apply();
    }

    public void setDoctorName(String doctorName) {
        editor.putString("doctor_name", doctorName);
        editor.apply();
    }

    public String getDoctorName() {
        return preferences.getString("doctor_name", "");
    }

    public boolean getDoctorConnected() {
        return preferences.getBoolean("doctor_connected", false);
    }

    public void setDoctorConnected(boolean value) {
        editor.putBoolean("doctor_connected", value);
        editor.apply();
    }

    public void setTreatmentPlanValue(String treatmentPlan) {
        editor.putString("treatment_plan_value", treatmentPlan);
        editor.apply();
    }

    /**
     * Stored as a string and parsed on read: 0 when unset, 3 after setTreatmentPlanValue("3"). A
     * stored value that is not a whole number, such as "3.5" or "", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getTreatmentPlanValue() {
        return Integer.parseInt(preferences.getString("treatment_plan_value", "0"));
    }

    public boolean getRemindMeLater() {
        return preferences.getBoolean("remind_me_later", false);
    }

    public void setRemindMeLater(boolean value) {
        editor.putBoolean("remind_me_later", value);
        editor.apply();
    }

    /**
     * Opens the same file without going through getInstance and writes one boolean under a key the
     * caller chooses; PermissionHelper passes a permission name as the key.
     */
    public static void setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ai_tibot_shared_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ai_tibot_shared_preferences", Context.MODE_PRIVATE);
        // Defaults to true, unlike the instance getters, so a key that was never written reads as
        // true; PermissionHelper treats that as the first request for a permission.
        return sharedPreferences.getBoolean(key, true);
    }

}
