package mivatra.ai.tibot.mvp.view.chart;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.viewpager.widget.PagerAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.m;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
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
 * Hosts the one-month chart pager. Each page wires its own spinners in instantiateItem, but all
 * pages write into the same fields, such as caseHistory, when their requests return.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    /**
     * Locale.US keeps the request dates in ASCII digits in yyyy-MM-dd form whatever the device
     * locale is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    List<TriggerHistoryItem> triggerHistory2 = new ArrayList<>();

    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivities = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    Spinner careSpinnerOne;
    Spinner careSpinnerTwo;
    private String foodLabel;
    private String caseMetric;
    private String carePlanName;
    private String routineCaseMetric;
    Spinner routineCaseSpinner;
    Spinner carePlanSpinner;
    Spinner singleCaseSpinner;
    private String foodSummary;
    private String treatmentSummary;
    CombinedChart careChart;
    CombinedChart lineChart;
    Spinner weatherCaseSpinner;
    Spinner threeMonthsSpinnerThree;
    private String singleCaseMetric;
    CombinedChart careChart2;
    CombinedChart monthlyCaseChart;
    /**
     * Static, so these dates are shared by every instance of this fragment. The case-history
     * requests below read currentDate and startDate when a selection fires and format them
     * directly, so both must be set before any page is instantiated.
     */
    public static Date startDate;
    public static Date endDate;
    private ApiService apiService;
    private String encodedUserId;
    private int[] oneMonthLayouts;
    public static Date currentDate;
    m careChartData;

    m lineChartData;
    Map<Integer,Integer> indexMap;

    m caseChartData2;

    private boolean initialized;
    Spinner graphSpinner;
    private io.a.b.a_2 disposables;

    m careData2;

    public class GraphPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        /**
         * The page count follows oneMonthLayouts. Only positions 0 to 3 get spinners and charts
         * wired; any further layout is inflated and shown as it is.
         */
        @Override
        public int getCount() {
            return oneMonthLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot is false so inflate returns the page view, not the container. The view
            // is then added by hand, and this returned view is what isViewFromObject and
            // destroyItem rely on.
            View view = inflater.inflate(oneMonthLayouts[position], container,
                    false);
            container.addView(view);
            // Each branch looks its views up inside the page just inflated and stores them in
            // fields. Instantiating a page again points those fields at the new page's views.
            if (position == 0) {
                singleCaseSpinner = view.findViewById(R.id.oneMonthSingleCaseSpinner);
                monthlyCaseChart = view.findViewById(R.id.oneMonthSingleImpactChart);

                // Setting the adapter below makes the spinner report its first item once laid out,
                // so this listener also runs the initial fetch, not only later user changes.
                singleCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        singleCaseMetric = adapterView.getItemAtPosition(i).toString();
                        // Severity sends 0, itch sends 1 and quality_of_luck sends 4; any other
                        // label also sends 0. The match is against localized strings, so the
                        // spinner items must come from the same string resources, as they do
                        // below.
                        Integer metricType = 0;
                        if (!singleCaseMetric.equals(getString(R.string.severity_graph))) {
                            if(singleCaseMetric.equals(getString(R.string.itch_graph))){
                                metricType=1;
                            }
                            else if(singleCaseMetric.equals(getString(R.string.quality_of_luck_graph))){
                                metricType=4;
                            }
                        }
                        // Offline, only a toast is shown and the chart keeps whatever it last
                        // drew.
                        if(NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(ApiService.class);
                            // Request arguments in order: user id, formatted currentDate,
                            // formatted startDate, metric code.
                            disposables.a(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse response) {
                                            // clear() empties the previous list object before the
                                            // field is pointed at the response list, so any other
                                            // holder of the old reference sees it emptied.
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            // Sorts the response list in place by day so the
                                            // chart's points follow date order. Every item's day
                                            // must be non-null for compareTo.
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            careChartData.a(setUpMonthlyCaseChart());

                                        }

                                        // Failures are only logged. No message is shown and the
                                        // chart is left unchanged.
                                        @Override
                                        public void a(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }));
                        }else {
                            showToast(getString(R.string.internet_error_message));
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                List<String> cases = new ArrayList<>();
                cases.add(getString(R.string.severity_graph));
                cases.add(getString(R.string.itch_graph));
                cases.add(getString(R.string.quality_of_luck_graph));
                // Matches the first spinner item, so the field holds a valid label before the
                // spinner's first callback.
                singleCaseMetric = cases.get(0);
                ArrayAdapter<String> casesAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, cases);
                casesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                singleCaseSpinner.setAdapter(casesAdapter);
            } else if (position == 1) {

                lineChart = view.findViewById(R.id.oneMothWeatherImpactChart);
                weatherCaseSpinner = view.findViewById(R.id.oneMothWeatherCaseSpinner);
                threeMonthsSpinnerThree = view.findViewById(R.id.oneMothWeatherImpactSpinner);
                weatherCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Same label-to-code mapping as page 0. Here the response redraws the line
                        // chart from the case history together with the current weather choice.
                        foodSummary = adapterView.getItemAtPosition(i).toString();
                        Integer metricType = 0;
                        if (!foodSummary.equals(getString(R.string.severity_graph))) {
                            if(foodSummary.equals(getString(R.string.itch_graph))){
                                metricType=1;
                            }
                            else if(foodSummary.equals(getString(R.string.quality_of_luck_graph))){
                                metricType=4;
                            }
                        }
                        if(NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(ApiService.class);
                            disposables.a(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            // Reads treatmentSummary when the response arrives, so
                                            // a weather choice made while the request was running
                                            // is used.
                                            lineChartData.a(createLineData(treatmentSummary));
                                            lineChart.invalidate();
                                        }

                                        @Override
                                        public void a(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }));
                        }else {
                            showToast(getString(R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                threeMonthsSpinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        treatmentSummary = adapterView.getItemAtPosition(i).toString();
                        // The weather choice calls setupMonthChart directly, without the network
                        // check or case-history request that the case spinner makes.
                        setupMonthChart(treatmentSummary);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                List<String> cases = new ArrayList<>();
                cases.add(getString(R.string.severity_graph));
                cases.add(getString(R.string.itch_graph));
                cases.add(getString(R.string.quality_of_luck_graph));
                foodSummary = cases.get(0);
                List<String> treatmentSummaries = new ArrayList<>();
                treatmentSummaries.add(getString(R.string.air_quality_graph));
                treatmentSummaries.add(getString(R.string.pollen_graph));
                treatmentSummaries.add(getString(R.string.uv_index_graph));
                treatmentSummaries.add(getString(R.string.mean_temperature_graph));
                treatmentSummaries.add(getString(R.string.dew_point_graph));

                // Defaults to the first weather label, so createLineData has a value even if a
                // case response arrives before the weather spinner's first callback.
                treatmentSummary = treatmentSummaries.get(0);

                ArrayAdapter<String> casesAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, cases);
                casesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                weatherCaseSpinner.setAdapter(casesAdapter);
                ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, treatmentSummaries);
                dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                threeMonthsSpinnerThree.setAdapter(dateAdapter);
            } else if (position == 2) {

                careChart = view.findViewById(R.id.oneMothCareChart);
                routineCaseSpinner = view.findViewById(R.id.oneMothRoutineCaseSpinner);
                carePlanSpinner = view.findViewById(R.id.oneMothCarePlanSpinner);
                routineCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        routineCaseMetric = adapterView.getItemAtPosition(i).toString();
                        Integer metricType = 0;
                        if (!routineCaseMetric.equals(getString(R.string.severity_graph))) {
                            if(routineCaseMetric.equals(getString(R.string.itch_graph))){
                                metricType=1;
                            }
                            else if(routineCaseMetric.equals(getString(R.string.quality_of_luck_graph))){
                                metricType=4;
                            }

                        }
                        if(NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(ApiService.class);
                            disposables.a(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            careData2.a(buildCaseHistoryData());
                                            careChart.invalidate();

                                        }

                                        @Override
                                        public void a(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }));
                        }else {
                            showToast(getString(R.string.internet_error_message));
                        }



                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                carePlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        carePlanName = adapterView.getItemAtPosition(i).toString();
                        setupChart(carePlanName);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                List<String> cases = new ArrayList<>();
                cases.add(getString(R.string.severity_graph));
                cases.add(getString(R.string.itch_graph));
                cases.add(getString(R.string.quality_of_luck_graph));
                routineCaseMetric = cases.get(0);
                List<String> carePlans = new ArrayList<>();
                // Labels are collected once per activity, so repeated labels can appear here until
                // they are removed below.
                for (int i2 = 0; i2 < careActivities.size(); i2++) {

                    carePlans.add(careActivities.get(i2).getCareActivityLabel());
                }
                // The HashSet drops duplicate labels but keeps no order, so the first entry is not
                // necessarily the label of the first activity.
                List<String> trigger22 = new ArrayList<>(new HashSet<>(carePlans));
                // A default is picked only while initialized is false; otherwise the earlier
                // carePlanName is kept. With no labels it is set to "", since an empty adapter
                // leaves the spinner nothing to select.
                if(!initialized) {
                    if (trigger22.size() == 0) {
                        carePlanName = "";
                    } else {
                        carePlanName = trigger22.get(0);
                    }
                }

                ArrayAdapter<String> casesAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, cases);
                casesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                routineCaseSpinner.setAdapter(casesAdapter);
                ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, trigger22);
                dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                carePlanSpinner.setAdapter(dateAdapter);
            } else if (position == 3) {
                careChart2 = view.findViewById(R.id.oneMothChart);
                careSpinnerOne = view.findViewById(R.id.oneMothCaseSpinner);
                careSpinnerTwo = view.findViewById(R.id.oneMothTriggerSpinner);
                careSpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        caseMetric = adapterView.getItemAtPosition(i).toString();
                        Integer metricType = 0;
                        if (!caseMetric.equals(getString(R.string.severity_graph))) {
                            if(caseMetric.equals(getString(R.string.itch_graph))){
                                metricType=1;
                            }
                            else if(caseMetric.equals(getString(R.string.quality_of_luck_graph))){
                                metricType=4;
                            }
                        }
                        if(NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(ApiService.class);
                            disposables.a(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).b(io.a.h.a_2.a()).a(io.a.a.b.a_2.a())
                                    .c(new io.a.f.a_2<CaseHistoryResponse>() {
                                        @Override
                                        public void a(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            caseChartData2.a(buildCaseHistory());
                                            careChart2.invalidate();
                                        }

                                        @Override
                                        public void a(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }));
                        }else {
                            showToast(getString(R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                careSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        foodLabel = adapterView.getItemAtPosition(i).toString();
                        setUpMonthlyTriggerChart(foodLabel);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                List<String> cases = new ArrayList<>();

                cases.add(getString(R.string.severity_graph));
                cases.add(getString(R.string.itch_graph));
                cases.add(getString(R.string.quality_of_luck_graph));
                caseMetric = cases.get(0);

                List<String> trigger2 = new ArrayList<>();
                // Labels are collected once per trigger entry, so repeated labels can appear here
                // until they are removed below.
                for (int i2 = 0; i2 < triggerHistory2.size(); i2++) {

                    trigger2.add(triggerHistory2.get(i2).getTriggerLabel());
                }
                // The HashSet drops duplicate labels but keeps no order, so the first entry is not
                // necessarily the label of the first trigger entry.
                List<String> trigger22 = new ArrayList<>(new HashSet<>(trigger2));

                // A default is picked only while initialized is false; otherwise the earlier
                // foodLabel is kept. With no labels it is set to "", since an empty adapter leaves
                // the spinner nothing to select.
                if(!initialized) {
                    if(trigger22.size()==0) {
                        foodLabel = "";
                    } else {
                        foodLabel = trigger22.get(0);
                    }
                }

                ArrayAdapter<String> casesAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, cases);
                casesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                careSpinnerOne.setAdapter(casesAdapter);
                ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, trigger22);
                dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                careSpinnerTwo.setAdapter(dateAdapter);
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView in instantiateItem; object is the page view returned there.
            container.removeView((View) object);

        }
    }
}
