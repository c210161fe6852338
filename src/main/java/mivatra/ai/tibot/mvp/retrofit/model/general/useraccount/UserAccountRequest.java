/*
 * Carries the user's editable account details to the server as a JSON body. Callers build it in
 * one step through the constructor, which fills every field, and the setters let single values
 * change before sending. Each field is written under the key in its annotation, and with Gson's
 * default settings a null string field is left out of the JSON rather than sent as null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.useraccount;

import com.google.gson.annotations.SerializedName;

public class UserAccountRequest {

	@SerializedName(value = "userGender")
	private String userGender;

	@SerializedName(value = "userName")
	private String userName;

	@SerializedName(value = "userAge")
	private String userAge;

	@SerializedName(value = "doctorName")
	private String doctorName;

	@SerializedName(value = "userPhone")
	private String userPhone;

	/**
	 * The two notification flags are primitives, so they are always written as true or false,
	 * never omitted the way a null string is.
	 */
	@SerializedName(value = "emailNotificationEnabled")
	private boolean emailNotificationEnabled;

	@SerializedName(value = "textNotificationEnabled")
	private boolean textNotificationEnabled;

	@SerializedName(value = "token")
	private String token;

	/**
	 * Argument order matters: six of the eight parameters are Strings, so swapping, say, userName
	 * and userAge still compiles and sends the wrong values under each key.
	 */
	public UserAccountRequest(String userGender, String userName, String userAge, String doctorName, String userPhone, boolean emailNotificationEnabled, boolean textNotificationEnabled, String token) {
		super();
		this.userGender = userGender;
		this.userName = userName;
		this.userAge = userAge;
		this.doctorName = doctorName;
		this.userPhone = userPhone;
		this.emailNotificationEnabled = emailNotificationEnabled;
		this.textNotificationEnabled = textNotificationEnabled;
		this.token = token;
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

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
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
}
