package mivatra.ai.tibot.mvp.view.chart;

import mivatra.ai.tibot.BackendRequest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;

import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The care plan tab as LandingActivity opens it, and a signed-in user's care plan requests.
 */
public final class CarePlan {

    private final String token;

    public CarePlan(SignedInUser user) {
        this.token = user.token;
    }

    /** LandingActivity with the extra that the home and video screens send to open this tab. */
    LandingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class);
        intent.putExtra("carePlanViewDetails", "carePlanViewDetails");
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    /** The backend's answer to a GET with the given header pairs, as text. */
    public String get(String path, String... headers) {
        try {
            return send("GET", path, null, headers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tracks a care activity of a category, as the wizard's switches do. */
    public void track(String categoryId, String activityId) throws IOException {
        send("POST", "careActivitiesTracked", "{\"careCategoryId\":\"" + categoryId + "\",\"careActivityId\":\"" + activityId + "\",\"treatmentPlan\":0}");
    }

    /** The care activities logged on a day (yyyy-MM-dd). */
    String careLog(String day) {
        return JsonParser.parseString(get("careAllData", "careActivityDate", day)).getAsJsonObject().get("careActivitiesLog").toString();
    }

    public String send(String method, String path, String json, String... headers) throws IOException {
        return BackendRequest.text(BackendRequest.send(method, path, token, "application/json",
                json == null ? null : json.getBytes(StandardCharsets.UTF_8), headers));
    }

    /** The shown text view under root that reads text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
