/*
 * Shows a patient's history as combined charts in three swipeable pagers covering 7, 30 and 90
 * days, above a summary of the best and worst severity days and the top triggers. The presenter
 * returns the summary through showSummary. It returns the trigger, care, case and weather
 * histories through showHistory, which sorts them, fills the day-label arrays and then builds the
 * pagers. Each page binds its chart and spinners when the pager instantiates it. A case-metric
 * choice refetches case history for that page's range; a weather, trigger or care choice redraws
 * from lists already held. Records are matched to days by month-day text and plotted at the start
 * of their day bucket.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import mivatra.ai.tibot.databinding.HomeFragmentBinding;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.DateFormatter;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.model.TokenHolder;
import mivatra.ai.tibot.mvp.presenter.HistoryPresenter;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.general.TopTriggers;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.view.activity.DisclaimerActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.PatientChatActivity;
import mivatra.ai.tibot.mvp.view.activity.UserCaseActivity;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, receiving the summary, history and unread-message callbacks. It is
 * also the click listener for the range radio buttons and the summary links. Most state lives in
 * fields shared between the three inner pager adapters and the chart builders. A builder therefore
 * relies on its adapter having assigned the matching chart and spinner fields first.
 */
public class HistoryChartFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    /**
     * Taken from the inflater in onCreateView and used only to create the indicator dots. It stays
     * null until onCreateView has run, so no indicator can be built before the view exists.
     */
    Context context;
    /**
     * Created in onCreate with this fragment as its view. onCreateView asks it for the summary and
     * the histories, and the doctor-chat click calls its onDestroy before leaving the screen.
     */
    private TriggerSummaryContract.TriggerSummaryPresenter historyPresenter;

    /**
     * Singleton preferences. They are read for the ids that onCreate URL-encodes and for the
     * doctor and login flags, and written for the insight status and the analyse-button state.
     */
    private AppPreferences preferences;
    /**
     * Turns range bounds into year-month-day text with the US locale. That text goes to the
     * presenter's saveSummary and to every case-history request, so all requests share one date
     * shape whatever the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * After showHistory, triggerHistory, triggerHistory2 and triggerHistory3 all point at the one
     * list passed in, so the week, month and ninety-day trigger builders see identical records;
     * only the field each builder reads differs.
     */
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory2 = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    /**
     * careActivitiesHistory, careActivities and careActivitiesByLabel likewise end up as one
     * shared list after showHistory. The week, month and ninety-day care builders each read a
     * different one of these names.
     */
    List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivities = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    /**
     * weatherHistory feeds the seven-day weather line, weatherHistory2 the thirty-day one and
     * filteredWeather the ninety-day one. All three hold the same list after showHistory.
     */
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    /**
     * Case records behind the case line of every chart. Each case-metric fetch swaps in the
     * server's list, so the page that fetched last decides what any later case-line rebuild on
     * another page draws.
     */
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    // today, 7, 30 and 90 days ago
    public static Date startDate, endDate, currentDate, maxDate;
    private HomeFragmentBinding binding;

    private Calendar sevenDayCalendar, thirtyDayCalendar, ninetyDayCalendar;

    /**
     * One CombinedData per chart, created once and changed in place by setData. A chart keeps the
     * same object, and setting one data kind (line or candle) leaves the other kind in place.
     * barData belongs to the seven-day trigger chart, careChartData to the thirty-day
     * single-impact chart and caseChartData3 to the ninety-day single-impact chart.
     */
    CombinedData caseChartData = new CombinedData(), barData = new CombinedData(), carePlanChartData = new CombinedData(), triggerChartData = new CombinedData(),
            careChartData = new CombinedData(), caseChartData2 = new CombinedData(), lineChartData = new CombinedData(), caseChartData3 = new CombinedData(),
            careChartData2 = new CombinedData(), careData = new CombinedData(), combinedData = new CombinedData();
    /**
     * Charts found in the page layouts by the pager adapters as pages are instantiated; they stay
     * null until then. Each builder method draws on exactly one of them, so a builder may only run
     * once its page has been instantiated.
     */
    CombinedChart caseChart, sevenDaysChart, carePlanChart, oneMonthChartTwo, monthlyCaseChart,
            lineChart, careChart, careChart2, caseChart2, caseChartTwo, careChart3, careActivityChart;

    /**
     * Spinner fields filled in by the pager adapters. singleCaseSpinner, weatherCaseSpinner,
     * routineCaseSpinner and carePlanSpinner are assigned by both the one-month and the
     * three-month adapter, so each holds whichever of those pages was instantiated last.
     */
    Spinner sevenDaysPager, sevenDaysSpinnerOne, sevenDaysSpinnerTwo, oneMonthSpinnerOne,
            oneMonthSpinnerTwo,
            oneMonthSpinnerThree, oneMonthSpinnerFour, singleCaseSpinner, lineSpinner,
            threeMonthsSpinnerThree, routineCaseSpinner, carePlanSpinner, careSpinnerOne,
            careSpinnerTwo, caseSpinnerOne, caseSpinnerTwo, caseSpinnerThree, routineCaseSpinner2,
            carePlanSpinner2, graphSpinner, triggerSpinner;

    /**
     * Current spinner choices, each written by its spinner's listener and read when that page's
     * chart is rebuilt. A page sets its default to the first spinner item when it is instantiated,
     * except for the trigger and care labels, which follow the initialized rule.
     */
    private String sevenDayTitle, oneMonthTitle, threeMonthsTitle, careTitle,
            caseTitle, singleCaseMetric, caseMetric, foodLabel, routineCaseMetric,
            carePlanName;
    /**
     * carePlanSelection holds the care activity chosen on the ninety-day care page and is the
     * label that page's candle builder filters on.
     */
    private String sevenDayAverage, oneMonthAverage, threeMonthsAverage, careSummary,
            carePlanSelection;
    /**
     * Light font loaded from assets in onCreate and applied to the value text of every chart's
     * data.
     */
    private Typeface typeface;

    /**
     * Length of the week window. It sizes weekDayLabels and bounds the loop that fills it, while
     * the week builders use the literal 7 for the same bound.
     */
    private final int sevenDayCount = 7;
    private String selectedOption = "";
    /**
     * Context given to onAttach, used by showSummary to load the severity dot drawables.
     */
    private Context attachedContext;
    /**
     * Page layout ids for the seven-day, thirty-day and ninety-day pagers. Each array is set in
     * its setup method before the adapter is created, because the adapter's getCount reads its
     * length.
     */
    private int[] sevenDayLayouts;
    private int[] oneMonthLayouts;
    private int[] pageLayouts;
    /**
     * Adapters created in the setup methods. The page listeners read their counts when redrawing
     * the indicator dots.
     */
    private SevenDayPagerAdapter sevenDayAdapter;
    private GraphPagerAdapter oneMonthAdapter;
    private ChartPagerAdapter threeMonthsAdapter;
    /**
     * Summary last delivered by showSummary.
     */
    private UserSummary userSummary;
    /**
     * Disclaimer and calculation texts from the top-triggers response, passed as the url extra
     * when the matching link opens DisclaimerActivity. They stay null until a response arrives
     * with all trigger fields present and both texts non-empty.
     */
    private String disclaimer, calculation;
    /**
     * treatmentSummary holds the measure chosen on the thirty-day weather page and triggerSummary
     * the one on the seven-day weather page. foodSummary and weatherSummary hold case-metric
     * choices on those two pages, and weatherCaseSelection the ninety-day one.
     */
    private String treatmentSummary,
            triggerSummary,
            foodSummary,
            weatherSummary,
            weatherCaseSelection,
            calculationSummary;
    /**
     * Day labels for the three windows, with index 0 the oldest day and the last index today. The
     * week array holds two-digit day text and the 30 and 90 day arrays month-day text. The fill
     * methods write them in showHistory, and both the record matchers and the axis formatters
     * index into them.
     */
    private String[] weekDayLabels = new String[sevenDayCount];
    private String[] monthDayLabels = new String[30];
    private String[] dayLabels = new String[90];

    Map<Integer, Integer> indexMap = new HashMap<>();
    /**
     * URL-encoded preference values set in onCreate. encodedUserId, built from the stored token,
     * is the id sent with every case-history request.
     */
    private String encodedAccessToken, encodedRefreshToken, encodedAppVersion, encodedUserId;
    /**
     * Holds every case-history subscription so onDestroy can dispose them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Rebuilt from RetrofitClient before each request.
     */
    private TibotApi apiService;
    /**
     * Set true at the end of showHistory. The one-month and seven-day pages pick a default trigger
     * or care label only while it is still false.
     */
    private boolean initialized = false;
    private String lastUpdate;
    Spinner rangeSpinner;
    CombinedData careData2 = new CombinedData();
    /**
     * Length of the ninety-day window. It bounds the loops in two of the ninety-day case builders;
     * the other ninety-day builders use the literal 90.
     */
    private final static int TOTAL_HISTORY_LENGTH_IN_DAYS = 90;
    Spinner periodSpinner;
    Spinner optionSpinner;
    Map<Integer, Integer> valueMap;
    CombinedData caseData;
    /**
     * Static, so every instance of the fragment shares them. threeMonthStart is set in
     * onCreateView to the same instant as maxDate and is the earlier bound of every ninety-day
     * case request.
     */
    public static Date weekStart;
    public static Date monthStart;
    public static Date threeMonthStart;
    Spinner caseSpinner;
    CombinedChart singleImpactChart;
    /**
     * Case metric chosen on the ninety-day single-impact page. The selection fields below each
     * back one ninety-day spinner in the same way.
     */
    private String singleCaseSelection;
    private String triggerCaseSelection;
    private String triggerSelection;
    private String routineCaseSelection;
    /**
     * Measure chosen on the ninety-day weather page. That page's case-metric listener reuses it to
     * rebuild both lines after a fetch, so the chosen measure survives a metric change.
     */
    private String weatherImpactSelection;
    CombinedChart weatherImpactChart;
    Spinner weatherCaseSpinner;
    Spinner weatherImpactSpinner;
    CombinedChart triggerChart;
    Spinner triggerCaseSpinner;
    // When set, the earlier care plan and trigger selections are kept
    private boolean keepSelection;
    CombinedData singleImpactData;
    CombinedData triggerData;
    CombinedData weatherImpactData;
    Spinner threeMonthsSpinner;
    CombinedData weatherChartData = new CombinedData();

    /**
     * No-argument constructor, which the fragment framework uses when it recreates the fragment.
     */
    public HistoryChartFragment() {
        super();
    }

    /**
     * Creates the fragment with no arguments; nothing is passed in a bundle.
     */
    public static HistoryChartFragment newInstance() {
        return new HistoryChartFragment();
    }

    /**
     * Keeps the context so showSummary can load drawables without going through the view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    /**
     * Runs before onCreateView, so preferences, typeface and presenter are ready when the view is
     * built and the presenter is first called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(getContext());
        // Loads the light font once; each chart builder later applies it as its data's value
        // typeface.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        historyPresenter = new HistoryPresenter(this);
        // Encodes each preference value as UTF-8 form data for the requests. An exception from any
        // step is swallowed, leaving that field and every later one in this block null.
        try {
            encodedAccessToken = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedRefreshToken = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedUserId = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception ignored) {
        }
    }

    private final String[] weekdayLabels = new String[]{"Fr", "Sa", "Su", "Mo", "Tu", "We", "Th",};
    private final String[] weekdayLabelsBackup = new String[]{"Fr", "Sa", "Su", "Mo", "Tu", "We", "Th",};

    /**
     * Redraws the seven-day dots so the filled dot follows the page the user settles on; the
     * scroll callbacks need no work.
     */
    ViewPager.OnPageChangeListener sevenDayPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            buildSevenDayIndicator(binding.seventhLayout, sevenDayAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Sets the layouts before the adapter because getCount reads them, then attaches the page
     * listener and draws the dots with the first page filled. Runs from showHistory after the
     * labels are filled; each further call adds another page listener to the same pager.
     */
    private void setupSevenDayPager() {
        sevenDayLayouts = new int[]{
                R.layout.seven_days_graph1,
                R.layout.seven_days_graph2,
                R.layout.seven_days_graph3,
                R.layout.seven_days_graph4};
        sevenDayAdapter = new SevenDayPagerAdapter();
        binding.secondViewPager.setAdapter(sevenDayAdapter);
        binding.secondViewPager.addOnPageChangeListener(sevenDayPageListener);
        buildSevenDayIndicator(binding.seventhLayout, sevenDayAdapter.getCount(), 0);
    }

    /**
     * Rebuilds the row of page dots: one outlined dot per page, with the dot at index filled.
     * index must be below count; a zero count leaves the row empty.
     */
    private void buildSevenDayIndicator(LinearLayout linearLayout, int count, int index) {
        ImageView[] dots;
        dots = new ImageView[count];
        // Clears the dots of any earlier call, so each page change draws exactly count dots
        // instead of adding to the row.
        linearLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            // Each dot is 15 by 15 pixels with a 10 pixel margin on every side. These are raw
            // pixels, not density-independent units, so dots look smaller on denser screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            linearLayout.addView(dots[i]);
        }

        // Skips the highlight when there are no pages, since dots[index] would then be out of
        // bounds.
        if (dots.length > 0) {
            dots[index].setImageResource(R.drawable.shape_circle_graph);
        }
    }

    /**
     * Same role as the seven-day listener, for the thirty-day pager and its dot row.
     */
    ViewPager.OnPageChangeListener oneMonthPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            buildOneMonthIndicator(binding.fifthLayout, oneMonthAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Thirty-day pager, set up in the same order as the seven-day one: layouts, adapter, listener,
     * then the first dot filled.
     */
    private void setupOneMonthPager() {
        oneMonthLayouts = new int[]{R.layout.one_month_graph1, R.layout.one_month_graph2,
                R.layout.one_month_graph3, R.layout.one_month_graph4};
        oneMonthAdapter = new GraphPagerAdapter();
        binding.firstViewPager.setAdapter(oneMonthAdapter);
        binding.firstViewPager.addOnPageChangeListener(oneMonthPageListener);
        buildOneMonthIndicator(binding.fifthLayout, oneMonthAdapter.getCount(), 0);
    }

    /**
     * Same dot builder as for the seven-day pager, drawing into the thirty-day dot row.
     */
    private void buildOneMonthIndicator(LinearLayout linearLayout, int count, int index) {
        ImageView[] dots;
        dots = new ImageView[count];
        linearLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            linearLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[index].setImageResource(R.drawable.shape_circle_graph);
        }
    }

    /**
     * Keeps the ninety-day dots in step with the selected page.
     */
    ViewPager.OnPageChangeListener threeMonthsPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            buildThreeMonthsIndicator(binding.eighthLayout, threeMonthsAdapter.getCount(),
                    position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Ninety-day pager setup. pageLayouts must be assigned before ChartPagerAdapter.getCount is
     * first called.
     */
    private void setupThreeMonthsPager() {
        pageLayouts = new int[]{R.layout.three_months_graph1, R.layout.three_months_graph2,
                R.layout.three_months_graph3, R.layout.three_months_graph4};
        threeMonthsAdapter = new ChartPagerAdapter();
        binding.thirdViewPager.setAdapter(threeMonthsAdapter);
        binding.thirdViewPager.addOnPageChangeListener(threeMonthsPageListener);
        buildThreeMonthsIndicator(binding.eighthLayout, threeMonthsAdapter.getCount(), 0);
    }

    /**
     * Dot builder for the ninety-day pager, the same size and spacing as the other two.
     */
    private void buildThreeMonthsIndicator(LinearLayout linearLayout, int count, int index) {
        ImageView[] dots;
        dots = new ImageView[count];
        linearLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            linearLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[index].setImageResource(R.drawable.shape_circle_graph);
        }
    }

    /**
     * Inflates the screen, wires the click targets, fixes the three date windows, asks the
     * presenter for data and takes over the back key. No chart page exists yet; pages appear only
     * after showHistory has set up the pagers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_insight, container, false);
        // Stored for the indicator builders, which run later from showHistory and from page
        // changes.
        context = inflater.getContext();
        // The radio buttons and links all go to onClick, which tells them apart by view id.
        binding.secondRadioButton.setOnClickListener(this);
        binding.firstRadioButton.setOnClickListener(this);
        binding.thirdRadioButton.setOnClickListener(this);
        binding.sixteenthText.setOnClickListener(this);
        binding.eighteenthText.setOnClickListener(this);
        binding.relativeLayout.setOnClickListener(this);
        preferences.setInsightStatus(false);
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Each window uses its own fresh calendar, so the subtractions do not stack:
        // thirtyDayCalendar starts at now and moves back 30 days, not 37. startDate, taken
        // separately at now, is the later bound of every request.
        sevenDayCalendar = Calendar.getInstance();
        startDate = Calendar.getInstance().getTime();
        sevenDayCalendar.add(Calendar.DAY_OF_YEAR, -7);
        endDate = sevenDayCalendar.getTime();
        thirtyDayCalendar = Calendar.getInstance();
        thirtyDayCalendar.add(Calendar.DAY_OF_YEAR, -30);
        currentDate = thirtyDayCalendar.getTime();
        ninetyDayCalendar = Calendar.getInstance();
        ninetyDayCalendar.add(Calendar.DAY_OF_YEAR, -90);
        maxDate = ninetyDayCalendar.getTime();
        // threeMonthStart mirrors maxDate and is what the ninety-day pages send as their earlier
        // bound.
        threeMonthStart = maxDate;
        // Without a connected doctor the chat icon is hidden and loadSummary is not called.
        // refreshSummary and the seven-day saveSummary run either way.
        if (!preferences.getDoctorConnected()) {
            binding.secondImage.setVisibility(View.GONE);
        } else {
            binding.secondImage.setVisibility(View.VISIBLE);
            historyPresenter.loadSummary();
        }
        historyPresenter.refreshSummary();
        // Starts with the seven-day window, matching the seven-day pager shown first. It passes
        // the earlier bound first, then today, a zero and the key sevenDays.
        historyPresenter.saveSummary(dateFormat.format(endDate), dateFormat.format(startDate), 0,
                "sevenDays");
        // The root must be focusable and hold focus to receive key events through the listener
        // below.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            // Acts on key release only, so one back press opens LandingActivity once. Returning
            // true consumes the event, so the default back handling does not also run; other keys
            // return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                startActivity(new Intent(getContext(), LandingActivity.class));
                return true;
            } else {
                return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Shows the count of unread messages, for example 3 when the list has three items. A null or
     * empty list returns early and leaves the badge as it was.
     */
    @Override
    public void showUnreadMessages(MessageUnreadResponse response) {
        if (response.getData() == null || response.getData().size() == 0) {
            return;
        }
        binding.twelfthText.setVisibility(View.VISIBLE);
        binding.twelfthText.setText(String.valueOf(response.getData().size()));
    }

    /**
     * Fills the best and worst severity rows and the top-trigger lists. A non-empty date goes
     * through DateFormatter; an empty one shows not_available instead.
     */
    @Override
    public void showSummary(UserSummary summary, TopTriggers triggers) {
        userSummary = summary;
        if (summary.getMinSeverity().getDate().equals("")) {
            binding.tenthText.setText(getString(R.string.not_available));
        } else {
            String dateTime = summary.getMinSeverity().getDate();
            binding.tenthText.setText(DateFormatter.formatDate(dateTime));
        }
        if (summary.getMaxSeverity().getDate().equals("")) {
            binding.ninthText.setText(getString(R.string.not_available));
        } else {
            String dateTime = summary.getMaxSeverity().getDate();
            binding.ninthText.setText(DateFormatter.formatDate(dateTime));
        }
        binding.eleventhText.setText(summary.getMinSeverity().getLabel());
        // Severity values 0 to 4 pick img_dot_one to img_dot_five. Any other value leaves the
        // previous background in place.
        if (summary.getMinSeverity().getValue() == 0) {
            binding.fourthImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_one));
        } else if (summary.getMinSeverity().getValue() == 1) {
            binding.fourthImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_two));
        } else if (summary.getMinSeverity().getValue() == 2) {
            binding.fourthImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_three));
        } else if (summary.getMinSeverity().getValue() == 3) {
            binding.fourthImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_four));
        } else if (summary.getMinSeverity().getValue() == 4) {
            binding.fourthImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_five));
        }
        binding.eighthText.setText(summary.getMaxSeverity().getLabel());
        // Same 0 to 4 mapping for the worst-severity dot.
        if (summary.getMaxSeverity().getValue() == 0) {
            binding.thirdImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_one));
        } else if (summary.getMaxSeverity().getValue() == 1) {
            binding.thirdImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_two));
        } else if (summary.getMaxSeverity().getValue() == 2) {
            binding.thirdImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_three));
        } else if (summary.getMaxSeverity().getValue() == 3) {
            binding.thirdImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_four));
        } else if (summary.getMaxSeverity().getValue() == 4) {
            binding.thirdImage.setBackground(ContextCompat.getDrawable(attachedContext, R.drawable.img_dot_five));
        }
        // Any one of the five trigger fields being null hides the whole top-trigger section, and
        // none of the lists below is filled.
        if (triggers.getCalculation() == null || triggers.getDisclaimer() == null ||
                triggers.getFood() == null || triggers.getTreatment() == null ||
                triggers.getWeather() == null) {
            binding.secondLayout.setVisibility(View.GONE);
            binding.fifthText.setVisibility(View.GONE);
        } else {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.fifthText.setVisibility(View.VISIBLE);
            // An empty food list shows need_more_inputs in the alternate text view instead of a
            // joined list.
            if (triggers.getFood().size() == 0) {
                binding.secondText.setVisibility(View.VISIBLE);
                binding.firstText.setVisibility(View.GONE);
                binding.secondText.setText(getString(R.string.need_more_inputs));
            } else {
                // Joins the items with a comma and space, then trims the final separator: two
                // items a and b build "a, b, " and end as "a, b".
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getFood().size(); index++) {
                    triggerToDisplay += triggers.getFood().get(index) + ", ";
                }
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.secondText.setVisibility(View.GONE);
                binding.firstText.setVisibility(View.VISIBLE);
                binding.firstText.setText(triggerToDisplay);
            }
            // The weather list is handled the same way, in its own pair of text views.
            if (triggers.getWeather().size() == 0) {
                binding.twentiethText.setVisibility(View.VISIBLE);
                binding.nineteenthText.setVisibility(View.GONE);
                binding.twentiethText.setText(getString(R.string.need_more_inputs));
            } else {
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getWeather().size(); index++) {
                    triggerToDisplay += triggers.getWeather().get(index) + ", ";
                }
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.twentiethText.setVisibility(View.GONE);
                binding.nineteenthText.setVisibility(View.VISIBLE);
                binding.nineteenthText.setText(triggerToDisplay);
            }
            // The treatment list is handled the same way.
            if (triggers.getTreatment().size() == 0) {
                binding.fifteenthText.setVisibility(View.VISIBLE);
                binding.fourteenthText.setVisibility(View.GONE);
                binding.fifteenthText.setText(getString(R.string.need_more_inputs));
            } else {
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getTreatment().size(); index++) {
                    triggerToDisplay += triggers.getTreatment().get(index) + ", ";
                }
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.fifteenthText.setVisibility(View.GONE);
                binding.fourteenthText.setVisibility(View.VISIBLE);
                binding.fourteenthText.setText(triggerToDisplay);
            }
            // An empty disclaimer or calculation hides the section again, along with sixthText,
            // even when the lists above were filled. Only when both texts are present are they
            // kept for the link clicks.
            if (triggers.getDisclaimer().equals("") || triggers.getCalculation().equals("")) {
                binding.secondLayout.setVisibility(View.GONE);
                binding.fifthText.setVisibility(View.GONE);
                binding.sixthText.setVisibility(View.GONE);
            } else {
                binding.secondLayout.setVisibility(View.VISIBLE);
                binding.fifthText.setVisibility(View.VISIBLE);
                binding.sixthText.setVisibility(View.VISIBLE);
                disclaimer = triggers.getDisclaimer();
                calculation = triggers.getCalculation();
            }
        }
    }

    /**
     * Receives all four histories at once, stores and sorts them, fills the three label arrays and
     * only then builds the pagers, because building a page reads both the lists and the labels. A
     * later call replaces the lists and sets up fresh adapters.
     */
    @Override
    public void showHistory(List<TriggerHistoryItem> triggers, List<CareActivitiesHistoryItem> care,
                            List<CaseHistoryItem> cases, List<WeatherHistoryItem> weather,
                            String lastUpdate) {
        // The same list object goes into several fields, so the repeated sorts below reorder one
        // list each time. Later reassigning one field, such as caseHistory after a fetch, does not
        // change the others.
        this.triggerHistory = triggers;
        triggerHistory2 = triggers;
        triggerHistory3 = triggers;
        this.careActivitiesHistory = care;
        careActivities = care;
        careActivitiesByLabel = care;
        this.weatherHistory = weather;
        weatherHistory2 = weather;
        filteredWeather = weather;
        caseHistory = cases;
        this.lastUpdate = lastUpdate;
        // Sorts by the day text alone, so with two-digit days records order by day of month: 03
        // comes before 28 whatever the month. The builders do not depend on this order, since they
        // walk the labels in order and match every record against each one.
        Collections.sort(triggerHistory, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(triggerHistory2, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(triggerHistory3, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(careActivitiesHistory, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(careActivities, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(careActivitiesByLabel, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(weatherHistory, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(weatherHistory2, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(filteredWeather, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        Collections.sort(caseHistory, (t1, t2) -> t1.getDay().compareTo(t2.getDay()));
        // Labels must exist before the pagers, whose page builders match records and format axes
        // through them.
        fillSevenDayLabels();
        fillThirtyDayLabels();
        fillNinetyDayLabels();
        setupSevenDayPager();
        setupOneMonthPager();
        setupThreeMonthsPager();
        // From here on, the one-month and seven-day pages keep an existing trigger or care label
        // instead of picking the first one.
        initialized = true;
    }

    /**
     * Fills weekDayLabels with the day of month for the six days before today and today. If today
     * is the 10th, the labels run 04 to 10, with index 6 as today.
     */
    private void fillSevenDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        Calendar calendar = Calendar.getInstance();
        // Stepping back seven days and adding one day before each format makes index 0 six days
        // ago and index 6 today.
        calendar.add(Calendar.DAY_OF_YEAR, -sevenDayCount);
        for (int index = 0; index < sevenDayCount; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            weekDayLabels[index] = format.format(calendar.getTime());
        }
    }

    /**
     * Same scheme with month-day text: index 0 is 29 days ago and index 29 is today.
     */
    private void fillThirtyDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        for (int index = 0; index < 30; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            monthDayLabels[index] = format.format(calendar.getTime());
        }
    }

    /**
     * Ninety-day labels as month-day text: index 0 is 89 days ago and index 89 is today.
     */
    private void fillNinetyDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -90);
        for (int index = 0; index < 90; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayLabels[index] = format.format(calendar.getTime());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spinnerId = parent.getId();
    }

    /**
     * Configures the seven-day single-impact chart, redraws it with whatever caseChartData holds
     * now, and returns a fresh case line. The caller stores that line in caseChartData; only the
     * seven-day case fetch calls this.
     */
    private LineData setUpCaseChart(){
        caseChart.getDescription().setEnabled(false);
        caseChart.setBackgroundColor(Color.WHITE);
        caseChart.setDrawGridBackground(false);
        caseChart.setDrawBarShadow(false);
        caseChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        caseChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        // The legend sits inside the chart at the bottom centre, in one unwrapped row.
        com.github.mikephil.charting.components.Legend x = caseChart.getLegend();
        x.setDrawInside(true);
        x.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        x.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        x.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        x.setWordWrapEnabled(false);

        // Both y axes span 0 to 4 in whole steps, the band that every case point and candle in
        // this class is drawn in.
        YAxis rightAxis = caseChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = caseChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        // Seven slots from x 0 to 6, one per weekDayLabels entry.
        XAxis xAxis = caseChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Turns an x value into its day label. The modulo wraps anything past the end, so x 7
        // would show label 0.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // The chart is redrawn here with the old data; the new line appears only after the caller
        // stores the returned LineData and sets it on the chart again.
        this.caseChartData.setValueTypeface(this.typeface);

        caseChart.setData(caseChartData);
        caseChart.invalidate();

        // Set line chart data here...
        LineData d = new LineData();

        // For each day slot i, every case record whose day text equals that label adds a point at
        // x = i, so two records for one day give two points at the same x.
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                if (weekDayLabels[i].equals(caseHistory.get(j).getDay())) {
                    entries.add(new Entry(i, caseHistory.get(j).getValue()));
                }
            }
        }
        // A single point at x -1, left of the axis minimum 0, keeps the data set non-empty while
        // nothing shows in the visible range.
        if (entries.size() == 0) {
            entries.add(new Entry(-1, 0));
        }
        // Case line styling repeated by every case builder: blue line and circles, smoothed
        // horizontally, no value labels.
        LineDataSet set = new LineDataSet(entries, getString(R.string.case_history));
        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);

        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));

        // Plotted against the left axis, which is fixed at 0 to 4.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    // If the trigger selected is ON graph a green circle else red circle
    private void setUpTriggerChart(String triggerLabel){
        // Draws the seven-day trigger page: the case line plus one candle per record for the
        // chosen trigger. Runs from that page's trigger spinner.
        oneMonthChartTwo.getDescription().setEnabled(false);
        oneMonthChartTwo.setBackgroundColor(Color.WHITE);
        oneMonthChartTwo.setDrawGridBackground(false);
        oneMonthChartTwo.setDrawBarShadow(false);
        oneMonthChartTwo.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        oneMonthChartTwo.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend x = oneMonthChartTwo.getLegend();
        x.setDrawInside(true);
        x.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        x.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        x.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        x.setWordWrapEnabled(false);

        YAxis rightAxis = oneMonthChartTwo.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = oneMonthChartTwo.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = oneMonthChartTwo.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // CombinedData keeps one line data and one candle data at a time, so setting the line and
        // then the candles leaves both in place. Replacing either one later leaves the other
        // untouched.
        barData.setData(buildTriggerCaseLineData());
        barData.setData(buildTriggerScatterData(triggerLabel));

        barData.setValueTypeface(typeface);

        oneMonthChartTwo.setData(barData);
        oneMonthChartTwo.invalidate();
    }

    /*
     * Build the weekly case history line data */
    private LineData buildTriggerCaseLineData() {
        // Set line chart data here...
        LineData d = new LineData();

        // Every record whose day text equals weekDayLabels[i] adds a point at x = i; records
        // outside the seven labels add nothing.
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                if (weekDayLabels[i].equals(caseHistory.get(j).getDay())) {
                    entries.add(new Entry(i, caseHistory.get(j).getValue()));
                }
            }
        }
        // Off-axis placeholder at x -1 when no record matches, so the set is never empty.
        if (entries.size() == 0) {
            entries.add(new Entry(-1, 0));
        }
        LineDataSet set = new LineDataSet(entries, getString(R.string.case_history));
        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);

        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    /*
     * Build the weekly trigger history data for the given trigger */
    private com.github.mikephil.charting.data.CandleData buildTriggerScatterData(String triggerLabel){

        // Builds one candle per matching record of the chosen trigger over the seven days, read
        // from triggerHistory.
        com.github.mikephil.charting.data.CandleData s = new com.github.mikephil.charting.data.CandleData();

        ArrayList<CandleEntry> entries = new ArrayList<CandleEntry>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < triggerHistory.size(); j++) {
                // Records of other triggers add nothing, so a trigger with no records this week
                // falls through to the placeholder.
                if (weekDayLabels[i].equals(triggerHistory.get(j).getDay())) {

                    String label = triggerHistory.get(j).getTriggerLabel();
                    boolean isOn = triggerHistory.get(j).isIsOn();
                    if (triggerLabel.equals(label)&& isOn == true) {
                        // An on record draws a green candle with its body from 2 to 3. The shadow
                        // spans only 2 to 2.01, so just the body is visible.
                        entries.add(new CandleEntry(i, 2.01f, 2, 2, 3,
                                getResources().getDrawable(R.drawable.green)));
                    }
                    else if (triggerLabel.equals(label)&& isOn == false) {
                        // An off record draws a red candle one band lower, body from 1 to 2, so on
                        // and off days sit in separate bands of the 0 to 4 axis.
                        entries.add(new CandleEntry(i, 1.01f, 1, 1, 2,
                                getResources().getDrawable(R.drawable.red)));
                    }
                }
            }
        }
        if (entries.size() == 0) {
            // Placeholder candle at x -1, outside the visible range, with its body between 2.5 and
            // 3.
            entries.add(new CandleEntry(-1, 3.3f, 3, 3, 2.5f,
                    getResources().getDrawable(R.drawable.green)));
        }

        // Candle set titled trigger_history, with a 2 pixel shadow and no value labels.
        com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(entries, getString(R.string.trigger_history));
        set.setShadowColor(-12303292);// Dark gray
        set.setShadowWidth(2f);
        set.setBarSpace(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        s.addDataSet(set);

        return s;
    }

    /**
     * Draws the seven-day care page: the case line plus one candle per record for the chosen care
     * activity, rebuilt from the held lists without a request.
     */
    private void setUpCarePlanChart(String careActivityLabel){
        carePlanChart.getDescription().setEnabled(false);
        carePlanChart.setBackgroundColor(Color.WHITE);
        carePlanChart.setDrawGridBackground(false);
        carePlanChart.setDrawBarShadow(false);
        carePlanChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        carePlanChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend x = carePlanChart.getLegend();
        x.setDrawInside(true);
        x.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        x.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        x.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        x.setWordWrapEnabled(false);

        YAxis rightAxis = carePlanChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = carePlanChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = carePlanChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });
        // Line first, then candles; each setData replaces only its own kind in carePlanChartData.
        this.carePlanChartData.setData(buildTriggerCaseLineData());
        this.carePlanChartData.setData(buildCarePlanData(careActivityLabel));
        this.carePlanChartData.setValueTypeface(typeface);
        carePlanChart.setData(carePlanChartData);
        carePlanChart.invalidate();
    }

    /*
     * Build the weekly care plan data for the given care activity */
    private com.github.mikephil.charting.data.CandleData buildCarePlanData(String careActivityLabel) {
        // Candles for one care activity over the seven days, read from careActivitiesHistory.
        com.github.mikephil.charting.data.CandleData s = new com.github.mikephil.charting.data.CandleData();

        ArrayList<CandleEntry> entries = new ArrayList<CandleEntry>();
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < careActivitiesHistory.size(); j++) {
                if (weekDayLabels[i].equals(careActivitiesHistory.get(j).getDay())) {

                    String label = careActivitiesHistory.get(j).getCareActivityLabel();
                    boolean isOn = careActivitiesHistory.get(j).isIsOn();
                    // The bands are the reverse of the trigger candles: an on activity is green
                    // with its body from 1 to 2, an off one red from 2 to 3.
                    if (careActivityLabel.equals(label) && isOn == true) {
                        entries.add(new CandleEntry(i, 1.01f, 1, 1, 2,
                                getResources().getDrawable(R.drawable.green)));
                    }
                    else if (careActivityLabel.equals(label) && isOn == false) {
                        entries.add(new CandleEntry(i, 2.01f, 2, 2, 3,
                                getResources().getDrawable(R.drawable.red)));
                    }
                }
            }
        }
        // Placeholder at x -1 when the activity has no record this week.
        if (entries.size() == 0) {
            entries.add(new CandleEntry(-1, 3.3f, 3, 3, 2.5f,
                    getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(entries, getString(R.string.care_plan_new));
        set.setShadowColor(-12303292);// Dark gray
        set.setShadowWidth(2f);
        set.setBarSpace(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        s.addDataSet(set);

        return s;
    }

    /**
     * Thirty-day single-impact chart: sets up the axes, redraws with the current careChartData and
     * returns a case line with days grouped three to a slot. Only the thirty-day case fetch calls
     * it and stores the result.
     */
    private LineData setUpMonthlyCaseChart() {
        monthlyCaseChart.getDescription().setEnabled(false);
        monthlyCaseChart.setBackgroundColor(Color.WHITE);
        monthlyCaseChart.setDrawGridBackground(false);
        monthlyCaseChart.setDrawBarShadow(false);
        monthlyCaseChart.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        monthlyCaseChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend x = monthlyCaseChart.getLegend();
        x.setDrawInside(true);
        x.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        x.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        x.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        x.setWordWrapEnabled(false);

        YAxis rightAxis = monthlyCaseChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = monthlyCaseChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = monthlyCaseChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x runs 0 to 30 so the last three-day slot at 27 has room; the formatter maps 30 back to
        // label 0.
        xAxis.setAxisMaximum(30f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Labels come from monthDayLabels: x 27 shows the day 27 days after the oldest one, and x
        // 30 wraps to index 0.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // The chart is redrawn with the old data here, before the new line is returned.
        careChartData.setValueTypeface(this.typeface);

        monthlyCaseChart.setData(careChartData);
        monthlyCaseChart.invalidate();

        // Set line chart data here...
        LineData d = new LineData();

        // Matches each record's month, hyphen and day against the 30 labels. Month and day must be
        // two-digit text to equal an MM-dd label, for example 03 and 05 giving 03-05.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < caseHistory.size(); j++) {
                // A new builder for every record, so each comparison starts from empty text.
                StringBuilder finalDate = new StringBuilder();
                if ( monthDayLabels[i].equals(finalDate.append(caseHistory.get(j).getMonth()).append("-")
                        .append(caseHistory.get(j).getDay()).toString()) ) {
                    // Days share a slot in threes, drawn at the slot's first index: day index 13
                    // falls in 12 to 14 and is drawn at x 12. Two records in one slot give two
                    // points at the same x.
                    if (i == 0 || i == 1 || i == 2) {
                        values.add(new Entry(0, caseHistory.get(j).getValue()));
                    }
                    else if (i == 3 || i == 4 || i == 5) {
                        values.add(new Entry(3, caseHistory.get(j).getValue()));
                    }
                    else if (i == 6 || i == 7 || i == 8) {
                        values.add(new Entry(6, caseHistory.get(j).getValue()));
                    }
                    else if (i == 9 || i == 10 || i == 11) {
                        values.add(new Entry(9, caseHistory.get(j).getValue()));
                    }
                    else if (i == 12 || i == 13 || i == 14) {
                        values.add(new Entry(12, caseHistory.get(j).getValue()));
                    }
                    else if (i == 15 || i == 16 || i == 17) {
                        values.add(new Entry(15, caseHistory.get(j).getValue()));
                    }
                    else if (i == 18 || i == 19 || i == 20) {
                        values.add(new Entry(18, caseHistory.get(j).getValue()));
                    }
                    else if (i == 21 || i == 22 || i == 23) {
                        values.add(new Entry(21, caseHistory.get(j).getValue()));
                    }
                    else if (i == 24 || i == 25 || i == 26) {
                        values.add(new Entry(24, caseHistory.get(j).getValue()));
                    }
                    else if (i == 27 || i == 28 || i == 29) {
                        values.add(new Entry(27, caseHistory.get(j).getValue()));
                    }
                }
            }
        }
        // Off-axis placeholder at x -1 when no record falls in the thirty days.
        if (values.size() == 0) {
            values.add(new Entry(-1, 0));
        }
        LineDataSet set = new LineDataSet(values, getString(R.string.case_history));
        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);

        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    /**
     * Thirty-day trigger page: the case line from buildCaseHistoryData and the trigger candles
     * from buildTriggerBars, both in three-day slots.
     */
    private void setUpMonthlyTriggerChart(String triggerLabel) {
        careChart2.getDescription().setEnabled(false);
        careChart2.setBackgroundColor(Color.WHITE);
        careChart2.setDrawGridBackground(false);
        careChart2.setDrawBarShadow(false);
        careChart2.setHighlightFullBarEnabled(false);

        // Draw bars behind lines
        careChart2.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend x = careChart2.getLegend();
        x.setDrawInside(true);
        x.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        x.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        x.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        x.setWordWrapEnabled(false);

        YAxis rightAxis = careChart2.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = careChart2.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = careChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(30f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // This page's case fetch later replaces only the line part; the candles set here stay
        // until the trigger choice changes.
        caseChartData2.setData(buildCaseHistoryData());
        caseChartData2.setData(buildTriggerBars(triggerLabel));

        caseChartData2.setValueTypeface(this.typeface);

        careChart2.setData(caseChartData2);
        careChart2.invalidate();
    }
    /**
     * One candle per matching record of the given trigger across the 30 labels, read from
     * triggerHistory2 and drawn at the start of its three-day slot. The colour bands are those of
     * the seven-day trigger candles.
     */
    private CandleData buildTriggerBars(String graphType) {
        // Single trigger data draw
        CandleDataSet set;
        CandleData data = new CandleData();

        ArrayList<CandleEntry> barEntries = new ArrayList<>();

        for (int j = 0; j < 30; j++) {
            for (int k = 0; k < triggerHistory2.size(); k++) {

                // A record counts only when its month-day text equals the label exactly.
                if (monthDayLabels[j].equals(triggerHistory2.get(k).getMonth() + "-" + triggerHistory2.get(k).getDay())) {
                    String triggerLabel = triggerHistory2.get(k).getTriggerLabel();
                    boolean on = triggerHistory2.get(k).isIsOn();

                    if (graphType.equals(triggerLabel) && on == true) {

                        // The switch gives the same x as j / 3 * 3: j 16 lands on 15. The default
                        // branch never runs, because j stays between 0 and 29.
                        switch (j) {
                            // Days are grouped into buckets of three

                            case 0:
                            case 1:
                            case 2:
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

                            // Off records use the lower red band, body from 1 to 2.
                            case 0:
                            case 1:
                            case 2:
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
            // Placeholder at x -1 when the trigger has no record in the thirty days.
            barEntries.add(new CandleEntry(-1f, 3.3f, 3f, 3f,
                    2.5f, getResources().getDrawable(R.drawable.green)));
        }

        // Same styling as the seven-day trigger candles, with the shadow colour named through
        // Color.DKGRAY.
        set = new CandleDataSet(barEntries, getString(R.string.trigger_history));

        set.setShadowColor(Color.DKGRAY);
        set.setShadowWidth(2f);
        set.setBarSpace(.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        data.addDataSet(set);

        return data;
    }

    /**
     * Thirty-day care page: the case line in three-day slots plus candles for the chosen care
     * activity, both stored in careData2.
     */
    private void setupChart(String graphType) {

        careChart.getDescription().setEnabled(false);
        careChart.setBackgroundColor(Color.WHITE);

        careChart.setDrawGridBackground(false);
        careChart.setDrawBarShadow(false);

        careChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        careChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        Legend l = careChart.getLegend();
        l.setDrawInside(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        l.setWordWrapEnabled(false);

        YAxis rightAxis = careChart.getAxisRight();
        rightAxis.setAxisMinimum(0.0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1.0f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = careChart.getAxisLeft();
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1.0f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = careChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(30f);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setGranularity(1.0f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // The page's case fetch later replaces only the line part of careData2.
        careData2.setData(buildCaseHistoryData());
        careData2.setData(createCareActivityData(graphType));
        careData2.setValueTypeface(typeface);
        careChart.setData(careData2);
        careChart.invalidate();
    }


    // Line Charts

    private LineData buildCaseHistoryData() {

        // Case line in three-day slots over the 30 labels. It is shared by the thirty-day care and
        // trigger pages and by their case fetches.
        LineDataSet set;
        LineData lineData = new LineData();

        ArrayList<Entry> lineEntries = new ArrayList<>();

        // For label j, each record with the same month-day adds a point at the first index of j's
        // slot, for example j 29 at x 27.
        for (int j = 0; j < 30; j++) {
            for (int k = 0; k < caseHistory.size(); k++) {
                if (monthDayLabels[j].equals(
                        caseHistory.get(k).getMonth() + "-" + caseHistory.get(k).getDay())) {

                    // Group the days into buckets of three, placed at the first day of each bucket
                    switch (j) {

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

        // Off-axis placeholder at x -1 when nothing matches.
        if (lineEntries.size() == 0) {
            lineEntries.add(new Entry(-1f, 0.0f));
        }

        set = new LineDataSet(lineEntries, getString(R.string.case_history));
        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(set);
        return lineData;

    }
    /**
     * Ninety-day single-impact chart: sets up the axes, redraws with caseChartData3 as it stands
     * and returns a case line in six-day slots. Only the ninety-day case fetch calls it and stores
     * the result.
     */
    private LineData setupCaseChart() {
        caseChart2.getDescription().setEnabled(false);

        caseChart2.setBackgroundColor(Color.WHITE);

        caseChart2.setDrawGridBackground(false);
        caseChart2.setDrawBarShadow(false);

        caseChart2.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        caseChart2.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend legend = caseChart2.getLegend();
        legend.setDrawInside(true);
        legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(false);

        YAxis rightAxis = caseChart2.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = caseChart2.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = caseChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x runs 0 to 90; the slots start at 0, 6 and so on to 84, and each shows the label of its
        // first day.
        xAxis.setAxisMaximum(90f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        // The chart is redrawn with the old data before the new line is returned, as in the other
        // setup methods that return data.
        caseChartData3.setValueTypeface(typeface);
        caseChart2.setData(caseChartData3);
        caseChart2.invalidate();

        LineData data = new LineData();
        ArrayList<Entry> values = new ArrayList<>();

        // one point per six-day slot
        for(int i=0; i<TOTAL_HISTORY_LENGTH_IN_DAYS; i++){
            // Each record is tested against every label, so the work grows as 90 times the record
            // count.
            for(int j=0; j<caseHistory.size(); j++){
                if(dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())){
                    // Six-day slots: index 47 falls in 42 to 47 and is drawn at x 42. The chain
                    // covers 0 to 89, so each record adds one point per label it matches.
                    if( (i==0) || (i==1) || (i==2) || (i==3) || (i==4) || (i==5) ){
                        values.add(new Entry(0f, caseHistory.get(j).getValue()));
                    }else if((i==6) || (i==7) || (i==8) || (i==9) || (i==10) || (i==11)){
                        values.add(new Entry(6f, caseHistory.get(j).getValue()));
                    }else if((i==12) || (i==13) || (i==14) || (i==15) || (i==16) || (i==17)){
                        values.add(new Entry(12f, caseHistory.get(j).getValue()));
                    }else if((i==18) || (i==19) || (i==20) || (i==21) || (i==22) || (i==23)){
                        values.add(new Entry(18f, caseHistory.get(j).getValue()));
                    }else if((i==24) || (i==25) || (i==26) || (i==27) || (i==28) || (i==29)){
                        values.add(new Entry(24f, caseHistory.get(j).getValue()));
                    }else if((i==30) || (i==31) || (i==32) || (i==33) || (i==34) || (i==35)){
                        values.add(new Entry(30f, caseHistory.get(j).getValue()));
                    }else if((i==36) || (i==37) || (i==38) || (i==39) || (i==40) || (i==41)){
                        values.add(new Entry(36f, caseHistory.get(j).getValue()));
                    }else if((i==42) || (i==43) || (i==44) || (i==45) || (i==46) || (i==47)){
                        values.add(new Entry(42f, caseHistory.get(j).getValue()));
                    }else if((i==48) || (i==49) || (i==50) || (i==51) || (i==52) || (i==53)){
                        values.add(new Entry(48f, caseHistory.get(j).getValue()));
                    }else if((i==54) || (i==55) || (i==56) || (i==57) || (i==58) || (i==59)){
                        values.add(new Entry(54f, caseHistory.get(j).getValue()));
                    }else if((i==60) || (i==61) || (i==62) || (i==63) || (i==64) || (i==65)){
                        values.add(new Entry(60f, caseHistory.get(j).getValue()));
                    }else if((i==66) || (i==67) || (i==68) || (i==69) || (i==70) || (i==71)){
                        values.add(new Entry(66f, caseHistory.get(j).getValue()));
                    }else if((i==72) || (i==73) || (i==74) || (i==75) || (i==76) || (i==77)){
                        values.add(new Entry(72f, caseHistory.get(j).getValue()));
                    }else if((i==78) || (i==79) || (i==80) || (i==81) || (i==82) || (i==83)){
                        values.add(new Entry(78f, caseHistory.get(j).getValue()));
                    }else if((i==84) || (i==85) || (i==86) || (i==87) || (i==88) || (i==89)){
                        values.add(new Entry(84f, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        // Off-axis placeholder at x -1 when nothing matches.
        if(values.size() == 0){
            values.add(new Entry(-1f, 0f));
        }

        LineDataSet set = new LineDataSet(values, getString(R.string.case_history));

        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));

        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        data.addDataSet(set);
        return data;
    }

    /**
     * Ninety-day trigger page: the case line from createCaseHistoryData and candles for the chosen
     * trigger from buildTriggerData, both in six-day slots.
     */
    private void updateCareChart(String label) {

        careActivityChart.getDescription().setEnabled(false);

        careActivityChart.setBackgroundColor(Color.WHITE);

        careActivityChart.setDrawGridBackground(false);
        careActivityChart.setDrawBarShadow(false);

        careActivityChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        careActivityChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend l = careActivityChart.getLegend();
        l.setDrawInside(true);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(false);

        YAxis rightAxis = careActivityChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = careActivityChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = careActivityChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(90f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        // The page's case fetch later swaps only the line, keeping these trigger candles.
        careChartData2.setData(createCaseHistoryData());
        careChartData2.setData(buildTriggerData(label));

        careChartData2.setValueTypeface(typeface);
        careActivityChart.setData(careChartData2);
        careActivityChart.invalidate();

    }

    /**
     * The same six-day case line that setupCaseChart builds, but without touching any chart. Used
     * by the ninety-day trigger page and its fetch.
     */
    private LineData createCaseHistoryData() {
        LineData data = new LineData();
        ArrayList<Entry> values = new ArrayList<>();

        // one point per six-day slot
        for(int i=0; i<TOTAL_HISTORY_LENGTH_IN_DAYS; i++){
            for(int j=0; j<caseHistory.size(); j++){
                if(dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())){
                    if( (i==0) || (i==1) || (i==2) || (i==3) || (i==4) || (i==5) ){
                        values.add(new Entry(0f, caseHistory.get(j).getValue()));
                    }else if((i==6) || (i==7) || (i==8) || (i==9) || (i==10) || (i==11)){
                        values.add(new Entry(6f, caseHistory.get(j).getValue()));
                    }else if((i==12) || (i==13) || (i==14) || (i==15) || (i==16) || (i==17)){
                        values.add(new Entry(12f, caseHistory.get(j).getValue()));
                    }else if((i==18) || (i==19) || (i==20) || (i==21) || (i==22) || (i==23)){
                        values.add(new Entry(18f, caseHistory.get(j).getValue()));
                    }else if((i==24) || (i==25) || (i==26) || (i==27) || (i==28) || (i==29)){
                        values.add(new Entry(24f, caseHistory.get(j).getValue()));
                    }else if((i==30) || (i==31) || (i==32) || (i==33) || (i==34) || (i==35)){
                        values.add(new Entry(30f, caseHistory.get(j).getValue()));
                    }else if((i==36) || (i==37) || (i==38) || (i==39) || (i==40) || (i==41)){
                        values.add(new Entry(36f, caseHistory.get(j).getValue()));
                    }else if((i==42) || (i==43) || (i==44) || (i==45) || (i==46) || (i==47)){
                        values.add(new Entry(42f, caseHistory.get(j).getValue()));
                    }else if((i==48) || (i==49) || (i==50) || (i==51) || (i==52) || (i==53)){
                        values.add(new Entry(48f, caseHistory.get(j).getValue()));
                    }else if((i==54) || (i==55) || (i==56) || (i==57) || (i==58) || (i==59)){
                        values.add(new Entry(54f, caseHistory.get(j).getValue()));
                    }else if((i==60) || (i==61) || (i==62) || (i==63) || (i==64) || (i==65)){
                        values.add(new Entry(60f, caseHistory.get(j).getValue()));
                    }else if((i==66) || (i==67) || (i==68) || (i==69) || (i==70) || (i==71)){
                        values.add(new Entry(66f, caseHistory.get(j).getValue()));
                    }else if((i==72) || (i==73) || (i==74) || (i==75) || (i==76) || (i==77)){
                        values.add(new Entry(72f, caseHistory.get(j).getValue()));
                    }else if((i==78) || (i==79) || (i==80) || (i==81) || (i==82) || (i==83)){
                        values.add(new Entry(78f, caseHistory.get(j).getValue()));
                    }else if((i==84) || (i==85) || (i==86) || (i==87) || (i==88) || (i==89)){
                        values.add(new Entry(84f, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        if(values.size() == 0){
            values.add(new Entry(-1f, 0f));
        }

        LineDataSet set = new LineDataSet(values, getString(R.string.case_history));

        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));

        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        data.addDataSet(set);
        return data;
    }

    /**
     * Candles for one care activity over the 30 labels in three-day slots, read from
     * careActivities. An on record is green with its body from 1 to 2, an off one red from 2 to 3.
     */
    private com.github.mikephil.charting.data.CandleData createCareActivityData(String label) {

        com.github.mikephil.charting.data.CandleData data = new com.github.mikephil.charting.data.CandleData();

        ArrayList<CandleEntry> values = new ArrayList<>();

        // one candle per three-day slot: green when the activity is on, red when off
        for(int i=0; i<30; i++){
            for(int j=0; j<careActivities.size(); j++){
                // Matched by month-day text, so the record's month and day must be two-digit to
                // match.
                if(monthDayLabels[i].equals(careActivities.get(j).getMonth() + "-" + careActivities.get(j).getDay())){
                    String carelabelfromresource = careActivities.get(j).getCareActivityLabel();
                    boolean isOn = careActivities.get(j).isIsOn();
                    // Records of other activities are skipped; label comes from the thirty-day
                    // care spinner.
                    if( label.equals(carelabelfromresource) && isOn ){
                        if( (i==0) || (i==1) || (i==2) ){
                            values.add(new CandleEntry(0f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==3) || (i==4) || (i==5)){
                            values.add(new CandleEntry(3f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==6) || (i==7) || (i==8)){
                            values.add(new CandleEntry(6f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==9) || (i==10) || (i==11)){
                            values.add(new CandleEntry(9f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==12) || (i==13) || (i==14)){
                            values.add(new CandleEntry(12f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==15) || (i==16) || (i==17)){
                            values.add(new CandleEntry(15f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==18) || (i==19) || (i==20)){
                            values.add(new CandleEntry(18f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==21) || (i==22) || (i==23)){
                            values.add(new CandleEntry(21f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==24) || (i==25) || (i==26)){
                            values.add(new CandleEntry(24f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }else if((i==27) || (i==28) || (i==29)){
                            values.add(new CandleEntry(27f, 1.01f, 1f, 1f, 2, getResources().getDrawable(R.drawable.green)));
                        }
                    }else if(label.equals(carelabelfromresource) && !isOn){
                        if( (i==0) || (i==1) || (i==2) ){
                            values.add(new CandleEntry(0f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==3) || (i==4) || (i==5)){
                            values.add(new CandleEntry(3f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==6) || (i==7) || (i==8)){
                            values.add(new CandleEntry(6f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==9) || (i==10) || (i==11)){
                            values.add(new CandleEntry(9f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==12) || (i==13) || (i==14)){
                            values.add(new CandleEntry(12f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==15) || (i==16) || (i==17)){
                            values.add(new CandleEntry(15f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==18) || (i==19) || (i==20)){
                            values.add(new CandleEntry(18f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==21) || (i==22) || (i==23)){
                            values.add(new CandleEntry(21f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==24) || (i==25) || (i==26)){
                            values.add(new CandleEntry(24f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }else if((i==27) || (i==28) || (i==29)){
                            values.add(new CandleEntry(27f, 2.01f, 2f, 2f, 3, getResources().getDrawable(R.drawable.red)));
                        }
                    }
                }
            }
        }

        // Placeholder at x -1 when the activity has no record in the window.
        if(values.size() == 0){
            values.add(new CandleEntry(-1f, 3.3f, 3f, 3f, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(values, getString(R.string.care_plan_new));
        set.setShadowColor(Color.DKGRAY);
        set.setShadowWidth(2f);
        set.setBarSpace(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        data.addDataSet(set);
        return data;
    }
    /**
     * Candles for one trigger over the 90 labels in six-day slots, read from triggerHistory3. On
     * is green from 2 to 3 and off red from 1 to 2, the same bands as the other trigger builders.
     */
    private com.github.mikephil.charting.data.CandleData buildTriggerData(String label) {
        com.github.mikephil.charting.data.CandleData d = new com.github.mikephil.charting.data.CandleData();

        // Entries of each day are placed at the start of its six-day bucket.
        ArrayList<CandleEntry> triggerBarEntry = new ArrayList<CandleEntry>();
        for (int k = 0; k < 90; k++) {
            for (int i = 0; i < triggerHistory3.size(); i++) {
                if (dayLabels[k].equals(triggerHistory3.get(i).getMonth() + "-" + triggerHistory3.get(i).getDay())) {
                    String newlabel = triggerHistory3.get(i).getTriggerLabel();
                    boolean newIsOn = triggerHistory3.get(i).isIsOn();

                    // A day index such as 50 falls in 48 to 53 and is drawn at x 48; several
                    // records in one slot stack candles at the same x.
                    if (label.equals(newlabel) && newIsOn) {
                        if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                            triggerBarEntry.add(new CandleEntry(0, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                            triggerBarEntry.add(new CandleEntry(6, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                            triggerBarEntry.add(new CandleEntry(12, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                            triggerBarEntry.add(new CandleEntry(18, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                            triggerBarEntry.add(new CandleEntry(24, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                            triggerBarEntry.add(new CandleEntry(30, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                            triggerBarEntry.add(new CandleEntry(36, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                            triggerBarEntry.add(new CandleEntry(42, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                            triggerBarEntry.add(new CandleEntry(48, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                            triggerBarEntry.add(new CandleEntry(54, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                            triggerBarEntry.add(new CandleEntry(60, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                            triggerBarEntry.add(new CandleEntry(66, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                            triggerBarEntry.add(new CandleEntry(72, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }   else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                            triggerBarEntry.add(new CandleEntry(78, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                            triggerBarEntry.add(new CandleEntry(84, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.green)));
                        }

                    } else if (label.equals(newlabel) && !newIsOn) {
                        // Off records of the chosen trigger use the lower red band.
                        if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                            triggerBarEntry.add(new CandleEntry(0, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                            triggerBarEntry.add(new CandleEntry(6, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                            triggerBarEntry.add(new CandleEntry(12, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                            triggerBarEntry.add(new CandleEntry(18, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                            triggerBarEntry.add(new CandleEntry(24, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                            triggerBarEntry.add(new CandleEntry(30, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                            triggerBarEntry.add(new CandleEntry(36, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                            triggerBarEntry.add(new CandleEntry(42, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                            triggerBarEntry.add(new CandleEntry(48, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                            triggerBarEntry.add(new CandleEntry(54, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                            triggerBarEntry.add(new CandleEntry(60, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                            triggerBarEntry.add(new CandleEntry(66, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                            triggerBarEntry.add(new CandleEntry(72, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }   else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                            triggerBarEntry.add(new CandleEntry(78, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                            triggerBarEntry.add(new CandleEntry(84, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.red)));
                        }

                    }
                }
            }
        }

        // Placeholder at x -1 when the trigger has no record in the ninety days.
        if (triggerBarEntry.size() == 0) {
            triggerBarEntry.add(new CandleEntry(-1.0f, 3.3f, 3.0f, 3.0f, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(triggerBarEntry, getString(R.string.trigger_history));
        set.setShadowColor(Color.DKGRAY);
        set.setShadowWidth(2f);
        set.setBarSpace(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        d.addDataSet(set);
        return d;
    }

    /**
     * Ninety-day care page: the case line from buildCaseHistoryData2 and care candles from
     * buildCarePlanBars, both in six-day slots, stored in careData.
     */
    private void setupChart2(String label) {
        careChart3.getDescription().setEnabled(false);
        careChart3.setBackgroundColor(Color.WHITE);
        careChart3.setDrawGridBackground(false);
        careChart3.setDrawBarShadow(false);
        careChart3.setHighlightFullBarEnabled(false);
        careChart3.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });
        com.github.mikephil.charting.components.Legend l = careChart3.getLegend();
        l.setDrawInside(true);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(false);
        YAxis rightAxis = careChart3.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);
        YAxis leftAxis = careChart3.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = careChart3.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(90f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return dayLabels[(int) value % dayLabels.length];
            }
        });

        // The page's routine-case fetch later replaces only this line part.
        careData.setData(buildCaseHistoryData2());
        careData.setData(buildCarePlanBars(label));
        careData.setValueTypeface(typeface);

        careChart3.setData(careData);
        careChart3.invalidate();
    }

    /**
     * Six-day case line over the 90 labels, grouped like createCaseHistoryData. Read by the
     * ninety-day care page and its fetch.
     */
    private LineData buildCaseHistoryData2() {
        LineData d = new LineData();

        // Entries of each day are placed at the start of its six-day bucket.
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int k = 0; k < 90; k++) {
            for (int i = 0; i < caseHistory.size(); i++) {
                if (dayLabels[k].equals(caseHistory.get(i).getMonth() + "-" + caseHistory.get(i).getDay())) {
                    if (k == 0 || k == 1 || k == 2 || k == 3 || k == 4 || k == 5) {
                        entries.add(new Entry(0, caseHistory.get(i).getValue()));
                    } else if (k == 6 || k == 7 || k == 8 || k == 9 || k == 10 || k == 11) {
                        entries.add(new Entry(6, caseHistory.get(i).getValue()));
                    } else if (k == 12 || k == 13 || k == 14 || k == 15 || k == 16 || k == 17) {
                        entries.add(new Entry(12, caseHistory.get(i).getValue()));
                    } else if (k == 18 || k == 19 || k == 20 || k == 21 || k == 22 || k == 23) {
                        entries.add(new Entry(18, caseHistory.get(i).getValue()));
                    } else if (k == 24 || k == 25 || k == 26 || k == 27 || k == 28 || k == 29) {
                        entries.add(new Entry(24, caseHistory.get(i).getValue()));
                    } else if (k == 30 || k == 31 || k == 32 || k == 33 || k == 34 || k == 35) {
                        entries.add(new Entry(30, caseHistory.get(i).getValue()));
                    } else if (k == 36 || k == 37 || k == 38 || k == 39 || k == 40 || k == 41) {
                        entries.add(new Entry(36, caseHistory.get(i).getValue()));
                    } else if (k == 42 || k == 43 || k == 44 || k == 45 || k == 46 || k == 47) {
                        entries.add(new Entry(42, caseHistory.get(i).getValue()));
                    }  else if (k == 48 || k == 49 || k == 50 || k == 51 || k == 52 || k == 53) {
                        entries.add(new Entry(48, caseHistory.get(i).getValue()));
                    }  else if (k == 54 || k == 55 || k == 56 || k == 57 || k == 58 || k == 59) {
                        entries.add(new Entry(54, caseHistory.get(i).getValue()));
                    }  else if (k == 60 || k == 61 || k == 62 || k == 63 || k == 64 || k == 65) {
                        entries.add(new Entry(60, caseHistory.get(i).getValue()));
                    }  else if (k == 66 || k == 67 || k == 68 || k == 69 || k == 70 || k == 71) {
                        entries.add(new Entry(66, caseHistory.get(i).getValue()));
                    }   else if (k == 72 || k == 73 || k == 74 || k == 75 || k == 76 || k == 77) {
                        entries.add(new Entry(72, caseHistory.get(i).getValue()));
                    }  else if (k == 78 || k == 79 || k == 80 || k == 81 || k == 82 || k == 83) {
                        entries.add(new Entry(78, caseHistory.get(i).getValue()));
                    }  else if (k == 84 || k == 85 || k == 86 || k == 87 || k == 88 || k == 89) {
                        entries.add(new Entry(84, caseHistory.get(i).getValue()));
                    }
                }
            }
        }

        if (entries.size() == 0) {
            entries.add(new Entry(-1f, 0f));
        }

        LineDataSet set = new LineDataSet(entries, getString(R.string.case_history));
        set.setColor(Color.parseColor("#15a1ca"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#15a1ca"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#15a1ca"));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);


        d.addDataSet(set);
        return d;
    }
    /**
     * Candles for one care activity over the 90 labels in six-day slots, read from
     * careActivitiesByLabel. On is green from 1 to 2 and off red from 2 to 3.
     */
    private com.github.mikephil.charting.data.CandleData buildCarePlanBars(String graphType) {
        com.github.mikephil.charting.data.CandleData d = new com.github.mikephil.charting.data.CandleData();

        ArrayList<CandleEntry> entries = new ArrayList<>();

        for (int day = 0; day < 90; day++) {
            for (int careActivity = 0; careActivity < careActivitiesByLabel.size(); careActivity++) {
                // Built once per record and day, then compared with the label; month and day must
                // be two-digit text for a match.
                String givenDateString = careActivitiesByLabel.get(careActivity).getMonth() + "-" + careActivitiesByLabel.get(careActivity).getDay();
                if (dayLabels[day].equals(givenDateString)) {
                    String careLabel = careActivitiesByLabel.get(careActivity).getCareActivityLabel();
                    boolean isOn = careActivitiesByLabel.get(careActivity).isIsOn();
                    // each group of six days is drawn at the x of its first day
                    if (graphType.equals(careLabel) && isOn){
                        // Day index 31 falls in 30 to 35 and is drawn at x 30.
                        if (day == 0 || day == 1 || day == 2 || day == 3 || day == 4 || day == 5) {
                            entries.add(new CandleEntry(0, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 6 || day == 7 || day == 8 || day == 9 || day == 10 || day == 11) {
                            entries.add(new CandleEntry(6, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 12 || day == 13 || day == 14 || day == 15 || day == 16 || day == 17) {
                            entries.add(new CandleEntry(12, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 18 || day == 19 || day == 20 || day == 21 || day == 22 || day == 23) {
                            entries.add(new CandleEntry(18, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 24 || day == 25 || day == 26 || day == 27 || day == 28 || day == 29) {
                            entries.add(new CandleEntry(24, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 30 || day == 31 || day == 32 || day == 33 || day == 34 || day == 35) {
                            entries.add(new CandleEntry(30, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 36 || day == 37 || day == 38 || day == 39 || day == 40 || day == 41) {
                            entries.add(new CandleEntry(36, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 42 || day == 43 || day == 44 || day == 45 || day == 46 || day == 47) {
                            entries.add(new CandleEntry(42, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 48 || day == 49 || day == 50 || day == 51 || day == 52 || day == 53) {
                            entries.add(new CandleEntry(48, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 54 || day == 55 || day == 56 || day == 57 || day == 58 || day == 59) {
                            entries.add(new CandleEntry(54, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 60 || day == 61 || day == 62 || day == 63 || day == 64 || day == 65) {
                            entries.add(new CandleEntry(60, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 66 || day == 67 || day == 68 || day == 69 || day == 70 || day == 71) {
                            entries.add(new CandleEntry(66, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 72 || day == 73 || day == 74 || day == 75 || day == 76 || day == 77) {
                            entries.add(new CandleEntry(72, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 78 || day == 79 || day == 80 || day == 81 || day == 82 || day == 83) {
                            entries.add(new CandleEntry(78, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        } else if (day == 84 || day == 85 || day == 86 || day == 87 || day == 88 || day == 89) {
                            entries.add(new CandleEntry(84, 1.01f, 1, 1, 2, getResources().getDrawable(R.drawable.green)));
                        }
                    }
                    else if(graphType.equals(careLabel) && !isOn){
                        if (day == 0 || day == 1 || day == 2 || day == 3 || day == 4 || day == 5) {
                            entries.add(new CandleEntry(0, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 6 || day == 7 || day == 8 || day == 9 || day == 10 || day == 11) {
                            entries.add(new CandleEntry(6, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 12 || day == 13 || day == 14 || day == 15 || day == 16 || day == 17) {
                            entries.add(new CandleEntry(12, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 18 || day == 19 || day == 20 || day == 21 || day == 22 || day == 23) {
                            entries.add(new CandleEntry(18, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 24 || day == 25 || day == 26 || day == 27 || day == 28 || day == 29) {
                            entries.add(new CandleEntry(24, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 30 || day == 31 || day == 32 || day == 33 || day == 34 || day == 35) {
                            entries.add(new CandleEntry(30, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 36 || day == 37 || day == 38 || day == 39 || day == 40 || day == 41) {
                            entries.add(new CandleEntry(36, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 42 || day == 43 || day == 44 || day == 45 || day == 46 || day == 47) {
                            entries.add(new CandleEntry(42, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 48 || day == 49 || day == 50 || day == 51 || day == 52 || day == 53) {
                            entries.add(new CandleEntry(48, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 54 || day == 55 || day == 56 || day == 57 || day == 58 || day == 59) {
                            entries.add(new CandleEntry(54, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 60 || day == 61 || day == 62 || day == 63 || day == 64 || day == 65) {
                            entries.add(new CandleEntry(60, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 66 || day == 67 || day == 68 || day == 69 || day == 70 || day == 71) {
                            entries.add(new CandleEntry(66, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 72 || day == 73 || day == 74 || day == 75 || day == 76 || day == 77) {
                            entries.add(new CandleEntry(72, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 78 || day == 79 || day == 80 || day == 81 || day == 82 || day == 83) {
                            entries.add(new CandleEntry(78, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        } else if (day == 84 || day == 85 || day == 86 || day == 87 || day == 88 || day == 89) {
                            entries.add(new CandleEntry(84, 2.01f, 2, 2, 3, getResources().getDrawable(R.drawable.red)));
                        }
                    }
                }
            }
        }
        // placeholder entry outside the visible range so the data set is never empty
        if (entries.size() == 0) {
            entries.add(new CandleEntry(-1, 3.3f, 3, 3, 2.5f, getResources().getDrawable(R.drawable.green)));
        }

        com.github.mikephil.charting.data.CandleDataSet set = new com.github.mikephil.charting.data.CandleDataSet(entries, getString(R.string.care_plan_new));
        set.setShadowColor(Color.DKGRAY);
        set.setShadowWidth(2f);
        set.setBarSpace(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        d.addDataSet(set);
        return d;
    }

    /**
     * Seven-day weather page: sets up the axes and fills triggerChartData with the case line and
     * the chosen weather line. Runs from that page's measure spinner.
     */
    private void setupWeekChart(String weekGraphType) {

        sevenDaysChart.getDescription().setEnabled(false);

        sevenDaysChart.setBackgroundColor(Color.WHITE);
        sevenDaysChart.setDrawGridBackground(false);
        sevenDaysChart.setDrawBarShadow(false);
        sevenDaysChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        sevenDaysChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend l = sevenDaysChart.getLegend();
        l.setDrawInside(true);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(false);

        YAxis rightAxis = sevenDaysChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = sevenDaysChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = sevenDaysChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return weekDayLabels[(int) value % weekDayLabels.length];
            }
        });

        // buildWeekLineData already stores its result in triggerChartData, so this setData puts in
        // the same object again.
        triggerChartData.setData(buildWeekLineData(weekGraphType));

        triggerChartData.setValueTypeface(typeface);

        sevenDaysChart.setData(triggerChartData);

        sevenDaysChart.invalidate();
    }

    /**
     * Builds two lines over the seven days, case history in blue and the chosen weather measure in
     * orange. It stores them in triggerChartData and redraws sevenDaysChart before returning them,
     * so sevenDaysChart must already exist.
     */
    private LineData buildWeekLineData(String weekGraphType) {
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = new ArrayList<>();

        ArrayList<Entry> entries = new ArrayList<>();

        for (int day = 0; day < 7; day++) {
            for (int twh = 0; twh < caseHistory.size(); twh++) {
                // Case points sit at their day index, one per matching record.
                if (weekDayLabels[day].equals(caseHistory.get(twh).getDay())) {
                    entries.add(new Entry(day, caseHistory.get(twh).getValue()));
                }
            }
        }

        // Placeholder at x -1 keeps the case set non-empty.
        if (entries.size() == 0)
            entries.add(new Entry(-1, 0f));
        LineDataSet CasehistorySet = new LineDataSet(entries, getString(R.string.case_history));

        CasehistorySet.setColor(Color.parseColor("#15a1ca"));
        CasehistorySet.setLineWidth(2.5f);
        CasehistorySet.setCircleColor(Color.parseColor("#15a1ca"));
        CasehistorySet.setCircleRadius(3f);
        CasehistorySet.setFillColor(Color.rgb(240, 238, 70));
        CasehistorySet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        CasehistorySet.setDrawValues(false);
        CasehistorySet.setValueTextSize(10f);
        CasehistorySet.setValueTextColor(Color.parseColor("#15a1ca"));
        CasehistorySet.setAxisDependency(YAxis.AxisDependency.LEFT);

        sets.add(CasehistorySet);

        ArrayList<Entry> entries1 = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            for (int wthr = 0; wthr < weatherHistory.size(); wthr++) {
                if (weekDayLabels[day].equals(weatherHistory.get(wthr).getDay())) {
                    // Only the branch whose string equals the chosen measure adds a point. A
                    // measure matching none of the five leaves the weather line empty until the
                    // placeholder below.
                    if (weekGraphType.equals(getString(R.string.air_quality_graph)))
                        entries1.add(new Entry(day, weatherHistory.get(wthr).getAirQuality()));
                    if (weekGraphType.equals(getString(R.string.pollen_graph)))
                        entries1.add(new Entry(day, weatherHistory.get(wthr).getPollen()));
                    if (weekGraphType.equals(getString(R.string.uv_index_graph)))
                        entries1.add(new Entry(day, weatherHistory.get(wthr).getUvIndex()));
                    // Mean temperature is divided by 25 and rounded, so 62.5 becomes 3 and 40
                    // becomes 2, which puts it near the 0 to 4 axis.
                    if (weekGraphType.equals(getString(R.string.mean_temperature_graph)))
                        entries1.add(new Entry(day, Math.round(weatherHistory.get(wthr).getMeanTemperature() / 25.0)));
                    // Dew point is divided by 25 without Math.round: 50 gives 2.
                    if (weekGraphType.equals(getString(R.string.dew_point_graph)))
                        entries1.add(new Entry(day, weatherHistory.get(wthr).getDewPoint() / 25));
                }


            }
        }
        // Placeholder at x -1 keeps the weather set non-empty.
        if (entries1.size() == 0)
            entries1.add(new Entry(-1, 0f));

        // Weather line in orange, smoothed with cubic curves, against the left 0 to 4 axis.
        LineDataSet wheaterSet = new LineDataSet(entries1, getString(R.string.weather_history));

        wheaterSet.setColor(Color.parseColor("#EF7E32"));
        wheaterSet.setLineWidth(2.5f);
        wheaterSet.setCircleColor(Color.parseColor("#EF7E32"));
        wheaterSet.setCircleRadius(3f);
        wheaterSet.setFillColor(Color.rgb(240, 238, 70));
        wheaterSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        wheaterSet.setDrawValues(false);
        wheaterSet.setValueTextSize(10f);
        wheaterSet.setValueTextColor(Color.parseColor("#EF7E32"));
        wheaterSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        sets.add(wheaterSet);

        // The case set comes first and the weather set second.
        LineData d = new LineData(sets);

        // The result is stored here as well as returned. The seven-day weather page's case fetch
        // puts the return into weatherChartData, but the chart shows it because of this line.
        triggerChartData.setData(d);
        sevenDaysChart.invalidate();

        return d;
    }

    /**
     * Thirty-day weather page: axes set for 0 to 30 and lineChartData filled with the case and
     * weather lines from createLineData.
     */
    private void setupMonthChart(String trigger) {

        lineChart.getDescription().setEnabled(false);

        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBarShadow(false);
        lineChart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        lineChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        com.github.mikephil.charting.components.Legend l = lineChart.getLegend();
        l.setDrawInside(true);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(4f);
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(4f);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(30f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return monthDayLabels[(int) value % monthDayLabels.length];
            }
        });

        // createLineData has already placed its result in lineChartData; this sets the same object
        // again.
        lineChartData.setData(createLineData(trigger));

        lineChartData.setValueTypeface(typeface);

        lineChart.setData(lineChartData);

        lineChart.invalidate();
    }

  /**
   * Builds the line data of the case history and of the selected weather graph over the
   * 30 day labels, grouping the days into buckets of three.
   */

  private LineData createLineData(String graphType) {

    // Holds the two line sets, case first and weather second.
    ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();

    ArrayList<Entry> entries1 = new ArrayList<>();

    // Case points in three-day slots: index 20 falls in 18 to 20 and is drawn at x 18.
    for (int index = 0; index < 30; index++) {
      for (int i = 0; i < caseHistory.size(); i++) {
        if (monthDayLabels[index].equals(
            caseHistory.get(i).getMonth() + "-" + caseHistory.get(i).getDay())) {
          if (index == 0 || index == 1 || index == 2) {
            entries1.add(new Entry(0, caseHistory.get(i).getValue()));
          } else if (index == 3 || index == 4 || index == 5) {
            entries1.add(new Entry(3, caseHistory.get(i).getValue()));
          } else if (index == 6 || index == 7 || index == 8) {
            entries1.add(new Entry(6, caseHistory.get(i).getValue()));
          } else if (index == 9 || index == 10 || index == 11) {
            entries1.add(new Entry(9, caseHistory.get(i).getValue()));
          } else if (index == 12 || index == 13 || index == 14) {
            entries1.add(new Entry(12, caseHistory.get(i).getValue()));
          } else if (index == 15 || index == 16 || index == 17) {
            entries1.add(new Entry(15, caseHistory.get(i).getValue()));
          } else if (index == 18 || index == 19 || index == 20) {
            entries1.add(new Entry(18, caseHistory.get(i).getValue()));
          } else if (index == 21 || index == 22 || index == 23) {
            entries1.add(new Entry(21, caseHistory.get(i).getValue()));
          } else if (index == 24 || index == 25 || index == 26) {
            entries1.add(new Entry(24, caseHistory.get(i).getValue()));
          } else if (index == 27 || index == 28 || index == 29) {
            entries1.add(new Entry(27, caseHistory.get(i).getValue()));
          }
        }
      }
    }

    if (entries1.size() == 0) {
      entries1.add(new Entry(-1, 0));
    }

    LineDataSet dataSet1 = new LineDataSet(entries1, getString(R.string.case_history));
    dataSet1.setColor(Color.parseColor("#15a1ca"));
    dataSet1.setLineWidth(2.5f);
    dataSet1.setCircleColor(Color.parseColor("#15a1ca"));
    dataSet1.setCircleRadius(3f);
    dataSet1.setFillColor(Color.rgb(240, 238, 70));
    dataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    dataSet1.setDrawValues(false);
    dataSet1.setValueTextSize(10f);
    dataSet1.setValueTextColor(Color.parseColor("#15a1ca"));
    dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
    dataSets.add(dataSet1);


    ArrayList<Entry> entries2 = new ArrayList<>();

    // Weather records from weatherHistory2 are matched by month-day text the same way, and only
    // the block for the chosen measure adds points.
    for (int index = 0; index < 30; index++) {
      for (int i = 0; i < weatherHistory2.size(); i++) {
        if (monthDayLabels[index].equals(
            weatherHistory2.get(i).getMonth() + "-" + weatherHistory2.get(i).getDay())) {
          if (graphType.equals(getString(R.string.air_quality_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new Entry(0, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new Entry(3, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new Entry(6, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new Entry(9, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new Entry(12, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new Entry(15, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new Entry(18, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new Entry(21, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new Entry(24, weatherHistory2.get(i).getAirQuality()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new Entry(27, weatherHistory2.get(i).getAirQuality()));
            }
          }

          if (graphType.equals(getString(R.string.pollen_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new Entry(0, weatherHistory2.get(i).getPollen()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new Entry(3, weatherHistory2.get(i).getPollen()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new Entry(6, weatherHistory2.get(i).getPollen()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new Entry(9, weatherHistory2.get(i).getPollen()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new Entry(12, weatherHistory2.get(i).getPollen()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new Entry(15, weatherHistory2.get(i).getPollen()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new Entry(18, weatherHistory2.get(i).getPollen()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new Entry(21, weatherHistory2.get(i).getPollen()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new Entry(24, weatherHistory2.get(i).getPollen()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new Entry(27, weatherHistory2.get(i).getPollen()));
            }
          }

          if (graphType.equals(getString(R.string.uv_index_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new Entry(0, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new Entry(3, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new Entry(6, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new Entry(9, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new Entry(12, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new Entry(15, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new Entry(18, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new Entry(21, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new Entry(24, weatherHistory2.get(i).getUvIndex()));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new Entry(27, weatherHistory2.get(i).getUvIndex()));
            }
          }

          // Mean temperature is rounded after dividing by 25: 30 gives 1.2, rounded to 1.
          if (graphType.equals(getString(R.string.mean_temperature_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new Entry(0, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new Entry(3, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new Entry(6, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new Entry(9, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new Entry(12, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new Entry(15, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new Entry(18, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new Entry(21, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new Entry(24, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new Entry(27, Math.round(weatherHistory2.get(i).getMeanTemperature() / 25.0)));
            }
          }

          // Dew point is divided by 25 without Math.round.
          if (graphType.equals(getString(R.string.dew_point_graph))) {
            if (index == 0 || index == 1 || index == 2) {
              entries2.add(new Entry(0, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 3 || index == 4 || index == 5) {
              entries2.add(new Entry(3, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 6 || index == 7 || index == 8) {
              entries2.add(new Entry(6, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 9 || index == 10 || index == 11) {
              entries2.add(new Entry(9, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 12 || index == 13 || index == 14) {
              entries2.add(new Entry(12, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 15 || index == 16 || index == 17) {
              entries2.add(new Entry(15, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 18 || index == 19 || index == 20) {
              entries2.add(new Entry(18, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 21 || index == 22 || index == 23) {
              entries2.add(new Entry(21, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 24 || index == 25 || index == 26) {
              entries2.add(new Entry(24, (weatherHistory2.get(i).getDewPoint()) / 25));
            } else if (index == 27 || index == 28 || index == 29) {
              entries2.add(new Entry(27, (weatherHistory2.get(i).getDewPoint()) / 25));
            }
          }

        }
      }
    }

    // Placeholder at x -1 when no weather point was added.
    if (entries2.size() == 0) {
      entries2.add(new Entry(-1, 0));
    }

    LineDataSet dataSet2 = new LineDataSet(entries2, getString(R.string.weather_history));
    dataSet2.setColor(Color.parseColor("#EF7E32"));
    dataSet2.setLineWidth(2.5f);
    dataSet2.setCircleColor(Color.parseColor("#EF7E32"));
    dataSet2.setCircleRadius(3f);
    dataSet2.setFillColor(Color.rgb(240, 238, 70));
    dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    dataSet2.setDrawValues(false);
    dataSet2.setValueTextSize(10f);
    dataSet2.setValueTextColor(Color.parseColor("#EF7E32"));
    dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
    dataSets.add(dataSet2);

    // Both sets share the left axis, so case and weather values share one 0 to 4 scale.
    LineData d = new LineData(dataSets);

    // Stored into lineChartData and redrawn before being returned. The thirty-day case fetch sets
    // the return into the same object again.
    lineChartData.setData(d);
    lineChart.invalidate();

    return d;
  }


  /**
   * Ninety-day weather page: axes for 0 to 90 and combinedData filled with the case and weather
   * lines from buildChartData.
   */
  private void setupCombinedChart(String graphType) {

    caseChartTwo.getDescription().setEnabled(false);
    caseChartTwo.setBackgroundColor(Color.WHITE);
    caseChartTwo.setDrawGridBackground(false);
    caseChartTwo.setDrawBarShadow(false);
    caseChartTwo.setHighlightFullBarEnabled(false);

    // draw bars BEHIND lines
    caseChartTwo.setDrawOrder(new CombinedChart.DrawOrder[]{
        CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE,
        CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
    });

    com.github.mikephil.charting.components.Legend legend = caseChartTwo
        .getLegend();
    legend.setDrawInside(true);
    legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
    legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
    legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
    legend.setWordWrapEnabled(false);

    YAxis rightAxis = caseChartTwo.getAxisRight();
    rightAxis.setAxisMinimum(0f);
    rightAxis.setAxisMaximum(4f);
    rightAxis.setGranularity(1f);
    rightAxis.setGranularityEnabled(true);


    YAxis leftAxis = caseChartTwo.getAxisLeft();
    leftAxis.setAxisMinimum(0f);
    leftAxis.setAxisMaximum(4f);
    leftAxis.setGranularity(1f);
    leftAxis.setGranularityEnabled(true);


    XAxis xAxis = caseChartTwo.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setAxisMaximum(90f);
    xAxis.setAxisMinimum(0f);
    xAxis.setGranularity(1f);
    xAxis.setGranularityEnabled(true);
    xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        return dayLabels[(int) value % dayLabels.length];
      }
    });

    // buildChartData has already put its result into combinedData; this sets the same object
    // again.
    combinedData.setData(buildChartData(graphType));
    combinedData.setValueTypeface(typeface);
    caseChartTwo.setData(combinedData);
    caseChartTwo.invalidate();
  }

    /**
     * Builds two series, case history and the weather measure named by selectedGraph, and passes
     * them to the combinedData field before the chart is redrawn. Each record is compared against
     * all 90 labels, so the work grows as 90 times the record count. A record whose month-day fits
     * no label adds nothing. A record fitting two equal labels, or two records with the same
     * month-day, each add their own point.
     */
    private LineData buildChartData(String selectedGraph) {

        // Create an array list of datasets
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();

        // Create an array list of entries. These entries with Entry objects are displayed as nodes in the chart.
        // The 90 days are grouped into buckets of six days on the x axis.
        ArrayList<Entry> entries3 = new ArrayList<>();
        for (int i = 0; i< 90; i++) {
            for (int j = 0; j <caseHistory.size(); j++) {
                if (dayLabels[i].equals(caseHistory.get(j).getMonth() + "-" + caseHistory.get(j).getDay())) {
                    // These are separate ifs rather than an else chain, but the six-day ranges do
                    // not overlap, so at most one fires: index 34 adds one point at x 30.
                    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                        entries3.add(new Entry(0,  caseHistory.get(j).getValue()));
                    }

                    if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                        entries3.add(new Entry(6, caseHistory.get(j).getValue()));
                    }

                    if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                        entries3.add(new Entry(12, caseHistory.get(j).getValue()));
                    }

                    if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                        entries3.add(new Entry(18, caseHistory.get(j).getValue()));
                    }

                    if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                        entries3.add(new Entry(24, caseHistory.get(j).getValue()));
                    }

                    if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                        entries3.add(new Entry(30, caseHistory.get(j).getValue()));
                    }

                    if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                        entries3.add(new Entry(36, caseHistory.get(j).getValue()));
                    }

                    if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                        entries3.add(new Entry(42, caseHistory.get(j).getValue()));
                    }

                    if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                        entries3.add(new Entry(48, caseHistory.get(j).getValue()));
                    }

                    if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                        entries3.add(new Entry(54, caseHistory.get(j).getValue()));
                    }

                    if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                        entries3.add(new Entry(60, caseHistory.get(j).getValue()));
                    }

                    if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                        entries3.add(new Entry(66, caseHistory.get(j).getValue()));
                    }

                    if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                        entries3.add(new Entry(72, caseHistory.get(j).getValue()));
                    }

                    if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                        entries3.add(new Entry(78, caseHistory.get(j).getValue()));
                    }

                    if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                        entries3.add(new Entry(84, caseHistory.get(j).getValue()));
                    }
                }
            }
        }

        // Placeholder at x -1 keeps the case set non-empty.
        if (entries3.size() == 0) {
            entries3.add(new Entry(-1, 0.0f));
        }

        LineDataSet lineDataSet3 = new LineDataSet(entries3, this.getString(R.string.case_history));
        lineDataSet3.setColor(Color.parseColor("#15a1ca"));
        lineDataSet3.setLineWidth(2.5f);
        lineDataSet3.setCircleColor(Color.parseColor("#15a1ca"));
        lineDataSet3.setCircleRadius(3f);
        lineDataSet3.setFillColor(Color.rgb(240, 238, 70));
        lineDataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet3.setDrawValues(false);
        lineDataSet3.setValueTextSize(10f);
        lineDataSet3.setValueTextColor(Color.parseColor("#15a1ca"));
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSets.add(lineDataSet3);

        // Weather records come from filteredWeather and are matched by month-day against the same
        // 90 labels.
        ArrayList<Entry> entries6 = new ArrayList<>();
        for (int i = 0; i< 90; i++) {
            for (int j = 0; j <filteredWeather.size(); j++) {
                if (dayLabels[i].equals(filteredWeather.get(j).getMonth() + "-" + filteredWeather.get(j).getDay())) {
                    // Each of the five measure blocks tests the selection, and a block adds points
                    // only when its string equals it.
                    if (selectedGraph.equals(this.getString(R.string.air_quality_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new Entry(0,  filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new Entry(6, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new Entry(12, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new Entry(18, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new Entry(24, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new Entry(30, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new Entry(36, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new Entry(42, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new Entry(48, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new Entry(54, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new Entry(60, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new Entry(66, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new Entry(72, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new Entry(78, filteredWeather.get(j).getAirQuality()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new Entry(84, filteredWeather.get(j).getAirQuality()));
                        }
                    }

                    if (selectedGraph.equals(this.getString(R.string.pollen_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new Entry(0, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new Entry(6, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new Entry(12, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new Entry(18, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new Entry(24, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new Entry(30, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new Entry(36, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new Entry(42, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new Entry(48, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new Entry(54, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new Entry(60, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new Entry(66, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new Entry(72, filteredWeather.get(j).getPollen()));
                        }


                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new Entry(78, filteredWeather.get(j).getPollen()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new Entry(84, filteredWeather.get(j).getPollen()));
                        }
                    }

                    if (selectedGraph.equals(this.getString(R.string.uv_index_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new Entry(0, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new Entry(6, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new Entry(12, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new Entry(18, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new Entry(24, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new Entry(30, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new Entry(36, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new Entry(42, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new Entry(48, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new Entry(54, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new Entry(60, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new Entry(66, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new Entry(72, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new Entry(78, filteredWeather.get(j).getUvIndex()));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new Entry(84, filteredWeather.get(j).getUvIndex()));
                        }
                    }

                    // Mean temperature divided by 25 and rounded: 87 gives 3.48, rounded to 3.
                    if (selectedGraph.equals(this.getString(R.string.mean_temperature_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new Entry(0, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new Entry(6, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new Entry(12, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new Entry(18, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new Entry(24, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new Entry(30, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new Entry(36, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new Entry(42, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new Entry(48, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new Entry(54, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new Entry(60, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new Entry(66, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new Entry(72, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new Entry(78, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new Entry(84, Math.round(filteredWeather.get(j).getMeanTemperature() / 25.0)));
                        }
                    }

                    // Dew point divided by 25 without Math.round.
                    if (selectedGraph.equals(this.getString(R.string.dew_point_graph))) {

                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                            entries6.add(new Entry(0, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
                            entries6.add(new Entry(6, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 12 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17) {
                            entries6.add(new Entry(12, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 18 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23) {
                            entries6.add(new Entry(18, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 24 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29) {
                            entries6.add(new Entry(24, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35) {
                            entries6.add(new Entry(30, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
                            entries6.add(new Entry(36, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 42 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47) {
                            entries6.add(new Entry(42, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) {
                            entries6.add(new Entry(48, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 54 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59) {
                            entries6.add(new Entry(54, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 60 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65) {
                            entries6.add(new Entry(60, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 66 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71) {
                            entries6.add(new Entry(66, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 72 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77) {
                            entries6.add(new Entry(72, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 78 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83) {
                            entries6.add(new Entry(78, filteredWeather.get(j).getDewPoint() / 25));
                        }

                        if (i == 84 || i == 85 || i == 86 || i == 87 || i == 88 || i == 89) {
                            entries6.add(new Entry(84, filteredWeather.get(j).getDewPoint() / 25));
                        }
                    }
                }
            }
        }

        // Placeholder at x -1 when no weather point was added.
        if (entries6.size() == 0) {
            entries6.add(new Entry(-1, 0.0f));
        }

        // Orange weather line with cubic smoothing, against the left axis like the case line.
        LineDataSet lineDataSet6 = new LineDataSet(entries6, this.getString(R.string.weather_history));
        lineDataSet6.setColor(Color.parseColor("#EF7E32"));
        lineDataSet6.setLineWidth(2.5f);
        lineDataSet6.setCircleColor(Color.parseColor("#EF7E32"));
        lineDataSet6.setCircleRadius(3f);
        lineDataSet6.setFillColor(Color.rgb(240, 238, 70));
        lineDataSet6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet6.setDrawValues(false);
        lineDataSet6.setValueTextSize(10f);
        lineDataSet6.setValueTextColor(Color.parseColor("#EF7E32"));
        lineDataSet6.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSets.add(lineDataSet6);

        // Now we create the combined data object and configure this object with the chart data
        LineData combinedData = new LineData(dataSets);
        // The combinedData field and caseChartTwo must already be set before this runs. The data is
        // handed over first, so the invalidate below redraws with it.
        this.combinedData.setData(combinedData);
        caseChartTwo.invalidate();

        // The same object just passed to the combinedData field is returned. Changes made to it by
        // the caller are changes to what the chart holds.
        return combinedData;
    }
    /**
     * Routes every click registered in onCreateView by view id; ids with no case here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the case screen for logged-in users, while guests get a toast and the login
            // screen. The analyse flag is cleared in both paths.
            case R.id.past_case_now:
                preferences.setAnalyzeCaseButton(false);
                if (preferences.getSocialLoginStatus()) {
                    startActivity(new Intent(getContext(), UserCaseActivity.class));
                } else {
                    showToast(getString(R.string.guest_user_message));
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;


            // Sets the analyse flag and posts a TokenHolder on the default EventBus before opening
            // LandingActivity. Logged-in users also get the homeDiagnoseButton extra; guests post
            // a different event text and get no extra.
            case R.id.analyse_log_now:
                if (preferences.getSocialLoginStatus()) {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().post(new TokenHolder("CaseButtonBugFix"));
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("homeDiagnoseButton", "homeDiagnoseButton");
                    startActivity(intent);
                } else {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().post(new TokenHolder("homeButton"));
                    startActivity(new Intent(getContext(), LandingActivity.class));
                }
                break;



            // Shows only the thirty-day pager and its dots, checks its radio button and passes the
            // thirty-day range to saveSummary with the key oneMonth.
            case R.id.oneMonth:
                binding.thirdViewPager.setVisibility(View.GONE);
                binding.eighthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.GONE);
                binding.seventhLayout.setVisibility(View.GONE);
                binding.firstViewPager.setVisibility(View.VISIBLE);
                binding.fifthLayout.setVisibility(View.VISIBLE);
                binding.firstRadioButton.setChecked(true);
                historyPresenter.saveSummary(dateFormat.format(currentDate), dateFormat.format(startDate), 0, "oneMonth");
                break;

            // Shows the seven-day pager and repeats the bounds that onCreateView used.
            case R.id.sevenDays:
                binding.firstViewPager.setVisibility(View.GONE);
                binding.fifthLayout.setVisibility(View.GONE);
                binding.thirdViewPager.setVisibility(View.GONE);
                binding.eighthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.VISIBLE);
                binding.seventhLayout.setVisibility(View.VISIBLE);
                binding.secondRadioButton.setChecked(true);
                historyPresenter.saveSummary(dateFormat.format(endDate), dateFormat.format(startDate), 0, "sevenDays");
                break;

            // Shows the ninety-day pager, with maxDate as the earlier bound.
            case R.id.threeMonth:
                binding.firstViewPager.setVisibility(View.GONE);
                binding.fifthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.GONE);
                binding.seventhLayout.setVisibility(View.GONE);
                binding.thirdViewPager.setVisibility(View.VISIBLE);
                binding.eighthLayout.setVisibility(View.VISIBLE);
                binding.thirdRadioButton.setChecked(true);
                historyPresenter.saveSummary(dateFormat.format(maxDate), dateFormat.format(startDate), 0, "threeMonths");
                break;


            // Calls the presenter's onDestroy before opening the chat screen through the context.
            case R.id.messageDoctorChat:
                historyPresenter.onDestroy();
                Intent intent = new Intent(getContext(), PatientChatActivity.class);
                getContext().startActivity(intent);
                break;

            // Opens DisclaimerActivity with the disclaimer text from showSummary as its url extra;
            // the extra is null if no summary with both texts has arrived.
            case R.id.topTriggerDisclaimer:
                Intent intentDisclaimer = new Intent(getContext(), DisclaimerActivity.class);
                intentDisclaimer.putExtra("url", disclaimer);
                intentDisclaimer.putExtra("disclaimer", "disclaimer");
                startActivity(intentDisclaimer);
                break;

            // Same for the calculation text, tagged with a calculation extra instead.
            case R.id.treatmentCalculation:
                Intent intentCalculation = new Intent(getContext(), DisclaimerActivity.class);
                intentCalculation.putExtra("url", calculation);
                intentCalculation.putExtra("calculation", "calculation");
                startActivity(intentCalculation);
                break;
        }
    }

    /**
     * Long toast with the given text.
     */
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Shows the internet error toast; no loading indicator is shown.
     */
    @Override
    public void showLoading() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.getSocialLoginStatus();
    }

    /**
     * Disposes every pending request first, so none completes into the views of a destroyed
     * fragment. clear disposes the subscriptions but leaves the container usable.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Pages of the ninety-day pager. Each instantiateItem call inflates one layout, assigns that
     * page's chart and spinner fields, attaches listeners and fills the spinners. The ViewPager
     * decides when pages are made and removed.
     */
    public class ChartPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup group, int position) {
            // layout_inflater is the value of Context.LAYOUT_INFLATER_SERVICE, so this is the
            // usual inflater. The view is inflated without attaching and then added to the pager
            // by hand.
            View view = (inflater = (LayoutInflater) HistoryChartFragment.this.getContext().getSystemService("layout_inflater"))
                    .inflate(HistoryChartFragment.this.pageLayouts[position], group, false);
            group.addView(view);
            // Page 0: the ninety-day single-impact chart, driven only by a case-metric spinner.
            if (position == 0) {
                HistoryChartFragment.this.caseChart2 = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMonthSingleImpactChart);
                HistoryChartFragment.this.singleCaseSpinner = (Spinner) view.findViewById(mivatra.ai.tibot.R.id.threeMonthSingleCaseSpinner);
                // When the adapter is set below and the spinner is laid out, it reports its first
                // item to this listener, so the default metric is fetched without any user action.
                HistoryChartFragment.this.singleCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.singleCaseSelection = parent.getItemAtPosition(itemPosition).toString();
                        // Graph type sent with the case history request
                        Integer graphType = 0;
                        // Maps the metric name to the request's graph type: severity and any
                        // unrecognised name send 0, itch sends 1, quality_of_luck sends 4.
                        if (!HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph))) {
                            if (HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph))) {
                                graphType = 1;
                            } else if (HistoryChartFragment.this.singleCaseSelection.equals(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph))) {
                                graphType = 4;
                            }
                        }
                        // Offline, only a toast is shown and the chart keeps what it had.
                        if (NetworkUtils.isNetworkAvailable()) {
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(TibotApi.class);
                            // Requests case history from threeMonthStart to startDate on an io
                            // thread and delivers it on the main thread. The subscription is kept
                            // so onDestroy can dispose it.
                            HistoryChartFragment.this.disposables.add(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.startDate), graphType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                @Override
                                public void onSuccess(CaseHistoryResponse response) {
                                    // clear empties the previous list object; the field is then
                                    // pointed at the server's list and sorted by day text.
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    // setupCaseChart returns the new line, which replaces the line
                                    // part of caseChartData3 before the chart is given its data
                                    // again and redrawn.
                                    HistoryChartFragment.this.caseChartData3.setData(HistoryChartFragment.this.setupCaseChart());
                                    HistoryChartFragment.this.caseChart2.setData(HistoryChartFragment.this.caseChartData3);
                                    HistoryChartFragment.this.caseChart2.invalidate();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // Errors are only printed; the chart is left unchanged.
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showToast(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // The three case metrics, in the order that types 0, 1 and 4 are mapped from; the
                // first is the default selection.
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                HistoryChartFragment.this.singleCaseSelection = (String) list.get(0);
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.singleCaseSpinner.setAdapter(adapter);
            } else if (position == 1) {
                // Page 1: the ninety-day weather chart with a case-metric spinner and a
                // weather-measure spinner.
                HistoryChartFragment.this.caseChartTwo = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothWeatherImpactChart);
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
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(TibotApi.class);
                            HistoryChartFragment.this.disposables.add(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.startDate), graphType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                @Override
                                public void onSuccess(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    // After a fetch both lines are rebuilt with the current
                                    // weatherImpactSelection, so the chosen measure survives a
                                    // metric change.
                                    HistoryChartFragment.this.combinedData.setData(HistoryChartFragment.this.buildChartData(HistoryChartFragment.this.weatherImpactSelection));
                                    HistoryChartFragment.this.caseChartTwo.invalidate();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showToast(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // A measure choice rebuilds the whole chart from held data without a request.
                HistoryChartFragment.this.weatherImpactSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.weatherImpactSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.setupCombinedChart(HistoryChartFragment.this.weatherImpactSelection);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                List list = new ArrayList<>();
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.severity_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.itch_graph));
                list.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.quality_of_luck_graph));
                HistoryChartFragment.this.weatherCaseSelection = (String) list.get(0);
                List list1 = new ArrayList<>();
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.air_quality_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.pollen_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.uv_index_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.mean_temperature_graph));
                list1.add(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.dew_point_graph));
                // Air quality is the default until the measure spinner reports a choice.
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
                // Page 2: the ninety-day care chart with a case-metric spinner and a care-activity
                // spinner.
                HistoryChartFragment.this.careChart3 = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothCareChart);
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
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(TibotApi.class);
                            HistoryChartFragment.this.disposables.add(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.startDate), graphType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                @Override
                                public void onSuccess(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    // Only the line part of careData is replaced; the care candles
                                    // stay.
                                    HistoryChartFragment.this.careData.setData(HistoryChartFragment.this.buildCaseHistoryData2());
                                    HistoryChartFragment.this.careChart3.invalidate();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showToast(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // Choosing an activity rebuilds the chart from careActivitiesByLabel with no
                // request.
                HistoryChartFragment.this.carePlanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.carePlanSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.setupChart2(HistoryChartFragment.this.carePlanSelection);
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
                // Collects every record's label, one per record, before duplicates are dropped.
                for (int i = 0; i < HistoryChartFragment.this.careActivitiesHistory.size(); i++) {
                    list1.add(HistoryChartFragment.this.careActivitiesHistory.get(i).getCareActivityLabel());
                }
                // Distinct care activity labels
                List list2 = new ArrayList<>(new HashSet(list1));
                // The distinct labels come from a HashSet, so their order, and so which one is
                // first and becomes the default, follows hash order, not history order. An empty
                // history makes the default empty text.
                if (!HistoryChartFragment.this.keepSelection) {
                    if (list2.size() == 0) {
                        HistoryChartFragment.this.carePlanSelection = "";
                    } else {
                        HistoryChartFragment.this.carePlanSelection = (String) list2.get(0);
                    }
                }
                // Case metrics go to the first spinner and the distinct activity labels to the
                // second.
                ArrayAdapter adapter = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.routineCaseSpinner.setAdapter(adapter);
                ArrayAdapter adapter1 = new ArrayAdapter<>(HistoryChartFragment.this.getContext(), android.R.layout.simple_spinner_item,
                        list2);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HistoryChartFragment.this.carePlanSpinner.setAdapter(adapter1);
            } else if (position == 3) {
                // Page 3: the ninety-day trigger chart with a case-metric spinner and a trigger
                // spinner.
                HistoryChartFragment.this.careActivityChart = (CombinedChart) view.findViewById(mivatra.ai.tibot.R.id.threeMothChart);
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
                            HistoryChartFragment.this.apiService = RetrofitClient.createService(TibotApi.class);
                            HistoryChartFragment.this.disposables.add(HistoryChartFragment.this.apiService.getCaseHistory(HistoryChartFragment.this.encodedUserId, HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.threeMonthStart),
                                    HistoryChartFragment.this.dateFormat.format(HistoryChartFragment.startDate), graphType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                @Override
                                public void onSuccess(CaseHistoryResponse response) {
                                    HistoryChartFragment.this.caseHistory.clear();
                                    HistoryChartFragment.this.caseHistory = response.getCaseHistory();
                                    Collections.sort(HistoryChartFragment.this.caseHistory, (item, other) -> item.getDay().compareTo(other.getDay()));
                                    // Only the line part of careChartData2 changes after a fetch.
                                    HistoryChartFragment.this.careChartData2.setData(HistoryChartFragment.this.createCaseHistoryData());
                                    HistoryChartFragment.this.careActivityChart.invalidate();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                }
                            }));
                        } else {
                            HistoryChartFragment.this.showToast(HistoryChartFragment.this.getString(mivatra.ai.tibot.R.string.internet_error_message));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
                // A trigger choice rebuilds this page from triggerHistory3 without a request.
                HistoryChartFragment.this.triggerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition, long id) {
                        HistoryChartFragment.this.triggerSelection = parent.getItemAtPosition(itemPosition).toString();
                        HistoryChartFragment.this.updateCareChart(HistoryChartFragment.this.triggerSelection);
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
                // Trigger labels of every record; duplicates are removed below.
                for (int i = 0; i < HistoryChartFragment.this.triggerHistory.size(); i++) {
                    list1.add(HistoryChartFragment.this.triggerHistory.get(i).getTriggerLabel());
                }
                // Distinct trigger labels
                List list2 = new ArrayList<>(new HashSet(list1));
                // Same default rule as the care page: the first label in hash order, or empty text
                // when there are no triggers.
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
            // The view itself is the page key, matching isViewFromObject below.
            return view;
        }

        /**
         * Four pages, one per entry of pageLayouts.
         */
        @Override
        public int getCount() {
            return HistoryChartFragment.this.pageLayouts.length;
        }

        /**
         * Removes the page view; the chart and spinner fields still point at it until the page is
         * made again.
         */
        @Override
        public void destroyItem(ViewGroup group, int position, Object object) {
            group.removeView((View) object);
        }

        /**
         * Identity test, since instantiateItem returns the page view as its key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Pages of the thirty-day pager, built like the ninety-day ones but with three-day slots and
     * the currentDate window. They assign some of the same spinner fields as the ninety-day pager.
     */
    public class GraphPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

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

            // Inflater fetched for each page from the fragment's context.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(oneMonthLayouts[position], container,
                    false);
            container.addView(view);
            // Page 0: the thirty-day single-impact chart with a case-metric spinner.
            if (position == 0) {
                singleCaseSpinner = view.findViewById(R.id.oneMonthSingleCaseSpinner);
                monthlyCaseChart = view.findViewById(R.id.oneMonthSingleImpactChart);

                singleCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The metric name maps to type 0, 1 or 4 as on the other pages.
                        singleCaseMetric = adapterView.getItemAtPosition(i).toString();
                        Integer metricType = 0;
                        if (!singleCaseMetric.equals(getString(R.string.severity_graph))) {
                            if(singleCaseMetric.equals(getString(R.string.itch_graph))){
                                metricType=1;
                            }
                            else if(singleCaseMetric.equals(getString(R.string.quality_of_luck_graph))){
                                metricType=4;
                            }
                        }
                        if(NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            // Thirty-day request from currentDate to startDate, kept in
                            // disposables.
                            disposables.add(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            // setUpMonthlyCaseChart returns the new line into
                                            // careChartData, which is then set on the chart again
                                            // and redrawn.
                                            careChartData.setData(setUpMonthlyCaseChart());
                                            monthlyCaseChart.setData(careChartData);
                                            monthlyCaseChart.invalidate();

                                        }

                                        @Override
                                        public void onError(Throwable e) {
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

                // Case metric list; the first entry is the default and the first one fetched.
                List<String> cases = new ArrayList<>();
                cases.add(getString(R.string.severity_graph));
                cases.add(getString(R.string.itch_graph));
                cases.add(getString(R.string.quality_of_luck_graph));
                singleCaseMetric = cases.get(0);
                ArrayAdapter<String> casesAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item, cases);
                casesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                singleCaseSpinner.setAdapter(casesAdapter);
            } else if (position == 1) {

                // Page 1: the thirty-day weather chart, whose measure spinner is held in
                // threeMonthsSpinnerThree.
                lineChart = view.findViewById(R.id.oneMothWeatherImpactChart);
                weatherCaseSpinner = view.findViewById(R.id.oneMothWeatherCaseSpinner);
                threeMonthsSpinnerThree = view.findViewById(R.id.oneMothWeatherImpactSpinner);
                weatherCaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            // Rebuilds both lines with the measure held in
                                            // treatmentSummary.
                                            lineChartData.setData(createLineData(treatmentSummary));
                                            lineChart.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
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

                // A measure choice rebuilds the chart from weatherHistory2 with no request.
                threeMonthsSpinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        treatmentSummary = adapterView.getItemAtPosition(i).toString();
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

                // Air quality is the default measure.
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

                // Page 2: the thirty-day care chart with a case-metric spinner and a care-activity
                // spinner.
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
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            // Only the line part of careData2 changes after the
                                            // fetch.
                                            careData2.setData(buildCaseHistoryData());
                                            careChart.invalidate();

                                        }

                                        @Override
                                        public void onError(Throwable e) {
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
                        // An activity choice rebuilds the chart from careActivities with no
                        // request.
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
                for (int i2 = 0; i2 < careActivities.size(); i2++) {

                    carePlans.add(careActivities.get(i2).getCareActivityLabel());
                }
                // Distinct labels, in hash order.
                List<String> trigger22 = new ArrayList<>(new HashSet<>(carePlans));
                // carePlanName gets a default only while initialized is false; once showHistory
                // has finished, an existing value is kept.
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
                // Page 3: the thirty-day trigger chart with a case-metric spinner and a trigger
                // spinner.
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
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(apiService.getCaseHistory(encodedUserId ,dateFormat.format(currentDate),dateFormat.format(startDate),metricType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse response) {
                                            caseHistory.clear();
                                            caseHistory = response.getCaseHistory();
                                            Collections.sort(caseHistory, (item, item1) -> item.getDay().compareTo(item1.getDay()));
                                            // Replaces only the line part of caseChartData2.
                                            caseChartData2.setData(buildCaseHistoryData());
                                            careChart2.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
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
                        // A trigger choice rebuilds the chart from triggerHistory2 with no
                        // request.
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
                for (int i2 = 0; i2 < triggerHistory2.size(); i2++) {

                    trigger2.add(triggerHistory2.get(i2).getTriggerLabel());
                }
                List<String> trigger22 = new ArrayList<>(new HashSet<>(trigger2));

                // The default trigger is picked only while initialized is false, from the distinct
                // labels in hash order.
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

            // The view is the page key.
            return view;
        }

        /**
         * Removes the page; the fields keep pointing at its views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }
    /**
     * Pages of the seven-day pager: case, weather, care and trigger charts over the endDate
     * window, with one point or candle per day.
     */
    public class SevenDayPagerAdapter extends androidx.viewpager.widget.PagerAdapter {


        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return sevenDayLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflater fetched for each page from the fragment's context.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(sevenDayLayouts[position], container, false);
            container.addView(v);

            // Page 0: the seven-day single-impact chart; its case-metric spinner is held in
            // sevenDaysPager.
            if (position == 0) {
                sevenDaysPager = v.findViewById(R.id.sevenDaysSingleCaseSpinner);
                caseChart = v.findViewById(R.id.sevenDaysSingleImpactChart);

                sevenDaysPager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the spinner item, shadowing the page position of
                        // instantiateItem.
                        sevenDayTitle = parent.getItemAtPosition(position).toString();

                        Integer filterId = 0;
                        if (!sevenDayTitle.equals(getString(R.string.severity_graph))) {
                            if (sevenDayTitle.equals(getString(R.string.itch_graph))) {
                                filterId = 1;
                            } else if (sevenDayTitle.equals(getString(R.string.quality_of_luck_graph))) {
                                filterId = 4;
                            }
                        }


                        // Offline, a toast is shown and nothing is fetched.
                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            // Seven-day request from endDate to startDate with the mapped type,
                            // observed on the main thread and kept in disposables.
                            disposables.add(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));
                                            // setUpCaseChart returns the new line, which goes into
                                            // caseChartData and is set on the chart again.
                                            caseChartData.setData(setUpCaseChart());
                                            caseChart.setData(caseChartData);
                                            caseChart.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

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

                // Severity is the default metric.
                sevenDayTitle = sevenDayFilters.get(0);

                ArrayAdapter<String> sevenDayDataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, sevenDayFilters);
                sevenDayDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                sevenDaysPager.setAdapter(sevenDayDataAdapter);


            } else if (position == 1) {
                // Page 1: the seven-day weather chart with a case-metric spinner and a measure
                // spinner.
                sevenDaysChart = v.findViewById(R.id.sevenDaysWeatherImpactChart);

                sevenDaysSpinnerOne = v.findViewById(R.id.sevenDaysWeatherCaseSpinner);
                sevenDaysSpinnerTwo = v.findViewById(R.id.sevenDaysWeatherImpactSpinner);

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
                            disposables.add(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));

                                            // buildWeekLineData also writes triggerChartData and
                                            // redraws the chart itself, which is what makes the
                                            // fetched case line appear.
                                            weatherChartData.setData(buildWeekLineData(triggerSummary));
                                            sevenDaysChart.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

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


                sevenDaysSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        triggerSummary = parent.getItemAtPosition(position).toString();

                        // A measure choice rebuilds the chart from weatherHistory without a
                        // request.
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

                weatherSummary = impactList.get(0);

                List<String> triggerList = new ArrayList<>();
                triggerList.add(getString(R.string.air_quality_graph));
                triggerList.add(getString(R.string.pollen_graph));
                triggerList.add(getString(R.string.uv_index_graph));
                triggerList.add(getString(R.string.mean_temperature_graph));
                triggerList.add(getString(R.string.dew_point_graph));

                // Air quality is the default measure.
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
                // Page 2: the seven-day care chart; its spinners are held in oneMonthSpinnerOne
                // and oneMonthSpinnerTwo.
                carePlanChart = v.findViewById(R.id.careChart);

                oneMonthSpinnerOne = v.findViewById(R.id.routineCaseSpinner);
                oneMonthSpinnerTwo = v.findViewById(R.id.carePlanSpinner);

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
                            disposables.add(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));
                                            // Only the line part of carePlanChartData changes; the
                                            // care candles stay.
                                            carePlanChartData.setData(buildTriggerCaseLineData());
                                            carePlanChart.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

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

                oneMonthSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        caseTitle = parent.getItemAtPosition(position).toString();

                        // A care choice rebuilds the chart from careActivitiesHistory without a
                        // request.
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

                for (int counterTwo = 0; counterTwo < careActivitiesHistory.size(); counterTwo++) {
                    triggerList.add(careActivitiesHistory.get(counterTwo).getCareActivityLabel());
                }

                // Distinct care labels, in HashSet order.
                List<String> distinctTriggerList = new ArrayList<String>(new HashSet<String>(triggerList));
                // The default is chosen only while initialized is false.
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
                // Page 3: the seven-day trigger chart; its spinners are held in
                // oneMonthSpinnerThree and oneMonthSpinnerFour.
                oneMonthChartTwo = v.findViewById(R.id.chart);
                oneMonthSpinnerThree = v.findViewById(R.id.caseSpinner);
                oneMonthSpinnerFour = v.findViewById(R.id.triggerSpinner);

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
                            // Uses the seven-day window, endDate to startDate.
                            disposables.add(apiService
                                    .getCaseHistory(encodedUserId, dateFormat.format(endDate), dateFormat.format(startDate), filterId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CaseHistoryResponse>() {
                                        @Override
                                        public void onSuccess(CaseHistoryResponse caseHistoryResponse) {
                                            caseHistory.clear();
                                            caseHistory = caseHistoryResponse.getCaseHistory();

                                            Collections.sort(caseHistory, (d1, d2) ->
                                                    d1.getDay().compareTo(d2.getDay()));

                                            // Only the line part of barData changes; the trigger
                                            // candles stay.
                                            barData.setData(buildTriggerCaseLineData());
                                            oneMonthChartTwo.invalidate();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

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

                oneMonthSpinnerFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        threeMonthsTitle = parent.getItemAtPosition(position).toString();

                        // A trigger choice rebuilds the chart from triggerHistory with no request.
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

                for (int counterTwo = 0; counterTwo < triggerHistory.size(); counterTwo++) {
                    triggerList.add(triggerHistory.get(counterTwo).getTriggerLabel());
                }

                List<String> distinctTriggerList = new ArrayList<String>(new HashSet<String>(triggerList));

                // The default trigger is picked only while initialized is false.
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


            // The view is the page key for isViewFromObject.
            return v;
        }

        /**
         * Removes the page view; the fields keep referring to it until the page is built again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }
}
