package mivatra.ai.tibot.mvp.view.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.d.m;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.HomeFragmentBinding;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.DateFormatter;
import mivatra.ai.tibot.mvp.presenter.HistoryPresenter;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.general.TopTriggers;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.general.carehistory.CareActivitiesHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.casehistory.CaseHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.weather.WeatherHistoryItem;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Insight screen that shows the best and worst severity, the top triggers, and three chart pagers
 * for the last 7, 30 and 90 days. The presenter fills it through the TriggerSummaryView callbacks,
 * and showHistory must run only after onCreateView has set binding and context.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    Context context;
    private TriggerSummaryContract.TriggerSummaryPresenter historyPresenter;

    private AppPreferences preferences;
    /**
     * The format is pinned to Locale.US so the dates sent to the presenter keep ASCII digits
     * whatever the device locale is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    List<TriggerHistoryItem> triggerHistory = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory2 = new ArrayList<>();
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesHistory = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivities = new ArrayList<>();
    List<CareActivitiesHistoryItem> careActivitiesByLabel = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory = new ArrayList<>();
    List<WeatherHistoryItem> weatherHistory2 = new ArrayList<>();
    List<WeatherHistoryItem> filteredWeather = new ArrayList<>();
    List<CaseHistoryItem> caseHistory = new ArrayList<>();
    List<TriggerHistoryItem> filteredTriggerItems = new ArrayList<>();
    // today, 7, 30 and 90 days ago
    public static Date startDate, endDate, currentDate, maxDate;
    private HomeFragmentBinding binding;

    private Calendar sevenDayCalendar, thirtyDayCalendar, ninetyDayCalendar;

    m caseChartData, barData, carePlanChartData, triggerChartData, careChartData, caseChartData2,
            careData2, lineChartData, caseChartData3, careChartData2, careData, combinedData;
    CombinedChart caseChart, sevenDaysChart, carePlanChart, oneMonthChartTwo, monthlyCaseChart,
            lineChart, careChart, careChart2, caseChart2, caseChartTwo, careChart3, careActivityChart;

    Spinner sevenDaysPager, sevenDaysSpinnerOne, sevenDaysSpinnerTwo, oneMonthSpinnerOne,
            oneMonthSpinnerTwo,
            oneMonthSpinnerThree, oneMonthSpinnerFour, singleCaseSpinner, lineSpinner,
            threeMonthsSpinnerThree, routineCaseSpinner, carePlanSpinner, careSpinnerOne,
            careSpinnerTwo, caseSpinnerOne, caseSpinnerTwo, caseSpinnerThree, routineCaseSpinner2,
            carePlanSpinner2, graphSpinner, triggerSpinner;

    private String sevenDayTitle, oneMonthTitle, threeMonthsTitle, careTitle,
            caseTitle, singleCaseMetric, caseMetric, foodLabel, routineCaseMetric,
            carePlanName;
    private String sevenDayAverage, oneMonthAverage, threeMonthsAverage, careSummary,
            carePlanSelection;
    private Typeface typeface;

    private final int sevenDayCount = 7;
    private String selectedOption = "";
    private Context attachedContext;
    private int[] sevenDayLayouts;
    private int[] oneMonthLayouts;
    private int[] pageLayouts;
    private SevenDayPagerAdapter sevenDayAdapter;
    private GraphPagerAdapter oneMonthAdapter;
    private ChartPagerAdapter threeMonthsAdapter;
    private UserSummary userSummary;
    private String disclaimer, calculation;
    private String treatmentSummary,
            triggerSummary,
            foodSummary,
            weatherSummary,
            weatherCaseSelection,
            calculationSummary;
    private String[] weekDayLabels = new String[sevenDayCount];
    private String[] monthDayLabels = new String[30];
    private String[] dayLabels = new String[90];

    Map<Integer, Integer> indexMap = new HashMap<>();
    private String encodedAccessToken, encodedRefreshToken, encodedAppVersion, encodedUserId;
    private io.a.b.a_2 disposables = new io.a.b.a_2();
    private TibotApi apiService;
    private boolean initialized = false;
    private String lastUpdate;

    public HistoryChartFragment() {
        super();
    }

    public static HistoryChartFragment newInstance() {
        return new HistoryChartFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showSummary loads its drawables from this context.
        attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(getContext());
        typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        historyPresenter = new HistoryPresenter(this);
        // All four values are encoded in one try block. If one of them fails, for example a null
        // preference value, the fields after it stay null without any signal.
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

    ViewPager.OnPageChangeListener sevenDayPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The dots are rebuilt on every page change so that the filled dot follows the current
            // page.
            buildSevenDayIndicator(binding.seventhLayout, sevenDayAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    private void setupSevenDayPager() {
        sevenDayLayouts = new int[]{
                R.layout.seven_days_graph1,
                R.layout.seven_days_graph2,
                R.layout.seven_days_graph3,
                R.layout.seven_days_graph4};
        sevenDayAdapter = new SevenDayPagerAdapter();
        binding.secondViewPager.setAdapter(sevenDayAdapter);
        binding.secondViewPager.addOnPageChangeListener(sevenDayPageListener);
        // This draws the initial dots with the first page selected, because onPageSelected does
        // not fire for the starting page.
        buildSevenDayIndicator(binding.seventhLayout, sevenDayAdapter.getCount(), 0);
    }

    /**
     * This method draws one outline dot per page and fills the dot of the selected page. It uses
     * the context field, so it works only after onCreateView.
     */
    private void buildSevenDayIndicator(LinearLayout linearLayout, int count, int index) {
        ImageView[] dots;
        dots = new ImageView[count];
        // Old dots are removed first because this method runs again on every page change. Without
        // that step, the dots would pile up.
        linearLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            // These sizes and margins are raw pixels, not dp, so the dots look smaller on denser
            // screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            linearLayout.addView(dots[i]);
        }

        // The length check covers an adapter with no pages. index must be below count, or this
        // line throws.
        if (dots.length > 0) {
            dots[index].setImageResource(R.drawable.shape_circle_graph);
        }
    }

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

    private void setupOneMonthPager() {
        oneMonthLayouts = new int[]{R.layout.one_month_graph1, R.layout.one_month_graph2,
                R.layout.one_month_graph3, R.layout.one_month_graph4};
        oneMonthAdapter = new GraphPagerAdapter();
        binding.firstViewPager.setAdapter(oneMonthAdapter);
        binding.firstViewPager.addOnPageChangeListener(oneMonthPageListener);
        buildOneMonthIndicator(binding.fifthLayout, oneMonthAdapter.getCount(), 0);
    }

    /**
     * This method matches buildSevenDayIndicator, but for the 30-day pager.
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

    private void setupThreeMonthsPager() {
        pageLayouts = new int[]{R.layout.three_months_graph1, R.layout.three_months_graph2,
                R.layout.three_months_graph3, R.layout.three_months_graph4};
        threeMonthsAdapter = new ChartPagerAdapter();
        binding.thirdViewPager.setAdapter(threeMonthsAdapter);
        binding.thirdViewPager.addOnPageChangeListener(threeMonthsPageListener);
        buildThreeMonthsIndicator(binding.eighthLayout, threeMonthsAdapter.getCount(), 0);
    }

    /**
     * This method matches buildSevenDayIndicator, but for the 90-day pager.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_insight, container, false);
        // The indicator builders create their dots from this context, not from attachedContext.
        context = inflater.getContext();
        binding.secondRadioButton.setOnClickListener(this);
        binding.firstRadioButton.setOnClickListener(this);
        binding.thirdRadioButton.setOnClickListener(this);
        binding.textM.setOnClickListener(this);
        binding.textO.setOnClickListener(this);
        binding.relativeLayout.setOnClickListener(this);
        preferences.setInsightStatus(false);
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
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
        // The summary is loaded only when a doctor is connected, while refreshSummary always runs.
        if (!preferences.getDoctorConnected()) {
            binding.secondImage.setVisibility(View.GONE);
        } else {
            binding.secondImage.setVisibility(View.VISIBLE);
            historyPresenter.loadSummary();
        }
        historyPresenter.refreshSummary();
        // endDate holds the earlier date here, so the range sent runs from seven days ago to
        // today. Both dates use the Locale.US yyyy-MM-dd format.
        historyPresenter.saveSummary(dateFormat.format(endDate), dateFormat.format(startDate), 0,
                "sevenDays");
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            // The listener acts only on ACTION_UP, so one press starts LandingActivity once
            // instead of on both down and up. Returning true consumes the event, so the default
            // back handling does not also run.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                startActivity(new Intent(getContext(), LandingActivity.class));
                return true;
            } else {
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void showUnreadMessages(MessageUnreadResponse response) {
        // When there are no unread messages, the badge is left as it was rather than hidden.
        if (response.getData() == null || response.getData().size() == 0) {
            return;
        }
        binding.twelfthText.setVisibility(View.VISIBLE);
        binding.twelfthText.setText(String.valueOf(response.getData().size()));
    }

    @Override
    public void showSummary(UserSummary summary, TopTriggers triggers) {
        userSummary = summary;
        // An empty date string means there is no record, and the screen shows "not available". A
        // null date or severity throws.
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
        // Severity values 0 to 4 map to the five dot drawables. Any other value leaves the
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
        // If any of the five parts is null, the whole trigger section is hidden.
        if (triggers.getCalculation() == null || triggers.getDisclaimer() == null ||
                triggers.getFood() == null || triggers.getTreatment() == null ||
                triggers.getWeather() == null) {
            binding.secondLayout.setVisibility(View.GONE);
            binding.fifthText.setVisibility(View.GONE);
        } else {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.fifthText.setVisibility(View.VISIBLE);
            // An empty list shows the "need more inputs" text in place of the list.
            if (triggers.getFood().size() == 0) {
                binding.secondText.setVisibility(View.VISIBLE);
                binding.firstText.setVisibility(View.GONE);
                binding.secondText.setText(getString(R.string.need_more_inputs));
            } else {
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getFood().size(); index++) {
                    triggerToDisplay += triggers.getFood().get(index) + ", ";
                }
                // Each item is added with ", " after it, and the regex then strips the last
                // separator. For example, ["milk", "eggs"] becomes "milk, eggs, " and then "milk,
                // eggs".
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.secondText.setVisibility(View.GONE);
                binding.firstText.setVisibility(View.VISIBLE);
                binding.firstText.setText(triggerToDisplay);
            }
            if (triggers.getWeather().size() == 0) {
                binding.textQ.setVisibility(View.VISIBLE);
                binding.textP.setVisibility(View.GONE);
                binding.textQ.setText(getString(R.string.need_more_inputs));
            } else {
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getWeather().size(); index++) {
                    triggerToDisplay += triggers.getWeather().get(index) + ", ";
                }
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.textQ.setVisibility(View.GONE);
                binding.textP.setVisibility(View.VISIBLE);
                binding.textP.setText(triggerToDisplay);
            }
            if (triggers.getTreatment().size() == 0) {
                binding.textL.setVisibility(View.VISIBLE);
                binding.textK.setVisibility(View.GONE);
                binding.textL.setText(getString(R.string.need_more_inputs));
            } else {
                String triggerToDisplay = "";
                for (int index = 0; index < triggers.getTreatment().size(); index++) {
                    triggerToDisplay += triggers.getTreatment().get(index) + ", ";
                }
                triggerToDisplay = triggerToDisplay.replaceAll(", $", "");
                binding.textL.setVisibility(View.GONE);
                binding.textK.setVisibility(View.VISIBLE);
                binding.textK.setText(triggerToDisplay);
            }
            // An empty disclaimer or calculation hides the section again, even when the trigger
            // lists were filled above. The two fields are updated only when both values are
            // non-empty, so otherwise they keep their earlier values.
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

    @Override
    public void showHistory(List<TriggerHistoryItem> triggers, List<CareActivitiesHistoryItem> care,
                            List<CaseHistoryItem> cases, List<WeatherHistoryItem> weather,
                            String lastUpdate) {
        // The three trigger fields, the three care fields and the three weather fields each end up
        // pointing at the same list the presenter passed in. A change made through one field is
        // seen through the others, and the sorts below reorder the caller's list in place.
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
        // The lists are sorted in ascending order by getDay(), so the charts read them oldest
        // first. Once the first sort runs, the repeated sorts on the same list change nothing. A
        // null day throws here.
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
        // The labels are filled before the pagers are created, and initialized is set only after
        // all three pagers exist.
        fillSevenDayLabels();
        fillThirtyDayLabels();
        fillNinetyDayLabels();
        setupSevenDayPager();
        setupOneMonthPager();
        setupThreeMonthsPager();
        initialized = true;
    }

    private void fillSevenDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        Calendar calendar = Calendar.getInstance();
        // The calendar steps back the full count and then moves forward one day before each label.
        // The last label is therefore today. For example, if today is the 15th, the labels are
        // "09" through "15". The format uses the device's default locale, unlike dateFormat.
        calendar.add(Calendar.DAY_OF_YEAR, -sevenDayCount);
        for (int index = 0; index < sevenDayCount; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            weekDayLabels[index] = format.format(calendar.getTime());
        }
    }

    private void fillThirtyDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The labels cover the 29 days before today plus today. For example, if today is 03-31,
        // the labels run from "03-02" to "03-31". The array has 30 slots, which must match the
        // loop count.
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        for (int index = 0; index < 30; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            monthDayLabels[index] = format.format(calendar.getTime());
        }
    }

    private void fillNinetyDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The labels cover the 89 days before today plus today, which fills all 90 slots of
        // dayLabels.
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

}
