/*
 * Parsed reply carrying the daily-reminder switch, whether a care plan has started, and the list
 * of RemindersItem entries.
 */
package mivatra.ai.tibot.mvp.retrofit.model.weatherreminders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherRemindersResponse{

	/**
	 * Both flags are primitive booleans, so a missing key reads as false. The reminders list stays
	 * null when its key is absent.
	 */
	@SerializedName("isDailyReminderActive")
	private boolean isDailyReminderActive;

	@SerializedName("isCarePlanStarted")
	private boolean isCarePlanStarted;

	@SerializedName("reminders")
	private List<RemindersItem> reminders;

	public boolean isDailyReminderActive(){
		return isDailyReminderActive;
	}

	public void setDailyReminderActive(boolean dailyReminderActive){
		isDailyReminderActive = dailyReminderActive;
	}

	public boolean isCarePlanStarted(){
		return isCarePlanStarted;
	}

	public void setCarePlanStarted(boolean carePlanStarted){
		isCarePlanStarted = carePlanStarted;
	}

	public void setReminders(List<RemindersItem> reminders){
		this.reminders = reminders;
	}

	public List<RemindersItem> getReminders(){
		return reminders;
	}
}
