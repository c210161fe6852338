package mivatra.ai.tibot.mvp.view.chart;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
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
 * Plots case history as a line and one trigger's on/off history as candles over 30 day labels.
 * Days are grouped into buckets of three, and each bucket is drawn at the x position of its first
 * day (0, 3, … 27).
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        TriggerSummaryContract.TriggerSummaryView {

    CombinedChart careChart;

    Map<Integer, Integer> indexMap;
    List<TriggerHistoryItem> triggerHistory2 = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();

    public static Date startDate;
    public static Date endDate;
    public static Date currentDate;

    // Spinner
    Spinner graphSpinner;

    CombinedData careData2;


    private Typeface typeface;

    private String[] monthDayLabels;

    /**
     * Builds the case history line from the first 30 day labels. Each history item is matched by
     * label text, not by date.
     */
    private LineData buildCaseHistory() {

        LineDataSet set;
        LineData lineData = new LineData();

        ArrayList<Entry> lineEntries = new ArrayList<>();

        // monthDayLabels must hold at least 30 entries, or this loop throws. Every label is
        // compared with every item, so the work is 30 × caseHistory.size().
        for (int j = 0; j < 30; j++) {
            for (int k = 0; k < caseHistory.size(); k++) {
                // The label must equal the month and day joined by a hyphen, exactly as the
                // getters print them. A label like "03-07" never matches "3-7", so padding or any
                // other difference silently drops the day.
                if (monthDayLabels[j].equals(
                        caseHistory.get(k).getMonth() + "-" + caseHistory.get(k).getDay())) {

                    // Group the days into buckets of three, placed at the first day of each bucket
                    switch (j) {

                        // x is j minus j mod 3. For example, index 13 lands at x = 12. Two
                        // matching days in one bucket, or two items with the same label, each add
                        // their own entry at the same x. Nothing is merged or averaged.
                        case 0:
                        case 1:
                        case 2:
                            lineEntries.add(new Entry(0f, caseHistory.get(k).getValue()));
                            break;
                        case 3:
                        case 4:
                        case 5:
                            lineEntries.add(new Entry(3f, caseHistory.get(k).getValue()));
                            break;
                        case 6:
                        case 7:
                        case 8:
                            lineEntries.add(new Entry(6f, caseHistory.get(k).getValue()));
                            break;
                        case 9:
                        case 10:
                        case 11:
                            lineEntries.add(new Entry(9f, caseHistory.get(k).getValue()));
                            break;
                        case 12:
                        case 13:
                        case 14:
                            lineEntries.add(new Entry(12f, caseHistory.get(k).getValue()));
                            break;
                        case 15:
                        case 16:
                        case 17:
                            lineEntries.add(new Entry(15f, caseHistory.get(k).getValue()));
                            break;
                        case 18:
                        case 19:
                        case 20:
                            lineEntries.add(new Entry(18f, caseHistory.get(k).getValue()));
                            break;
                        case 21:
                        case 22:
                        case 23:
                            lineEntries.add(new Entry(21f, caseHistory.get(k).getValue()));
                            break;
                        case 24:
                        case 25:
                        case 26:
                            lineEntries.add(new Entry(24f, caseHistory.get(k).getValue()));
                            break;
                        case 27:
                        case 28:
                        case 29:
                            lineEntries.add(new Entry(27f, caseHistory.get(k).getValue()));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // A data set with no entries is never built. When nothing matches, a single point at x =
        // -1 with value 0 is used. It sits left of every bucket position.
        if (lineEntries.size() == 0) {
            lineEntries.add(new Entry(-1f, 0.0f));
        }

        set = new LineDataSet(lineEntries, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.a(false);
        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.a(set);
        return lineData;

    }

    /**
     * Builds one candle per matching trigger item whose label equals graphType. Items with other
     * labels are ignored. graphType must be non-null, because equals is called on it. A null item
     * label just fails to match.
     */
    private CandleData buildTriggerBars(String graphType) {
        // Single trigger data draw
        CandleDataSet set;
        CandleData data = new CandleData();

        ArrayList<CandleEntry> barEntries = new ArrayList<>();

        // Same 30-label precondition and label-text matching as the case line, here against
        // triggerHistory2.
        for (int j = 0; j < 30; j++) {
            for (int k = 0; k < triggerHistory2.size(); k++) {

                if (monthDayLabels[j].equals(triggerHistory2.get(k).getMonth() + "-" + triggerHistory2.get(k).getDay())) {
                    String triggerLabel = triggerHistory2.get(k).getTriggerLabel();
                    boolean on = triggerHistory2.get(k).isIsOn();

                    // Each matching item yields exactly one candle, chosen by its on flag. If a
                    // bucket has both on and off days, an "on" candle and an "off" candle are
                    // stacked at the same x.
                    if (graphType.equals(triggerLabel) && on == true) {

                        switch (j) {
                            // Days are grouped into buckets of three

                            case 0:
                            case 1:
                            case 2:
                                // CandleEntry arguments are x, shadow high, shadow low, open,
                                // close and icon. An "on" day opens at 2 and closes at 3, so its
                                // body covers 2–3 with a shadow barely above the low. It is tagged
                                // with the green drawable.
                                barEntries.add(new CandleEntry(0f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 3:
                            case 4:
                            case 5:
                                barEntries.add(new CandleEntry(3f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 6:
                            case 7:
                            case 8:
                                barEntries.add(new CandleEntry(6f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 9:
                            case 10:
                            case 11:
                                barEntries.add(new CandleEntry(9f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 12:
                            case 13:
                            case 14:
                                barEntries.add(new CandleEntry(12f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 15:
                            case 16:
                            case 17:
                                barEntries.add(new CandleEntry(15f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 18:
                            case 19:
                            case 20:
                                barEntries.add(new CandleEntry(18f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 21:
                            case 22:
                            case 23:
                                barEntries.add(new CandleEntry(21f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 24:
                            case 25:
                            case 26:
                                barEntries.add(new CandleEntry(24f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            case 27:
                            case 28:
                            case 29:
                                barEntries.add(new CandleEntry(27f, 2.01f, 2f, 2f,
                                        3f, getResources().getDrawable(R.drawable.green)));
                                break;
                            default:
                                break;
                        }

                    } else if (graphType.equals(triggerLabel) && on == false) {
                        // Trigger = off
                        switch (j) {

                            case 0:
                            case 1:
                            case 2:
                                // An "off" day opens at 1 and closes at 2, so its body covers 1–2,
                                // one unit below "on" days. It is tagged with the red drawable.
                                // The two states stay vertically apart on the 0–4 range the axes
                                // use.
                                barEntries.add(new CandleEntry(0f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 3:
                            case 4:
                            case 5:
                                barEntries.add(new CandleEntry(3f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 6:
                            case 7:
                            case 8:
                                barEntries.add(new CandleEntry(6f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 9:
                            case 10:
                            case 11:
                                barEntries.add(new CandleEntry(9f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 12:
                            case 13:
                            case 14:
                                barEntries.add(new CandleEntry(12f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 15:
                            case 16:
                            case 17:
                                barEntries.add(new CandleEntry(15f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 18:
                            case 19:
                            case 20:
                                barEntries.add(new CandleEntry(18f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 21:
                            case 22:
                            case 23:
                                barEntries.add(new CandleEntry(21f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 24:
                            case 25:
                            case 26:
                                barEntries.add(new CandleEntry(24f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            case 27:
                            case 28:
                            case 29:
                                barEntries.add(new CandleEntry(27f, 1.01f, 1f, 1f,
                                        2f, getResources().getDrawable(R.drawable.red)));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // Check if there's no HISTORY of a trigger at all
        if (barEntries.size() == 0) {
            // The placeholder opens at 3 and closes at 2.5, with shadows from 3 to 3.3. It sits at
            // x = -1, left of every real bucket, so the candle set is never empty.
            barEntries.add(new CandleEntry(-1f, 3.3f, 3f, 3f,
                    2.5f, getResources().getDrawable(R.drawable.green)));
        }

        set = new CandleDataSet(barEntries, getString(R.string.trigger_history));

        set.f(Color.DKGRAY);
        set.c(2f);
        set.b(.5f);
        set.a(10f);
        set.a(false);
        data.a(set);

        return data;
    }

    /**
     * Configures the chart and then loads data for one trigger. careChart and careData2 must exist
     * before this runs. The same careData2 instance is filled and handed to the chart on every
     * call.
     */
    private void setupChart(String graphType) {

        careChart.getDescription().b(false);
        careChart.setBackgroundColor(Color.WHITE);

        careChart.setDrawGridBackground(false);
        careChart.setDrawBarShadow(false);

        careChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        careChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        // The legend is shown below the chart, centred and laid out horizontally.
        Legend l = careChart.getLegend();
        l.c(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        l.a(false);

        // Both y axes are configured identically, so line and candle values share one vertical
        // scale.
        YAxis rightAxis = careChart.getAxisRight();
        rightAxis.b(0.0f);
        rightAxis.c(4f);
        rightAxis.a(1.0f);
        rightAxis.a(true);

        // The line data set is bound to the left axis. Keeping both axes the same keeps its values
        // comparable with the candle rows.
        YAxis leftAxis = careChart.getAxisLeft();
        leftAxis.b(0.0f);
        leftAxis.c(4f);
        leftAxis.a(1.0f);
        leftAxis.a(true);

        XAxis xAxis = careChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(30f);
        xAxis.b(0.0f);
        xAxis.a(1.0f);
        xAxis.a(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x position to its day label. The cast truncates, and the modulo wraps
                // positions past the end of the label array. For example, with 30 labels, x = 31
                // shows label 1.
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // Case data is set first, and then the trigger data is set from graphType on the same
        // container before the chart receives it.
        careData2.setData(buildCaseHistoryData());
        careData2.setData(createCareActivityData(graphType));
        careData2.setValueTypeface(typeface);
        careChart.setData(careData2);
        // Forces a redraw, so the new data and axis settings appear without waiting for another
        // layout pass.
        careChart.invalidate();
    }


    // Line Charts

    private LineData buildCaseHistoryData() {

        // Builds the case history line used by setupChart. Labels are matched by text and days are
        // grouped into buckets of three, as described above.
        LineDataSet set;
        LineData lineData = new LineData();

        ArrayList<Entry> lineEntries = new ArrayList<>();

        // monthDayLabels must hold at least 30 entries. A day that matches no item adds nothing,
        // and an item whose label is not among the first 30 labels is never plotted.
        for (int j = 0; j < 30; j++) {
            for (int k = 0; k < caseHistory.size(); k++) {
                if (monthDayLabels[j].equals(
                        caseHistory.get(k).getMonth() + "-" + caseHistory.get(k).getDay())) {

                    // Group the days into buckets of three, placed at the first day of each bucket
                    switch (j) {

                        // x is j minus j mod 3. For example, label index 29 is drawn at x = 27.
                        // Every match adds its own entry, so a bucket can hold several points at
                        // the same x.
                        case 0:
                        case 1:
                        case 2:
                            lineEntries.add(new Entry(0f, caseHistory.get(k).getValue()));
                            break;
                        case 3:
                        case 4:
                        case 5:
                            lineEntries.add(new Entry(3f, caseHistory.get(k).getValue()));
                            break;
                        case 6:
                        case 7:
                        case 8:
                            lineEntries.add(new Entry(6f, caseHistory.get(k).getValue()));
                            break;
                        case 9:
                        case 10:
                        case 11:
                            lineEntries.add(new Entry(9f, caseHistory.get(k).getValue()));
                            break;
                        case 12:
                        case 13:
                        case 14:
                            lineEntries.add(new Entry(12f, caseHistory.get(k).getValue()));
                            break;
                        case 15:
                        case 16:
                        case 17:
                            lineEntries.add(new Entry(15f, caseHistory.get(k).getValue()));
                            break;
                        case 18:
                        case 19:
                        case 20:
                            lineEntries.add(new Entry(18f, caseHistory.get(k).getValue()));
                            break;
                        case 21:
                        case 22:
                        case 23:
                            lineEntries.add(new Entry(21f, caseHistory.get(k).getValue()));
                            break;
                        case 24:
                        case 25:
                        case 26:
                            lineEntries.add(new Entry(24f, caseHistory.get(k).getValue()));
                            break;
                        case 27:
                        case 28:
                        case 29:
                            lineEntries.add(new Entry(27f, caseHistory.get(k).getValue()));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // The fallback point at x = -1 with value 0 keeps the line data set from being empty when
        // no label matches.
        if (lineEntries.size() == 0) {
            lineEntries.add(new Entry(-1f, 0.0f));
        }

        set = new LineDataSet(lineEntries, getString(R.string.case_history));
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.a(false);
        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.a(set);
        return lineData;

    }
}
