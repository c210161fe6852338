/*
 * Body built from the daily-reminder switch, a list of RemindersSendItem entries and a token, all
 * set by the constructor. It mirrors WeatherRemindersResponse but uses the send-side item type in
 * place of RemindersItem.
 */
package mivatra.ai.tibot.mvp.retrofit.model.weatherreminders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindersRequest{

	/**
	 * Because this is a primitive boolean, Gson always writes it as true or false and never omits
	 * it.
	 */
	@SerializedName("isDailyReminderActive")
	private boolean isDailyReminderActive;

	@SerializedName("reminders")
	private List<RemindersSendItem> reminders;

	@SerializedName("token")
	private String token;

	public RemindersRequest(boolean isDailyReminderActive, List<RemindersSendItem> reminders, String token) {
		this.isDailyReminderActive = isDailyReminderActive;
		this.reminders = reminders;
		this.token = token;
	}

	public boolean isDailyReminderActive(){
		return isDailyReminderActive;
	}

	public void setDailyReminderActive(boolean dailyReminderActive){
		isDailyReminderActive = dailyReminderActive;
	}

	public List<RemindersSendItem> getReminders(){
		return reminders;
	}

	public void setReminders(List<RemindersSendItem> reminders){
		this.reminders = reminders;
	}

	public String getToken(){
		return token;
	}

	public void setToken(String token){
		this.token = token;
	}
}
