package mivatra.ai.tibot.mvp.view.chart;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.github.mikephil.charting.c.h;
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

public class HistoryChartFragment extends androidx.fragment.app.e implements
    View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {


  Spinner graphSpinner;
  CombinedChart caseChartTwo, lineChart;

  /**
   * Static, so these dates are shared by every instance of this fragment, not held per instance.
   */
  public static Date startDate, endDate, currentDate;
  List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
  List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
  List<CaseHistoryItem> caseHistory = new ArrayList<>();
  List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();

  private String[] monthDayLabels, dayLabels;
  private Typeface typeface;

  Map<Integer, Integer> indexMap;

  m barData, lineChartData, combinedData;


  /**
   * Builds the line data of the case history and of the selected weather graph over the
   * 30 day labels, grouping the days into buckets of three.
   */

  private p createLineData(String graphType) {

    ArrayList<com.github.mikephil.charting.g.b.f> dataSets = new ArrayList<>();

    ArrayList<o> entries1 = new ArrayList<>();

    // Each of the 30 label positions maps to the bucket start index - index % 3, so indices 12, 13
    // and 14 all land at 12, and 29 lands at 27. Every matching item adds its own entry. Items in
    // the same bucket are stacked at one position, not summed or averaged. monthDayLabels must
    // hold at least 30 elements.
    for (int index = 0; index < 30; index++) {
      for (int i = 0; i < caseHistory.size(); i++) {
        // A match needs the label to equal getMonth() + "-" + getDay() exactly, so the labels must
        // be built in the same form; for example, 3 and 7 give "3-7".
        if (monthDayLabels[index].equals(
            caseHistory.get(i).getMonth() + "-" + caseHistory.get(i).getDay())) {
          if (index == 0 || index == 1 || index == 2) {
            entries1.add(new o(0, caseHistory.get(i).getValue()));
          } else if (index == 3 || index == 4 || index == 5) {
            entries1.add(new o(3, caseHistory.get(i).getValue()));
          } else if (index == 6 || index == 7 || index == 8) {
            entries1.add(new o(6, caseHistory.get(i).getValue()));
          } else if (index == 9 || index == 10 || index == 11) {
            entries1.add(new o(9, caseHistory.get(i).getValue()));
          } else if (index == 12 || index == 13 || index == 14) {
            entries1.add(new o(12, caseHistory.get(i).getValue()));
          } else if (index == 15 || index == 16 || index == 17) {
            entries1.add(new o(15, caseHistory.get(i).getValue()));
          } else if (index == 18 || index == 19 || index == 20) {
            entries1.add(new o(18, caseHistory.get(i).getValue()));
          } else if (index == 21 || index == 22 || index == 23) {
            entries1.add(new o(21, caseHistory.get(i).getValue()));
          } else if (index == 24 || index == 25 || index == 26) {
            entries1.add(new o(24, caseHistory.get(i).getValue()));
          } else if (index == 27 || index == 28 || index == 29) {
            entries1.add(new o(27, caseHistory.get(i).getValue()));
          }
        }
      }
    }

    // With no matches, a single entry at -1 with value 0 keeps the set from being empty. It sits
    // left of the first bucket, which starts at 0.
    if (entries1.size() == 0) {
      entries1.add(new o(-1, 0));
    }

    q dataSet1 = new q(entries1, getString(R.string.case_history));
    dataSet1.c(Color.parseColor("#15a1ca"));
    dataSet1.c(2.5f);
    dataSet1.h(Color.parseColor("#15a1ca"));
    dataSet1.b(3f);
    dataSet1.i(Color.rgb(240, 238, 70));
    dataSet1.a(q.a_2.HORIZONTAL_BEZIER);
    dataSet1.a(false);
    dataSet1.a(10f);
    dataSet1.d(Color.parseColor("#15a1ca"));
    dataSet1.a(i.a_2.LEFT);
    dataSets.add(dataSet1);


    ArrayList<o> entries2 = new ArrayList<>();

    // This uses the same three-day bucketing as the case history. Only the value taken from each
    // item depends on graphType.
    for (int index = 0; index < 30; index++) {
      for (int i = 0; i < weatherHistory2.size(); i++) {
        if (monthDayLabels[index].equals(
            weatherHistory2.get(i).getMonth() + "-" + weatherHistory2.get(i).getDay())) {
          // graphType is compared with localized string resources, so callers must pass one of
          // those same strings. A value that matches none of the five leaves entries2 empty, and
          // the placeholder below is used.
          if (graphType.equals(getString(R.string.air_quality_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new o(0, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new o(3, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new o(6, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new o(9, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new o(12, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new o(15, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new o(18, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new o(21, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new o(24, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new o(27, weatherHistory2.get(i).getAirQuality()));
            }
          }

          if (graphType.equals(getString(R.string.pollen_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new o(0, weatherHistory2.get(i).getPollen()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new o(3, weatherHistory2.get(i).getPollen()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new o(6, weatherHistory2.get(i).getPollen()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new o(9, weatherHistory2.get(i).getPollen()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new o(12, weatherHistory2.get(i).getPollen()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new o(15, weatherHistory2.get(i).getPollen()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new o(18, weatherHistory2.get(i).getPollen()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new o(21, weatherHistory2.get(i).getPollen()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new o(24, weatherHistory2.get(i).getPollen()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new o(27, weatherHistory2.get(i).getPollen()));
            }
          }

          if (graphType.equals(getString(R.string.uv_index_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new o(0, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new o(3, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new o(6, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new o(9, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new o(12, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new o(15, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new o(18, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new o(21, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new o(24, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new o(27, weatherHistory2.get(i).getUvIndex()));
            }
          }

          // Temperature is divided by 25.0 and rounded to a whole number; for example, 262 / 25.0
          // = 10.48 becomes 10.
          if (graphType.equals(getString(R.string.mean_temperature_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new o(0, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new o(3, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new o(6, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new o(9, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new o(12, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new o(15, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new o(18, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new o(21, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new o(24, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new o(27, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            }
          }

          // Dew point uses the same divisor of 25 but is not passed through Math.round.
          if (graphType.equals(getString(R.string.dew_point_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new o(0, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new o(3, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new o(6, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new o(9, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new o(12, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new o(15, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new o(18, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new o(21, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new o(24, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new o(27, (weatherHistory2.get(i).getDewPoint()) / 25));
            }
          }

        }
      }
    }

    // This is the same placeholder as for the case history, so the weather set is never empty
    // either.
    if (entries2.size() == 0) {
      entries2.add(new o(-1, 0));
    }

    q dataSet2 = new q(entries2, getString(R.string.weather_history));
    dataSet2.c(Color.parseColor("#EF7E32"));
    dataSet2.c(2.5f);
    dataSet2.h(Color.parseColor("#EF7E32"));
    dataSet2.b(3f);
    dataSet2.i(Color.rgb(240, 238, 70));
    dataSet2.a(q.a_2.CUBIC_BEZIER);
    dataSet2.a(false);
    dataSet2.a(10f);
    dataSet2.d(Color.parseColor("#EF7E32"));
    dataSet2.a(i.a_2.LEFT);
    dataSets.add(dataSet2);

    // Both sets go into one object. It is handed to lineChartData and redrawn on lineChart, and it
    // is also returned. Because of this, lineChartData and lineChart must be set before this
    // method runs.
    p d = new p(dataSets);

    lineChartData.a(d);
    lineChart.invalidate();

    return d;
  }


  /**
   * Applies display settings to caseChartTwo and then fills it with the data for graphType.
   * caseChartTwo and combinedData must be set before the call, and dayLabels must be set before
   * the axis labels are drawn.
   */
  private void setupCombinedChart(String graphType) {

    caseChartTwo.getDescription().b(false);
    caseChartTwo.setBackgroundColor(Color.WHITE);
    caseChartTwo.setDrawGridBackground(false);
    caseChartTwo.setDrawBarShadow(false);
    caseChartTwo.setHighlightFullBarEnabled(false);

    // draw bars BEHIND lines
    caseChartTwo.setDrawOrder(new CombinedChart.a_2[]{
        CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE,
        CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
    });

    com.github.mikephil.charting.c.e legend = caseChartTwo
        .getLegend();
    legend.c(true);
    legend.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
    legend.a(com.github.mikephil.charting.c.e.c_2.CENTER);
    legend.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
    legend.a(false);

    i rightAxis = caseChartTwo.getAxisRight();
    rightAxis.b(0f);
    rightAxis.c(4f);
    rightAxis.a(1f);
    rightAxis.a(true);


    i leftAxis = caseChartTwo.getAxisLeft();
    leftAxis.b(0f);
    leftAxis.c(4f);
    leftAxis.a(1f);
    leftAxis.a(true);


    h xAxis = caseChartTwo.getXAxis();
    xAxis.a(h.a_2.BOTTOM);
    xAxis.c(90f);
    xAxis.b(0f);
    xAxis.a(1f);
    xAxis.a(true);
    xAxis.a(new com.github.mikephil.charting.e.e() {
      @Override
      public String a(float value) {
        // The cast is applied before %, so 31.6 becomes 31 and, with 30 labels, shows
        // dayLabels[1]. Values must be non-negative, because Java % keeps the sign and -1 would
        // give index -1. An empty dayLabels makes the % divide by zero.
        return dayLabels[(int) value % dayLabels.length];
      }
    });

    // combinedData is filled before setData, so the chart receives complete data. invalidate then
    // forces the redraw.
    combinedData.a(buildChartData(graphType));
    combinedData.a(typeface);
    caseChartTwo.setData(combinedData);
    caseChartTwo.invalidate();
  }

}
