/*
 * Reads an account response: the "userDemographics" object becomes a UserDemographics and
 * "message" a string. Either stays null when the server omits it, so check both before use.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general.useraccount;

import com.google.gson.annotations.SerializedName;

public class UserAccountResponse{

	@SerializedName(value = "userDemographics")
	private UserDemographics userDemographics;

	@SerializedName(value = "message")
	private String message;

	public void setUserDemographics(UserDemographics userDemographics){
		this.userDemographics = userDemographics;
	}

	public UserDemographics getUserDemographics(){
		return userDemographics;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}
}
