package mivatra.ai.tibot.mvp.view.chart;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.m;

import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract.TriggerSummaryView;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.ApiService;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment showing history charts in a pager. Each page has its own chart and spinners. All four
 * pages share one caseHistory list and one date range, threeMonthStart to endDate.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryView {
    /**
     * These dates are static, so every instance shares them. threeMonthStart and endDate must be
     * set before any case spinner fires, because each case history request formats both of them.
     */
    public static Date endDate;
    public static Date weekStart;
    public static Date monthStart;
    public static Date threeMonthStart;
    Spinner caseSpinner;
    CombinedChart singleImpactChart;
    private String singleCaseSelection;
    private String triggerCaseSelection;
    private String triggerSelection;
    private String routineCaseSelection;
    private String carePlanSelection;
    private String weatherCaseSelection;
    private String weatherImpactSelection;
    private ApiService apiService;
    Spinner singleCaseSpinner;
    CombinedChart weatherImpactChart;
    Spinner weatherCaseSpinner;
    Spinner weatherImpactSpinner;
    CombinedChart careChart;
    Spinner routineCaseSpinner;
    Spinner carePlanSpinner;
    CombinedChart triggerChart;
    Spinner triggerCaseSpinner;
    Spinner triggerSpinner;
    private String encodedUserId;
    private int[] pageLayouts;
    /**
     * Locale.US keeps the digits and separators the same on every device locale. The result is a
     * four-digit year, then a two-digit month and a two-digit day, joined by dashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    Map<Integer, Integer> indexMap;
    /**
     * Every case history subscription from the pager pages is added here, so they can all be
     * released together.
     */
    private io.a.b.a_2 disposables;
    // When set, the earlier care plan and trigger selections are kept
    private boolean keepSelection;
    m caseChartData;
    m careChartData;
    m singleImpactData;
    m triggerData;
    m careData;
    m weatherImpactData;

    /**
     * Builds the chart pages from pageLayouts. Positions 0 to 3 each bind their own chart and
     * spinners. Any other position is only inflated and added.
     */
    public class ChartPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup group, int position) {
            // The page is inflated with attachToRoot false and then added by hand. Inflating with
            // attach set to true would return the container instead of the page. instantiateItem
            // must return the page view itself so that isViewFromObject can match it.
            View view = (inflater = (LayoutInflater) HistoryChartFragment.this.getContext().getSystemService("layout_inflater"))
                    .inflate(HistoryChartFragment.this.pageLayouts[position], group, false);
            group.addView(view);
            // Page 0 holds the single impact chart. It has only a case spinner and no second
            // filter.
            if (position == 0) {
                HistoryChartFragment.this.singleImpactChart = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMonthSingleImpactChart);
                HistoryChartFragment.this.singleCaseSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMonthSingleCaseSpinner);
                // The listener is set before the adapter. Setting the adapter gives the spinner
                // its first selection, and Android reports that through onItemSelected once the
                // spinner is laid out. So the first case history request goes out without any user
                // action.
                HistoryChartFragment.this.singleCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        // The selection is matched against the same getString values that fill the
                        // list below. Renaming a string resource therefore changes both sides
                        // together.
                        HistoryChartFragment.this.singleCaseSelection = parent.getItemAtPosition(itemPosition).toString();
                        // Graph type sent with the case history request
                        Integer graphType = 0;
                        // Example mapping: severity sends 0, itch sends 1, quality_of_luck sends
                        // 4. Text that matches none of the three keeps 0, so these spinners never
                        // send 2 or 3.
                        if (!HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph))) {
                            if (HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph))) {
                                graphType = 1;
                            } else if (HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph))) {
                                graphType = 4;
                            }
                        }
                        // With no network, only a message is shown and no request is made. The
                        // chart keeps whatever data it last had.
                        if (NetworkUtils.isNetworkAvailable()) {
                            // A new service is created on every selection and stored in the shared
                            // field.
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(ApiService.class);
                            HistoryChartFragment.this.disposables.a(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.endDate), graphType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                @Override
                                public void a(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    // The list is sorted by day, ascending, so points are added in
                                    // date order. Days are compared with their own compareTo, so a
                                    // null day in the response would throw here.
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    HistoryChartFragment.this.singleImpactData.a(HistoryChartFragment.this.buildSingleImpactLineData());
                                }

                                @Override
                                public void a(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showMessage(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // The order of this list is fixed. Severity is first, so the starting selection
                // matches the default graph type 0.
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                // This field is set before the adapter, so it is never null when the first
                // selection callback compares it.
                HistoryChartFragment.this.singleCaseSelection = (String) list.get(0);
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.singleCaseSpinner.setAdapter(adapter);
            } else if (position == 1) {
                HistoryChartFragment.this.weatherImpactChart = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothWeatherImpactChart);
                HistoryChartFragment.this.weatherCaseSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothWeatherCaseSpinner);
                HistoryChartFragment.this.weatherImpactSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothWeatherImpactSpinner);
                HistoryChartFragment.this.weatherCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.weatherCaseSelection = parent.getItemAtPosition(itemPosition).toString();
                        // Graph type sent with the case history request
                        Integer graphType = 0;
                        if (!HistoryChartFragment.this.weatherCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph))) {
                            if (HistoryChartFragment.this.weatherCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph))) {
                                graphType = 1;
                            } else if (HistoryChartFragment.this.weatherCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph))) {
                                graphType = 4;
                            }
                        }
                        if (NetworkUtils.isNetworkAvailable()) {
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(ApiService.class);
                            HistoryChartFragment.this.disposables.a(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.endDate), graphType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                @Override
                                public void a(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    // The weather line is built from the new caseHistory together
                                    // with the current weather measure. The measure must already
                                    // be set, which the defaults below ensure.
                                    HistoryChartFragment.this.weatherImpactData.a(HistoryChartFragment.this.buildWeatherLineData(HistoryChartFragment.this.weatherImpactSelection));
                                    HistoryChartFragment.this.weatherImpactChart.invalidate();
                                }

                                @Override
                                public void a(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showMessage(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // Changing the weather measure sends no request. It redraws from the caseHistory
                // already loaded.
                HistoryChartFragment.this.weatherImpactSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.weatherImpactSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.updateWeatherChart(HistoryChartFragment.this.weatherImpactSelection);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                HistoryChartFragment.this.weatherCaseSelection = (String) list.get(0);
                // There are five weather measures, and air quality is first.
                List list1 = new ArrayList<>();
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.air_quality_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.pollen_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.uv_index_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.mean_temperature_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.dew_point_graph));
                // A default measure is set before either spinner fires. A case response that
                // arrives before the impact spinner reports its selection still has a measure to
                // plot.
                HistoryChartFragment.this.weatherImpactSelection = (String) list1.get(0);
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.weatherCaseSpinner.setAdapter(adapter);
                ArrayAdapter adapter1 = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list1);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.weatherImpactSpinner.setAdapter(adapter1);
            } else if (position == 2) {
                HistoryChartFragment.this.careChart = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothCareChart);
                HistoryChartFragment.this.routineCaseSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothRoutineCaseSpinner);
                HistoryChartFragment.this.carePlanSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothCarePlanSpinner);
                HistoryChartFragment.this.routineCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.routineCaseSelection = parent.getItemAtPosition(itemPosition).toString();
                        // Graph type sent with the case history request
                        Integer graphType = 0;
                        if (!HistoryChartFragment.this.routineCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph))) {
                            if (HistoryChartFragment.this.routineCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph))) {
                                graphType = 1;
                            } else if (HistoryChartFragment.this.routineCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph))) {
                                graphType = 4;
                            }
                        }
                        if (NetworkUtils.isNetworkAvailable()) {
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(ApiService.class);
                            HistoryChartFragment.this.disposables.a(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.endDate), graphType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                @Override
                                public void a(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    HistoryChartFragment.this.careData.a(HistoryChartFragment.this.buildCareCaseLineData());
                                    HistoryChartFragment.this.careChart.invalidate();
                                }

                                @Override
                                public void a(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showMessage(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // Changing the care plan sends no request. It redraws from data already loaded.
                HistoryChartFragment.this.carePlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.carePlanSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.updateCarePlanChart(HistoryChartFragment.this.carePlanSelection);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                HistoryChartFragment.this.routineCaseSelection = (String) list.get(0);
                List list1 = new ArrayList<>();
                // One label is added per history entry, so repeated activities give repeated
                // labels until the set below removes them.
                for (int i = 0; i < HistoryChartFragment.this.careActivitiesHistory.size(); i++) {
                    list1.add(HistoryChartFragment.this.careActivitiesHistory.get(i).getCareActivityLabel());
                }
                // Distinct care activity labels
                List list2 = new ArrayList<>(new HashSet(list1));
                // When keepSelection is set, the earlier carePlanSelection stays, even though the
                // spinner gets a rebuilt adapter.
                if (!HistoryChartFragment.this.keepSelection) {
                    // An empty label list leaves an empty string, not null, and the care plan
                    // spinner shows no items.
                    if (list2.size() == 0) {
                        HistoryChartFragment.this.carePlanSelection = "";
                    } else {
                        HistoryChartFragment.this.carePlanSelection = (String) list2.get(0);
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.routineCaseSpinner.setAdapter(adapter);
                ArrayAdapter adapter1 = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list2);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.carePlanSpinner.setAdapter(adapter1);
            } else if (position == 3) {
                HistoryChartFragment.this.triggerChart = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothChart);
                HistoryChartFragment.this.triggerCaseSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothCaseSpinner);
                HistoryChartFragment.this.triggerSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMothTriggerSpinner);
                HistoryChartFragment.this.triggerCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.triggerCaseSelection = parent.getItemAtPosition(itemPosition).toString();
                        // Graph type sent with the case history request
                        Integer graphType = 0;
                        if (!HistoryChartFragment.this.triggerCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph))) {
                            if (HistoryChartFragment.this.triggerCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph))) {
                                graphType = 1;
                            } else if (HistoryChartFragment.this.triggerCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph))) {
                                graphType = 4;
                            }
                        }
                        if (NetworkUtils.isNetworkAvailable()) {
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(ApiService.class);
                            HistoryChartFragment.this.disposables.a(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.endDate), graphType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                @Override
                                public void a(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    HistoryChartFragment.this.triggerData.a(HistoryChartFragment.this.buildTriggerCaseLineData());
                                    HistoryChartFragment.this.triggerChart.invalidate();
                                }

                                @Override
                                public void a(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showMessage(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // Changing the trigger sends no request. It redraws from data already loaded.
                HistoryChartFragment.this.triggerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.triggerSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.updateTriggerChart(HistoryChartFragment.this.triggerSelection);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                HistoryChartFragment.this.triggerCaseSelection = (String) list.get(0);
                List list1 = new ArrayList<>();
                // Labels are read from triggerHistory when the page is created. Triggers loaded
                // later show up only when this page is created again.
                for (int i = 0; i < HistoryChartFragment.this.triggerHistory.size(); i++) {
                    list1.add(HistoryChartFragment.this.triggerHistory.get(i).getTriggerLabel());
                }
                // Distinct trigger labels
                List list2 = new ArrayList<>(new HashSet(list1));
                // When keepSelection is set, the earlier triggerSelection stays. Otherwise it
                // resets to the first label, or to an empty string when there are none.
                if (!HistoryChartFragment.this.keepSelection) {
                    if (list2.size() == 0) {
                        HistoryChartFragment.this.triggerSelection = "";
                    } else {
                        HistoryChartFragment.this.triggerSelection = (String) list2.get(0);
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.triggerCaseSpinner.setAdapter(adapter);
                ArrayAdapter adapter1 = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list2);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.triggerSpinner.setAdapter(adapter1);
            }
            return view;
        }

        @Override
        public int getCount() {
            // The page count always equals the number of layouts, so every position passed to
            // instantiateItem indexes pageLayouts.
            return HistoryChartFragment.this.pageLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup group, int position, Object object) {
            // Only the view is removed. The chart and spinner fields set in instantiateItem are
            // not changed here.
            group.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == object;
        }
    }
}
