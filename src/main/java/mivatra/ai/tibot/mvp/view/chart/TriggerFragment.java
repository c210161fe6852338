/*
 * Runs a trigger screen with two modes, chosen by trackingStarted. In setup mode the trigger
 * categories fill triggerCategoryRecycler. In per-day logging mode they fill
 * loggingCategoryRecycler, and showTriggers fills whichever one applies when the presenter reports
 * back. The day is held in the static selectedDate and is moved by arrows or a date dialog; each
 * move asks the API again whether logging is enabled for that day. A gallery or camera photo goes
 * through PhotoStore to ImageUploadApi, and a successful upload fetches that day's food log and
 * swaps in a food layout with a popup for adding untracked triggers.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.TriggerLogBaseBinding;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.callback.store.PhotoStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.presenter.TriggerPresenter;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.api2.ImageUploadApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FinalFoodAnalysisItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodLogResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodImageListResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodResultItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLoggingEnabledResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggersFoodResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.PatientChatActivity;
import mivatra.ai.tibot.mvp.view.activity.PreviewDisplay;
import mivatra.ai.tibot.mvp.view.trigger.FoodLogAdapter;
import mivatra.ai.tibot.mvp.view.trigger.TriggerActionListener;
import mivatra.ai.tibot.mvp.view.trigger.TriggerAdapter;
import mivatra.ai.tibot.mvp.view.trigger.TriggerCategoryAdapter;
import mivatra.ai.tibot.mvp.view.trigger.TriggerCategoryAdapter2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plays three roles at once: click listener for its own buttons, the view that TriggerPresenter
 * reports to, and the TriggerActionListener whose callbacks (add, refresh, camera, gallery,
 * triggers saved) this class also calls on itself.
 */
public class TriggerFragment extends Fragment implements View.OnClickListener, TriggerContract.TriggerView, TriggerActionListener {
    private TriggerLogBaseBinding binding;

    private FoodLogAdapter foodLogAdapter;
    private TriggerCategoryAdapter categoryAdapter;
    private TriggerAdapter popupAdapter;
    private TriggerCategoryAdapter2 triggerListAdapter;
    private TriggerContract.TriggerPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Request code for the gallery pick. onActivityResult tells the gallery result from the camera
     * result only by this value, so it has to stay different from CAMERA_REQUEST.
     */
    private static int PICK_IMAGE_REQUEST_CODE = 1;
    /**
     * Written by BitmapLoadTask on its background thread; imageBytes is then read in onPostExecute
     * to decide between a size warning, a save, or an error toast.
     */
    private Bitmap selectedBitmap;
    private AppPreferences session;
    private byte[] imageBytes;
    private String imagePath;
    private String selectedDateText;
    private Calendar calendar;

    /**
     * True while the logging mode is shown and false in setup mode. showTriggers reads it to pick
     * the recycler and adapter, so each caller sets it before the presenter call whose result
     * should land in that mode.
     */
    Boolean trackingStarted = false;

    /**
     * Static, so it is shared by every instance of this fragment. initDatePicker sets it to now.
     * checkTriggerLogging and selectTrigger format it, so each of them needs it to be non-null;
     * uploadFoodImage uses the current day while it is null.
     */
    public static Date selectedDate;

    private TibotApi api;
    /**
     * Filled in onCreate by URL-encoding session values. accessToken is sent with every API call
     * and image request here, and it stays null if its encoding step threw.
     */
    private String encodedAccountId, encodedDeviceId, encodedAppVersion, accessToken;

    public static String defaultTriggerId = "0";
    private String pendingText = "";
    private boolean logInProgress = false;
    private boolean logRequested = false;
    /**
     * Each Retrofit request made here is added to this container. Clearing it in onDestroyView
     * disposes callbacks that would otherwise touch binding after the view is gone.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    private String searchText = "";
    private String foodName = "";
    private String foodLogId = "";
    private List<FoodResultItem> foodResults = new ArrayList<>();
    /**
     * Cleared and refilled in place from each food log response, so the list object handed to
     * FoodLogAdapter and TriggerAdapter stays the same across reloads.
     */
    private List<FinalFoodAnalysisItem> finalFoodItems= new ArrayList<>();

    /**
     * Refilled by the popup's all-data request. trackedItems is also the list that onUploadResult
     * passes on to onTriggersSaved.
     */
    private List<TriggerCategoriesItemAllData> categories= new ArrayList<>();
    private List<TriggerTrackedItemAllData> trackedItems= new ArrayList<>();
    private List<UserTriggerLogItemAllData> userTriggerLogs= new ArrayList<>();


    /**
     * Used only by the popup: triggerList is pointed at the first category's list, and
     * untrackedTriggers collects the entries not already in the food log.
     */
    private List<TriggerListItemAllData> triggerList = new ArrayList<>();
    private List<TriggerListItemAllData> untrackedTriggers = new ArrayList<>();

    /**
     * Locale.US keeps month names and digits in one fixed form whatever the device locale is. The
     * display pattern spells out the month name; the API pattern gives zero-padded year-month-day
     * numbers.
     */
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Takes no arguments; all state comes from AppPreferences and the presenter once the fragment
     * is created.
     */
    public static TriggerFragment newInstance() {
        return new TriggerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must be ready before onCreateView, which reads several of its flags to
        // choose the first screen.
        session = AppPreferences.getInstance(getContext());

        // If any encode step throws, the steps after it are skipped and those fields stay null;
        // the exception is swallowed and the fragment carries on.
        try {
            encodedAccountId = URLEncoder.encode(session.getChatId(), "UTF-8");
            encodedDeviceId = URLEncoder.encode(session.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            accessToken = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception e) {
            //nothing to do;
        }
        // Built here, before onCreateView, because the view setup calls the presenter right away.
        // It receives this fragment as its view.
        presenter = new TriggerPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through data binding; attachToRoot is false because the fragment manager
        // attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trigger, container, false);
        binding.doneTrackingButton.setOnClickListener(this);
        binding.editTrackingButton.setOnClickListener(this);
        binding.doneLogButton.setOnClickListener(this);
        binding.foodIngredientAdd.setOnClickListener(this);
        binding.log_selected.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.foodBackButton.setOnClickListener(this);

        binding.messageDoctorChat.setOnClickListener(this);
        // A connected doctor shows the chat entry and tells the presenter to stop triggers. The
        // feature checks below still run either way.
        if (session.getDoctorConnected()) {
            binding.doctorChat.setVisibility(View.VISIBLE);
            presenter.stopTriggers();
        } else {
            binding.doctorChat.setVisibility(View.GONE);
        }

        if (!session.getFeatureDisabled()) {
            binding.featureDisable.setVisibility(View.GONE);
            binding.editTrackingButton.setVisibility(View.VISIBLE);
            binding.triggerLayout.setVisibility(View.VISIBLE);

            // With the photo-transfer flag set, the photo already held in PhotoStore is uploaded
            // instead of refreshing triggers. The flag is then cleared, so the next view creation
            // refreshes normally.
            if (!session.getPhotoTransferTriggers()) {
                presenter.refreshTriggers();
                initDatePicker();
            } else {
                // Runs before initDatePicker. Because selectedDate is static, the upload may use a
                // day left by an earlier instance, or today if none was ever set.
                uploadFoodImage();
                initDatePicker();
                session.setPhotoTransferTriggers(false);
            }
        } else {

            binding.featureDisable.setVisibility(View.VISIBLE);
            binding.editTrackingButton.setVisibility(View.GONE);
            binding.triggerLayout.setVisibility(View.GONE);
        }

        // A view receives key events only while it has focus, so the root is made focusable and
        // focused before the back-key listener is attached.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            // Acts on key-up only, so one back press starts LandingActivity once. Returning true
            // consumes the event before the normal back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
                Intent intent=new Intent(getContext(), LandingActivity.class);
                startActivity(intent);
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onAddClick() {
        trackingStarted = false;
        presenter.saveTrigger("0", false,"");
        binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
        binding.triggerFoodLayout.setVisibility(View.GONE);
        binding.triggerCategoryRecycler.setVisibility(View.VISIBLE);
        binding.loggingCategoryRecycler.setVisibility(View.GONE);
        binding.loggedWeatherTitle.setVisibility(View.GONE);
        binding.loggedWeatherSubTitle.setVisibility(View.GONE);
        binding.dateLayout.setVisibility(View.GONE);
        binding.doneTrackingButton.setVisibility(View.VISIBLE);
        binding.editTrackingButton.setVisibility(View.GONE);
        binding.tipsTrackText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Switches to logging mode and rechecks whether logging is enabled for selectedDate. The
        // same visibility set is repeated in the doneTracking case, in showFoodLogForDate and in
        // resetToTrackingState.
        trackingStarted = true;
        checkTriggerLogging();
        binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
        binding.triggerFoodLayout.setVisibility(View.GONE);
        binding.triggerCategoryRecycler.setVisibility(View.GONE);
        binding.loggingCategoryRecycler.setVisibility(View.VISIBLE);
        binding.loggedWeatherTitle.setVisibility(View.VISIBLE);
        binding.loggedWeatherSubTitle.setVisibility(View.VISIBLE);
        binding.dateLayout.setVisibility(View.VISIBLE);
        binding.doneTrackingButton.setVisibility(View.GONE);
        binding.editTrackingButton.setVisibility(View.VISIBLE);
        binding.tipsTrackText.setVisibility(View.GONE);

    }
    /**
     * Asks the API whether logging is enabled for selectedDate, formatted as yyyy-MM-dd, then
     * styles the done-log button and calls saveTrigger with that flag. A new Retrofit service is
     * created on each call.
     */
    private void checkTriggerLogging() {


        if (NetworkUtils.isNetworkAvailable()) {
            api = RetrofitClient.createService(TibotApi.class);
            subscriptions.add(api.getTriggerLoggingEnabled(accessToken, apiDateFormat.format(selectedDate))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<TriggerLoggingEnabledResponse>() {
                        @Override
                        public void onSuccess(TriggerLoggingEnabledResponse response) {
                            // Enabled: the button is shown, clickable and blue, and saveTrigger
                            // gets true. The tip text is updated but stays hidden.
                            if (response.isTriggerLoggingEnabled()) {
                                binding.tipsDoneLogText.setVisibility(View.GONE);
                                binding.tipsDoneLogText.setText(getString(R.string.start_log_done_text));
                                binding.doneLogButton.setVisibility(View.VISIBLE);
                                binding.doneLogButton.setEnabled(true);
                                binding.doneLogButton.setTextColor(Color.parseColor("#2d9cdb"));
                                presenter.saveTrigger("0", true,"");

                            } else {
                                // Disabled: the button stays visible but greyed, bold and not
                                // clickable, and saveTrigger gets false.
                                binding.tipsDoneLogText.setVisibility(View.GONE);
                                binding.tipsDoneLogText.setText(getString(R.string.disbaled_text));
                                binding.doneLogButton.setVisibility(View.VISIBLE);
                                binding.doneLogButton.setEnabled(false);
                                binding.doneLogButton.setTextColor(Color.DKGRAY);
                                binding.doneLogButton.setTypeface(Typeface.DEFAULT_BOLD);
                                presenter.saveTrigger("0", false,"");

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only printed, so the button keeps whatever state it had
                            // before the request.
                            e.printStackTrace();

                        }
                    }));
        } else {
            // Offline: only a toast is shown, and saveTrigger is not called.
            showToast(getString(R.string.internet_error_message));
        }
    }
    /**
     * Same flow as checkTriggerLogging, but the date string is used as given and is passed on to
     * the four-argument saveTrigger. showFoodLogForDate calls it with the session food date.
     */
    private void checkTriggerLoggingForDate(String date) {


        if (NetworkUtils.isNetworkAvailable()) {
            api = RetrofitClient.createService(TibotApi.class);
            subscriptions.add(api.getTriggerLoggingEnabled(accessToken, date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<TriggerLoggingEnabledResponse>() {
                        @Override
                        public void onSuccess(TriggerLoggingEnabledResponse response) {
                            if (response.isTriggerLoggingEnabled()) {
                                binding.tipsDoneLogText.setVisibility(View.GONE);
                                binding.tipsDoneLogText.setText(getString(R.string.start_log_done_text));
                                binding.doneLogButton.setVisibility(View.VISIBLE);
                                binding.doneLogButton.setEnabled(true);
                                binding.doneLogButton.setTextColor(Color.parseColor("#2d9cdb"));
                                presenter.saveTrigger("0", true,"", date);

                            } else {
                                binding.tipsDoneLogText.setVisibility(View.GONE);
                                binding.tipsDoneLogText.setText(getString(R.string.disbaled_text));
                                binding.doneLogButton.setVisibility(View.VISIBLE);
                                binding.doneLogButton.setEnabled(false);
                                binding.doneLogButton.setTextColor(Color.DKGRAY);
                                binding.doneLogButton.setTypeface(Typeface.DEFAULT_BOLD);
                                presenter.saveTrigger("0", false,"", date);

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                        }
                    }));
        } else {
            showToast(getString(R.string.internet_error_message));
        }
    }

    /**
     * Resets both calendar and selectedDate to the current moment, time of day included. Every
     * view creation therefore starts on today, replacing the day an earlier instance left in the
     * static field.
     */
    private void initDatePicker() {
        calendar = Calendar.getInstance();
        selectedDate = Calendar.getInstance().getTime();
        binding.datePicker.setText(displayDateFormat.format(selectedDate));
        binding.datePicker.setOnClickListener(this::showDatePicker);
        binding.dateLeft.setOnClickListener(this::selectPreviousDay);
        binding.dateRight.setOnClickListener(this::selectNextDay);
    }

    /**
     * Opens at calendar, which only this dialog updates; the arrow buttons move selectedDate
     * alone. After arrow moves, the dialog still opens at the last dialog-picked day or at the day
     * set in initDatePicker. Future days cannot be chosen.
     */
    private void showDatePicker(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Steps back one day and keeps the time of day. There is no lower bound.
     */
    private void selectPreviousDay(View view) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        cal.add(Calendar.DATE, -1);
        selectedDate = cal.getTime();
        binding.datePicker.setText(displayDateFormat.format(selectedDate));
        onRefresh();
    }

    /**
     * Allows a step forward only when selectedDate is not after this moment minus one day.
     * Example: opened at 09:00 on day D, moved back to D-1 09:00, and pressed at 12:00; the limit
     * is D-1 12:00, which is not before D-1 09:00, so it moves to D 09:00. Pressing again does
     * nothing, since D 09:00 is after the limit.
     */
    private void selectNextDay(View view) {
        Calendar cal = Calendar.getInstance();
        Calendar cur = Calendar.getInstance();
        cur.setTime(Calendar.getInstance().getTime());
        cur.add(Calendar.DATE, -1);
        Date curDate = cur.getTime();
        if (selectedDate.after(curDate)) {
            //do nothing
        } else {
            cal.setTime(selectedDate);
            cal.add(Calendar.DATE, 1);
            selectedDate = cal.getTime();
            binding.datePicker.setText(displayDateFormat.format(selectedDate));
            onRefresh();
        }
    }

    /**
     * DatePicker months are zero-based, like Calendar.MONTH, so the values are copied unchanged.
     * The hour and minute of calendar are left as they were.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            onDateSelected();
        }
    };

    /**
     * Copies the picked day into selectedDate and refreshes, which rechecks logging for the new
     * day.
     */
    private void onDateSelected() {
        selectedDateText = displayDateFormat.format(calendar.getTime());
        binding.datePicker.setText(displayDateFormat.format(calendar.getTime()));
        selectedDate = calendar.getTime();
        onRefresh();
    }


    /**
     * Any presenter error sends the screen back to logging mode and rechecks the day, whatever
     * mode it was in.
     */
    @Override
    public void showError(String error) {
        onRefresh();
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The loading hooks of the view contract answer only with toasts; visible progress is driven
     * by setRefreshing and setOverlayVisible.
     */
    @Override
    public void showLoading() {
        Toast.makeText(getContext(), getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        Toast.makeText(getContext(), getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }


    @Override
    public void showUnreadMessages(MessageUnreadResponse unreadResponse) {
        // The badge is set only when there are unread messages. A later empty or null list leaves
        // the earlier count on screen.
        if (unreadResponse.getData() != null && unreadResponse.getData().size() != 0) {
            binding.notificationCount.setVisibility(View.VISIBLE);
            binding.notificationCount.setText(String.valueOf(unreadResponse.getData().size()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same transition as onRefresh: enter logging mode and recheck selectedDate.
            case R.id.doneTracking:
                trackingStarted = true;
                checkTriggerLogging();
                binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
                binding.triggerFoodLayout.setVisibility(View.GONE);
                binding.triggerCategoryRecycler.setVisibility(View.GONE);
                binding.loggingCategoryRecycler.setVisibility(View.VISIBLE);
                binding.loggedWeatherTitle.setVisibility(View.VISIBLE);
                binding.loggedWeatherSubTitle.setVisibility(View.VISIBLE);
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.doneTrackingButton.setVisibility(View.GONE);
                binding.editTrackingButton.setVisibility(View.VISIBLE);
                binding.tipsTrackText.setVisibility(View.GONE);
                break;
            // Same transition as onAddClick, and it also hides the done-log tip and button that
            // logging mode may have shown.
            case R.id.editTracking:
                trackingStarted = false;
                presenter.saveTrigger("0", false,"");
                binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
                binding.triggerFoodLayout.setVisibility(View.GONE);
                binding.triggerCategoryRecycler.setVisibility(View.VISIBLE);
                binding.loggingCategoryRecycler.setVisibility(View.GONE);
                binding.loggedWeatherTitle.setVisibility(View.GONE);
                binding.loggedWeatherSubTitle.setVisibility(View.GONE);
                binding.dateLayout.setVisibility(View.GONE);
                binding.doneTrackingButton.setVisibility(View.VISIBLE);
                binding.editTrackingButton.setVisibility(View.GONE);
                binding.tipsTrackText.setVisibility(View.VISIBLE);
                binding.tipsDoneLogText.setVisibility(View.GONE);
                binding.doneLogButton.setVisibility(View.GONE);
                break;
            case R.id.doneLog:
                // Only these two flags are written here. The presenter then receives selectedDate
                // in API form, so selectedDate must be non-null.
                logRequested = true;
                logInProgress = false;
                presenter.selectTrigger(apiDateFormat.format(selectedDate));
                break;
            // These three cases go back to logging mode for the session food date, not for
            // selectedDate. selectedDate is left unchanged, so a later arrow press moves from it
            // and not from the date now shown in the label.
            case R.id.log_selected:
                binding.foodBackButton.setVisibility(View.GONE);
                String formattedDate = AppUtils.formatDisplayDate(session.getFoodDate());
                binding.datePicker.setText(formattedDate);
                showFoodLogForDate(session.getFoodDate());
                break;
            case R.id.FoodBackButton:
                binding.foodBackButton.setVisibility(View.GONE);
                String newFormat = AppUtils.formatDisplayDate(session.getFoodDate());
                binding.datePicker.setText(newFormat);
                showFoodLogForDate(session.getFoodDate());
                break;

            case R.id.cancel:
                binding.foodBackButton.setVisibility(View.GONE);
                String dateFormatNew = AppUtils.formatDisplayDate(session.getFoodDate());
                binding.datePicker.setText(dateFormatNew);
                showFoodLogForDate(session.getFoodDate());
                break;
            case R.id.messageDoctorChat:
                // The presenter is told to load triggers before the chat activity starts.
                presenter.loadTriggers();
                Intent intent = new Intent(getContext(), PatientChatActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Same visibility set as onRefresh, but the logging check uses the given date string instead
     * of selectedDate.
     */
    private void showFoodLogForDate(String date) {
        trackingStarted = true;
        checkTriggerLoggingForDate(date);
        binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
        binding.triggerFoodLayout.setVisibility(View.GONE);
        binding.triggerCategoryRecycler.setVisibility(View.GONE);
        binding.loggingCategoryRecycler.setVisibility(View.VISIBLE);
        binding.loggedWeatherTitle.setVisibility(View.VISIBLE);
        binding.loggedWeatherSubTitle.setVisibility(View.VISIBLE);
        binding.dateLayout.setVisibility(View.VISIBLE);
        binding.doneTrackingButton.setVisibility(View.GONE);
        binding.editTrackingButton.setVisibility(View.VISIBLE);
        binding.tipsTrackText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Reacts only to the exact, case-sensitive text "Success"; any other message is ignored,
        // and a null message throws. It passes "allDone", the marker string that showTriggers
        // checks its isSearch argument against.
        if (message.equals("Success")) {
            binding.tipsDoneLogText.setVisibility(View.GONE);
            trackingStarted = true;
            presenter.saveTrigger("0", true,"allDone");
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before super.onDestroy, and only after onDestroyView has
        // already cleared this fragment's own requests.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests but keeps the container usable, so a view created
        // again later for the same fragment can still add to it.
        subscriptions.clear();
        binding.triggerCategoryRecycler.setAdapter(null);
        super.onDestroyView();
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // Small list spinner; showTriggers hides it once an adapter is set.
        binding.trigger_list_progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public void setOverlayVisible(boolean visible) {
        // Full upload overlay. It is shown before an upload and hidden on each outcome of the
        // upload and of the food log request.
        binding.image_upload_progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTriggers(FoodImageListResponse triggerList, List<TriggerCategoriesItemAllData> categories,
                             List<TriggerTrackedItemAllData> triggersTracked, List<UserTriggerLogItemAllData> triggersUserTrigger,
                             TriggerDoctorResponse doctorDetails, String message, boolean isEnabled,String isSearch) {
        // A new layout manager is made on each call because a LayoutManager can be attached to
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        if (trackingStarted) {
            // The toast appears only in logging mode; a null isSearch would throw here.
            if(isSearch.equals("allDone"))
            {
                Toast.makeText(getContext(),getString(R.string.all_added),Toast.LENGTH_SHORT).show();

            }
            binding.loggingCategoryRecycler.setLayoutManager(linearLayoutManager);
            // A new adapter replaces the old one on each call. It gets the food data from the
            // response, both trigger lists, the presenter and this fragment as action listener.
            categoryAdapter = new TriggerCategoryAdapter(triggerList.getFoodData(), categories, triggersTracked, triggersUserTrigger, doctorDetails, presenter, this, message,isEnabled,isSearch, getContext());
            binding.loggingCategoryRecycler.setAdapter(categoryAdapter);
            setRefreshing(false);
        } else {
            // Setup mode uses the second adapter, which gets only categories, tracked triggers and
            // doctor details.
            binding.triggerCategoryRecycler.setLayoutManager(linearLayoutManager);
            triggerListAdapter = new TriggerCategoryAdapter2(categories, triggersTracked, doctorDetails, presenter, getContext());
            binding.triggerCategoryRecycler.setAdapter(triggerListAdapter);
            setRefreshing(false);
        }
    }

    /**
     * Camera request code; it has to differ from PICK_IMAGE_REQUEST_CODE.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Resolves the picked image to a file path through the MediaStore DATA column, decodes it, and
     * re-encodes it as JPEG at quality 100. Fields written in doInBackground are read in
     * onPostExecute, which AsyncTask runs on the main thread after the background step. Any
     * failure is swallowed and clears imageBytes, so a failed attempt stores nothing.
     */
    private class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private Uri imageUri;

        BitmapLoadTask(Uri imageUri) {
            this.imageUri = imageUri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the fragment field so onPostExecute can dismiss it. It can be cancelled by
            // the user, but that only closes the dialog and does not stop the task.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.processing_please_wait));
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // A null cursor, a missing row or a missing DATA column all throw inside the outer
                // try, and so end with imageBytes set to null.
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // decodeFile returns null when the file cannot be decoded, and the compress call
                // then throws into the same catch.
                selectedBitmap = BitmapFactory.decodeFile(imagePath);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                imageBytes = stream.toByteArray();
            } catch (Exception e) {
                imageBytes = null;
            }
            // Always returns null. The result travels through the imageBytes and selectedBitmap
            // fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            if (imageBytes != null) {
                // Images of 16777200 bytes or more are not saved; only a warning toast is shown.
                if(imageBytes.length >= 16777200L){
                    showToast(getString(R.string.image_size_warning));
                }else{
                    // Hands the bytes to PhotoStore. The upload starts from the callback, because
                    // uploadFoodImage reads the photo back from PhotoStore and needs the save to
                    // come first.
                    new PhotoStore().savePhoto(imageBytes, this::onCompressionDone);
                }
            } else {
                showToast(getString(R.string.network_error_message));
            }
        }

        private void onCompressionDone(boolean result) {
            // The result flag is ignored; the upload runs whatever the save reported.
            uploadFoodImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A gallery result is decoded off the main thread by BitmapLoadTask, which then saves
            // and uploads it.
            if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                Uri imageUri = data.getData();
                new BitmapLoadTask(imageUri).execute();
            }
            // A camera result is not uploaded here. The cropped image path and a "triggers" extra
            // are handed to PreviewDisplay instead.
            if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getContext(), PreviewDisplay.class);
                intent.putExtra("path", ImageFileUtils.getCroppedImagePath());
                intent.putExtra("triggers", "triggers");
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.network_error_message_new), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCameraClick() {
        // Asks for camera and storage-write permission together. The listener runs on the calling
        // thread because of onSameThread.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // Clears any held photo before the camera opens; the capture starts
                            // only from the removal callback.
                            new PhotoStore().removePhoto(this::launchCamera);
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AppUtils.showSettingsDialog(getContext());
                        }
                    }

                    // Does nothing when no app can handle image capture, or when the temp crop
                    // file could not be created; either way the user gets no message.
                    private void launchCamera(boolean result) {
                        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            File photoFile = null;
                            try {
                                photoFile = ImageFileUtils.createTempCropFile(getContext());
                            } catch (IOException ex) {
                                //nothing to do
                            }
                            if (photoFile != null) {
                                // The authority string has to match the one declared for the app's
                                // FileProvider, or getUriForFile throws.
                                Uri photoURI = FileProvider.getUriForFile(getContext(),
                                        "mivatra.ai.tibot.android.fileprovider",
                                        photoFile);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale is shown; the request simply continues.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }
    private void uploadFoodImage() {
        byte[] photo = new PhotoStore().getPhoto();
        // The date is fixed once here and handed to the callback, so the upload result refers to
        // this day even if selectedDate changes while the upload runs.
        String date = apiDateFormat.format(selectedDate == null ? new Date() : selectedDate);
        // Same size limit as BitmapLoadTask, applied again to what PhotoStore returns.
        if(photo.length >= 16777200L){
            showToast(getString(R.string.image_size_warning));
        }else{
            if (NetworkUtils.isNetworkAvailable()) {
                setOverlayVisible(true);

                new ImageUploadApi().uploadTriggersFoodImage(date, photo, accessToken,
                        (responseType, foodResponse, message) -> onUploadResult(date, responseType, foodResponse, message));
            } else {
                // Offline: nothing is sent, and a toast is shown.
                setOverlayVisible(false);
                Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
            }

        }

    }

    private void onUploadResult(String date, ResponseType responseType, TriggersFoodResponse uploadResponse, String message) {
        if (responseType == ResponseType.Success) {
            // The upload's id is passed as the first argument of onTriggersSaved, which uses it
            // for the food log request. The yyyy-MM-dd date goes in the second, which is stored as
            // the session food date and shown. The fragment's trackedItems and userTriggerLogs
            // lists go with them.
            onTriggersSaved(uploadResponse.getId(), date,trackedItems,userTriggerLogs);
        } else if (responseType == ResponseType.Error) {
            // Error and Failure both hide the overlay and return to logging mode, each with its
            // own toast. A response type that matches none of the three does nothing.
            setOverlayVisible(false);
            showToast(getString(R.string.uploading_photo_warning));
            resetToTrackingState();
        } else if (responseType == ResponseType.Failure) {
            setOverlayVisible(false);
            showToast(getString(R.string.uploading_photo_failed));
            resetToTrackingState();
        }
    }


    @Override
    public void onGalleryClick() {
        // Same shape as onCameraClick, with storage read and write permissions. The settings
        // dialog here is opened with the application context.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            new PhotoStore().removePhoto(this::launchGallery);
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AppUtils.showSettingsDialog(FacebookSdk.getApplicationContext());
                        }
                    }

                    private void launchGallery(boolean result) {
                        // Picks from the external images collection; the result comes back to
                        // onActivityResult under PICK_IMAGE_REQUEST_CODE.
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    public void onTriggersSaved(String apiDate, String displayDate, List<TriggerTrackedItemAllData> trackedItems, List<UserTriggerLogItemAllData> userTriggerLog) {
        // Stored before the network check, so the back, cancel and log-selected buttons use this
        // date even when the food log fetch cannot run.
        session.setFoodDate(displayDate);

        if (NetworkUtils.isNetworkAvailable()) {
            api = RetrofitClient.createService(TibotApi.class);
            subscriptions.add(api.getFoodLog(accessToken, apiDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<FoodLogResponse>() {
                        @Override
                        public void onSuccess(FoodLogResponse response) {
                            // On success the food layout replaces the logging layout, and the back
                            // button becomes the way to return.
                            setOverlayVisible(false);
                            binding.triggerLoggingLayout.setVisibility(View.GONE);
                            binding.triggerFoodLayout.setVisibility(View.VISIBLE);

                            binding.editTrackingButton.setVisibility(View.GONE);
                            binding.doneTrackingButton.setVisibility(View.GONE);
                            binding.foodBackButton.setVisibility(View.VISIBLE);

                            // Refilled in place from the response; foodLogId is kept for the popup
                            // adapter.
                            finalFoodItems.clear();
                            foodLogId = response.getId();
                            finalFoodItems.addAll(response.getFinalFoodAnalysis());

                            binding.foodDate.setText(displayDate);

                            if (response.getImageFile() != null) {
                                // The image id is the image file value with the base image address
                                // removed. The request always goes to that base address and
                                // carries the id and the token as headers.
                                String imageId = response.getImageFile().replace(RetrofitClient.atBase("https://images.example/foodImage/"), "");
                                GlideUrl url = new GlideUrl(RetrofitClient.atBase("https://images.example/foodImage/"), new LazyHeaders.Builder()
                                        .addHeader("Content-Type", "application/json")
                                        .addHeader("token", accessToken)
                                        .addHeader("imageId", imageId)
                                        .build());

                                // Every food image shares one request address and differs only by
                                // header, so the memory and disk caches are turned off; a cache
                                // keyed on that address could return another day's picture.
                                RequestOptions requestOptions = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .placeholder(R.drawable.loading)
                                        ;

                                Glide.with(getContext()).load(url).apply(requestOptions)
                                        .into(binding.DateImageView);
                            }

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            binding.foodListChild.setLayoutManager(linearLayoutManager);
                            // The adapter gets the food log id, the image file, the refilled
                            // analysis list, both trigger lists and the presenter.
                            foodLogAdapter = new FoodLogAdapter("20199v4mje4j4hso", foodLogId, response.getImageFile(), finalFoodItems, trackedItems, userTriggerLog, presenter, getContext());
                            binding.foodListChild.setAdapter(foodLogAdapter);
                            binding.triggerCategoryRecycler.setVisibility(View.GONE);
                            binding.loggingCategoryRecycler.setVisibility(View.GONE);
                            binding.loggedWeatherTitle.setVisibility(View.GONE);
                            binding.loggedWeatherSubTitle.setVisibility(View.GONE);
                            setRefreshing(false);
                            binding.triggerFoodLayout.invalidate();

                            // Replaces the listener set in onCreateView, so the add button opens a
                            // popup bound to this response's dates and lists. Each later success
                            // binds it again.
                            binding.foodIngredientAdd.setOnClickListener(view -> showImagePopup(displayDate, response, trackedItems, apiDate, userTriggerLog,view));

                        }
                        // Builds the add-trigger dialog and fills its list asynchronously. The
                        // all-data request is sent with displayDate, which is the yyyy-MM-dd date
                        // when the call came through onUploadResult.
                        private void showImagePopup(String displayDate, FoodLogResponse response, List trackedItems, String apiDate, List userTriggerLog,View v) {
                            Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.item_trigger_image_pop_up_view);
                            RecyclerView mainRecyclerView = (RecyclerView) dialog.findViewById(R.id.foodListChildPopUp);
                            mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Offline: the dialog still opens, with an empty list.
                            if (NetworkUtils.isNetworkAvailable()) {
                                new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
                                api = RetrofitClient.createService(TibotApi.class);
                                subscriptions.add(api.getTriggerAllData(accessToken, displayDate)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<TriggerAllDataResponse>() {
                                            @Override
                                            public void onSuccess(TriggerAllDataResponse response1) {
                                                categories.clear();
                                                // The qualified name is needed because the parameter
                                                // trackedItems of the enclosing method hides the
                                                // field. When the food log came from onUploadResult,
                                                // this field is the same list object that was passed
                                                // in.
                                                TriggerFragment.this.trackedItems.clear();
                                                userTriggerLogs.clear();
                                                categories.addAll(response1.getTriggerCategories());
                                                TriggerFragment.this.trackedItems.addAll(response1.getTriggerTracked());
                                                userTriggerLogs.addAll(response1.getUserTriggerLog());

                                                triggerList.clear();
                                                untrackedTriggers.clear();

                                                // keep only the triggers of the first category that are not yet in the food log
                                                triggerList = categories.get(0).getTriggerList();
                                                // Linear search against every food item. Example:
                                                // first-category ids A, B, C and food items holding
                                                // B give untracked A and C.
                                                for (int i = 0; i < triggerList.size(); i++) {
                                                    int found = 0;
                                                    for (int j = 0; j < finalFoodItems.size(); j++) {
                                                        if (triggerList.get(i).getTriggerId().equals(finalFoodItems.get(j).getTriggerId())) {
                                                            found++;
                                                        }
                                                    }
                                                    // A trigger is kept only when it matched nothing;
                                                    // how many times it matched does not matter beyond
                                                    // zero.
                                                    if (found == 0)
                                                        untrackedTriggers.add(triggerList.get(i));
                                                }
                                                // The adapter gets the untracked triggers together
                                                // with the food log id, image file and current
                                                // analysis list.
                                                popupAdapter = new TriggerAdapter("20199v4mje4j4hso", foodLogId, response.getImageFile(), finalFoodItems, untrackedTriggers,trackedItems, presenter, getContext());
                                                mainRecyclerView.setAdapter(popupAdapter);

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }
                                        }));
                            }

                            TextView saveImagePopUpData = (TextView) dialog.findViewById(R.id.saveImagePopUpData);
                            TextView cancelImagePopUpData = (TextView) dialog.findViewById(R.id.cancelImagePopUpData);

                            // Cancel just closes. Save closes and reloads the food log through
                            // onTriggersSaved.
                            cancelImagePopUpData.setOnClickListener(view -> dismissPopup(dialog,view));
                            saveImagePopUpData.setOnClickListener(view -> savePopup(dialog, apiDate, displayDate, trackedItems, userTriggerLog,view));
                            dialog.setCancelable(true);
                            dialog.show();
                        }

                        private void dismissPopup(Dialog dialog,View view) {
                            dialog.dismiss();
                            // Runs after dismissal, so it affects only a later showing of this
                            // same dialog object, and each popup builds a new one.
                            dialog.setCancelable(false);
                        }

                        private void savePopup(Dialog dialog, String apiDate, String displayDate, List trackedItems, List userTriggerLog,View view) {

                            dialog.dismiss();
                            // Calling onTriggersSaved again with the same arguments fetches the
                            // food log anew, rebuilds the list and rebinds the add button.
                            onTriggersSaved(apiDate, displayDate, trackedItems, userTriggerLog);
                            dialog.setCancelable(false);
                        }


                        @Override
                        public void onError(Throwable e) {
                            // On failure the overlay is hidden and the current layout is left as
                            // it was.
                            setOverlayVisible(false);
                            showToast(getString(R.string.network_error_message));
                        }
                    }));
        } else {
            setOverlayVisible(false);
            showToast(getString(R.string.internet_error_message));
        }
    }


    /**
     * Same transition as onRefresh; used after an upload error or failure, so the user lands back
     * in logging mode for selectedDate.
     */
    private void resetToTrackingState() {
        trackingStarted = true;
        checkTriggerLogging();
        binding.triggerLoggingLayout.setVisibility(View.VISIBLE);
        binding.triggerFoodLayout.setVisibility(View.GONE);
        binding.triggerCategoryRecycler.setVisibility(View.GONE);
        binding.loggingCategoryRecycler.setVisibility(View.VISIBLE);
        binding.loggedWeatherTitle.setVisibility(View.VISIBLE);
        binding.loggedWeatherSubTitle.setVisibility(View.VISIBLE);
        binding.dateLayout.setVisibility(View.VISIBLE);
        binding.doneTrackingButton.setVisibility(View.GONE);
        binding.editTrackingButton.setVisibility(View.VISIBLE);
        binding.tipsTrackText.setVisibility(View.GONE);
    }


}
