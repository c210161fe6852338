package mivatra.ai.tibot.mvp.view.chart;

import mivatra.ai.tibot.BackendRequest;
import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.view.activity.DisclaimerActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.SignedInUser;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The History tab as LandingActivity shows it, against the backend stand-in with what the
 * user logged: the summary, the charts of the three periods and the disclaimer pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryChartFragmentTest {

    private String token;

    @Before
    public void signIn() throws Exception {
        // A spinner's first selection and the one picked here each send a request; one I/O thread
        // lets their replies land in the order they were sent.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        token = new SignedInUser().token;
        // The home tab posts where the user is; the weather history is read for that place.
        call("userLocation", "{\"latitude\":\"48.1\",\"longitude\":\"11.6\"}");
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private JsonObject call(String path, String body) throws Exception {
        String type = body.startsWith("--") ? "multipart/form-data; boundary=part" : "application/json";
        HttpURLConnection connection = BackendRequest.send("POST", path, token, type, body.getBytes(StandardCharsets.ISO_8859_1));
        return JsonParser.parseString(BackendRequest.text(connection)).getAsJsonObject();
    }

    /** A skin check today: a photo of the given brightness, then the bot's four questions. */
    private void skinCheck(char brightness, int itch) throws Exception {
        String chat = call("questionNew", "{\"chatId\":\"\"}").get("chatId").getAsString();
        call("image", "--part\r\nContent-Disposition: form-data; name=\"currChatId\"\r\n\r\n" + chat
                + "\r\n--part\r\nContent-Disposition: form-data; name=\"imageFile\"; filename=\"skin.jpg\"\r\n\r\n"
                + String.valueOf(brightness).repeat(64) + "\r\n--part--\r\n");
        for (int answer : new int[]{itch, 0, 0, 0}) {
            call("userResponseNew", "{\"chatId\":\"" + chat + "\",\"answer\":\"" + answer + "\"}");
        }
        call("questionNew", "{\"chatId\":\"" + chat + "\"}");
    }

    private void logTrigger(String category, String trigger, LocalDate day) throws Exception {
        call("triggerLog", "{\"triggerCategoryId\":\"" + category + "\",\"triggerId\":\"" + trigger + "\",\"triggerActivityDate\":\"" + day + "\"}");
    }

    /** The tab as a screen's caseId extra opens it, once its first chart has its data. */
    private static LandingActivity openHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("caseId", "");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        await(() -> lines(landing, R.id.sevenDaysSingleImpactChart) != null);
        return landing;
    }

    /** Taps a period and waits until its pager shows what the presenter loaded for it. */
    private static void showPeriod(LandingActivity screen, int buttonId, int pagerId, int chartId) throws Exception {
        Object shown = ((ViewPager) screen.findViewById(pagerId)).getAdapter();
        screen.findViewById(buttonId).performClick();
        await(() -> ((ViewPager) screen.findViewById(pagerId)).getAdapter() != shown && lines(screen, chartId) != null);
    }

    /** What the chart was given: each data set's label and entries, "label x:y x:y", line sets first. */
    private static List<String> lines(LandingActivity screen, int chartId) {
        CombinedChart chart = screen.findViewById(chartId);
        CombinedData data = chart == null ? null : chart.getData();
        if (data == null || data.getLineData() == null) {
            return null;
        }
        List<String> sets = new ArrayList<>();
        for (ChartData<?> part : new ChartData<?>[]{data.getLineData(), data.getCandleData()}) {
            for (Object item : part == null ? new ArrayList<>() : part.getDataSets()) {
                DataSet<?> set = (DataSet<?>) item;
                StringBuilder text = new StringBuilder(set.getLabel());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    text.append(' ').append((int) set.getEntryForIndex(i).getX()).append(':').append(set.getEntryForIndex(i).getY());
                }
                sets.add(text.toString());
            }
        }
        return sets;
    }

    private static String text(LandingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Shows a page of the period's pager, lets it lay out, and picks a label in one of its spinners. */
    private static void pick(LandingActivity screen, int pagerId, int page, int spinnerId, String label) throws Exception {
        ((ViewPager) screen.findViewById(pagerId)).setCurrentItem(page, false);
        await(() -> screen.findViewById(spinnerId).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(label)) {
                spinner.setSelection(i);
            }
        }
    }

    @Test
    public void showsTheSummaryAndTheChartsOfWhatTheUserLogged() throws Exception {
        skinCheck('\u00ff', 3);
        skinCheck('\u0000', 1);
        LocalDate today = LocalDate.now();
        logTrigger("20199v4mje4j4hso", "t1i1", today);
        logTrigger("t2", "t2i1", today);
        logTrigger("20199v4mje4j4hso", "t1i1", today.minusDays(1));
        logTrigger("20199v4mje4j4hso", "t1i1", today.minusDays(40));
        call("careActivitiesLog", "{\"careCategoryId\":\"70691w294jdby9rlv\",\"careActivityId\":\"c2a1\",\"careActivityDate\":\"" + today + "\",\"treatmentPlan\":\"0\"}");

        LandingActivity landing = openHistory();
        await(() -> text(landing, R.id.maxSeverityLabel).length() > 0);
        assertEquals("Clear", text(landing, R.id.minSeverityLabel));
        assertEquals("Very severe", text(landing, R.id.maxSeverityLabel));
        assertEquals("Milk", text(landing, R.id.foodElement));
        assertEquals("Dust", text(landing, R.id.weatherElement));
        assertEquals("Emollient cream", text(landing, R.id.topTreatmentElement));

        // Seven days: today is the last of the seven days.
        assertEquals(List.of("Skin check 6:4.0"), lines(landing, R.id.sevenDaysSingleImpactChart));
        List<String> weather = lines(landing, R.id.sevenDaysWeatherImpactChart);
        assertEquals("Skin check 6:4.0", weather.get(0));
        assertEquals(8, weather.get(1).split(" ").length);
        pick(landing, R.id.sevenDays_Graph_view_pager, 3, R.id.caseSpinner, "Itch");
        await(() -> lines(landing, R.id.chart).get(0).equals("Skin check 6:3.0"));
        pick(landing, R.id.sevenDays_Graph_view_pager, 3, R.id.triggerSpinner, "Milk");
        await(() -> List.of("Skin check 6:3.0", "Trigger 5:2.005 6:2.005").equals(lines(landing, R.id.chart)));

        // One month: today falls in the last three-day group.
        showPeriod(landing, R.id.oneMonth, R.id.oneMonth_Graph_view_pager, R.id.oneMonthSingleImpactChart);
        assertEquals(List.of("Skin check 27:4.0"), lines(landing, R.id.oneMonthSingleImpactChart));

        // Three months: six-day groups; the trigger of 40 days ago shows too.
        showPeriod(landing, R.id.threeMonth, R.id.threeMonths_Graph_view_pager, R.id.threeMonthSingleImpactChart);
        assertEquals(List.of("Skin check 84:4.0"), lines(landing, R.id.threeMonthSingleImpactChart));
        pick(landing, R.id.threeMonths_Graph_view_pager, 3, R.id.threeMothCaseSpinner, "Itch");
        await(() -> lines(landing, R.id.threeMothChart).get(0).equals("Skin check 84:3.0"));
        pick(landing, R.id.threeMonths_Graph_view_pager, 3, R.id.threeMothTriggerSpinner, "Milk");
        await(() -> List.of("Skin check 84:3.0", "Trigger 48:2.005 84:2.005 84:2.005").equals(lines(landing, R.id.threeMothChart)));

        landing.findViewById(R.id.topTriggerDisclaimer).performClick();
        Intent page = shadowOf(landing).getNextStartedActivity();
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, page).setup().get();
        assertEquals("https://skincare.example/disclaimer/", shadowOf((WebView) disclaimer.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.pageTitle)).getText().toString());
        landing.findViewById(R.id.treatmentCalculation).performClick();
        assertEquals("https://skincare.example/calculation/", shadowOf(landing).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aPeriodWithNothingLoggedShowsNoPoints() throws Exception {
        LandingActivity landing = openHistory();
        await(() -> text(landing, R.id.maximumSeverityDate).length() > 0);

        assertEquals("Not available", text(landing, R.id.maximumSeverityDate));
        assertEquals(View.GONE, landing.findViewById(R.id.foodElement).getVisibility());
        assertEquals(List.of("Skin check -1:0.0"), lines(landing, R.id.sevenDaysSingleImpactChart));
    }
}
