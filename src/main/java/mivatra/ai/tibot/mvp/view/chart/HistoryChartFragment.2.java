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
 * Fragment holding five combined charts: weekly case, weekly trigger, weekly care plan, monthly
 * case and monthly trigger. Weekly charts place a record at the position of its day in
 * weekDayLabels (0..6); monthly charts use its position in monthDayLabels (0..29), grouped by
 * three.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TriggerSummaryView {

    // Declare Views reference
    Spinner graphSpinner;
    Spinner rangeSpinner;
    CombinedChart caseChart;
    CombinedChart oneMonthChartTwo;
    CombinedChart monthlyCaseChart;
    CombinedChart careChart2;
    CombinedChart carePlanChart;
    // Declare variables
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    private String[] weekDayLabels;
    private String[] monthDayLabels;
    Map<Integer, Integer> indexMap;
    private Typeface typeface;

    m caseChartData;
    m barData;
    m carePlanChartData;

    m careChartData;
    m caseChartData2;

    /**
     * Static fields belong to the class, so every instance of this fragment reads and writes the
     * same dates.
     */
    public static Date startDate;
    public static Date endDate;
    public static Date currentDate;
    public static Date maxDate;

    /**
     * Configures the weekly case chart and returns line data of case values, one entry per record
     * whose day matches a weekday label.
     */
    private p setUpCaseChart(){
        caseChart.getDescription().b(false);
        caseChart.setBackgroundColor(Color.WHITE);
        caseChart.setDrawGridBackground(false);
        caseChart.setDrawBarShadow(false);
        caseChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        caseChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e x = caseChart.getLegend();
        x.c(true);
        x.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        x.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        x.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        x.a(false);

        i rightAxis = caseChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = caseChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = caseChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(6f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                // The cast drops the fraction and the remainder wraps the index, so 8.0 picks
                // label 1 of a 7-item array.
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // caseChartData must already be assigned, as it is dereferenced here.
        this.caseChartData.a(this.typeface);

        // The chart is handed caseChartData before the line data below is built, so the returned
        // set appears on this chart only if the caller adds it to that data.
        caseChart.setData(caseChartData);
        caseChart.invalidate();

        // Set line chart data here...
        p d = new p();

        ArrayList<o> entries = new ArrayList<o>();
        // Keeping days in the outer loop puts entries in ascending x order, which the chart
        // library expects for line data. Each record whose getDay() equals a label adds one entry,
        // so duplicate days give several entries at the same x. weekDayLabels needs at least 7
        // items.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                if (weekDayLabels[i].equals(caseHistory.get(j).getDay())) {
                    entries.add(new o(i, caseHistory.get(j).getValue()));
                }
            }
        }
        // With no matching day, one placeholder at x = -1, y = 0 keeps the set non-empty while
        // staying outside the 0..6 day indices real entries use.
        if (entries.size() == 0) {
            entries.add(new o(-1, 0));
        }
        q set = new q(entries, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.a(q.a_2.HORIZONTAL_BEZIER);
        set.a(false);

        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));

        set.a(i.a_2.LEFT);
        d.a(set);

        return d;
    }

    // If the trigger selected is ON graph a green circle else red circle
    private void setUpTriggerChart(String triggerLabel){
        // barData must already be assigned before this runs, as it is dereferenced below.
        oneMonthChartTwo.getDescription().b(false);
        oneMonthChartTwo.setBackgroundColor(Color.WHITE);
        oneMonthChartTwo.setDrawGridBackground(false);
        oneMonthChartTwo.setDrawBarShadow(false);
        oneMonthChartTwo.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        oneMonthChartTwo.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e x = oneMonthChartTwo.getLegend();
        x.c(true);
        x.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        x.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        x.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        x.a(false);

        i rightAxis = oneMonthChartTwo.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = oneMonthChartTwo.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = oneMonthChartTwo.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(6f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // Line and scatter sets go into the same combined data object, so the chart shows case
        // values together with the markers for the chosen trigger.
        barData.a(buildTriggerCaseLineData());
        barData.a(buildTriggerScatterData(triggerLabel));

        barData.a(typeface);

        oneMonthChartTwo.setData(barData);
        oneMonthChartTwo.invalidate();
    }

    /*
     * Build the weekly case history line data */
    private p buildTriggerCaseLineData() {
        // Set line chart data here...
        p d = new p();

        ArrayList<o> entries = new ArrayList<o>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                if (weekDayLabels[i].equals(caseHistory.get(j).getDay())) {
                    entries.add(new o(i, caseHistory.get(j).getValue()));
                }
            }
        }
        if (entries.size() == 0) {
            entries.add(new o(-1, 0));
        }
        q set = new q(entries, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.a(q.a_2.HORIZONTAL_BEZIER);
        set.a(false);

        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));

        set.a(i.a_2.LEFT);
        d.a(set);

        return d;
    }

    /*
     * Build the weekly trigger history data for the given trigger */
    private com.github.mikephil.charting.d.i buildTriggerScatterData(String triggerLabel){

        com.github.mikephil.charting.d.i s = new com.github.mikephil.charting.d.i();

        ArrayList<k> entries = new ArrayList<k>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < triggerHistory.size(); j++) {
                if (weekDayLabels[i].equals(triggerHistory.get(j).getDay())) {

                    String label = triggerHistory.get(j).getTriggerLabel();
                    boolean isOn = triggerHistory.get(j).isIsOn();
                    // An ON trigger sits at y 2.01 with the green drawable and an OFF one at 1.01
                    // with the red drawable. Records with other labels add nothing. triggerLabel
                    // must not be null, since equals is called on it.
                    if (triggerLabel.equals(label)&& isOn == true) {
                        // getResources and getString need the fragment to be attached to a
                        // context; called while detached they throw IllegalStateException.
                        entries.add(new k(i, 2.01f, 2, 2, 3,
                                getResources().getDrawable(R.drawable.green)));
                    }
                    else if (triggerLabel.equals(label)&& isOn == false) {
                        entries.add(new k(i, 1.01f, 1, 1, 2,
                                getResources().getDrawable(R.drawable.red)));
                    }
                }
            }
        }
        // With no matching record, a single placeholder at x = -1 keeps the set non-empty, outside
        // the 0..6 day indices real entries use.
        if (entries.size() == 0) {
            entries.add(new k(-1, 3.3f, 3, 3, 2.5f,
                    getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.d.j set = new com.github.mikephil.charting.d.j(entries, getString(R.string.trigger_history));
        set.f(-12303292);// Dark gray
        set.c(2f);
        set.b(0.5f);
        set.a(10f);
        set.a(false);
        s.a(set);

        return s;
    }

    /**
     * Configures the weekly care plan chart: the case line plus ON/OFF markers for
     * careActivityLabel. carePlanChartData must be assigned before this runs.
     */
    private void setUpCarePlanChart(String careActivityLabel){
        carePlanChart.getDescription().b(false);
        carePlanChart.setBackgroundColor(Color.WHITE);
        carePlanChart.setDrawGridBackground(false);
        carePlanChart.setDrawBarShadow(false);
        carePlanChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        carePlanChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e x = carePlanChart.getLegend();
        x.c(true);
        x.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        x.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        x.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        x.a(false);

        i rightAxis = carePlanChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = carePlanChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = carePlanChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(6f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });
        this.carePlanChartData.a(buildCarePlanCaseLineData());
        this.carePlanChartData.a(buildCarePlanData(careActivityLabel));
        this.carePlanChartData.a(typeface);
        carePlanChart.setData(carePlanChartData);
        carePlanChart.invalidate();
    }

    /*
     * Build the weekly case history line data */
    private p buildCarePlanCaseLineData() {
        // Set line chart data here...
        p d = new p();

        ArrayList<o> entries = new ArrayList<o>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                if (weekDayLabels[i].equals(caseHistory.get(j).getDay())) {
                    entries.add(new o(i, caseHistory.get(j).getValue()));
                }
            }
        }
        if (entries.size() == 0) {
            entries.add(new o(-1, 0));
        }
        q set = new q(entries, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.a(q.a_2.HORIZONTAL_BEZIER);
        set.a(false);

        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));

        set.a(i.a_2.LEFT);
        d.a(set);

        return d;
    }

    /*
     * Build the weekly care plan data for the given care activity */
    private com.github.mikephil.charting.d.i buildCarePlanData(String careActivityLabel) {
        com.github.mikephil.charting.d.i s = new com.github.mikephil.charting.d.i();

        ArrayList<k> entries = new ArrayList<k>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < careActivitiesHistory.size(); j++) {
                if (weekDayLabels[i].equals(careActivitiesHistory.get(j).getDay())) {

                    String label = careActivitiesHistory.get(j).getCareActivityLabel();
                    boolean isOn = careActivitiesHistory.get(j).isIsOn();
                    // Unlike the trigger chart, an ON care activity is plotted at the lower level
                    // (1.01, green drawable) and an OFF one at the upper level (2.01, red
                    // drawable).
                    if (careActivityLabel.equals(label) && isOn == true) {
                        entries.add(new k(i, 1.01f, 1, 1, 2,
                                getResources().getDrawable(R.drawable.green)));
                    }
                    else if (careActivityLabel.equals(label) && isOn == false) {
                        entries.add(new k(i, 2.01f, 2, 2, 3,
                                getResources().getDrawable(R.drawable.red)));
                    }
                }
            }
        }
        if (entries.size() == 0) {
            entries.add(new k(-1, 3.3f, 3, 3, 2.5f,
                    getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.d.j set = new com.github.mikephil.charting.d.j(entries, getString(R.string.care_plan_new));
        set.f(-12303292);// Dark gray
        set.c(2f);
        set.b(0.5f);
        set.a(10f);
        set.a(false);
        s.a(set);

        return s;
    }

    /**
     * Configures the monthly case chart and returns line data whose case values are placed at
     * three-day bucket positions.
     */
    private p setUpMonthlyCaseChart() {
        monthlyCaseChart.getDescription().b(false);
        monthlyCaseChart.setBackgroundColor(Color.WHITE);
        monthlyCaseChart.setDrawGridBackground(false);
        monthlyCaseChart.setDrawBarShadow(false);
        monthlyCaseChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        monthlyCaseChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e x = monthlyCaseChart.getLegend();
        x.c(true);
        x.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        x.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        x.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        x.a(false);

        i rightAxis = monthlyCaseChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = monthlyCaseChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = monthlyCaseChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(30f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {

                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // The monthly case chart is filled from careChartData, and the line data built below is
        // returned rather than added to it.
        careChartData.a(this.typeface);

        monthlyCaseChart.setData(careChartData);
        monthlyCaseChart.invalidate();

        // Set line chart data here...
        p d = new p();

        ArrayList<o> values = new ArrayList<>();
        // Every one of the 30 labels is compared with every record, with a new StringBuilder per
        // pair, so the cost grows as 30 times the size of caseHistory.
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                StringBuilder finalDate = new StringBuilder();
                // Each record is matched by building "month-day" from its own fields; month 3 and
                // day 14 give "3-14". monthDayLabels must use exactly that form and hold at least
                // 30 labels, or the lookup throws.
                if ( monthDayLabels[i].equals(finalDate.append(caseHistory.get(j).getMonth()).append("-")
                        .append(caseHistory.get(j).getDay()).toString()) ) {
                    // Days are grouped in threes, and each group is plotted at its first index, x
                    // = i - i % 3. For example, i = 17 lands at x = 15, so up to three days can
                    // share one x value.
                    if (i == 0 || i == 1 || i == 2) {
                        values.add(new o(0, caseHistory.get(j).getValue()));
                    }
                    else if (i == 3 || i == 4 || i == 5) {
                        values.add(new o(3, caseHistory.get(j).getValue()));
                    }
                    else if (i == 6 || i == 7 || i == 8) {
                        values.add(new o(6, caseHistory.get(j).getValue()));
                    }
                    else if (i == 9 || i == 10 || i == 11) {
                        values.add(new o(9, caseHistory.get(j).getValue()));
                    }
                    else if (i == 12 || i == 13 || i == 14) {
                        values.add(new o(12, caseHistory.get(j).getValue()));
                    }
                    else if (i == 15 || i == 16 || i == 17) {
                        values.add(new o(15, caseHistory.get(j).getValue()));
                    }
                    else if (i == 18 || i == 19 || i == 20) {
                        values.add(new o(18, caseHistory.get(j).getValue()));
                    }
                    else if (i == 21 || i == 22 || i == 23) {
                        values.add(new o(21, caseHistory.get(j).getValue()));
                    }
                    else if (i == 24 || i == 25 || i == 26) {
                        values.add(new o(24, caseHistory.get(j).getValue()));
                    }
                    else if (i == 27 || i == 28 || i == 29) {
                        values.add(new o(27, caseHistory.get(j).getValue()));
                    }
                }
            }
        }
        // With no matching date, one placeholder at x = -1, y = 0 keeps the set non-empty, outside
        // the 0..27 bucket positions real entries use.
        if (values.size() == 0) {
            values.add(new o(-1, 0));
        }
        q set = new q(values, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.a(q.a_2.HORIZONTAL_BEZIER);
        set.a(false);

        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));

        set.a(i.a_2.LEFT);
        d.a(set);

        return d;
    }

    /**
     * Configures careChart2 for one trigger over the 30-label month axis, putting case history and
     * trigger bars into caseChartData2, which must be assigned before this runs.
     */
    private void setUpMonthlyTriggerChart(String triggerLabel) {
        careChart2.getDescription().b(false);
        careChart2.setBackgroundColor(Color.WHITE);
        careChart2.setDrawGridBackground(false);
        careChart2.setDrawBarShadow(false);
        careChart2.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        careChart2.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e x = careChart2.getLegend();
        x.c(true);
        x.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        x.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        x.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        x.a(false);

        i rightAxis = careChart2.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = careChart2.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = careChart2.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(30f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        caseChartData2.a(buildCaseHistory());
        caseChartData2.a(buildTriggerBars(triggerLabel));

        caseChartData2.a(this.typeface);

        careChart2.setData(caseChartData2);
        careChart2.invalidate();
    }
}
