package mivatra.ai.tibot.mvp.view.chart;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.d.m;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.d.p;
import com.github.mikephil.charting.d.q;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryView;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fragment that draws a 7-day and a 30-day CombinedChart and 90-day care plan entries from the
 * history lists below.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryView {

    /**
     * These fields are static, so every instance of the fragment shares one start, end and current
     * date.
     */
    public static Date startDate;
    public static Date endDate;
    public static Date currentDate;
    CombinedChart sevenDaysChart;

    CombinedChart lineChart;

    private Typeface typeface;
    Spinner graphSpinner;

    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();

    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();

    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();

    List<CaseHistoryItem> caseHistory = new ArrayList<>();

    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();

    private String[] weekDayLabels;
    private String[] monthDayLabels;
    private String[] dayLabels;
    Map<Integer, Integer> indexMap;
    m triggerChartData;
    m lineChartData;

    /**
     * Builds the care plan entries for records whose care label equals graphType, across the 90
     * days of dayLabels. Each day is compared against every record, so the cost is 90 ×
     * careActivitiesByLabel.size().
     */
    private com.github.mikephil.charting.d.i buildCarePlanBars(String graphType) {
        com.github.mikephil.charting.d.i d = new com.github.mikephil.charting.d.i();

        ArrayList<k> entries = new ArrayList<>();

        // dayLabels must hold at least 90 labels, or dayLabels[day] throws
        // ArrayIndexOutOfBoundsException.
        for (int day = 0; day < 90; day++) {
            for (int careActivity = 0; careActivity < careActivitiesByLabel.size(); careActivity++) {
                // The key is month and day joined by "-" with no padding, so month 3 and day 7
                // give "3-7". A dayLabels entry must use the same form to match.
                String givenDateString = careActivitiesByLabel.get(careActivity).getMonth() + "-" + careActivitiesByLabel.get(careActivity).getDay();
                if (dayLabels[day].equals(givenDateString)) {
                    String careLabel = careActivitiesByLabel.get(careActivity).getCareActivityLabel();
                    boolean isOn = careActivitiesByLabel.get(careActivity).isIsOn();
                    // each group of six days is drawn at the x of its first day
                    if (graphType.equals(careLabel) && isOn){
                        // The group x is day - day % 6: day 14 gives 12 and day 89 gives 84, so
                        // the 90 days make 15 groups. Several matching records in one group each
                        // add their own entry at that x.
                        if (day == 0 || day == 1 || day == 2 || day == 3 || day == 4 || day == 5) {
                            // "On" records use 1.01, 1, 1, 2 with the green drawable. "Off"
                            // records below use 2.01, 2, 2, 3 with the red drawable, so each value
                            // is one higher than for "on".
                            entries.add(new k(0, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 6 || day == 7 || day == 8 || day == 9 || day == 10 || day == 11) {
                            entries.add(new k(6, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 12 || day == 13 || day == 14 || day == 15 || day == 16 || day == 17) {
                            entries.add(new k(12, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 18 || day == 19 || day == 20 || day == 21 || day == 22 || day == 23) {
                            entries.add(new k(18, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 24 || day == 25 || day == 26 || day == 27 || day == 28 || day == 29) {
                            entries.add(new k(24, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 30 || day == 31 || day == 32 || day == 33 || day == 34 || day == 35) {
                            entries.add(new k(30, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 36 || day == 37 || day == 38 || day == 39 || day == 40 || day == 41) {
                            entries.add(new k(36, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 42 || day == 43 || day == 44 || day == 45 || day == 46 || day == 47) {
                            entries.add(new k(42, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 48 || day == 49 || day == 50 || day == 51 || day == 52 || day == 53) {
                            entries.add(new k(48, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 54 || day == 55 || day == 56 || day == 57 || day == 58 || day == 59) {
                            entries.add(new k(54, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 60 || day == 61 || day == 62 || day == 63 || day == 64 || day == 65) {
                            entries.add(new k(60, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 66 || day == 67 || day == 68 || day == 69 || day == 70 || day == 71) {
                            entries.add(new k(66, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 72 || day == 73 || day == 74 || day == 75 || day == 76 || day == 77) {
                            entries.add(new k(72, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 78 || day == 79 || day == 80 || day == 81 || day == 82 || day == 83) {
                            entries.add(new k(78, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 84 || day == 85 || day == 86 || day == 87 || day == 88 || day == 89) {
                            entries.add(new k(84, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        }
                    }
                    else if(graphType.equals(careLabel) && !isOn){
                        if (day == 0 || day == 1 || day == 2 || day == 3 || day == 4 || day == 5) {
                            entries.add(new k(0, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 6 || day == 7 || day == 8 || day == 9 || day == 10 || day == 11) {
                            entries.add(new k(6, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 12 || day == 13 || day == 14 || day == 15 || day == 16 || day == 17) {
                            entries.add(new k(12, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 18 || day == 19 || day == 20 || day == 21 || day == 22 || day == 23) {
                            entries.add(new k(18, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 24 || day == 25 || day == 26 || day == 27 || day == 28 || day == 29) {
                            entries.add(new k(24, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 30 || day == 31 || day == 32 || day == 33 || day == 34 || day == 35) {
                            entries.add(new k(30, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 36 || day == 37 || day == 38 || day == 39 || day == 40 || day == 41) {
                            entries.add(new k(36, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 42 || day == 43 || day == 44 || day == 45 || day == 46 || day == 47) {
                            entries.add(new k(42, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 48 || day == 49 || day == 50 || day == 51 || day == 52 || day == 53) {
                            entries.add(new k(48, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 54 || day == 55 || day == 56 || day == 57 || day == 58 || day == 59) {
                            entries.add(new k(54, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 60 || day == 61 || day == 62 || day == 63 || day == 64 || day == 65) {
                            entries.add(new k(60, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 66 || day == 67 || day == 68 || day == 69 || day == 70 || day == 71) {
                            entries.add(new k(66, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 72 || day == 73 || day == 74 || day == 75 || day == 76 || day == 77) {
                            entries.add(new k(72, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 78 || day == 79 || day == 80 || day == 81 || day == 82 || day == 83) {
                            entries.add(new k(78, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 84 || day == 85 || day == 86 || day == 87 || day == 88 || day == 89) {
                            entries.add(new k(84, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        }
                    }
                }
            }
        }
        // placeholder entry outside the visible range so the data set is never empty
        if (entries.size() == 0) {
            // x -1 lies before group 0, the first group.
            entries.add(new k(-1, 3.3f, 3, 3, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.d.j set = new com.github.mikephil.charting.d.j(entries, getString(R.string.care_plan_new));
        set.f(Color.DKGRAY);
        set.c(2f);
        set.b(0.5f);
        set.a(10f);
        set.a(false);

        d.a(set);
        return d;
    }

    /**
     * sevenDaysChart, triggerChartData and weekDayLabels must be set before this call. The chart
     * is redrawn with the data for weekGraphType.
     */
    private void setupWeekChart(String weekGraphType) {

        sevenDaysChart.getDescription().b(false);

        sevenDaysChart.setBackgroundColor(Color.WHITE);
        sevenDaysChart.setDrawGridBackground(false);
        sevenDaysChart.setDrawBarShadow(false);
        sevenDaysChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        sevenDaysChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e l = sevenDaysChart.getLegend();
        l.c(true);
        l.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        l.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        l.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        l.a(false);

        i rightAxis = sevenDaysChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = sevenDaysChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = sevenDaysChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(6f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);

        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                // The index is (int) value % length, so with 7 labels x 8 shows the label of x 1.
                // Java's % keeps the sign of value, so only non-negative x give a valid index.
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // buildWeekLineData also stores its result in triggerChartData, so the same data is
        // attached twice.
        triggerChartData.a(buildWeekLineData(weekGraphType));

        triggerChartData.a(typeface);

        sevenDaysChart.setData(triggerChartData);

        // invalidate() redraws the chart with the data just set.
        sevenDaysChart.invalidate();
    }

    /**
     * Builds two line sets on the week axis: case history and the weather measure named by
     * weekGraphType.
     */
    private p buildWeekLineData(String weekGraphType) {
        ArrayList<com.github.mikephil.charting.g.b.f> sets = new ArrayList<>();

        ArrayList<o> entries = new ArrayList<>();

        // weekDayLabels needs at least 7 labels. A record is placed at the x of the label equal to
        // its getDay(), and every matching record adds an entry, duplicates included.
        for (int day = 0; day < 7; day++) {
            for (int twh = 0; twh < caseHistory.size(); twh++) {
                if (weekDayLabels[day].equals(caseHistory.get(twh).getDay())) {
                    entries.add(new o(day, caseHistory.get(twh).getValue()));
                }
            }
        }

        // With no matching case history, a single point at x -1, y 0 keeps the set non-empty.
        if (entries.size() == 0)
            entries.add(new o(-1, 0f));
        q CasehistorySet = new q(entries, getString(R.string.case_history));

        CasehistorySet.c(Color.parseColor("#15a1ca"));
        CasehistorySet.c(2.5f);
        CasehistorySet.h(Color.parseColor("#15a1ca"));
        CasehistorySet.b(3f);
        CasehistorySet.i(Color.rgb(240, 238, 70));
        CasehistorySet.a(q.a_2.HORIZONTAL_BEZIER);
        CasehistorySet.a(false);
        CasehistorySet.a(10f);
        CasehistorySet.d(Color.parseColor("#15a1ca"));
        CasehistorySet.a(i.a_2.LEFT);

        sets.add(CasehistorySet);

        ArrayList<o> entries1 = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            for (int wthr = 0; wthr < weatherHistory.size(); wthr++) {
                if (weekDayLabels[day].equals(weatherHistory.get(wthr).getDay())) {
                    // These ifs compare against resource strings, so weekGraphType must equal one
                    // of them exactly. Any other value adds no weather entries and leaves only the
                    // placeholder.
                    if (weekGraphType.equals(getString(R.string.air_quality_graph)))
                        entries1.add(new o(day, weatherHistory.get(wthr).getAirQuality()));
                    if (weekGraphType.equals(getString(R.string.pollen_graph)))
                        entries1.add(new o(day, weatherHistory.get(wthr).getPollen()));
                    if (weekGraphType.equals(getString(R.string.uv_index_graph)))
                        entries1.add(new o(day, weatherHistory.get(wthr).getUvIndex()));
                    if (weekGraphType.equals(getString(R.string.mean_temperature_graph)))
                        entries1.add(new o(day, Math.round(weatherHistory.get(wthr).getMeanTemperature() / 25.0)));
                    if (weekGraphType.equals(getString(R.string.dew_point_graph)))
                        entries1.add(new o(day, weatherHistory.get(wthr).getDewPoint() / 25));
                }


            }
        }
        // With no weather for the chosen measure, a single point at x -1, y 0 keeps the set
        // non-empty.
        if (entries1.size() == 0)
            entries1.add(new o(-1, 0f));

        q wheaterSet = new q(entries1, getString(R.string.weather_history));

        wheaterSet.c(Color.parseColor("#EF7E32"));
        wheaterSet.c(2.5f);
        wheaterSet.h(Color.parseColor("#EF7E32"));
        wheaterSet.b(3f);
        wheaterSet.i(Color.rgb(240, 238, 70));
        wheaterSet.a(q.a_2.CUBIC_BEZIER);
        wheaterSet.a(false);
        wheaterSet.a(10f);
        wheaterSet.d(Color.parseColor("#EF7E32"));
        wheaterSet.a(i.a_2.LEFT);

        sets.add(wheaterSet);

        p d = new p(sets);

        // Storing the data here and redrawing means the week chart also updates when this method
        // is called by itself.
        triggerChartData.a(d);
        sevenDaysChart.invalidate();

        return d;
    }

    /**
     * Month version of setupWeekChart. lineChart, lineChartData and monthDayLabels must be set
     * before this call.
     */
    private void setupMonthChart(String trigger) {

        lineChart.getDescription().b(false);

        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBarShadow(false);
        lineChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        lineChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e l = lineChart.getLegend();
        l.c(true);
        l.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        l.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        l.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        l.a(false);

        i rightAxis = lineChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = lineChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = lineChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(30f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);

        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                // This uses the same modulo as the week labels. x 31 with 30 labels shows the
                // label of x 1, and negative x gives no valid index.
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        lineChartData.a(createLineData(trigger));

        lineChartData.a(typeface);

        lineChart.setData(lineChartData);

        // invalidate() redraws the month chart with the data just set.
        lineChart.invalidate();
    }

}
