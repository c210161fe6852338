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
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fragment that plots case history and care activity history on combined charts, with day labels
 * on the x axis.
 */
public class HistoryChartFragment extends androidx.fragment.app.e
implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        TriggerSummaryContract.TriggerSummaryView {

    /**
     * Ninety days give fifteen six-day slots on the case chart, at x = 0, 6, 12, ..., 84.
     */
    private final static int TOTAL_HISTORY_LENGTH_IN_DAYS = 90;
    /**
     * These dates are static, so every instance of this fragment shares them.
     */
    public static Date startDate;
    public static Date endDate;
    public static Date currentDate;
    public static Date maxDate;
    Spinner periodSpinner;
    CombinedChart caseChart2;
    CombinedChart careActivityChart;
    Spinner optionSpinner;
    m caseChartData3;
    m careChartData2;
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivities = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    Map<Integer, Integer> valueMap;
    private Typeface typeface;
    /**
     * Both label arrays are indexed directly: dayLabels needs at least 90 entries and
     * monthDayLabels at least 30. Each entry must match the month + "-" + day key built from the
     * history items.
     */
    private String[] monthDayLabels;
    private String[] dayLabels;

    /**
     * Needs caseChart2, caseChartData3, dayLabels and caseHistory set up first. Only
     * caseChartData3 is attached to caseChart2 and drawn here; the line data built from
     * caseHistory is returned and not attached by this method.
     */
    private p setupCaseChart() {
        caseChart2.getDescription().b(false);

        caseChart2.setBackgroundColor(Color.WHITE);

        caseChart2.setDrawGridBackground(false);
        caseChart2.setDrawBarShadow(false);

        caseChart2.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        caseChart2.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e legend = caseChart2.getLegend();
        legend.c(true);
        legend.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        legend.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        legend.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        legend.a(false);

        i rightAxis = caseChart2.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = caseChart2.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = caseChart2.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(90f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);

        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                // The cast binds before the modulo, so labels wrap around the array: with 90
                // labels, 95.7 becomes 95 % 90 = 5.
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        caseChartData3.a(typeface);
        caseChart2.setData(caseChartData3);
        caseChart2.invalidate();

        p data = new p();
        ArrayList<o> values = new ArrayList<>();

        // one point per six-day slot
        for(int i=0; i<TOTAL_HISTORY_LENGTH_IN_DAYS; i++){
            for(int j=0; j<caseHistory.size(); j++){
                // The match is exact string equality. A history item whose month-day key is not
                // among the first 90 labels is never plotted. Each matching item adds its own
                // entry, so two items on the same date give two points at the same x.
                if(dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())){
                    if( (i==0) || (i==1) || (i==2) || (i==3) || (i==4) || (i==5) ){
                        values.add(new o(0f, caseHistory.get(j).getValue()));
                    }else if((i==6) || (i==7) || (i==8) || (i==9) || (i==10) || (i==11)){
                        values.add(new o(6f, caseHistory.get(j).getValue()));
                    }else if((i==12) || (i==13) || (i==14) || (i==15) || (i==16) || (i==17)){
                        values.add(new o(12f, caseHistory.get(j).getValue()));
                    }else if((i==18) || (i==19) || (i==20) || (i==21) || (i==22) || (i==23)){
                        values.add(new o(18f, caseHistory.get(j).getValue()));
                    }else if((i==24) || (i==25) || (i==26) || (i==27) || (i==28) || (i==29)){
                        values.add(new o(24f, caseHistory.get(j).getValue()));
                    }else if((i==30) || (i==31) || (i==32) || (i==33) || (i==34) || (i==35)){
                        values.add(new o(30f, caseHistory.get(j).getValue()));
                    }else if((i==36) || (i==37) || (i==38) || (i==39) || (i==40) || (i==41)){
                        values.add(new o(36f, caseHistory.get(j).getValue()));
                    }else if((i==42) || (i==43) || (i==44) || (i==45) || (i==46) || (i==47)){
                        values.add(new o(42f, caseHistory.get(j).getValue()));
                    }else if((i==48) || (i==49) || (i==50) || (i==51) || (i==52) || (i==53)){
                        values.add(new o(48f, caseHistory.get(j).getValue()));
                    }else if((i==54) || (i==55) || (i==56) || (i==57) || (i==58) || (i==59)){
                        values.add(new o(54f, caseHistory.get(j).getValue()));
                    }else if((i==60) || (i==61) || (i==62) || (i==63) || (i==64) || (i==65)){
                        values.add(new o(60f, caseHistory.get(j).getValue()));
                    }else if((i==66) || (i==67) || (i==68) || (i==69) || (i==70) || (i==71)){
                        values.add(new o(66f, caseHistory.get(j).getValue()));
                    }else if((i==72) || (i==73) || (i==74) || (i==75) || (i==76) || (i==77)){
                        values.add(new o(72f, caseHistory.get(j).getValue()));
                    }else if((i==78) || (i==79) || (i==80) || (i==81) || (i==82) || (i==83)){
                        values.add(new o(78f, caseHistory.get(j).getValue()));
                    }else if((i==84) || (i==85) || (i==86) || (i==87) || (i==88) || (i==89)){
                        values.add(new o(84f, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        // When nothing matches, one point at x = -1, y = 0 keeps the data set from being empty. It
        // sits before the first slot at x = 0.
        if(values.size() == 0){
            values.add(new o(-1f, 0f));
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

        data.a(set);
        return data;
    }

    /**
     * Needs careChartData2 to be non-null. Each call adds freshly built case data and trigger data
     * for this label into careChartData2.
     */
    private void updateCareChart(String label) {

        careActivityChart.getDescription().b(false);

        careActivityChart.setBackgroundColor(Color.WHITE);

        careActivityChart.setDrawGridBackground(false);
        careActivityChart.setDrawBarShadow(false);

        careActivityChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        careActivityChart.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });

        com.github.mikephil.charting.c.e l = careActivityChart.getLegend();
        l.c(true);
        l.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        l.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        l.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        l.a(false);

        i rightAxis = careActivityChart.getAxisRight();
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);

        i leftAxis = careActivityChart.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = careActivityChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.c(90f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);

        xAxis.a(new com.github.mikephil.charting.e.e() {
            @Override
            public String a(float value) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        // Both data parts are added before setData, so the chart receives them together in one
        // update.
        careChartData2.a(createCaseHistoryData());
        careChartData2.a(buildTriggerData(label));

        careChartData2.a(typeface);
        careActivityChart.setData(careChartData2);
        careActivityChart.invalidate();

    }

    /**
     * Builds the same six-day-slot case series as setupCaseChart. If the slot rule changes, change
     * it in both places so the two charts stay in step.
     */
    private p createCaseHistoryData() {
        p data = new p();
        ArrayList<o> values = new ArrayList<>();

        // one point per six-day slot
        for(int i=0; i<TOTAL_HISTORY_LENGTH_IN_DAYS; i++){
            for(int j=0; j<caseHistory.size(); j++){
                if(dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())){
                    if( (i==0) || (i==1) || (i==2) || (i==3) || (i==4) || (i==5) ){
                        values.add(new o(0f, caseHistory.get(j).getValue()));
                    }else if((i==6) || (i==7) || (i==8) || (i==9) || (i==10) || (i==11)){
                        values.add(new o(6f, caseHistory.get(j).getValue()));
                    }else if((i==12) || (i==13) || (i==14) || (i==15) || (i==16) || (i==17)){
                        values.add(new o(12f, caseHistory.get(j).getValue()));
                    }else if((i==18) || (i==19) || (i==20) || (i==21) || (i==22) || (i==23)){
                        values.add(new o(18f, caseHistory.get(j).getValue()));
                    }else if((i==24) || (i==25) || (i==26) || (i==27) || (i==28) || (i==29)){
                        values.add(new o(24f, caseHistory.get(j).getValue()));
                    }else if((i==30) || (i==31) || (i==32) || (i==33) || (i==34) || (i==35)){
                        values.add(new o(30f, caseHistory.get(j).getValue()));
                    }else if((i==36) || (i==37) || (i==38) || (i==39) || (i==40) || (i==41)){
                        values.add(new o(36f, caseHistory.get(j).getValue()));
                    }else if((i==42) || (i==43) || (i==44) || (i==45) || (i==46) || (i==47)){
                        values.add(new o(42f, caseHistory.get(j).getValue()));
                    }else if((i==48) || (i==49) || (i==50) || (i==51) || (i==52) || (i==53)){
                        values.add(new o(48f, caseHistory.get(j).getValue()));
                    }else if((i==54) || (i==55) || (i==56) || (i==57) || (i==58) || (i==59)){
                        values.add(new o(54f, caseHistory.get(j).getValue()));
                    }else if((i==60) || (i==61) || (i==62) || (i==63) || (i==64) || (i==65)){
                        values.add(new o(60f, caseHistory.get(j).getValue()));
                    }else if((i==66) || (i==67) || (i==68) || (i==69) || (i==70) || (i==71)){
                        values.add(new o(66f, caseHistory.get(j).getValue()));
                    }else if((i==72) || (i==73) || (i==74) || (i==75) || (i==76) || (i==77)){
                        values.add(new o(72f, caseHistory.get(j).getValue()));
                    }else if((i==78) || (i==79) || (i==80) || (i==81) || (i==82) || (i==83)){
                        values.add(new o(78f, caseHistory.get(j).getValue()));
                    }else if((i==84) || (i==85) || (i==86) || (i==87) || (i==88) || (i==89)){
                        values.add(new o(84f, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        if(values.size() == 0){
            values.add(new o(-1f, 0f));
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

        data.a(set);
        return data;
    }

    /**
     * Only items whose care label equals label are counted. label must be non-null because equals
     * is called on it. Only the first 30 entries of monthDayLabels are read.
     */
    private com.github.mikephil.charting.d.i createCareActivityData(String label) {

        com.github.mikephil.charting.d.i data = new com.github.mikephil.charting.d.i();

        ArrayList<k> values = new ArrayList<>();

        // one candle per three-day slot: green when the activity is on, red when off
        for(int i=0; i<30; i++){
            for(int j=0; j<careActivities.size(); j++){
                // Several items on the same date and label each add an entry at the same x. Items
                // whose date is not among the first 30 labels are skipped.
                if(monthDayLabels[i].equals(careActivities.get(j).getMonth() + "-" + careActivities.get(j).getDay())){
                    String carelabelfromresource = careActivities.get(j).getCareActivityLabel();
                    boolean isOn = careActivities.get(j).isIsOn();
                    // The on and off branches are exclusive for a matching label. An item with any
                    // other label adds nothing.
                    if( label.equals(carelabelfromresource) && isOn ){
                        if( (i==0) || (i==1) || (i==2) ){
                            values.add(new k(0f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==3) || (i==4) || (i==5)){
                            values.add(new k(3f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==6) || (i==7) || (i==8)){
                            values.add(new k(6f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==9) || (i==10) || (i==11)){
                            values.add(new k(9f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==12) || (i==13) || (i==14)){
                            values.add(new k(12f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==15) || (i==16) || (i==17)){
                            values.add(new k(15f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==18) || (i==19) || (i==20)){
                            values.add(new k(18f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==21) || (i==22) || (i==23)){
                            values.add(new k(21f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==24) || (i==25) || (i==26)){
                            values.add(new k(24f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==27) || (i==28) || (i==29)){
                            values.add(new k(27f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }
                    }else if(label.equals(carelabelfromresource) && !isOn){
                        if( (i==0) || (i==1) || (i==2) ){
                            values.add(new k(0f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==3) || (i==4) || (i==5)){
                            values.add(new k(3f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==6) || (i==7) || (i==8)){
                            values.add(new k(6f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==9) || (i==10) || (i==11)){
                            values.add(new k(9f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==12) || (i==13) || (i==14)){
                            values.add(new k(12f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==15) || (i==16) || (i==17)){
                            values.add(new k(15f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==18) || (i==19) || (i==20)){
                            values.add(new k(18f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==21) || (i==22) || (i==23)){
                            values.add(new k(21f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==24) || (i==25) || (i==26)){
                            values.add(new k(24f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==27) || (i==28) || (i==29)){
                            values.add(new k(27f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }
                    }
                }
            }
        }

        // When nothing matches, one placeholder candle at x = -1 keeps the data set from being
        // empty. It sits before the first slot at x = 0.
        if(values.size() == 0){
            values.add(new k(-1f, 3.3f, 3f, 3f, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.d.j set = new com.github.mikephil.charting.d.j(values, getString(R.string.care_plan_new));
        set.f(Color.DKGRAY);
        set.c(2f);
        set.b(0.5f);
        set.a(10f);
        set.a(false);

        data.a(set);
        return data;
    }
}
