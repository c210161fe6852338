package mivatra.ai.tibot.mvp.view.trigger;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ReviewBaseBinding;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/********************************************************************************************************************
 * Trigger Item RecyclerView Adapter
 ********************************************************************************************************************
 * This is the INNERMOST adapter in the trigger system (child of child).
 * Each row represents a single trigger item of one category.
 *
 * Architecture hierarchy:
 * - Main RecyclerView → TriggerCategoryAdapter
 *   - Category RecyclerView (nested) → TriggerItemAdapter ← THIS CLASS
 *
 * Display features:
 * - Checkbox for logging/unlogging the trigger
 * - Doctor-suggested icon indicator
 * - Loading progress bar during API calls
 * - Review prompt dialog after the second successful save (when enabled in preferences)
 *
 * Business logic:
 * - Checkbox disabled if not canEdit (unless status is "Success")
 * - Doctor icon shown if trigger is in doctor's suggestions list
 * - Logs trigger via postTriggerLog() when checked
 * - Deletes trigger log via deleteTriggerLog() when unchecked
 * - Shows toasts with the result of each call
 *
 ********************************************************************************************************************
 */
public class TriggerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for toasts, the review dialog and starting the store activity, so it must be able to
     * start activities.
     */
    private Context context;

    // Data lists for this category's items
    private List<TriggerTrackedItemAllData> trackedItems;   // All items for this category
    /**
     * The parent passes only this category's logs, so matching by trigger ID alone is enough.
     */
    private List<UserTriggerLogItemAllData> logItems;       // All logs for this category
    /**
     * getData() is read on every bind unless status is "Success", so it must be non-null there.
     */
    private TriggerDoctorResponse doctorResponse;           // List of doctor-suggested trigger IDs
    private TriggerContract.TriggerPresenter callback;      // MVP callback

    // State tracking
    private CompositeDisposable disposables = new CompositeDisposable();
    private AppPreferences preferences;
    private FirebaseAnalytics analytics;
    /**
     * Recreated for every check change; each request uses a fresh service.
     */
    private TibotApi triggerApi;                            // API service for logging triggers
    private String encodedDeviceId;
    private String encodedAccessToken;
    private String encodedAppVersion;
    private String encodedLocale;
    /**
     * Sent with both the log and the delete request for every row.
     */
    private String categoryId;                              // Category this adapter manages

    // Date formatting for API calls
    private SimpleDateFormat logDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Computed once, when the adapter is built, from TriggerFragment.selectedDate. That value must
     * be non-null by then, and later changes to it do not reach this adapter. The "yyyy-MM-dd"
     * pattern gives a four-digit year, then a zero-padded two-digit month and day, in the device's
     * default time zone.
     */
    private String todayDate = logDate.format(TriggerFragment.selectedDate);

    // State flags
    private boolean canEdit = false;                        // Enables the checkbox
    /**
     * Only the exact, case-sensitive value "Success" takes the pre-checked path in
     * onBindViewHolder.
     */
    private String status = "";                             // Status passed by the parent adapter
    /**
     * Counts successful saves only while the review prompt is enabled. It lives in this adapter,
     * so it restarts at zero whenever the parent builds a new one.
     */
    private int successCount = 0;                           // Counts successful saves for review

    /**
     * Constructor - receives category data and permissions from parent adapter.
     */
    public TriggerItemAdapter(String categoryId, List<TriggerTrackedItemAllData> trackedItems,
                              List<UserTriggerLogItemAllData> logItems, TriggerDoctorResponse doctorResponse,
                              TriggerContract.TriggerPresenter callback, boolean canEdit,
                              String status, Context context) {
        this.categoryId = categoryId;
        this.trackedItems = trackedItems;
        this.logItems = logItems;
        this.doctorResponse = doctorResponse;
        this.callback = callback;
        this.canEdit = canEdit;
        this.status = status;
        this.context = context;
    }

    /**
     * Creates ViewHolder for item rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must stay false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logging_list_child_view, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * ViewHolder for individual trigger item.
     * Contains references to:
     * - itemLabel - TextView showing item name
     * - itemCheckBox - CheckBox for logging
     * - logProgress - ProgressBar during API call
     * - doctorSuggestedIcon - ImageView shown if doctor suggested this trigger
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        // View references
        public TextView itemLabel;
        public CheckBox itemCheckBox;
        public ProgressBar logProgress;
        public ImageView doctorSuggestedIcon;

        /**
         * Looks up the row views once per holder.
         */
        public ItemViewHolder(View view) {
            super(view);

            // Find all views from XML
            itemLabel = view.findViewById(R.id.triggerListData);                    // Item name label
            itemCheckBox = view.findViewById(R.id.checkBoxLog);                     // Log checkbox
            logProgress = view.findViewById(R.id.trigger_log_progress);             // Loading spinner
            doctorSuggestedIcon = view.findViewById(R.id.suggestedByDoctor);        // Doctor icon
        }
    }

    /**
     * Binds data to item row views.
     * Called for each visible item row during scrolling.
     *
     * Logic:
     * 1. Set item label text
     * 2. If status is "Success":
     *    → Enable checkbox if canEdit
     *    → Mark checkbox as checked
     * 3. Otherwise:
     *    → Enable checkbox if canEdit
     *    → Disable checkbox if NOT canEdit
     *    → Check state based on logItems (already logged or not)
     *    → Show doctor icon if trigger suggested by doctor
     * 4. Attach checkbox listener (handles log/unlog API calls)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Initialize analytics and preferences
        analytics = FirebaseAnalytics.getInstance(context);
        // Fetched again on every bind from the application-wide instance.
        preferences = AppPreferences.getInstance(EczemaApplication.getInstance());

        // Encode request parameters
        try {
            // A failure on any line skips the rest, keeping the previous values. encodedLocale
            // holds the encoded getToken() value and is what the log and delete requests send.
            encodedDeviceId = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedAccessToken = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception ignored) {
        }

        // Cast to item holder
        final ItemViewHolder mHolder = (ItemViewHolder) holder;

        // Set item label
        mHolder.itemLabel.setText(trackedItems.get(position).getLabel());
        mHolder.itemCheckBox.setOnCheckedChangeListener(null);

        // Status "Success"
        if (status.equals("Success")) {
            // Enable checkbox (if allowed)
            if (canEdit) {
                // When canEdit is false this path leaves the enabled state untouched.
                mHolder.itemCheckBox.setEnabled(true);
            }

            // Mark checkbox as checked (repeated once per item of the list)
            for (int i = 0; i < trackedItems.size(); i++) {
                mHolder.itemCheckBox.setChecked(true);
            }

        } else {
            // Any other status

            // Enable checkbox if can edit
            if (canEdit) {
                // The enabled state is set explicitly for both values of canEdit.
                mHolder.itemCheckBox.setEnabled(true);
            }

            // Disable checkbox if can NOT edit
            if (!canEdit) {
                mHolder.itemCheckBox.setEnabled(false);
            }

            // Check if this item has been logged before
            String itemId = trackedItems.get(position).getTriggerId();
            mHolder.itemCheckBox.setChecked(false);
            // Any log with this row's trigger ID checks the box. itemId must be non-null, since
            // equals is called on it.
            for (int i = 0; i < logItems.size(); i++) {
                if (itemId.equals(logItems.get(i).getTriggerId())) {
                    mHolder.itemCheckBox.setChecked(true);  // Item already logged, check box
                }
            }

            // Check if doctor suggested this trigger
            // Show doctor icon if item's ID is in doctorResponse data list
            mHolder.doctorSuggestedIcon.setVisibility(View.GONE);
            for (int i = 0; i < doctorResponse.getData().size(); i++) {
                // doctorResponse.getData() holds plain trigger ID strings, compared by equals with
                // this row's ID.
                if (itemId.equals(doctorResponse.getData().get(i))) {
                    mHolder.doctorSuggestedIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // ==================== CHECKBOX LISTENER (Main Logic) ====================
        // This is the core logic for logging/unlogging triggers
        mHolder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Only changes made while the box is shown, with the row and its ancestors visible and
            // attached, send a request. TriggerFragment.defaultTriggerId must hold a decimal
            // integer, because both requests pass it through Integer.parseInt, which throws
            // otherwise.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only react while the checkbox is shown
                if (compoundButton.isShown()) {

                    // ==================== CHECKBOX CHECKED → LOG TRIGGER ====================
                    if (compoundButton.isChecked()) {
                        // Show loading spinner
                        mHolder.logProgress.setVisibility(View.VISIBLE);

                        // Build API request with trigger details
                        TriggerLogRequest triggerLogRequest = new TriggerLogRequest("Android",
                                categoryId,                                              // Category this item belongs to
                                trackedItems.get(position).getTriggerId(),               // This item's ID
                                todayDate,                                               // Selected date
                                Integer.parseInt(TriggerFragment.defaultTriggerId),
                                encodedLocale
                        );

                        // Check network connectivity
                        if (NetworkUtils.isConnected()) {
                            // Create API service
                            triggerApi = RetrofitClient.createService(TibotApi.class);

                            // Log the trigger
                            disposables.add(triggerApi.postTriggerLog(triggerLogRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                        // observeOn above delivers this on the main thread, so
                                        // views and toasts can be touched directly.
                                        @Override
                                        public void onSuccess(ForgetPasswordResponse response) {
                                            // The message must be exactly "Success". The
                                            // setChecked(true) that follows raises no new change
                                            // because the box is already checked, so this listener
                                            // is not entered again.
                                            if (response.getMessage().equals("Success")) {
                                                // ✅ SUCCESS: Trigger logged successfully

                                                // Force check the checkbox (visual confirmation)
                                                mHolder.itemCheckBox.setChecked(true);

                                                // Show success toast
                                                Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();

                                                // ==================== REVIEW DIALOG ====================
                                                // Show review dialog after the second successful save while review prompt is enabled
                                                if (preferences.getReviewStatus()) {
                                                    // Counts only while getReviewStatus() is true; saves
                                                    // made while it is false are not counted.
                                                    successCount = successCount + 1;  // Increment success counter

                                                    // Show review dialog only on the second success
                                                    if (successCount == 2) {
                                                        // Create and show review dialog
                                                        final Dialog dialog = new Dialog(context);
                                                        // The dialog takes the adapter's context, so that
                                                        // context must be able to host a window.
                                                        Window dialogWindow = dialog.getWindow();
                                                        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

                                                        // Inflate dialog layout
                                                        LayoutInflater lInflaterEGM = LayoutInflater.from(context);
                                                        // Inflated with no parent because the dialog becomes
                                                        // the view's container through setContentView.
                                                        ReviewBaseBinding binding
                                                                = (ReviewBaseBinding)
                                                                DataBindingUtil.inflate(lInflaterEGM, R.layout.item_user_review, null,
                                                                        false);
                                                        dialog.setContentView(binding.getRoot());

                                                        // Set button listeners
                                                        binding.rateButton.setOnClickListener(this::openPlayStore);
                                                        binding.closeButton.setOnClickListener(v -> {
                                                            dismissDialog(dialog,v);
                                                        });

                                                        // Show dialog
                                                        dialog.show();
                                                    }
                                                }

                                            } else {
                                                // ❌ ERROR: Server returned error message
                                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                            // Hide loading spinner
                                            mHolder.logProgress.setVisibility(View.GONE);
                                        }

                                        private void openPlayStore(View view) {
                                            // The market: URI opens the store app. The catch below
                                            // falls back to the web address when no app handles
                                            // it.
                                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            // NO_HISTORY keeps the store screen out of the back
                                            // stack once left. NEW_DOCUMENT with MULTIPLE_TASK
                                            // opens it as a separate task.
                                            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                            try {
                                                context.startActivity(myAppLinkToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                // Fallback for devices where nothing handles market:
                                                // URIs; it opens the same listing over the web.
                                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                                            }
                                        }

                                        private void dismissDialog(Dialog dialog, View v) {
                                            // Closes the dialog without changing any preference.
                                            // successCount has passed 2, so this adapter does not
                                            // show it again.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Reached when the request fails. The checkbox keeps
                                            // the state the user gave it; only the spinner is
                                            // reset.
                                            e.printStackTrace();
                                            // ❌ ERROR: Network or server error
                                            Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                            mHolder.logProgress.setVisibility(View.GONE);
                                        }
                                    }));

                        } else {
                            // No internet connection
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            // Offline: no request is sent, the box keeps its new state and the
                            // spinner is hidden again.
                            mHolder.logProgress.setVisibility(View.GONE);
                        }

                        // ==================== CHECKBOX UNCHECKED → UNLOG TRIGGER ====================
                    } else {
                        // Show loading spinner
                        mHolder.logProgress.setVisibility(View.VISIBLE);

                        // Check network connectivity
                        if (NetworkUtils.isConnected()) {
                            // Create API service
                            triggerApi = RetrofitClient.createService(TibotApi.class);

                            // Delete the trigger log
                            disposables.add(triggerApi.deleteTriggerLog(encodedLocale,
                                            todayDate,                                      // Date to delete
                                            Integer.parseInt(TriggerFragment.defaultTriggerId),
                                            categoryId,                                     // Category
                                            trackedItems.get(position).getTriggerId())      // This item's ID
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                        // The delete call takes the token, date, parsed
                                        // defaultTriggerId, category ID and trigger ID, in that
                                        // order.
                                        @Override
                                        public void onSuccess(ForgetPasswordResponse response) {
                                            // On "Success" the box is set unchecked; it already
                                            // is, so no new change reaches this listener.
                                            if (response.getMessage().equals("Success")) {
                                                // ✅ SUCCESS: Trigger log deleted
                                                mHolder.itemCheckBox.setChecked(false);
                                                Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                                            } else {
                                                // ❌ ERROR: Server returned error
                                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                            // Hide loading spinner
                                            mHolder.logProgress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            // ❌ ERROR: Network or server error
                                            Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                            mHolder.logProgress.setVisibility(View.GONE);
                                        }
                                    }));

                        } else {
                            // No internet connection
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            // Offline: nothing is deleted and the box stays unchecked.
                            mHolder.logProgress.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns total number of items to display.
     */
    @Override
    public int getItemCount() {
        // One row per tracked item. position indexes trackedItems directly in onBindViewHolder and
        // in the request callbacks.
        return trackedItems.size();
    }
}
