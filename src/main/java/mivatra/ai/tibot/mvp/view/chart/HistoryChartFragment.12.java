package mivatra.ai.tibot.mvp.view.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.m;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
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

public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    /**
     * Locale.US keeps the formatted digits and separators fixed whatever the device locale is,
     * because these strings are sent as request parameters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    CombinedChart sevenDaysChart;
    CombinedChart caseChart;
    CombinedChart oneMonthChartTwo;
    CombinedChart carePlanChart;
    Spinner graphSpinner;
    Spinner sevenDaysSpinnerTwo;
    Spinner sevenDaysSpinnerOne;
    Spinner oneMonthSpinnerOne;
    Spinner oneMonthSpinnerTwo;
    Spinner oneMonthSpinnerThree;
    Spinner oneMonthSpinnerFour;
    Spinner sevenDaysPager;
    Spinner threeMonthsSpinner;
    /**
     * These are static, so every instance of this fragment shares one date range. Every
     * case-history request below reads it at the moment of selection.
     */
    public static Date startDate;
    public static Date endDate;
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    public static Date currentDate;
    public static Date maxDate;
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    private String weatherSummary;
    private String triggerSummary;
    private String caseTitle;
    private String careTitle;
    private String threeMonthsTitle;
    private String oneMonthTitle;
    private String sevenDayTitle;
    private TibotApi apiService;
    private String encodedUserId;
    private int[] sevenDayLayouts;
    /**
     * Only read here. While it is false, opening the care and trigger pages picks their default
     * label. Once it is true, the label chosen earlier is kept.
     */
    private boolean initialized;

    private io.a.b.a_2 disposables;

    m caseChartData;
    m triggerChartData;
    m carePlanChartData;
    m weatherChartData;


    /**
     * Supplies the chart pages. Page count follows sevenDayLayouts, and positions 0 to 3 each wire
     * their own chart and spinners. Any further position only gets its inflated layout.
     */
    public class ChartPagerAdapter extends androidx.viewpager.widget.PagerAdapter {


        private LayoutInflater inflater;

        /**
         * Must match the number of layouts, or instantiateItem would index past sevenDayLayouts.
         */
        @Override
        public int getCount() {
            return sevenDayLayouts.length;
        }

        /**
         * instantiateItem returns the inflated View itself as the page key, so an identity check
         * is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The pager calls this again whenever a page is recreated. The chart and spinner fields
         * are then rebound to the new views, and the default titles are reset.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(sevenDayLayouts[position], container, false);
            container.addView(v);

            if (position == 0) {
                sevenDaysPager = v.findViewById(R.id.sevenDaysSingleCaseSpinner);
                caseChart = v.findViewById(R.id.sevenDaysSingleImpactChart);

                // The listener is attached before the adapter. The Spinner reports its first
                // selection after layout, so the first page fetches data without any user action.
                sevenDaysPager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        sevenDayTitle = parent.getItemAtPosition(position).toString();

                        // Maps the chosen graph title to the request filter. Severity and any
                        // unmatched title give 0, itch gives 1, and quality of luck gives 4.
                        // Values 2 and 3 are never sent.
                        Integer filterId = 0;
                        if (!sevenDayTitle.equals(getString(R.string.severity_graph))) {
                            if (sevenDayTitle.equals(getString(R.string.itch_graph))) {
                                filterId = 1;
                            } else if (sevenDayTitle.equals(getString(R.string.quality_of_luck_graph))) {
                                filterId = 4;
                            }
                        }


                        // When offline, only a toast is shown. No request is made, and the chart
                        // keeps whatever data it last had.
                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.a(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .b(io.a.h.a_2.a())
                                    .a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        // Runs with the server response. The list is sorted by day
                                        // before the chart is rebuilt, because the chart builders
                                        // read caseHistory in list order.
                                        @Override
                                        public void a(CaseHistoryResponse caseHistoryResponse) {
                                            // Empties the old list object before the field is
                                            // pointed at the response list. Any other holder of
                                            // the old reference sees it empty from then on.
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));
                                            caseChartData.a(buildSevenDaysLineData());
                                        }

                                        // A failed request is only logged. caseHistory and the
                                        // chart stay as they were.
                                        @Override
                                        public void a(Throwable throwable) {

                                            throwable.printStackTrace();
                                        }
                                    }));
                        } else {
                            showToast(getString(R.string.internet_error_message));
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


                List<String> sevenDayFilters = new ArrayList<>();
                sevenDayFilters.add(getString(R.string.severity_graph));
                sevenDayFilters.add(getString(R.string.itch_graph));
                sevenDayFilters.add(getString(R.string.quality_of_luck_graph));

                // The default title is set before the adapter, so it matches the item the Spinner
                // first reports.
                sevenDayTitle = sevenDayFilters.get(0);

                ArrayAdapter<String> sevenDayDataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, sevenDayFilters);
                sevenDayDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                sevenDaysPager.setAdapter(sevenDayDataAdapter);


            } else if (position == 1) {
                sevenDaysChart = v.findViewById(R.id.sevenDaysWeatherImpactChart);

                sevenDaysSpinnerOne = v.findViewById(R.id.sevenDaysWeatherCaseSpinner);
                sevenDaysSpinnerTwo = v.findViewById(R.id.sevenDaysWeatherImpactSpinner);

                // Selecting a case metric fetches new case history. The chart is then rebuilt with
                // the trigger currently chosen in the second spinner, so triggerSummary must
                // already be set (see below) before this can fire.
                sevenDaysSpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        weatherSummary = parent.getItemAtPosition(position).toString();

                        Integer filterId = 0;
                        if (!weatherSummary.equals(getString(R.string.severity_graph))) {
                            if (weatherSummary.equals(getString(R.string.itch_graph))) {
                                filterId = 1;
                            } else if (weatherSummary.equals(getString(R.string.quality_of_luck_graph))) {
                                filterId = 4;
                            }
                        }


                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.a(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .b(io.a.h.a_2.a())
                                    .a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));

                                            // Uses the other spinner's selection. Changing only
                                            // the case metric keeps the same trigger line.
                                            weatherChartData.a(buildWeekLineData(triggerSummary));
                                            sevenDaysChart.invalidate();
                                        }

                                        @Override
                                        public void a(Throwable throwable) {

                                            throwable.printStackTrace();
                                        }
                                    }));
                        } else {
                            showToast(getString(R.string.internet_error_message));
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


                // Changing the trigger does not fetch anything. It only redraws from data already
                // loaded.
                sevenDaysSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        triggerSummary = parent.getItemAtPosition(position).toString();

                        setupWeekChart(triggerSummary);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


                List<String> impactList = new ArrayList<>();
                impactList.add(getString(R.string.severity_graph));
                impactList.add(getString(R.string.itch_graph));
                impactList.add(getString(R.string.quality_of_luck_graph));

                // Both defaults are assigned before either adapter is set. Each listener reads the
                // other spinner's title, so neither can be null when it first fires.
                weatherSummary = impactList.get(0);

                List<String> triggerList = new ArrayList<>();
                triggerList.add(getString(R.string.air_quality_graph));
                triggerList.add(getString(R.string.pollen_graph));
                triggerList.add(getString(R.string.uv_index_graph));
                triggerList.add(getString(R.string.mean_temperature_graph));
                triggerList.add(getString(R.string.dew_point_graph));

                triggerSummary = triggerList.get(0);


                ArrayAdapter<String> impactAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.
                        simple_spinner_item, impactList);

                impactAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sevenDaysSpinnerOne.setAdapter(impactAdapter);

                ArrayAdapter<String> triggerDataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.
                        simple_spinner_item, triggerList);

                triggerDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sevenDaysSpinnerTwo.setAdapter(triggerDataAdapter);


            } else if (position == 2) {
                carePlanChart = v.findViewById(R.id.careChart);

                oneMonthSpinnerOne = v.findViewById(R.id.routineCaseSpinner);
                oneMonthSpinnerTwo = v.findViewById(R.id.carePlanSpinner);

                // Same fetch pattern as the other pages. The result feeds the care plan chart.
                oneMonthSpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        careTitle = parent.getItemAtPosition(position).toString();

                        Integer filterId = 0;
                        if (!careTitle.equals(getString(R.string.severity_graph))) {
                            if (careTitle.equals(getString(R.string.itch_graph))) {
                                filterId = 1;
                            } else if (careTitle.equals(getString(R.string.quality_of_luck_graph))) {
                                filterId = 4;
                            }
                        }


                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.a(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .b(io.a.h.a_2.a())
                                    .a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));
                                            carePlanChartData.a(buildCarePlanCaseLineData());
                                            carePlanChart.invalidate();
                                        }

                                        @Override
                                        public void a(Throwable throwable) {

                                            throwable.printStackTrace();
                                        }
                                    }));
                        } else {
                            showToast(getString(R.string.internet_error_message));
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });

                // The care label only redraws locally. No request is made.
                oneMonthSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        caseTitle = parent.getItemAtPosition(position).toString();

                        setUpCarePlanChart(caseTitle);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


                List<String> impactList = new ArrayList<>();
                impactList.add(getString(R.string.severity_graph));
                impactList.add(getString(R.string.itch_graph));
                impactList.add(getString(R.string.quality_of_luck_graph));

                careTitle = impactList.get(0);

                List<String> triggerList = new ArrayList<>();

                // The labels come from careActivitiesHistory as it is when this page is created.
                // Activities loaded later do not appear until the page is instantiated again.
                for (int counterTwo = 0; counterTwo < careActivitiesHistory.size(); counterTwo++) {
                    triggerList.add(careActivitiesHistory.get(counterTwo).getCareActivityLabel());
                }

                // Going through a HashSet drops duplicate labels but leaves the order undefined.
                // The default label is therefore whichever entry comes first, not the first in the
                // history.
                List<String> distinctTriggerList = new ArrayList<String>(new HashSet<String>(triggerList));
                // With no activities, the title becomes "" and the label spinner is left with no
                // items.
                if (!initialized) {
                    if (distinctTriggerList.size() == 0)
                        caseTitle = "";
                    else
                        caseTitle = distinctTriggerList.get(0);
                }

                ArrayAdapter<String> impactAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, impactList);
                impactAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oneMonthSpinnerOne.setAdapter(impactAdapter);

                ArrayAdapter<String> triggerDataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, distinctTriggerList);
                triggerDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oneMonthSpinnerTwo.setAdapter(triggerDataAdapter);


            } else if (position == 3) {
                oneMonthChartTwo = v.findViewById(R.id.chart);
                oneMonthSpinnerThree = v.findViewById(R.id.caseSpinner);
                oneMonthSpinnerFour = v.findViewById(R.id.triggerSpinner);

                // Same mapping and request as the other case spinners. The result redraws the
                // trigger chart.
                oneMonthSpinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        oneMonthTitle = parent.getItemAtPosition(position).toString();

                        Integer filterId = 0;
                        if (!oneMonthTitle.equals(getString(R.string.severity_graph))) {
                            if (oneMonthTitle.equals(getString(R.string.itch_graph))) {
                                filterId = 1;
                            } else if (oneMonthTitle.equals(getString(R.string.quality_of_luck_graph))) {
                                filterId = 4;
                            }
                        }


                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.a(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .b(io.a.h.a_2.a())
                                    .a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));

                                            triggerChartData.a(buildTriggerCaseLineData());
                                            oneMonthChartTwo.invalidate();
                                        }

                                        @Override
                                        public void a(Throwable throwable) {

                                            throwable.printStackTrace();
                                        }
                                    }));
                        } else {
                            showToast(getString(R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });

                // The trigger label only redraws locally. No request is made.
                oneMonthSpinnerFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        threeMonthsTitle = parent.getItemAtPosition(position).toString();

                        setUpTriggerChart(threeMonthsTitle);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


                List<String> impactList = new ArrayList<>();
                impactList.add(getString(R.string.severity_graph));
                impactList.add(getString(R.string.itch_graph));
                impactList.add(getString(R.string.quality_of_luck_graph));

                oneMonthTitle = impactList.get(0);

                List<String> triggerList = new ArrayList<>();

                // Labels are read from triggerHistory as it is when this page is created.
                for (int counterTwo = 0; counterTwo < triggerHistory.size(); counterTwo++) {
                    triggerList.add(triggerHistory.get(counterTwo).getTriggerLabel());
                }

                // Duplicates are removed and the order is undefined, so the default trigger is not
                // necessarily the first one recorded.
                List<String> distinctTriggerList = new ArrayList<String>(new HashSet<String>(triggerList));

                // An empty trigger history leaves the title as "" and the spinner empty.
                if (!initialized) {
                    if (distinctTriggerList.size() == 0)
                        threeMonthsTitle = "";
                    else
                        threeMonthsTitle = distinctTriggerList.get(0);
                }


                ArrayAdapter<String> impactAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, impactList);

                impactAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oneMonthSpinnerThree.setAdapter(impactAdapter);

                ArrayAdapter<String> triggerDataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, distinctTriggerList);

                triggerDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oneMonthSpinnerFour.setAdapter(triggerDataAdapter);


            }


            return v;
        }

        /**
         * The cast relies on instantiateItem always returning the inflated View.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }
}
