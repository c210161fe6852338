package mivatra.ai.tibot.mvp.view.chart;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.m;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.d.p;
import com.github.mikephil.charting.d.q;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Chart screen showing a case-history series plotted against one weather measure chosen by name,
 * over a 90-day window grouped into six-day buckets on the x axis.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    CombinedChart caseChartTwo;
    Spinner graphSpinner;

    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    Map<Integer, Integer> indexMap;

    /**
     * Must hold at least 90 labels, because buildChartData reads indexes 0 to 89 unguarded. Each
     * label must be built exactly as getMonth() + "-" + getDay() is for the history records, or no
     * record will match it. Labels past index 89 are never read.
     */
    private String[] dayLabels;

    m combinedData;
    m carePlanChartData;
    /**
     * Static, so one value is shared by every instance of this class rather than kept per screen.
     */
    public static Date startDate;

    /**
     * Builds two series, case history and the weather measure named by selectedGraph, and passes
     * them to carePlanChartData before the chart is redrawn. Each record is compared against all
     * 90 labels, so the work grows as 90 times the record count. A record whose month-day fits no
     * label adds nothing. A record fitting two equal labels, or two records with the same
     * month-day, each add their own point.
     */
    private p buildChartData(String selectedGraph) {

        // Create an array list of datasets
        ArrayList<com.github.mikephil.charting.g.b.f> dataSets = new ArrayList<>();

        // Create an array list of entries. These entries with Entry objects are displayed as nodes in the chart.
        // The 90 days are grouped into buckets of six days on the x axis.
        ArrayList<o> entries3 = new ArrayList<>();
        // The index i is the position of the day in dayLabels, not a calendar value. Its bucket x
        // value is 6 * (i / 6) in integer division, so i = 13 gives 12 and i = 89 gives 84. That
        // makes fifteen x values, from 0 to 84 in steps of 6.
        for (int i = 0; i< 90; i++) {
            for (int j = 0; j <caseHistory.size(); j++) {
                // The year is not part of the key, so records are told apart only by month and
                // day.
                if (dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())) {
                    // Only the bucket containing i adds a point, so each match gives exactly one
                    // point. Up to six days land on the same x value, and they are not averaged or
                    // merged here.
                    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                        entries3.add(new o(0,  caseHistory.get(j).getValue()));
                    }

                    if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                        entries3.add(new o(6, caseHistory.get(j).getValue()));
                    }

                    if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                        entries3.add(new o(12, caseHistory.get(j).getValue()));
                    }

                    if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                        entries3.add(new o(18, caseHistory.get(j).getValue()));
                    }

                    if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                        entries3.add(new o(24, caseHistory.get(j).getValue()));
                    }

                    if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                        entries3.add(new o(30, caseHistory.get(j).getValue()));
                    }

                    if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                        entries3.add(new o(36, caseHistory.get(j).getValue()));
                    }

                    if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                        entries3.add(new o(42, caseHistory.get(j).getValue()));
                    }

                    if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                        entries3.add(new o(48, caseHistory.get(j).getValue()));
                    }

                    if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                        entries3.add(new o(54, caseHistory.get(j).getValue()));
                    }

                    if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                        entries3.add(new o(60, caseHistory.get(j).getValue()));
                    }

                    if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                        entries3.add(new o(66, caseHistory.get(j).getValue()));
                    }

                    if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                        entries3.add(new o(72, caseHistory.get(j).getValue()));
                    }

                    if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                        entries3.add(new o(78, caseHistory.get(j).getValue()));
                    }

                    if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                        entries3.add(new o(84, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        // Keeps the series from being empty when no record matched. The lone point sits at x = -1,
        // left of the first bucket at 0, with value 0.
        if (entries3.size() == 0) {
            entries3.add(new o(-1, 0.0f));
        }

        // The label comes from the case_history string resource, so it follows the device
        // language.
        q lineDataSet3 = new q(entries3, this.getString(R.string.case_history));
        // The same "#15a1ca" colour is passed to several setters. Change them together to keep the
        // series one colour.
        lineDataSet3.c(Color.parseColor("#15a1ca"));
        lineDataSet3.c(2.5f);
        lineDataSet3.h(Color.parseColor("#15a1ca"));
        lineDataSet3.b(3f);
        lineDataSet3.i(Color.rgb(240, 238, 70));
        // The case series uses HORIZONTAL_BEZIER while the weather series uses CUBIC_BEZIER. The
        // two lines are drawn with different curve modes.
        lineDataSet3.a(q.a_2.HORIZONTAL_BEZIER);
        lineDataSet3.a(false);
        lineDataSet3.a(10f);
        lineDataSet3.d(Color.parseColor("#15a1ca"));
        // Both series are given the same LEFT setting.
        lineDataSet3.a(i.a_2.LEFT);
        dataSets.add(lineDataSet3);

        // Same bucketing as the case series, but the value taken from each weather record depends
        // on which graph name selectedGraph equals.
        ArrayList<o> entries6 = new ArrayList<>();
        for (int i = 0; i< 90; i++) {
            for (int j = 0; j <filteredWeather.size(); j++) {
                // selectedGraph is dereferenced only here, after a label match. A null name
                // therefore fails only when some weather record matches a label; otherwise the
                // series just falls back to the placeholder point.
                if (dayLabels[i].equals(filteredWeather.get(j).getMonth() + "-" + filteredWeather.get(j).getDay())) {
                    // Names are compared against string resources, so a caller must pass the
                    // resource text in the current language. A name matching none of the five adds
                    // no points, and the series ends as the placeholder point.
                    if (selectedGraph.equals(this.getString(R.string.air_quality_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new o(0,  filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new o(6, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new o(12, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new o(18, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new o(24, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new o(30, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new o(36, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new o(42, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new o(48, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new o(54, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new o(60, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new o(66, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new o(72, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new o(78, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new o(84, filteredWeather.get(j).getAirQuality()));
                        }
                    }

                    // Each branch tests a different resource string. When these strings differ, at
                    // most one branch runs for a given name.
                    if (selectedGraph.equals(this.getString(R.string.pollen_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new o(0, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new o(6, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new o(12, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new o(18, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new o(24, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new o(30, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new o(36, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new o(42, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new o(48, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new o(54, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new o(60, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new o(66, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new o(72, filteredWeather.get(j).getPollen()));
                        }


                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new o(78, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new o(84, filteredWeather.get(j).getPollen()));
                        }
                    }

                    if (selectedGraph.equals(this.getString(R.string.uv_index_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new o(0, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new o(6, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new o(12, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new o(18, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new o(24, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new o(30, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new o(36, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new o(42, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new o(48, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new o(54, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new o(60, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new o(66, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new o(72, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new o(78, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new o(84, filteredWeather.get(j).getUvIndex()));
                        }
                    }

                    // Divided by 25.0 and rounded to a whole number, so 312 gives 12.48, which
                    // rounds to 12, and 313 gives 12.52, which rounds to 13. Math.round of a
                    // double returns a long, so the plotted value has no fraction.
                    if (selectedGraph.equals(this.getString(R.string.mean_temperature_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new o(0, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new o(6, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new o(12, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new o(18, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new o(24, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new o(30, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new o(36, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new o(42, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new o(48, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new o(54, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new o(60, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new o(66, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new o(72, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new o(78, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new o(84, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }
                    }

                    // Divided by 25 without Math.round, unlike mean temperature. Whether the
                    // result keeps a fraction depends on the type getDewPoint returns. If that
                    // type is an integer, 312 gives 12, and 324 also gives 12.
                    if (selectedGraph.equals(this.getString(R.string.dew_point_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new o(0, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new o(6, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new o(12, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new o(18, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new o(24, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new o(30, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new o(36, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new o(42, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new o(48, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new o(54, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new o(60, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new o(66, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new o(72, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new o(78, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new o(84, filteredWeather.get(j).getDewPoint() / 25));
                        }
                    }
                }
            }
        }

        // Same placeholder as the case series: one point at x = -1 with value 0 when nothing
        // matched.
        if (entries6.size() == 0) {
            entries6.add(new o(-1, 0.0f));
        }

        // The label comes from the weather_history resource. It does not change with the measure
        // selected.
        q lineDataSet6 = new q(entries6, this.getString(R.string.weather_history));
        // The same "#EF7E32" colour is passed to several setters. Keep them in step when changing
        // it.
        lineDataSet6.c(Color.parseColor("#EF7E32"));
        lineDataSet6.c(2.5f);
        lineDataSet6.h(Color.parseColor("#EF7E32"));
        lineDataSet6.b(3f);
        // This is the same rgb(240, 238, 70) value the case series uses, so the two series share
        // it.
        lineDataSet6.i(Color.rgb(240, 238, 70));
        lineDataSet6.a(q.a_2.CUBIC_BEZIER);
        lineDataSet6.a(false);
        lineDataSet6.a(10f);
        lineDataSet6.d(Color.parseColor("#EF7E32"));
        lineDataSet6.a(i.a_2.LEFT);
        dataSets.add(lineDataSet6);

        // Now we create the combined data object and configure this object with the chart data
        p combinedData = new p(dataSets);
        // carePlanChartData and caseChartTwo must already be set before this runs. The data is
        // handed over first, so the invalidate below redraws with it.
        carePlanChartData.a(combinedData);
        // invalidate on an Android view has to be called on the main thread, so this method should
        // only be called from there.
        caseChartTwo.invalidate();

        // The same object just passed to carePlanChartData is returned. Changes made to it by the
        // caller are changes to what the chart holds.
        return combinedData;
    }
}
