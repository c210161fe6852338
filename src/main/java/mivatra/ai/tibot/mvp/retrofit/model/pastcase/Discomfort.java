/*
 * Groups three nested discomfort objects of a past case, read from the keys "itch", "sleeploss"
 * and "dryness". Each is null when its key is absent, independently of the others.
 */
package mivatra.ai.tibot.mvp.retrofit.model.pastcase;

import com.google.gson.annotations.SerializedName;

public class Discomfort{

	@SerializedName(value = "itch")
	private Itch itch;

	@SerializedName(value = "sleeploss")
	private Sleeploss sleeploss;

	@SerializedName(value = "dryness")
	private Dryness dryness;

	public void setItch(Itch itch){
		this.itch = itch;
	}

	public Itch getItch(){
		return itch;
	}

	public void setSleeploss(Sleeploss sleeploss){
		this.sleeploss = sleeploss;
	}

	public Sleeploss getSleeploss(){
		return sleeploss;
	}

	public void setDryness(Dryness dryness){
		this.dryness = dryness;
	}

	public Dryness getDryness(){
		return dryness;
	}

}
