/*
 * Holds the user's profile as read from JSON, nested inside UserAccountResponse. It shares seven
 * keys with UserAccountRequest (all but token), so values read here can be copied into a request
 * field by field. It adds the e-mail address, a language object and a list of related users.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.useraccount;

import com.google.gson.annotations.SerializedName;

import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguageItem;

import java.util.List;

public class UserDemographics {

	@SerializedName(value = "userEmail")
	private String userEmail;

	@SerializedName(value = "userGender")
	private String userGender;

	@SerializedName(value = "userName")
	private String userName;

	/**
	 * Age is stored as text, the same as in the request, so parse it before any numeric check.
	 */
	@SerializedName(value = "userAge")
	private String userAge;

	@SerializedName(value = "doctorName")
	private String doctorName;

	@SerializedName(value = "userPhone")
	private String userPhone;

	/**
	 * Absent flags read as false, the same as an explicit false.
	 */
	@SerializedName(value = "emailNotificationEnabled")
	private boolean emailNotificationEnabled;

	@SerializedName(value = "textNotificationEnabled")
	private boolean textNotificationEnabled;

	/**
	 * Nested UserLanguageItem object, null when the key is missing.
	 */
	@SerializedName(value = "userLanguage")
	private UserLanguageItem userLanguage;

	/**
	 * Null, not an empty list, when the server omits "relatedUsers"; an empty JSON array gives an
	 * empty list.
	 */
	@SerializedName(value = "relatedUsers")
	private List<RelatedUsersItem> relatedUsers;

	public void setUserEmail(String userEmail){
		this.userEmail = userEmail;
	}

	public String getUserEmail(){
		return userEmail;
	}

	public void setUserGender(String userGender){
		this.userGender = userGender;
	}

	public String getUserGender(){
		return userGender;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setUserAge(String userAge){
		this.userAge = userAge;
	}

	public String getUserAge(){
		return userAge;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public UserLanguageItem getUserLanguage() {
		return userLanguage;
	}

	public void setUserLanguage(UserLanguageItem userLanguage) {
		this.userLanguage = userLanguage;
	}

	public boolean isEmailNotificationEnabled() {
		return emailNotificationEnabled;
	}

	public void setEmailNotificationEnabled(boolean emailNotificationEnabled) {
		this.emailNotificationEnabled = emailNotificationEnabled;
	}

	public boolean isTextNotificationEnabled() {
		return textNotificationEnabled;
	}

	public void setTextNotificationEnabled(boolean textNotificationEnabled) {
		this.textNotificationEnabled = textNotificationEnabled;
	}

	public List<RelatedUsersItem> getRelatedUsers() {
		return relatedUsers;
	}

	public void setRelatedUsers(List<RelatedUsersItem> relatedUsers) {
		this.relatedUsers = relatedUsers;
	}
}
