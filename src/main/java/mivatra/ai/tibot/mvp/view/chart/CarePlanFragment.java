/*
 * Runs a care-plan screen: a treatment plan choice kept in AppPreferences and sent to the server,
 * a wizard of step keys "0" to "4", and a daily log whose day is picked with arrows or a date
 * picker. Clicks and lifecycle steps call the presenter, which answers through the CarePlanView
 * callbacks below; some requests go straight to the API as RxJava singles held in one
 * CompositeDisposable. openStepByKey switches the visible step and asks for that step's data. The
 * flags isLogging, stepOpened, saveResult and skipReload, with the static currentDate, decide
 * which list each reload fills. Timers advance three slide pagers until onDestroyView cancels
 * them.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ScreenLayoutBinding;
import mivatra.ai.tibot.mvp.contract.CarePlanContract;
import mivatra.ai.tibot.mvp.model.TextHolder;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.presenter.CarePlanPresenter2;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareLoggingEnabledResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStatusResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStepsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareWizardStepsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchDefaultsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.ContentMetaAllData;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.scratch.ScratchUserListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.treatmentplan.TreatmentPlanRequest;
import mivatra.ai.tibot.mvp.retrofit.model.treatmentplan.TreatmentPlanResponse;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.PatientChatActivity;
import mivatra.ai.tibot.mvp.view.activity.SuggestedReadingActivity;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;
import mivatra.ai.tibot.mvp.view.careplan.CareCategoryAdapter;
import mivatra.ai.tibot.mvp.view.careplan.CareCategoryAdapter2;
import mivatra.ai.tibot.mvp.view.careplan.settings.ScratchAdapter;
import mivatra.ai.tibot.mvp.view.careplan.settings.ScratchFinalStepAdapter;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarePlanFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CarePlanContract.CarePlanView {

    /**
     * Day the log shows, shared by every instance because it is static. setupDatePicker sets it to
     * the current time, the arrows and the picker move it, and saveCareLog and the doneLog click
     * format it, so setupDatePicker has to run before any of those.
     */
    public static Date currentDate;
    /**
     * Step key passed to the presenter's loadMoveForward, loadPreview and saveActivityNoLimit
     * calls; nothing in this class assigns it after its "0" start.
     */
    public static String selectedStep = "0";
    /**
     * Rebuilt with RetrofitClient.createService right before each direct request instead of being
     * created once.
     */
    private TibotApi apiService;
    /**
     * URL-encoded session values set in onCreate; if one encode call throws, it and the fields
     * assigned after it stay null.
     */
    private String encodedUserId;
    private String encodedEmail;
    private String encodedOs;
    /**
     * URL-encoded session token, sent in every direct request body or query and as the header of
     * the step one thumbnail request.
     */
    private String token;
    private StepTwoPagerAdapter stepTwoPagerAdapter;
    /**
     * Slide layouts for step two; StepTwoPagerAdapter reads this array for its count and pages, so
     * setupStepTwoPager fills it before attaching the adapter.
     */
    private int[] stepTwoLayouts;
    private StepThreePagerAdapter stepThreePagerAdapter;
    private int[] stepThreeLayouts;
    private StepFourPagerAdapter stepFourPagerAdapter;
    private int[] stepFourLayouts;
    Context context;
    private CarePlanContract.CarePlanPresenter presenter;
    /**
     * Data-binding handle created in onCreateView; every view callback below reaches its views
     * through it, so none of them may run before onCreateView.
     */
    private ScreenLayoutBinding binding;
    private CareCategoryAdapter careListAdapter;
    private mivatra.ai.tibot.mvp.view.careplan.settings.CareCategoryAdapter listAdapter;
    private ScratchAdapter scratchSituationsAdapter;
    private ScratchFinalStepAdapter scratchEditAdapter;
    private CareCategoryAdapter2 trackingAdapter;
    private mivatra.ai.tibot.mvp.view.careplan.settings.CareCategoryAdapter2 scratchTrackingAdapter;
    private AppPreferences session;
    private Calendar myCalendar;
    private String time;
    /**
     * dateFormatter gives the label text (day, full month name, year) and dateFormat the
     * yyyy-MM-dd form sent to the server; Locale.US keeps month names and digits the same on every
     * device locale.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Text of the last TextHolder event received by forwardToCarePlanPage.
     */
    public String planType = "0";
    /**
     * Chooses the list showCarePlanWithContent fills: true gives the footer log list with
     * CareCategoryAdapter2, false the header edit list with CareCategoryAdapter.
     */
    Boolean isLogging = false;
    private String blogUrl = "";
    private boolean logSaved = false;
    private boolean logEdited = false;
    /**
     * Set by the doneTracking and editTracking clicks so the next showCarePlanWithContent keeps
     * the layout those clicks chose instead of deriving it from the tracked activities.
     */
    private boolean skipReload = false;
    /**
     * Holds every direct request so onDestroy can stop them before their callbacks reach the
     * views.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Blog article and video ids for steps one to four, filled by showWizardSteps and read by the
     * matching click cases; each starts empty.
     */
    private String stepOneVimeo = "", stepTwoBlog = "", stepTwoVimeo = "", stepThreeBlog = "", stepThreeVimeo = "", stepFourBlog = "", stepFourVimeo = "";
    int[] imageArraySlide1 = {
            R.drawable.problem_with_dry_skin,
            R.drawable.what_causes_dry_skin,
            R.drawable.how_to_apply,
            R.drawable.what_to_use,
            R.drawable.when_to_apply,
            R.drawable.other_tips_2
    };
    int[] imageArraySlide2 = {
            R.drawable.treatment_1a,
            R.drawable.treatment_2b,
            R.drawable.steriod_cream_b,
            R.drawable.continue_treating_b,
            R.drawable.over_use__2
    };
    int[] imageArraySlide3 = {
            R.drawable.scratching_and_its_impact_on_eczema_1_2,
            R.drawable.itch__scratch_cycle_1_2,
            R.drawable.avoid_skin_damage_due_to_dcratching_1_2,
            R.drawable.prevent_scratching_1_2,
            R.drawable.tips_for_eczema_1_2,
            R.drawable.tips_to_reduce_scratch__1_2
    };
    /**
     * Last wizard step list from showWizardSteps, replaced on each call.
     */
    private List<CareWizardStepsItem> dataItems = new ArrayList<>();
    /**
     * Texts from the add-situation dialog, kept from the last submit press.
     */
    private String situationText = "", tipText = "";
    /**
     * Plan value chosen in the picker dialog. Starts at 0, the green value, so a first
     * submit without any check sends 0.
     */
    private int opt = 0;
    /**
     * Becomes true in openStep; saveCareLog and showError use it to choose between their
     * opened-wizard and not-opened branches.
     */
    private boolean stepOpened = false;
    /**
     * Set by the doneTracking click; once true, a logging-enabled answer in saveCareLog reloads
     * through loadMoveForward instead of switching to the edit state.
     */
    private boolean saveResult = false;
    /**
     * False until the spinner's first onItemSelected, which arrives from layout rather than a user
     * tap.
     */
    private boolean spinnerInitialized = false;
    /**
     * Text of the last selected treatment spinner item.
     */
    private String selectedTreatment = "";
    /**
     * One timer per slide pager; kept so setup can cancel the previous timer and onDestroyView can
     * cancel all three.
     */
    private Timer stepTwoTimer, stepThreeTimer, stepFourTimer;

    /**
     * Redraws step two's dots on each page change so the filled dot follows the visible slide;
     * scroll events need no handling.
     */
    ViewPager.OnPageChangeListener stepTwoPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            renderStepTwoDots(binding.dotsLayoutStepTwo, stepTwoPagerAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    };

    /**
     * Same dot update for step three's pager.
     */
    ViewPager.OnPageChangeListener stepThreePageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            renderStepThreeDots(binding.dotsLayoutStepThree, stepThreePagerAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    };

    /**
     * Same dot update for step four's pager.
     */
    ViewPager.OnPageChangeListener stepFourPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            renderStepFourDots(binding.dotsLayoutStepFour, stepFourPagerAdapter.getCount(), position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    };

    /**
     * Copies the picked year, month and day into myCalendar and keeps its time of day; months
     * arrive zero-based, matching Calendar.MONTH. onDateChanged then moves currentDate and reloads
     * the log.
     */
    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        onDateChanged();
    };

    /**
     * Takes no arguments because the fragment reads its state from AppPreferences; the spinner
     * save path uses it to build a fresh screen.
     */
    public static CarePlanFragment newInstance() {
        return new CarePlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Encodes the session values once so every request and the thumbnail header reuse them.
        session = AppPreferences.getInstance(getContext());
        try {
            encodedUserId = URLEncoder.encode(session.getChatId(), "UTF-8");
            encodedEmail = URLEncoder.encode(session.getUserId(), "UTF-8");
            encodedOs = URLEncoder.encode("Android1.47", "UTF-8");
            token = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception ex) {

        }

        // The presenter receives this view and answers through the CarePlanView methods below.
        presenter = new CarePlanPresenter2(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated through data binding; the inflater's context is kept for the
        // dots, drawables and dialogs made later.
        binding = (ScreenLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_care_plan, container, false);
        context = inflater.getContext();
        binding.doneHeading.setOnClickListener(this);
        binding.careRoutineSubtitle.setOnClickListener(this);
        binding.previewBack.setOnClickListener(this);
        binding.stepOneVimeoPlayerThumb.setOnClickListener(this);
        binding.stepOneNextButton.setOnClickListener(this);
        binding.stepTwoNextButton.setOnClickListener(this);
        binding.stepThreeNextButton.setOnClickListener(this);
        binding.stepFourNextButton.setOnClickListener(this);
        binding.stepFiveSaveButton.setOnClickListener(this);
        binding.stepTwoBackButton.setOnClickListener(this);
        binding.stepThreeBackButton.setOnClickListener(this);
        binding.stepFourBackButton.setOnClickListener(this);
        binding.stepFiveBackButton.setOnClickListener(this);
        binding.galleryText.setOnClickListener(this);
        binding.stepThreeText.setOnClickListener(this);
        binding.stepFourText.setOnClickListener(this);
        binding.galleryTextVideo.setOnClickListener(this);
        binding.stepThreeVideo.setOnClickListener(this);
        binding.stepFourVideo.setOnClickListener(this);
        binding.stepFiveSaveButton.setOnClickListener(this);
        binding.photosCountBox.setOnClickListener(this);
        binding.fifthText.setOnClickListener(this);
        binding.connectDoctorTitle.setOnClickListener(this);
        binding.headerPanel.setOnClickListener(this);
        // Keeps the parent from saving and restoring the spinner's state, so the selection set
        // from preferences on the next line is not overwritten on restore.
        binding.spinner.setSaveFromParentEnabled(false);
        // Selects the stored plan index before the listener is attached; the first onItemSelected
        // still arrives after layout and spinnerInitialized absorbs it.
        binding.spinner.setSelection(session.getTreatmentPlanValue());
        binding.spinner.setOnItemSelectedListener(this);
        // With a connected doctor the doctor section is shown and the wizard opens at once through
        // openStep.
        if (session.getDoctorConnected()) {
            binding.doctorVisible.setVisibility(View.VISIBLE);
            presenter.stopLoading();
        } else {
            binding.doctorVisible.setVisibility(View.GONE);
        }
        if (session.getDoctorConnected()) {
            binding.unavailableDoctor.setVisibility(View.GONE);
            openStep(0);
        } else {
            // Without a doctor, the rest of this branch repeats openStep's setup, but stepOpened
            // stays false and unavailableDoctor is shown, so later saves and errors take the
            // not-opened branches.
            binding.connectDoctorTitle.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            stepOpened = false;
            binding.unavailableDoctor.setVisibility(View.GONE);
            // When the feature is disabled only the list subtitle is shown, and neither the wizard
            // nor the date picker is set up.
            if (!session.getFeatureDisabled()) {
                binding.textListSubtitle.setVisibility(View.GONE);
                binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
                binding.unavailableDoctor.setVisibility(View.VISIBLE);
                presenter.startWizard();
                session.clearRadioButtons();
                setupDatePicker();
            } else {
                binding.textListSubtitle.setVisibility(View.VISIBLE);
                binding.careRoutineSubtitle.setVisibility(View.GONE);
                binding.unavailableDoctor.setVisibility(View.GONE);
            }
        }

        // The root takes focus so it receives key events; a back key released on it opens
        // LandingActivity and is consumed, and matching only ACTION_UP makes one press start one
        // activity.
        binding.d().setFocusableInTouchMode(true);
        binding.d().requestFocus();
        binding.d().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                startActivity(new Intent(getContext(), LandingActivity.class));
                return true;
            }
            return false;
        });

        return binding.d();
    }

    /**
     * Shows the number of unread entries on the badge; a null or empty list leaves the badge as
     * the layout had it.
     */
    @Override
    public void showUnreadMessages(MessageUnreadResponse unreadResponse) {
        if (unreadResponse.getData() != null && unreadResponse.getData().size() != 0) {
            binding.messageCount.setVisibility(View.VISIBLE);
            binding.messageCount.setText(String.valueOf(unreadResponse.getData().size()));
        }
    }

    /**
     * A plan of -1 means no plan is chosen and opens the choice dialog; any other value is stored
     * as text and the wizard opens. Exceptions here are printed and the screen stays as it was.
     */
    public void handleTreatmentPlan(TreatmentPlanResponse response) {
        try {
            if (response.getTreatmentPlan() == -1) {
                binding.careRoutineSubtitle.setVisibility(View.GONE);
                binding.connectDoctorTitle.setVisibility(View.VISIBLE);
                final Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.item_treatment_plan_popup);
                RadioGroup toggle = dialog.findViewById(R.id.toggleTreatmentPlan);
                RadioButton green = dialog.findViewById(R.id.green);
                RadioButton yellow = dialog.findViewById(R.id.yellow);
                RadioButton red = dialog.findViewById(R.id.red);
                final ProgressBar loader = dialog.findViewById(R.id.treatment_loading_progress);
                // Each check updates opt; submit builds its request from opt when pressed, so the
                // last checked button is the one sent.
                toggle.setOnCheckedChangeListener(this::onTreatmentChecked);
                Button submit = dialog.findViewById(R.id.submit);
                submit.setOnClickListener((view) -> {
                    submitTreatmentPlan(loader, new TreatmentPlanRequest(token, opt), dialog, view);
                });

                dialog.show();
            } else {
                session.setTreatmentPlanValue(String.valueOf(response.getTreatmentPlan()));
                openStep(response.getTreatmentPlan());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the radio ids to plan values 0, 1 and 2, as the spinner does. red gives 2 and yellow
     * gives 1. An id not listed here leaves opt unchanged.
     */
    private void onTreatmentChecked(RadioGroup group, int optId) {
        if (optId == R.id.green) {
            opt = 0;
        } else if (optId == R.id.red) {
            opt = 2;
        } else if (optId == R.id.yellow) {
            opt = 1;
        }
    }

    /**
     * Sends the chosen plan; on success the dialog closes and the plan is stored, shown on the
     * spinner and opened. On failure the dialog also closes, nothing is stored and only the
     * network toast remains; offline, the dialog stays open with the internet toast.
     */
    private void submitTreatmentPlan(ProgressBar loader, TreatmentPlanRequest request, Dialog dialog, View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            loader.setVisibility(View.VISIBLE);
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.saveTreatmentPlan(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(ForgetPasswordResponse response) {
                            loader.setVisibility(View.GONE);
                            dialog.dismiss();
                            // Stored before the spinner is moved, so the onItemSelected call that
                            // setSelection triggers finds an equal stored value and sends nothing.
                            session.setTreatmentPlanValue(String.valueOf(opt));
                            binding.spinner.setSelection(opt);
                            openStep(opt);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loader.setVisibility(View.GONE);
                            dialog.dismiss();
                            showToast(getString(R.string.network_error_message));
                        }
                    })
            );
        } else {
            showToast(getString(R.string.internet_error_message));
        }
    }

    /**
     * Shows the scroll view and marks the wizard opened; unless the feature is disabled it starts
     * the wizard through the presenter, clears stored radio selections and resets the date picker
     * to the current time.
     */
    private void openStep(int opt) {
        binding.connectDoctorTitle.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        stepOpened = true;
        if (!session.getFeatureDisabled()) {
            binding.textListSubtitle.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
            binding.unavailableDoctor.setVisibility(View.GONE);
            presenter.startWizard();
            session.clearRadioButtons();
            setupDatePicker();
        } else {
            binding.textListSubtitle.setVisibility(View.VISIBLE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.unavailableDoctor.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches step two's six slides with their dots and starts a timer that moves one slide every
     * five seconds. A repeat call cancels the earlier timer first, so revisiting the step leaves
     * one timer running.
     */
    private void setupStepTwoPager() {
        stepTwoLayouts = new int[]{
                R.layout.step_two_slide1,
                R.layout.step_two_slide2,
                R.layout.step_two_slide3,
                R.layout.step_two_slide4,
                R.layout.step_two_slide5,
                R.layout.step_two_slide6};

        stepTwoPagerAdapter = new StepTwoPagerAdapter();
        binding.stepTwoViewPager.setAdapter(stepTwoPagerAdapter);
        binding.stepTwoViewPager.addOnPageChangeListener(stepTwoPageListener);
        renderStepTwoDots(binding.dotsLayoutStepTwo, stepTwoPagerAdapter.getCount(), 0);
        // Created on the thread that opens the step, the main thread here, so the timer thread
        // hands each page change to the UI thread through it.
        final Handler handler = new Handler();
        // Advances the slides every five seconds and wraps around to the first one
        final Runnable runnable = new Runnable() {
            public void run() {
                // The next page wraps at the slide count: with six slides, position 5 gives 6,
                // which is not below 6, so the pager returns to 0.
                int newPosition = getNextStepTwoPage(1);
                if (newPosition < stepTwoLayouts.length) {
                    binding.stepTwoViewPager.setCurrentItem(newPosition);
                } else {
                    binding.stepTwoViewPager.setCurrentItem(0);
                }
            }
        };
        if (stepTwoTimer != null) {
            stepTwoTimer.cancel();
        }
        Timer timer = new Timer();
        stepTwoTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 5000, 5000);
    }

    /**
     * Same setup as step two with five slides and its own timer.
     */
    private void setupStepThreePager() {
        stepThreeLayouts = new int[]{
                R.layout.step_three_slide1,
                R.layout.step_three_slide2,
                R.layout.step_three_slide3,
                R.layout.step_three_slide4,
                R.layout.step_three_slide5};

        stepThreePagerAdapter = new StepThreePagerAdapter();
        binding.stepThreeViewPager.setAdapter(stepThreePagerAdapter);
        binding.stepThreeViewPager.addOnPageChangeListener(stepThreePageListener);

        renderStepThreeDots(binding.dotsLayoutStepThree, stepThreePagerAdapter.getCount(), 0);
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                // With five slides, position 4 gives 5, which is not below 5, so the pager goes
                // back to slide 0.
                int newPosition = getNextStepThreePage(1);
                if (newPosition < stepThreeLayouts.length) {
                    binding.stepThreeViewPager.setCurrentItem(newPosition);
                } else {
                    binding.stepThreeViewPager.setCurrentItem(0);
                }
            }
        };
        if (stepThreeTimer != null) {
            stepThreeTimer.cancel();
        }
        Timer timer = new Timer();
        stepThreeTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 5000, 5000);
    }

    /**
     * Same setup as step two with six slides and its own timer.
     */
    private void setupStepFourPager() {
        stepFourLayouts = new int[]{
                R.layout.step_four_slide1,
                R.layout.step_four_slide2,
                R.layout.step_four_slide3,
                R.layout.step_four_slide4,
                R.layout.step_four_slide5,
                R.layout.step_four_slide6};

        stepFourPagerAdapter = new StepFourPagerAdapter();
        binding.stepFourViewPager.setAdapter(stepFourPagerAdapter);
        binding.stepFourViewPager.addOnPageChangeListener(stepFourPageListener);

        renderStepFourDots(binding.dotsLayoutStepFour, stepFourPagerAdapter.getCount(), 0);
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                int newPosition = getNextStepFourPage(1);
                if (newPosition < stepFourLayouts.length) {
                    binding.stepFourViewPager.setCurrentItem(newPosition);
                } else {
                    binding.stepFourViewPager.setCurrentItem(0);
                }
            }
        };
        if (stepFourTimer != null) {
            stepFourTimer.cancel();
        }
        Timer timer = new Timer();
        stepFourTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 5000, 5000);
    }

    /**
     * Rebuilds the dot row from scratch: count outlined dots of 15 by 15 pixels with 10 pixel
     * margins, then fills the dot at position. The length check stops a count of 0 from indexing
     * an empty array; position has to be below count.
     */
    private void renderStepTwoDots(LinearLayout dotsLayout, int count, int position) {
        ImageView[] dots = new ImageView[count];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[position].setImageResource(R.drawable.shape_circle);
        }
    }

    /**
     * Current page plus add, without wrapping; the timer runnable maps results at or past the
     * slide count back to 0.
     */
    private int getNextStepTwoPage(int add) {
        int position = binding.stepTwoViewPager.getCurrentItem();
        return position + add;
    }

    /**
     * Makes the shown item white at size 15 and, for the treatment spinner, sets a green, yellow
     * or red marker for indexes 0, 1 and 2 and saves a user change. Child 0 of the spinner is the
     * view showing the current choice. After a successful save, the stored plan is updated and
     * this fragment is replaced in frame_layout by a fresh instance on the back stack, so the
     * whole screen rebuilds for the new plan.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
        ((TextView) adapterView.getChildAt(0)).setTextSize(15);
        if (adapterView.getId() == R.id.TreatmentSpinner) {
            selectedTreatment = adapterView.getItemAtPosition(i).toString();
            binding.selectedTreatmentIcon.setVisibility(View.VISIBLE);
            if (i == 0) {
                binding.selectedTreatmentIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_green_treatment));
            } else if (i == 1) {
                binding.selectedTreatmentIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_yellow_treatment));
            } else if (i == 2) {
                binding.selectedTreatmentIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.circle_red_treatment));
            }
            // The first selection comes from the spinner's initial layout, not from the user, and a
            // plan already saved (as the dialog's is) is not sent again
            if (!spinnerInitialized) {
                spinnerInitialized = true;
            } else if (i != session.getTreatmentPlanValue()) {
                // The spinner index itself is the plan value sent, the same 0, 1 and 2 scale the
                // dialog uses.
                TreatmentPlanRequest request = new TreatmentPlanRequest(token, i);
                if (NetworkUtils.isNetworkAvailable()) {
                    apiService = RetrofitClient.createService(TibotApi.class);
                    disposables.add(apiService.saveTreatmentPlan(request)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse response) {
                                    session.setTreatmentPlanValue(String.valueOf(i));
                                    CarePlanFragment fragment = CarePlanFragment.newInstance();
                                    FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragmentManager.replace(R.id.frame_layout, fragment);
                                    fragmentManager.addToBackStack(null);
                                    fragmentManager.commit();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showToast(getString(R.string.network_error_message));
                                }
                            })
                    );

                } else {
                    showToast(getString(R.string.internet_error_message));
                }
            }
        }
    }

    private void renderStepThreeDots(LinearLayout dotsLayout, int count, int position) {
        ImageView[] dots = new ImageView[count];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[position].setImageResource(R.drawable.shape_circle);
        }
    }

    private int getNextStepThreePage(int add) {
        int position = binding.stepThreeViewPager.getCurrentItem();
        return position + add;
    }

    private void renderStepFourDots(LinearLayout dotsLayout, int count, int position) {
        ImageView[] dots = new ImageView[count];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[position].setImageResource(R.drawable.shape_circle);
        }
    }

    private int getNextStepFourPage(int add) {
        int position = binding.stepFourViewPager.getCurrentItem();
        return position + add;
    }

    /**
     * Moves to the log view for a newly chosen day; isLogging is set first so that later reloads
     * fill the footer list, then saveCareLog asks whether logging is enabled for that day.
     */
    private void showSavedState() {
        isLogging = true;
        saveCareLog();
        binding.wholeHeaderLayout.setVisibility(View.GONE);
        binding.wholeFooterLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.arrowImage.setVisibility(View.GONE);
        binding.doneHeading.setVisibility(View.GONE);
        binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
        binding.careRoutineStep.setVisibility(View.GONE);
    }

    /**
     * Asks the server whether logging is enabled for currentDate, sent as yyyy-MM-dd. When
     * enabled, a not-opened wizard or a set saveResult shows an active previewBack and reloads
     * with the flag true; otherwise the edit state is shown. When disabled, previewBack turns
     * grey, bold and inactive and the reload passes false. An error prints the trace and shows the
     * network toast.
     */
    private void saveCareLog() {
        String selectedDate = dateFormat.format(currentDate);
        if (selectedDate == null) {
            selectedDate = dateFormatter.format(myCalendar.getTime());
        }
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getCareLoggingEnabled(token, selectedDate)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareLoggingEnabledResponse>() {
                        @Override
                        public void onSuccess(CareLoggingEnabledResponse response) {
                            // doneSavedTitle gets its text but stays hidden in both enabled
                            // branches; the visible cue is previewBack in the blue colour with
                            // clicks allowed.
                            if (response.isCareLoggingEnabled()) {

                                if (!stepOpened) {
                                    binding.doneSavedTitle.setVisibility(View.GONE);
                                    binding.doneSavedTitle.setText(getString(R.string.start_log_done_care_text));
                                    binding.previewBack.setVisibility(View.VISIBLE);
                                    binding.previewBack.setEnabled(true);
                                    binding.previewBack.setTextColor(Color.parseColor("#2d9cdb"));
                                    presenter.loadMoveForward(selectedStep, true, "", false);
                                } else if (saveResult) {
                                    binding.doneSavedTitle.setVisibility(View.GONE);
                                    binding.doneSavedTitle.setText(getString(R.string.start_log_done_care_text));
                                    binding.previewBack.setVisibility(View.VISIBLE);
                                    binding.previewBack.setEnabled(true);
                                    binding.previewBack.setTextColor(Color.parseColor("#2d9cdb"));
                                    presenter.loadMoveForward(selectedStep, true, "", false);
                                } else {
                                    showEditState();
                                }

                            } else {
                                // Logging is off for the chosen day, so previewBack is shown
                                // disabled in dark grey and bold, and the data loads with logging
                                // off.
                                binding.doneSavedTitle.setVisibility(View.GONE);
                                binding.doneSavedTitle.setText(getString(R.string.disbaled_text));
                                binding.previewBack.setVisibility(View.VISIBLE);
                                binding.previewBack.setEnabled(false);
                                binding.previewBack.setTextColor(Color.DKGRAY);
                                binding.previewBack.setTypeface(Typeface.DEFAULT_BOLD);

                                presenter.loadMoveForward(selectedStep, false, "", false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showLoading();
                        }
                    })
            );
        } else {
            showToast(getString(R.string.internet_error_message));
        }
    }

    /**
     * Resets myCalendar and currentDate to the current time, shows it on the label, and binds the
     * label to the picker and the two arrows to the previous and next day.
     */
    private void setupDatePicker() {
        myCalendar = Calendar.getInstance();
        currentDate = Calendar.getInstance().getTime();
        binding.date.setText(dateFormatter.format(currentDate));
        binding.date.setOnClickListener(this::show);
        binding.columnLayout.setOnClickListener(this::onPreviousDate);
        binding.inputLayout.setOnClickListener(this::onNextDate);
    }

    /**
     * Opens the picker at myCalendar's day and caps it at the current time, so future days cannot
     * be picked.
     */
    private void show(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Moves back one day with no lower limit, updates the label and reloads the log for that day.
     * myCalendar is not moved, so the picker still opens at the day last picked in it.
     */
    private void onPreviousDate(View view) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.add(Calendar.DATE, -1);
        currentDate = cal.getTime();
        binding.date.setText(dateFormatter.format(currentDate));
        showSavedState();
    }

    /**
     * Example: one previous-day press puts currentDate a day before the setup time, which is not
     * after now minus a day, so this moves it to the setup time; a second press finds it after now
     * minus a day and does nothing.
     */
    private void onNextDate(View view) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(Calendar.getInstance().getTime());
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();
        // Moving forward is only allowed up to today
        if (!currentDate.after(yesterday)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DATE, 1);
            currentDate = calendar.getTime();
            binding.date.setText(dateFormatter.format(currentDate));
            showSavedState();
        }
    }

    /**
     * Keeps the picked day's label text in time, moves currentDate to myCalendar's day and reloads
     * the log.
     */
    private void onDateChanged() {
        time = dateFormatter.format(myCalendar.getTime());
        binding.date.setText(dateFormatter.format(myCalendar.getTime()));
        currentDate = myCalendar.getTime();
        showSavedState();
    }

    /**
     * Switches to the edit view: isLogging false, the data reloads through loadMoveForward, the
     * header list and done heading appear, and the footer list and saved title hide.
     */
    private void showEditState() {
        isLogging = false;
        presenter.loadMoveForward(selectedStep, true, "", false);
        binding.wholeHeaderLayout.setVisibility(View.VISIBLE);
        binding.wholeFooterLayout.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        binding.arrowImage.setVisibility(View.GONE);
        binding.doneHeading.setVisibility(View.VISIBLE);
        binding.careRoutineSubtitle.setVisibility(View.GONE);
        binding.careRoutineHeadingDescription.setVisibility(View.VISIBLE);
        binding.careRoutineStep.setVisibility(View.VISIBLE);
        binding.doneSavedTitle.setVisibility(View.GONE);
        binding.previewBack.setVisibility(View.GONE);
    }

    /**
     * When the wizard is opened any error message ends in the log view with a new title and
     * category "5". Otherwise "data" shows the log view without touching the title, and any other
     * message asks the presenter to refresh.
     */
    @Override
    public void showError(String msg) {
        if (stepOpened) {
            isLogging = true;
            saveCareLog();
            binding.careRoutineLayout.setVisibility(View.GONE);
            binding.board.setVisibility(View.VISIBLE);
            binding.wholeHeaderLayout.setVisibility(View.GONE);
            binding.wholeFooterLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.arrowImage.setVisibility(View.GONE);
            binding.doneHeading.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
            binding.careRoutineStep.setVisibility(View.GONE);
            binding.careRoutineTitle.setText(getString(R.string.care_plan_new));
            binding.careRoutineCaption.setText("");
            // "5" is one above the preview key "4" and is also what the final save buttons select.
            presenter.selectCategory("5");

        } else if (msg.equals("data")) {
            isLogging = true;
            saveCareLog();
            binding.careRoutineLayout.setVisibility(View.GONE);
            binding.board.setVisibility(View.VISIBLE);
            binding.wholeHeaderLayout.setVisibility(View.GONE);
            binding.wholeFooterLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.arrowImage.setVisibility(View.GONE);
            binding.doneHeading.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
            binding.careRoutineStep.setVisibility(View.GONE);

        } else {
            presenter.refreshCare();
        }
    }

    /**
     * Long toast with the given text.
     */
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the network error toast; any exception, such as getString failing on a fragment that
     * is no longer attached, is swallowed.
     */
    @Override
    public void showLoading() {
        try {
            Toast.makeText(getContext(), getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the internet error toast; the direct requests call it when the device is offline. It
     * has no try guard.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Edit view layout, the same visibility changes as showEditState without setting isLogging or
     * calling the presenter.
     */
    private void showInitialLayout() {
        binding.wholeHeaderLayout.setVisibility(View.VISIBLE);
        binding.wholeFooterLayout.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        binding.arrowImage.setVisibility(View.GONE);
        binding.doneHeading.setVisibility(View.VISIBLE);
        binding.careRoutineSubtitle.setVisibility(View.GONE);
        binding.careRoutineHeadingDescription.setVisibility(View.VISIBLE);
        binding.careRoutineStep.setVisibility(View.VISIBLE);
        binding.doneSavedTitle.setVisibility(View.GONE);
        binding.previewBack.setVisibility(View.GONE);
    }

    /**
     * Log view layout used by showCarePlanWithContent when activities are tracked.
     */
    private void showCompletedLayout() {
        binding.wholeHeaderLayout.setVisibility(View.GONE);
        binding.wholeFooterLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.arrowImage.setVisibility(View.GONE);
        binding.doneHeading.setVisibility(View.GONE);
        binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
        binding.careRoutineStep.setVisibility(View.GONE);
    }

    /**
     * Dispatches every click registered on this fragment by view id; ids without a case do
     * nothing.
     */
    @Override
    public void onClick(View v) {

        int index = v.getId();
        switch (index) {

            // Asks for confirmation before leaving the wizard, and cancel does nothing. On OK the
            // log view appears, the title is reset, the caption emptied and category "5" selected.
            case R.id.SaveButtonFinalStep:
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.you_will_be_taken_care_routine))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isLogging = true;
                                saveCareLog();
                                binding.careRoutineLayout.setVisibility(View.GONE);
                                binding.board.setVisibility(View.VISIBLE);
                                binding.wholeHeaderLayout.setVisibility(View.GONE);
                                binding.wholeFooterLayout.setVisibility(View.VISIBLE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.arrowImage.setVisibility(View.GONE);
                                binding.doneHeading.setVisibility(View.GONE);
                                binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
                                binding.careRoutineStep.setVisibility(View.GONE);
                                binding.careRoutineTitle.setText(getString(R.string.care_plan_new));
                                binding.careRoutineCaption.setVisibility(View.VISIBLE);
                                binding.careRoutineCaption.setText("");
                                presenter.selectCategory("5");
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel_new), null)
                        .show();
                break;

            // Builds a response with plan -1 so handleTreatmentPlan opens the choice dialog even
            // when a plan is already stored.
            case R.id.choose_a_plan: {
                TreatmentPlanResponse planResponse = new TreatmentPlanResponse();
                planResponse.setTreatmentPlan(-1);
                handleTreatmentPlan(planResponse);
                break;
            }

            // Marks the log as edited and not saved, and asks the presenter to refresh without
            // saving for the shown day in yyyy-MM-dd form.
            case R.id.doneLog:
                logEdited = true;
                logSaved = false;
                presenter.refreshCareWithoutSaving(dateFormat.format(currentDate));
                break;

            // skipReload keeps this log view through the next showCarePlanWithContent, and
            // saveResult makes saveCareLog reload instead of falling back to the edit state.
            case R.id.doneTracking:
                skipReload = true;
                binding.unavailableDoctor.setVisibility(View.GONE);
                saveResult = true;
                isLogging = true;
                saveCareLog();
                binding.wholeHeaderLayout.setVisibility(View.GONE);
                binding.wholeFooterLayout.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.arrowImage.setVisibility(View.GONE);
                binding.doneHeading.setVisibility(View.GONE);
                binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
                binding.careRoutineStep.setVisibility(View.GONE);
                break;

            // With the wizard opened, this switches to the edit view and reloads with the flag
            // false; skipReload keeps that view for the next reload. Otherwise the presenter
            // refreshes the plan.
            case R.id.editTracking:
                skipReload = true;
                if (stepOpened) {
                    binding.unavailableDoctor.setVisibility(View.GONE);
                    isLogging = false;
                    presenter.loadMoveForward(selectedStep, false, "", false);
                    binding.wholeHeaderLayout.setVisibility(View.VISIBLE);
                    binding.wholeFooterLayout.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.GONE);
                    binding.arrowImage.setVisibility(View.GONE);
                    binding.doneHeading.setVisibility(View.VISIBLE);
                    binding.careRoutineSubtitle.setVisibility(View.GONE);
                    binding.careRoutineHeadingDescription.setVisibility(View.VISIBLE);
                    binding.careRoutineStep.setVisibility(View.VISIBLE);
                    binding.doneSavedTitle.setVisibility(View.GONE);
                    binding.previewBack.setVisibility(View.GONE);
                } else {
                    presenter.refreshCare();
                }
                break;

            // Asks the presenter to load the care plan and opens the chat screen at the same time,
            // without waiting for that load.
            case R.id.messageDoctorChat: {
                presenter.loadCarePlan();
                Intent intents = new Intent(getContext(), PatientChatActivity.class);
                getContext().startActivity(intents);
                break;
            }

            // Opens step key "1", the same step the step one next button opens.
            case R.id.proceedDrySkin:
                openStepByKey("1");
                break;

            // Step keys run from "0" for the introduction to "4" for the preview; each back button
            // opens the key below its own step and each next button the key above.
            case R.id.stepFiveBackButton:
                openStepByKey("3");
                break;

            // The preview step's save button, registered in onCreateView; it runs the same
            // confirm-and-log flow as SaveButtonFinalStep.
            case R.id.stepFiveSaveButton:
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.you_will_be_taken_care_routine))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isLogging = true;
                                saveCareLog();
                                binding.careRoutineLayout.setVisibility(View.GONE);
                                binding.board.setVisibility(View.VISIBLE);
                                binding.wholeHeaderLayout.setVisibility(View.GONE);
                                binding.wholeFooterLayout.setVisibility(View.VISIBLE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.arrowImage.setVisibility(View.GONE);
                                binding.doneHeading.setVisibility(View.GONE);
                                binding.careRoutineSubtitle.setVisibility(View.VISIBLE);
                                binding.careRoutineStep.setVisibility(View.GONE);
                                binding.careRoutineTitle.setText(getString(R.string.care_plan_new));
                                binding.careRoutineCaption.setVisibility(View.VISIBLE);
                                binding.careRoutineCaption.setText("");
                                presenter.selectCategory("5");
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel_new), null)
                        .show();
                break;

            case R.id.stepFourBackButton:
                openStepByKey("2");
                break;

            // An empty blog id hides the reading link instead of opening it, and a null one leaves
            // everything as it is; steps two to four pass the same marker extra.
            case R.id.stepFourFurtherReading:
                if (stepFourBlog != null) {
                    if (stepFourBlog.equals("")) {
                        binding.stepFourText.setVisibility(View.GONE);
                    } else {
                        binding.stepFourText.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(getContext(), SuggestedReadingActivity.class);
                        intent.putExtra("suggestedReading", stepFourBlog);
                        intent.putExtra("userBlogArticleCarePlanStepTwo", "userBlogArticleCarePlanStepTwo");
                        startActivity(intent);
                    }
                }
                break;

            case R.id.stepFourNextButton:
                openStepByKey("4");
                break;

            // An empty video id hides the video link; any other id opens the player with that id
            // and the care-routine marker extra.
            case R.id.stepFourVideo:
                if (stepFourVimeo.equals("")) {
                    binding.stepFourVideo.setVisibility(View.GONE);
                } else {
                    binding.stepFourVideo.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), VimeoPlayerActivity.class);
                    intent.putExtra("vimeoId", stepFourVimeo);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    getContext().startActivity(intent);
                }
                break;

            case R.id.stepOneNextButton:
                openStepByKey("1");
                break;

            // The thumbnail only opens the player once showWizardSteps has stored a non-empty step
            // one video id.
            case R.id.stepOneVimeoPlayerThumb:
                if (stepOneVimeo != null && !stepOneVimeo.equals("")) {
                    Intent intent = new Intent(getContext(), VimeoPlayerActivity.class);
                    intent.putExtra("vimeoId", stepOneVimeo);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    getContext().startActivity(intent);
                }
                break;

            case R.id.stepThreeBackButton:
                openStepByKey("1");
                break;

            case R.id.stepThreeFurtherReading:
                if (stepThreeBlog != null) {
                    if (stepThreeBlog.equals("")) {
                        binding.stepThreeText.setVisibility(View.GONE);
                    } else {
                        binding.stepThreeText.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(getContext(), SuggestedReadingActivity.class);
                        intent.putExtra("suggestedReading", stepThreeBlog);
                        intent.putExtra("userBlogArticleCarePlanStepTwo", "userBlogArticleCarePlanStepTwo");
                        startActivity(intent);
                    }
                }
                break;

            case R.id.stepThreeNextButton:
                openStepByKey("3");
                break;

            case R.id.stepThreeVideo:
                if (stepThreeVimeo.equals("")) {
                    binding.stepThreeVideo.setVisibility(View.GONE);
                } else {
                    binding.stepThreeVideo.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), VimeoPlayerActivity.class);
                    intent.putExtra("vimeoId", stepThreeVimeo);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    getContext().startActivity(intent);
                }
                break;

            case R.id.stepTwoBackButton:
                openStepByKey("0");
                break;

            case R.id.stepTwoFurtherReading:
                if (stepTwoBlog != null) {
                    if (stepTwoBlog.equals("")) {
                        binding.galleryText.setVisibility(View.GONE);
                    } else {
                        binding.galleryText.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(getContext(), SuggestedReadingActivity.class);
                        intent.putExtra("suggestedReading", stepTwoBlog);
                        intent.putExtra("userBlogArticleCarePlanStepTwo", "userBlogArticleCarePlanStepTwo");
                        startActivity(intent);
                    }
                }
                break;

            case R.id.stepTwoNextButton:
                openStepByKey("2");
                break;

            case R.id.stepTwoVideo:
                if (stepTwoVimeo.equals("")) {
                    binding.galleryTextVideo.setVisibility(View.GONE);
                } else {
                    binding.galleryTextVideo.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), VimeoPlayerActivity.class);
                    intent.putExtra("vimeoId", stepTwoVimeo);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    getContext().startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reacts only to the exact status "Success": it reloads in log mode with "allDone" as the
     * completed marker, which the show methods turn into the all_added toast.
     */
    @Override
    public void showMessage(String status) {
        if (status.equals("Success")) {
            binding.doneSavedTitle.setVisibility(View.GONE);
            isLogging = true;
            presenter.loadMoveForward(selectedStep, true, "allDone", false);
        }
    }

    /**
     * Shows the progress bar while refreshing and hides it otherwise; the list callbacks call it
     * with false when their lists are set.
     */
    @Override
    public void setRefreshing(boolean refreshStatus) {
        binding.loadingProgress.setVisibility(refreshStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Reopens the wizard at the step the server last recorded. Any key other than "5" goes
     * straight to openStepByKey, which only swaps the board for the routine layout when the key is
     * outside "0" to "4".
     */
    @Override
    public void showWizardStatus(CareWizardStatusResponse careWizardStatus) {
        // A finished wizard starts again from the introduction
        if (careWizardStatus.getCareLastStep().equals("5")) {
            openStepByKey("0");
        } else {
            openStepByKey(careWizardStatus.getCareLastStep());
        }
    }

    /**
     * slideNo picks which list entry fills which step: "0" uses entry 0 for the thumbnail and
     * video, and "1" to "3" use the entry of the same index for blog and video links, so the list
     * has to hold at least slideNo plus one entries.
     */
    @Override
    public void showWizardSteps(CareWizardStepsResponse steps, String slideNo) {
        dataItems.clear();
        dataItems = steps.getCareWizardSteps();
        if (slideNo.equals("0")) {
            // The thumbnail path is appended to the API base and fetched with the session token as
            // a header; memory and disk caching are off, so each call reloads it while the loading
            // drawable shows.
            String url = RetrofitClient.atBase("https://api.example/") + steps.getCareWizardSteps().get(0).getVideoThumbnail();
            com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(url, new com.bumptech.glide.load.model.LazyHeaders.Builder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", token)
                    .build());
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true).diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
            com.bumptech.glide.Glide.with(getContext()).load(glideUrl).apply(requestOptions).into(binding.stepOneVimeoPlayerThumb);
            stepOneVimeo = steps.getCareWizardSteps().get(0).getVideoUrl();
            binding.stepOneLayout.invalidate();
        }

        if (slideNo.equals("1")) {
            // A null blog id leaves the link's visibility unchanged, while an empty one hides it.
            stepTwoBlog = steps.getCareWizardSteps().get(1).getBlogArticle();
            if (stepTwoBlog != null) {
                if (stepTwoBlog.equals("")) {
                    binding.galleryText.setVisibility(View.GONE);
                } else {
                    binding.galleryText.setVisibility(View.VISIBLE);
                }
            }
            stepTwoVimeo = steps.getCareWizardSteps().get(1).getVideoUrl();
            if (stepTwoVimeo.equals("")) {
                binding.galleryTextVideo.setVisibility(View.GONE);
            } else {
                binding.galleryTextVideo.setVisibility(View.VISIBLE);
            }
            binding.galleryInnerLayout.invalidate();
        }

        if (slideNo.equals("2")) {
            stepThreeBlog = steps.getCareWizardSteps().get(2).getBlogArticle();
            if (stepThreeBlog != null) {
                if (stepThreeBlog.equals("")) {
                    binding.stepThreeText.setVisibility(View.GONE);
                } else {
                    binding.stepThreeText.setVisibility(View.VISIBLE);
                }
            }
            stepThreeVimeo = steps.getCareWizardSteps().get(2).getVideoUrl();
            if (stepThreeVimeo.equals("")) {
                binding.stepThreeVideo.setVisibility(View.GONE);
            } else {
                binding.stepThreeVideo.setVisibility(View.VISIBLE);
            }
            binding.followListInnerLayout.invalidate();
        }
        if (slideNo.equals("3")) {
            stepFourBlog = steps.getCareWizardSteps().get(3).getBlogArticle();
            if (stepFourBlog != null) {
                if (stepFourBlog.equals("")) {
                    binding.stepFourText.setVisibility(View.GONE);
                } else {
                    binding.stepFourText.setVisibility(View.VISIBLE);
                }
            }
            stepFourVimeo = steps.getCareWizardSteps().get(3).getVideoUrl();
            if (stepFourVimeo.equals("")) {
                binding.stepFourVideo.setVisibility(View.GONE);
            } else {
                binding.stepFourVideo.setVisibility(View.VISIBLE);
            }
            binding.historyInnerLayout.invalidate();
        }
    }

    /**
     * Only slideNo "stepTwo" fills galleryList; any other tag, such as "stepThree", fills
     * followList. Both use the settings CareCategoryAdapter, which receives the presenter so item
     * actions can call back, and the spinner stops at the end.
     */
    @Override
    public void showCarePlan(List<CareCategoriesItemAllData> categories, List<CareActivitiesTrackedItemAllData> activitiesTracked, List<CareActivitiesLogItemAllData> activitiesLog, CarePlanDoctorResponse response, String status, boolean editmode, String completed, boolean recurring, String slideNo) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (slideNo.equals("stepTwo")) {
            binding.galleryList.setVisibility(View.VISIBLE);
            binding.followList.setVisibility(View.GONE);
            binding.historyList.setVisibility(View.GONE);
            binding.galleryList.setLayoutManager(layoutManager);
            listAdapter = new mivatra.ai.tibot.mvp.view.careplan.settings.CareCategoryAdapter(categories, activitiesTracked, response, presenter, getContext(), slideNo);
            binding.galleryList.setAdapter(listAdapter);

        } else {
            binding.followList.setVisibility(View.VISIBLE);
            binding.galleryList.setVisibility(View.GONE);
            binding.historyList.setVisibility(View.GONE);
            binding.followList.setLayoutManager(layoutManager);
            listAdapter = new mivatra.ai.tibot.mvp.view.careplan.settings.CareCategoryAdapter(categories, activitiesTracked, response, presenter, getContext(), slideNo);
            binding.followList.setAdapter(listAdapter);
        }

        setRefreshing(false);
    }

    /**
     * The stored scratch status decides whether the situations list opens expanded with its add
     * control or collapsed behind the up arrow. The arrow and add listeners are bound again on
     * each call so they use the latest situations.
     */
    @Override
    public void showScratchSituations(List<ScratchSituationsItem> response, List<String> trackedList) {
        if (session.getScratchStatus()) {
            binding.historyList.setVisibility(View.VISIBLE);
            binding.followList.setVisibility(View.GONE);
            binding.galleryList.setVisibility(View.GONE);
            binding.upArrow.setVisibility(View.GONE);
            binding.downArrow.setVisibility(View.VISIBLE);
            binding.seeFollowListTitle.setVisibility(View.GONE);
            binding.apiView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The divider is added only once; each call would otherwise stack another decoration
            // on the same list.
            if (binding.historyList.getItemDecorationCount() == 0) {
                binding.historyList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            }
            binding.historyList.setLayoutManager(layoutManager);
            scratchSituationsAdapter = new ScratchAdapter(response, trackedList, presenter, getContext());
            binding.historyList.setAdapter(scratchSituationsAdapter);
        } else {
            binding.historyList.setVisibility(View.GONE);
            binding.followList.setVisibility(View.GONE);
            binding.galleryList.setVisibility(View.GONE);
            binding.upArrow.setVisibility(View.VISIBLE);
            binding.downArrow.setVisibility(View.GONE);
            binding.seeFollowListTitle.setVisibility(View.VISIBLE);
            binding.apiView.setVisibility(View.GONE);
        }
        binding.upArrow.setOnClickListener(view -> showScratchList(response, view));
        binding.downArrow.setOnClickListener(view -> hideScratchList(view));
        binding.apiView.setOnClickListener(view1 -> showAddScratchDialog(view1));
    }

    /**
     * Expands the situations list, stores that state, then fetches the user's tracked ids and
     * builds the adapter from the situations passed in. If the request fails or the device is
     * offline, the list keeps whatever adapter it had.
     */
    private void showScratchList(List<ScratchSituationsItem> response, View view) {
        binding.historyList.setVisibility(View.VISIBLE);
        binding.followList.setVisibility(View.GONE);
        binding.galleryList.setVisibility(View.GONE);
        binding.upArrow.setVisibility(View.GONE);
        binding.downArrow.setVisibility(View.VISIBLE);
        binding.seeFollowListTitle.setVisibility(View.GONE);
        binding.apiView.setVisibility(View.VISIBLE);
        session.setScratchStatus(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (binding.historyList.getItemDecorationCount() == 0) {
            binding.historyList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }
        binding.historyList.setLayoutManager(layoutManager);
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getScratchUserSettings(token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserSettingsResponse>() {
                        @Override
                        public void onSuccess(ScratchUserSettingsResponse response1) {
                            scratchSituationsAdapter = new ScratchAdapter(response, response1.getScratchTracked(), presenter, getContext());
                            binding.historyList.setAdapter(scratchSituationsAdapter);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(getString(R.string.network_error_message));
                        }
                    })
            );
        } else {
            showToast(getString(R.string.internet_error_message));
        }
    }

    /**
     * Collapses the situations list and stores that state so the next showScratchSituations starts
     * collapsed.
     */
    private void hideScratchList(View view) {
        binding.historyList.setVisibility(View.GONE);
        binding.followList.setVisibility(View.GONE);
        binding.galleryList.setVisibility(View.GONE);
        binding.upArrow.setVisibility(View.VISIBLE);
        binding.downArrow.setVisibility(View.GONE);
        binding.seeFollowListTitle.setVisibility(View.VISIBLE);
        binding.apiView.setVisibility(View.GONE);
        session.setScratchStatus(false);
    }

    /**
     * Opens the add-situation dialog; submit sends both fields and cancel only closes it.
     */
    private void showAddScratchDialog(View view1) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.item_scratch_list_add_view);
        EditText situation = dialog.findViewById(R.id.situationAddData);
        EditText tip = dialog.findViewById(R.id.tipAddData);
        Button submit = dialog.findViewById(R.id.submit);
        Button cancel = dialog.findViewById(R.id.cancel);
        submit.setOnClickListener((view) -> {
            submitScratch(situation, tip, dialog, view);
        });
        cancel.setOnClickListener((view) -> {
            dismissDialog(dialog, view);
        });
        dialog.show();
    }

    /**
     * If either field is empty nothing happens and the dialog stays open. Otherwise the situation
     * is sent, the dialog closes, and the defaults and the user's settings are fetched in turn so
     * a new adapter can pair the full situation list with the tracked ids.
     */
    private void submitScratch(EditText situation, EditText tip, Dialog dialog, View view) {
        situationText = situation.getText().toString();
        tipText = tip.getText().toString();
        if (!situationText.equals("") && !tipText.equals("")) {
            ScratchListRequest request = new ScratchListRequest(token, situationText, tipText);
            if (NetworkUtils.isNetworkAvailable()) {
                apiService = RetrofitClient.createService(TibotApi.class);
                disposables.add(apiService.addScratchSituation(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserListResponse>() {
                            @Override
                            public void onSuccess(ScratchUserListResponse response) {
                                dialog.dismiss();
                                // Reload the defaults and the user's tracked situations to refresh the list
                                if (NetworkUtils.isNetworkAvailable()) {
                                    apiService = RetrofitClient.createService(TibotApi.class);
                                    disposables.add(apiService.getScratchDefaults(token)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchDefaultsResponse>() {
                                                @Override
                                                public void onSuccess(ScratchDefaultsResponse response1) {
                                                    if (NetworkUtils.isNetworkAvailable()) {
                                                        apiService = RetrofitClient.createService(TibotApi.class);
                                                        disposables.add(apiService.getScratchUserSettings(token)
                                                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ScratchUserSettingsResponse>() {
                                                                    @Override
                                                                    public void onSuccess(ScratchUserSettingsResponse response2) {
                                                                        scratchSituationsAdapter = new ScratchAdapter(response1.getScratchSituations(), response2.getScratchTracked(), presenter, getContext());
                                                                        binding.historyList.setAdapter(scratchSituationsAdapter);
                                                                        scratchSituationsAdapter.notifyDataSetChanged();
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        // A failure at any stage shows the network toast
                                                                        // through showLoading, and an offline check shows
                                                                        // the internet toast through hideLoading; the list
                                                                        // keeps its old adapter in both cases.
                                                                        showLoading();
                                                                    }
                                                                })
                                                        );
                                                    } else {
                                                        hideLoading();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    showLoading();
                                                }
                                            })
                                    );
                                } else {
                                    hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showLoading();
                            }
                        })
                );
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Closes the given dialog; the view argument only matches the click listener's shape.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Fills the preview: the tracking list with the settings CareCategoryAdapter2, and the scratch
     * list with only the tracked situations, read-only until editing is turned on. An "allDone"
     * completed marker adds the all_added toast.
     */
    @Override
    public void showFullCarePlan(List<CareCategoriesItemAllData> categories, List<CareActivitiesTrackedItemAllData> activitiesTracked, List<CareActivitiesLogItemAllData> activitiesLog, List<ScratchSituationsItem> situationsItems, List<String> trackedList, CarePlanDoctorResponse response, String status, boolean editmode, String completed, boolean recurring) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (completed.equals("allDone")) {
            Toast.makeText(getContext(), getString(R.string.all_added), Toast.LENGTH_SHORT).show();
        }
        binding.careTextStepFourOneList.setLayoutManager(layoutManager);
        scratchTrackingAdapter = new mivatra.ai.tibot.mvp.view.careplan.settings.CareCategoryAdapter2(categories, activitiesTracked, activitiesLog, trackedList, response, presenter, status, editmode, completed, recurring, getContext());
        binding.careTextStepFourOneList.setAdapter(scratchTrackingAdapter);
        // Keep only the situations the user tracks
        List emptyList = new ArrayList<>();
        // The result follows trackedList's order: tracked ids b then a over situations a, b and c
        // give b then a. An id with no match adds nothing, and a duplicate id in either list adds
        // the item again.
        for (int i = 0; i < trackedList.size(); i++) {
            for (int j = 0; j < situationsItems.size(); j++) {
                if (trackedList.get(i).equals(situationsItems.get(j).getId())) {
                    emptyList.add(situationsItems.get(j));
                }
            }
        }
        binding.actionRowLayout.setVisibility(View.VISIBLE);
        binding.photosCountBox.setVisibility(View.VISIBLE);
        // With no tracked situations the placeholder image shows and both edit controls hide.
        if (emptyList.size() == 0) {
            binding.innerLayout.setVisibility(View.GONE);
            binding.pageEdit.setVisibility(View.GONE);
            binding.imageTwo.setVisibility(View.VISIBLE);
        } else {
            binding.innerLayout.setVisibility(View.VISIBLE);
            binding.pageEdit.setVisibility(View.GONE);
            binding.imageTwo.setVisibility(View.GONE);
        }
        LinearLayoutManager helpLayoutManager = new LinearLayoutManager(getContext());
        if (binding.helpNote.getItemDecorationCount() == 0) {
            binding.helpNote.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }
        binding.helpNote.setLayoutManager(helpLayoutManager);
        scratchEditAdapter = new ScratchFinalStepAdapter(emptyList, trackedList, presenter, "editdisable", getContext());
        binding.helpNote.setAdapter(scratchEditAdapter);
        // innerLayout turns editing on and pageEdit turns it off; both rebuild the adapter over
        // the same filtered list, so item changes show only after a reload.
        binding.innerLayout.setOnClickListener(view2 -> enableEditing(emptyList, trackedList, view2));
        binding.pageEdit.setOnClickListener(view2 -> disableEditing(emptyList, trackedList, view2));
        setRefreshing(false);
    }

    /**
     * Swaps to the editable adapter and shows the control that ends editing.
     */
    private void enableEditing(List emptyList, List trackedList, View view2) {
        binding.innerLayout.setVisibility(View.GONE);
        binding.pageEdit.setVisibility(View.VISIBLE);
        scratchEditAdapter = new ScratchFinalStepAdapter(emptyList, trackedList, presenter, "editenable", getContext());
        binding.helpNote.setAdapter(scratchEditAdapter);
    }

    /**
     * Swaps back to the read-only adapter and shows the control that starts editing.
     */
    private void disableEditing(List emptyList, List trackedList, View view2) {
        binding.innerLayout.setVisibility(View.VISIBLE);
        binding.pageEdit.setVisibility(View.GONE);
        scratchEditAdapter = new ScratchFinalStepAdapter(emptyList, trackedList, presenter, "editdisable", getContext());
        binding.helpNote.setAdapter(scratchEditAdapter);
    }

    /**
     * Shows one step: its layout, progress marker, back and next buttons, title and caption, and
     * asks the presenter for its data. Keys "1" to "3" also start their slide pagers; any other
     * key only hides the board and shows the routine layout.
     */
    private void openStepByKey(String step) {
        binding.board.setVisibility(View.GONE);
        RelativeLayout careRoutineLayout = binding.careRoutineLayout;
        careRoutineLayout.setVisibility(View.VISIBLE);
        if (step.equals("0")) {
            binding.galleryInnerLayout.setVisibility(View.GONE);
            binding.followListInnerLayout.setVisibility(View.GONE);
            binding.historyInnerLayout.setVisibility(View.GONE);
            binding.stepFiveLayout.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.stepOneLayout.setVisibility(View.VISIBLE);
            binding.introIndicator.setVisibility(View.GONE);
            binding.stepTwoProgress.setVisibility(View.GONE);
            binding.stepThreeProgress.setVisibility(View.GONE);
            binding.stepFourProgress.setVisibility(View.GONE);
            binding.stepFiveProgress.setVisibility(View.GONE);
            binding.stepOneProgress.setVisibility(View.VISIBLE);
            binding.stepTwoBackButton.setVisibility(View.GONE);
            binding.stepThreeBackButton.setVisibility(View.GONE);
            binding.stepFourBackButton.setVisibility(View.GONE);
            binding.stepFiveBackButton.setVisibility(View.GONE);
            binding.stepOneBackButton.setVisibility(View.VISIBLE);
            binding.stepTwoNextButton.setVisibility(View.GONE);
            binding.stepThreeNextButton.setVisibility(View.GONE);
            binding.stepFourNextButton.setVisibility(View.GONE);
            binding.stepFiveSaveButton.setVisibility(View.GONE);
            binding.stepOneNextButton.setVisibility(View.VISIBLE);
            binding.careRoutineTitle.setText(getString(R.string.introduction_new));
            binding.careRoutineCaption.setVisibility(View.VISIBLE);
            binding.careRoutineCaption.setText(getString(R.string.setp_one_to_five));
            // The introduction resets activity "0" and selects category "0"; no pager or list
            // request is made here.
            presenter.resetActivity("0");
            presenter.selectCategory("0");

        } else if (step.equals("1")) {
            binding.stepOneLayout.setVisibility(View.GONE);
            binding.followListInnerLayout.setVisibility(View.GONE);
            binding.historyInnerLayout.setVisibility(View.GONE);
            binding.stepFiveLayout.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.galleryInnerLayout.setVisibility(View.VISIBLE);
            binding.introIndicator.setVisibility(View.GONE);
            binding.stepOneProgress.setVisibility(View.GONE);
            binding.stepThreeProgress.setVisibility(View.GONE);
            binding.stepFourProgress.setVisibility(View.GONE);
            binding.stepFiveProgress.setVisibility(View.GONE);
            binding.stepTwoProgress.setVisibility(View.VISIBLE);
            binding.stepOneBackButton.setVisibility(View.GONE);
            binding.stepThreeBackButton.setVisibility(View.GONE);
            binding.stepFourBackButton.setVisibility(View.GONE);
            binding.stepFiveBackButton.setVisibility(View.GONE);
            binding.stepTwoBackButton.setVisibility(View.VISIBLE);
            binding.stepOneNextButton.setVisibility(View.GONE);
            binding.stepThreeNextButton.setVisibility(View.GONE);
            binding.stepFourNextButton.setVisibility(View.GONE);
            binding.stepFiveSaveButton.setVisibility(View.GONE);
            binding.stepTwoNextButton.setVisibility(View.VISIBLE);
            binding.careRoutineTitle.setText(getString(R.string.dry_skin_care_new));
            binding.careRoutineCaption.setVisibility(View.VISIBLE);
            binding.careRoutineCaption.setText(getString(R.string.step_two_to_five));
            setupStepTwoPager();
            presenter.resetActivity("1");
            isLogging = false;
            // isLogging is cleared so reloads use the edit list; the "stepTwo" tag matches the
            // slideNo that showCarePlan routes into galleryList.
            presenter.saveActivityNoLimit(selectedStep, false, "", false, "stepTwo");
            presenter.selectCategory("1");

        } else if (step.equals("2")) {
            binding.stepOneLayout.setVisibility(View.GONE);
            binding.galleryInnerLayout.setVisibility(View.GONE);
            binding.historyInnerLayout.setVisibility(View.GONE);
            binding.stepFiveLayout.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.followListInnerLayout.setVisibility(View.VISIBLE);
            binding.introIndicator.setVisibility(View.GONE);
            binding.stepOneProgress.setVisibility(View.GONE);
            binding.stepTwoProgress.setVisibility(View.GONE);
            binding.stepFourProgress.setVisibility(View.GONE);
            binding.stepFiveProgress.setVisibility(View.GONE);
            binding.stepThreeProgress.setVisibility(View.VISIBLE);
            binding.stepOneBackButton.setVisibility(View.GONE);
            binding.stepTwoBackButton.setVisibility(View.GONE);
            binding.stepFourBackButton.setVisibility(View.GONE);
            binding.stepFiveBackButton.setVisibility(View.GONE);
            binding.stepThreeBackButton.setVisibility(View.VISIBLE);
            binding.stepOneNextButton.setVisibility(View.GONE);
            binding.stepTwoNextButton.setVisibility(View.GONE);
            binding.stepFourNextButton.setVisibility(View.GONE);
            binding.stepFiveSaveButton.setVisibility(View.GONE);
            binding.stepThreeNextButton.setVisibility(View.VISIBLE);
            binding.careRoutineTitle.setText(getString(R.string.treatment_new));
            binding.careRoutineCaption.setVisibility(View.VISIBLE);
            binding.careRoutineCaption.setText(getString(R.string.step_three_to_five));
            setupStepThreePager();
            presenter.resetActivity("2");
            isLogging = false;
            // The "stepThree" tag is not "stepTwo", so showCarePlan routes this step's list into
            // followList.
            presenter.saveActivityNoLimit(selectedStep, false, "", false, "stepThree");
            presenter.selectCategory("2");

        } else if (step.equals("3")) {
            binding.stepOneLayout.setVisibility(View.GONE);
            binding.galleryInnerLayout.setVisibility(View.GONE);
            binding.followListInnerLayout.setVisibility(View.GONE);
            binding.stepFiveLayout.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.historyInnerLayout.setVisibility(View.VISIBLE);
            binding.introIndicator.setVisibility(View.GONE);
            binding.stepOneProgress.setVisibility(View.GONE);
            binding.stepTwoProgress.setVisibility(View.GONE);
            binding.stepThreeProgress.setVisibility(View.GONE);
            binding.stepFiveProgress.setVisibility(View.GONE);
            binding.stepFourProgress.setVisibility(View.VISIBLE);
            binding.stepOneBackButton.setVisibility(View.GONE);
            binding.stepTwoBackButton.setVisibility(View.GONE);
            binding.stepThreeBackButton.setVisibility(View.GONE);
            binding.stepFiveBackButton.setVisibility(View.GONE);
            binding.stepFourBackButton.setVisibility(View.VISIBLE);
            binding.stepOneNextButton.setVisibility(View.GONE);
            binding.stepTwoNextButton.setVisibility(View.GONE);
            binding.stepThreeNextButton.setVisibility(View.GONE);
            binding.stepFiveSaveButton.setVisibility(View.GONE);
            binding.stepFourNextButton.setVisibility(View.VISIBLE);
            binding.careRoutineTitle.setText(getString(R.string.scratch_control_new));
            binding.careRoutineCaption.setVisibility(View.VISIBLE);
            binding.careRoutineCaption.setText(getString(R.string.step_four_to_five));
            setupStepFourPager();
            presenter.resetActivity("3");
            // The scratch step asks the presenter for the situations that showScratchSituations
            // displays.
            presenter.loadScratchSituations();
            presenter.selectCategory("3");

        } else if (step.equals("4")) {
            binding.stepOneLayout.setVisibility(View.GONE);
            binding.galleryInnerLayout.setVisibility(View.GONE);
            binding.followListInnerLayout.setVisibility(View.GONE);
            binding.historyInnerLayout.setVisibility(View.GONE);
            binding.careRoutineSubtitle.setVisibility(View.GONE);
            binding.stepFiveLayout.setVisibility(View.VISIBLE);
            binding.introIndicator.setVisibility(View.GONE);
            binding.stepOneProgress.setVisibility(View.GONE);
            binding.stepTwoProgress.setVisibility(View.GONE);
            binding.stepThreeProgress.setVisibility(View.GONE);
            binding.stepFourProgress.setVisibility(View.GONE);
            binding.stepFiveProgress.setVisibility(View.VISIBLE);
            binding.stepOneBackButton.setVisibility(View.GONE);
            binding.stepTwoBackButton.setVisibility(View.GONE);
            binding.stepThreeBackButton.setVisibility(View.GONE);
            binding.stepFourBackButton.setVisibility(View.GONE);
            binding.stepFiveBackButton.setVisibility(View.VISIBLE);
            binding.stepOneNextButton.setVisibility(View.GONE);
            binding.stepTwoNextButton.setVisibility(View.GONE);
            binding.stepThreeNextButton.setVisibility(View.GONE);
            binding.stepFourNextButton.setVisibility(View.GONE);
            binding.stepFiveSaveButton.setVisibility(View.VISIBLE);
            binding.careRoutineTitle.setText(getString(R.string.preview_new));
            binding.careRoutineCaption.setVisibility(View.VISIBLE);
            binding.careRoutineCaption.setText(getString(R.string.step_five_to_five));
            // The preview loads the tracked plan with the flag true for showFullCarePlan to
            // display.
            presenter.loadPreview(selectedStep, true, "", false);
            presenter.selectCategory("4");
        }
    }

    /**
     * Registers for events when the fragment starts; sticky events already posted are delivered
     * during this registration.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    /**
     * Sticky and on the main thread, so the last TextHolder posted is delivered again at each
     * onStart registration; only planType is updated from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void forwardToCarePlanPage(TextHolder textHolder) {
        planType = textHolder.getText();
        if (!planType.equals("0") && !planType.equals("1")) {
            planType.equals("2");
        }
        planType.equals("3");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters after the fragment stops, pairing with onStart so each start registers once.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The timers' runnables move pagers held by the binding, so all three are cancelled before the
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (stepTwoTimer != null) {
            stepTwoTimer.cancel();
        }
        if (stepThreeTimer != null) {
            stepThreeTimer.cancel();
        }
        if (stepFourTimer != null) {
            stepFourTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * clear disposes every pending request so no callback touches views after the fragment is
     * gone, and leaves the container usable.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Unless skipReload is set, tracked activities decide the mode: none gives the edit layout
     * with isLogging false, any gives the log layout with isLogging true. isLogging then picks the
     * footer list with content metadata or the header list, and "allDone" toasts only in log mode.
     */
    @Override
    public void showCarePlanWithContent(List<CareCategoriesItemAllData> categories, List<CareActivitiesTrackedItemAllData> activitiesTracked, List<CareActivitiesLogItemAllData> activitiesLog, List<ContentMetaAllData> data, CarePlanDoctorResponse response, String status, boolean editmode, String completed, boolean recurring) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // A manual switch between edit and log mode keeps the chosen mode for one reload
        if (!skipReload) {
            if (activitiesTracked.size() == 0) {
                isLogging = false;
                showInitialLayout();
            } else {
                isLogging = true;
                showCompletedLayout();
            }
        } else {
            // The flag is cleared, so the reload after this one again derives the layout from the
            // tracked activities.
            skipReload = false;
        }
        binding.unavailableDoctor.setVisibility(View.VISIBLE);
        if (isLogging) {
            if (completed.equals("allDone")) {
                Toast.makeText(getContext(), getString(R.string.all_added), Toast.LENGTH_SHORT).show();
            }
            binding.wholeFooterLayout.setLayoutManager(layoutManager);
            trackingAdapter = new CareCategoryAdapter2(categories, activitiesTracked, activitiesLog, data, response, presenter, status, editmode, completed, recurring, getContext());
            binding.wholeFooterLayout.setAdapter(trackingAdapter);
            setRefreshing(false);
        } else {
            binding.wholeHeaderLayout.setLayoutManager(layoutManager);
            careListAdapter = new CareCategoryAdapter(categories, activitiesTracked, response, presenter, getContext());
            binding.wholeHeaderLayout.setAdapter(careListAdapter);
            setRefreshing(false);
        }
    }

    /**
     * Nothing is selected only when the spinner's data empties; the marker keeps its last colour.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Pages for step four's slides; each page is a view inflated from stepFourLayouts and returned
     * as its own key, so isViewFromObject compares identity and destroyItem removes that same
     * view.
     */
    public class StepFourPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater comes from the fragment's context on each call, so pages can only be
            // built while the fragment is attached.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(stepFourLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            // Reads the array that setupStepFourPager fills before attaching this adapter.
            return stepFourLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    /**
     * Same page handling as StepFourPagerAdapter over stepThreeLayouts.
     */
    public class StepThreePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(stepThreeLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return stepThreeLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    /**
     * Same page handling as StepFourPagerAdapter over stepTwoLayouts.
     */
    public class StepTwoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(stepTwoLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return stepTwoLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }
}
