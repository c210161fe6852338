package mivatra.ai.tibot.mvp.retrofit.model.general.casehistory;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the severity history: the day ("Mon".. or the day of the month) and month it falls
 * on and the value charted for it.
 */
public class CaseHistoryItem {

	@SerializedName(value = "day")
	private String day;

	@SerializedName(value = "month")
	private String month;

	@SerializedName(value = "value")
	private float value;

	public String getDay(){
		return day;
	}

	public String getMonth(){
		return month;
	}

	public float getValue(){
		return value;
	}
}
