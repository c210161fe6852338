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
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fragment that plots up to 90 days of case history and one trigger's history on a single combined
 * chart, with both value axes fixed to 0..4.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    /**
     * These dates are static, so every instance of this fragment shares one value.
     */
    public static Date startDate;
    public static Date endDate;
    public static Date currentDate;
    CombinedChart careChart3;

    Spinner graphSpinner;

    m caseData;
    private Typeface typeface;

    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();

    private String[] dayLabels;

    Map<Integer, Integer> indexMap;

    /**
     * Builds the trigger series for one trigger label. Requires dayLabels to hold at least 90
     * entries, or the day loop runs past its end.
     */
    private com.github.mikephil.charting.d.i buildTriggerData(String label) {
        com.github.mikephil.charting.d.i d = new com.github.mikephil.charting.d.i();

        // Entries of each day are placed at the start of its six-day bucket.
        ArrayList<k> triggerBarEntry = new ArrayList<k>();
        // Cost is 90 times the history size, since every day rescans the whole list.
        for (int k = 0; k < 90; k++) {
            for (int i = 0; i < triggerHistory3.size(); i++) {
                // Days match on the text "month-day" built from the item, so the format of
                // dayLabels must be exactly the same.
                if (dayLabels[k].equals(triggerHistory3.get(i).getMonth() + "-" + triggerHistory3.get(i).getDay())) {
                    String newlabel = triggerHistory3.get(i).getTriggerLabel();
                    boolean newIsOn = triggerHistory3.get(i).isIsOn();

                    // Each branch maps day index k to the first index of its six-day group, k - k
                    // % 6. For example, k = 17 gives x = 12 and k = 89 gives x = 84. Several
                    // matching items in one group each add their own entry at the same x. Items
                    // with another label add nothing.
                    if (label.equals(newlabel) && newIsOn) {
                        // "On" items use the higher green values (2.01, 2, 2, 3). "Off" items use
                        // the lower red values (1.01, 1, 1, 2), so the two states sit at different
                        // heights on the 0..4 axes.
                        if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                            triggerBarEntry.add(new k(0, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                            triggerBarEntry.add(new k(6, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                            triggerBarEntry.add(new k(12, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                            triggerBarEntry.add(new k(18, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                            triggerBarEntry.add(new k(24, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                            triggerBarEntry.add(new k(30, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                            triggerBarEntry.add(new k(36, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                            triggerBarEntry.add(new k(42, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                            triggerBarEntry.add(new k(48, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                            triggerBarEntry.add(new k(54, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                            triggerBarEntry.add(new k(60, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                            triggerBarEntry.add(new k(66, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                            triggerBarEntry.add(new k(72, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }   else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                            triggerBarEntry.add(new k(78, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                            triggerBarEntry.add(new k(84, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }

                    } else if (label.equals(newlabel) && !newIsOn) {
                        if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                            triggerBarEntry.add(new k(0, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                            triggerBarEntry.add(new k(6, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                            triggerBarEntry.add(new k(12, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                            triggerBarEntry.add(new k(18, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                            triggerBarEntry.add(new k(24, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                            triggerBarEntry.add(new k(30, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                            triggerBarEntry.add(new k(36, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                            triggerBarEntry.add(new k(42, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                            triggerBarEntry.add(new k(48, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                            triggerBarEntry.add(new k(54, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                            triggerBarEntry.add(new k(60, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                            triggerBarEntry.add(new k(66, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                            triggerBarEntry.add(new k(72, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }   else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                            triggerBarEntry.add(new k(78, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                            triggerBarEntry.add(new k(84, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }

                    }
                }
            }
        }

        // Keeps the set from being empty when nothing matches. The placeholder x of -1 lies left
        // of the x-axis minimum of 0, so it is out of view.
        if (triggerBarEntry.size() == 0) {
            triggerBarEntry.add(new k(-1.0f, 3.3f, 3.0f, 3.0f, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        // Styling for the trigger series. The dark grey color and the text size of 10 are set
        // here, and the other numeric settings are applied as they stand.
        com.github.mikephil.charting.d.j set = new com.github.mikephil.charting.d.j(triggerBarEntry, getString(R.string.trigger_history));
        set.f(Color.DKGRAY);
        set.c(2f);
        set.b(0.5f);
        set.a(10f);
        set.a(false);

        d.a(set);
        return d;
    }

    /**
     * Configures the combined chart and loads the case line and the bars for the given trigger
     * label. Both are rebuilt from the current lists each time this runs.
     */
    private void setupChart2(String label) {
        careChart3.getDescription().b(false);
        careChart3.setBackgroundColor(Color.WHITE);
        careChart3.setDrawGridBackground(false);
        careChart3.setDrawBarShadow(false);
        careChart3.setHighlightFullBarEnabled(false);
        // Bars are drawn first, so the case line, drawn later, stays on top of them.
        careChart3.setDrawOrder(new CombinedChart.a_2[]{
                CombinedChart.a_2.BAR, CombinedChart.a_2.BUBBLE, CombinedChart.a_2.CANDLE, CombinedChart.a_2.LINE, CombinedChart.a_2.SCATTER
        });
        com.github.mikephil.charting.c.e l = careChart3.getLegend();
        l.c(true);
        l.a(com.github.mikephil.charting.c.e.e_2.BOTTOM);
        l.a(com.github.mikephil.charting.c.e.c_2.CENTER);
        l.a(com.github.mikephil.charting.c.e.d_2.HORIZONTAL);
        l.a(false);
        i rightAxis = careChart3.getAxisRight();
        // Both value axes use the same fixed range of 0 to 4 with steps of 1, so the case values
        // and the trigger heights line up against one scale.
        rightAxis.b(0f);
        rightAxis.c(4f);
        rightAxis.a(1f);
        rightAxis.a(true);
        i leftAxis = careChart3.getAxisLeft();
        leftAxis.b(0f);
        leftAxis.c(4f);
        leftAxis.a(1f);
        leftAxis.a(true);

        h xAxis = careChart3.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        // The x range of 0 to 90 covers the 90 day indices. Only group starts (0, 6, ..., 84)
        // carry points.
        xAxis.c(90f);
        xAxis.b(0f);
        xAxis.a(1f);
        xAxis.a(true);
        xAxis.a(new com.github.mikephil.charting.e.e() {

            @Override
            public String a(float value) {
                // The value is truncated to an int and wrapped by the label count. For example,
                // 84.0 shows dayLabels[84].
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        careData.a(buildCaseHistoryData2());
        careData.a(buildCarePlanBars(label));
        careData.a(typeface);

        careChart3.setData(careData);
        careChart3.invalidate();
    }

    /**
     * Builds the case-history line using the same six-day grouping as the trigger bars, so points
     * and bars share x positions.
     */
    private p buildCaseHistoryData2() {
        p d = new p();

        // Entries of each day are placed at the start of its six-day bucket.
        ArrayList<o> entries = new ArrayList<o>();
        // Requires at least 90 dayLabels. Every day rescans the whole caseHistory list.
        for (int k = 0; k < 90; k++) {
            for (int i = 0; i < caseHistory.size(); i++) {
                // For example, a match at k = 40 is plotted at x = 36. Two matching items in one
                // group give two points at the same x.
                if (dayLabels[k].equals(caseHistory.get(i).getMonth() + "-" + caseHistory.get(i).getDay())) {
                    if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                        entries.add(new o(0, caseHistory.get(i).getValue()));
                    } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                        entries.add(new o(6, caseHistory.get(i).getValue()));
                    } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                        entries.add(new o(12, caseHistory.get(i).getValue()));
                    } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                        entries.add(new o(18, caseHistory.get(i).getValue()));
                    } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                        entries.add(new o(24, caseHistory.get(i).getValue()));
                    } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                        entries.add(new o(30, caseHistory.get(i).getValue()));
                    } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                        entries.add(new o(36, caseHistory.get(i).getValue()));
                    } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                        entries.add(new o(42, caseHistory.get(i).getValue()));
                    }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                        entries.add(new o(48, caseHistory.get(i).getValue()));
                    }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                        entries.add(new o(54, caseHistory.get(i).getValue()));
                    }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                        entries.add(new o(60, caseHistory.get(i).getValue()));
                    }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                        entries.add(new o(66, caseHistory.get(i).getValue()));
                    }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                        entries.add(new o(72, caseHistory.get(i).getValue()));
                    }  else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                        entries.add(new o(78, caseHistory.get(i).getValue()));
                    }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                        entries.add(new o(84, caseHistory.get(i).getValue()));
                    }
                }
            }
        }

        // Placeholder so the set is never empty. It sits at x = -1, outside the visible range.
        if (entries.size() == 0) {
            entries.add(new o(-1f, 0f));
        }

        q set = new q(entries, getString(R.string.case_history));
        // The same blue is used for the line, its circles and its value text.
        set.c(Color.parseColor("#15a1ca"));
        set.c(2.5f);
        set.h(Color.parseColor("#15a1ca"));
        set.b(3f);
        set.i(Color.rgb(240, 238, 70));
        // Horizontal bezier curves the line between points without overshooting the point values
        // horizontally.
        set.a(q.a_2.HORIZONTAL_BEZIER);
        set.a(false);
        set.a(10f);
        set.d(Color.parseColor("#15a1ca"));
        // The line is plotted against the left axis, whose range is fixed at 0 to 4.
        set.a(i.a_2.LEFT);


        d.a(set);
        return d;
    }
}
