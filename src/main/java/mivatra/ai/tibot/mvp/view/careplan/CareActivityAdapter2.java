/*
 * Shows the care activities of one category as rows with a label, an optional product link,
 * frequency, quantity, a doctor badge and a checkbox, and turns each checkbox change into a
 * network request. Binding first sets the checkbox from the log items passed in, with the change
 * listener detached so that this sends nothing. A user check posts a care log for the row's
 * activity, the adapter's day and the selected step, and an uncheck deletes the same log; both run
 * on the io scheduler and report back on the main thread. When a request fails, is refused or the
 * device is offline, setCheckedQuietly puts the box back without firing the listener again.
 * CareCategoryAdapter2 builds one instance per category row and passes in the items already
 * filtered to that category.
 */
package mivatra.ai.tibot.mvp.view.careplan;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import mivatra.ai.tibot.mvp.contract.CarePlanContract.CarePlanPresenter;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.ContentMetaAllData;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

// creating adapter class for care activity
public class CareActivityAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CareActivitiesTrackedItemAllData> activities;
    private List<CareActivitiesLogItemAllData> logItems;
    private List<ContentMetaAllData> contentMetas;
    private CarePlanDoctorResponse doctorResponse;
    /**
     * A status of exactly "Success" switches binding to the branch that only marks rows checked.
     */
    private String categoryId, status = "";
    private CarePlanPresenter listener;
    // Retrofit variables
    private TibotApi apiService;
    /**
     * Holds each log add and delete subscription made from this adapter's rows.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set from the constructor; it decides whether the checkbox is enabled in both binding
     * branches.
     */
    private boolean isCheckable = false;
    // URL-encoded session values
    private String encodedUserId, encodedSessionId, encodedDeviceId, encodedAppVersion;
    // Logging variables
    private FirebaseAnalytics analytics;
    private AppPreferences sessionManager;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, in the year-month-day
     * pattern the requests send.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Computed once when the adapter is constructed from CarePlanFragment.currentDate, so every
     * add and delete from this adapter uses that day even if the fragment's date changes later.
     */
    private String today = dateFormat.format(CarePlanFragment.currentDate);
    /**
     * Counts successful adds through this adapter instance while the review status is set; the
     * dialog opens only when the count reaches exactly 2, so a third or later add does not show it
     * again.
     */
    private int checkedCount = 0;

    /**
     * Keeps the given lists by reference, so the rows read whatever they hold at bind time.
     */
    public CareActivityAdapter2(
            String categoryId, List<CareActivitiesTrackedItemAllData> careActivities,
            List<CareActivitiesLogItemAllData> logItems, List<ContentMetaAllData> contentMetas, CarePlanDoctorResponse doctorResponse, CarePlanPresenter careLogListener
                    , boolean isCheckable, String status, Context context) {
        this.categoryId = categoryId;
        activities = careActivities;
        this.logItems = logItems;
        this.contentMetas = contentMetas;
        this.doctorResponse = doctorResponse;
        listener = careLogListener;
        this.isCheckable = isCheckable;
        this.status = status;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating recycler view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_care_logging_list_child_view, parent, false);
        return new ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Re-read on every bind; if encoding throws, the catch leaves the encoded values from the
        // previous bind in place, and encodedDeviceId is the one the requests send.
        analytics = FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedSessionId = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedDeviceId = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        // In this branch only the checked and enabled state is set; label, link, badge and texts
        // keep what the layout or a previous bind left in the recycled view.
        if (status.equals("Success")) {
            if (isCheckable) ((ActivityViewHolder) holder).checkBox.setEnabled(true);
            for (int i = 0; i < activities.size(); i++) {
                ((ActivityViewHolder) holder).checkBox.setChecked(true);
            }
        } else {
            // Exactly one of these two lines applies, so a recycled row never keeps the other
            // state.
            if (isCheckable) ((ActivityViewHolder) holder).checkBox.setEnabled(true);
            if (!isCheckable) ((ActivityViewHolder) holder).checkBox.setEnabled(false);

            ((ActivityViewHolder) holder).activityLabel.setText(activities.get(position).getCareActivityLabel());

            // A null or empty product url hides the link.
            if (activities.get(position).getProductUrl() == null || activities.get(position).getProductUrl().equals("")) {
                ((ActivityViewHolder) holder).offerLink.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).offerLink.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).offerLink.setOnClickListener(v -> {
                    openProductUrl(position, v);
                });
            }

            String activityId = activities.get(position).getCareActivityId();
            ((ActivityViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
            ((ActivityViewHolder) holder).checkBox.setChecked(false);
            // The listener was detached just above, so clearing and re-checking here sends no
            // request; the box ends checked if any log item has this row's activity id, e.g. logs
            // for ids A and C check only the rows for A and C.
            for (int i = 0; i < logItems.size(); i++) {
                if (activityId.equals(logItems.get(i).getCareActivityId())) {
                    ((ActivityViewHolder) holder).checkBox.setChecked(true);
                }
            }

            ((ActivityViewHolder) holder).doctorBadge.setVisibility(View.GONE);
            // The doctor data list is compared as activity ids; the badge is hidden first so a
            // recycled row does not keep it, and any match shows it.
            for (int i = 0; i < doctorResponse.getData().size(); i++) {
                if (activityId.equals(doctorResponse.getData().get(i))) {
                    ((ActivityViewHolder) holder).doctorBadge.setVisibility(View.VISIBLE);
                }
            }

            // Null or empty hides the text, and otherwise the localized label is followed by a
            // space and the value.
            if (activities.get(position).getFrequency() == null || activities.get(position).getFrequency().equals("")) {
                ((ActivityViewHolder) holder).frequencyText.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).frequencyText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).frequencyText.setText(context.getString(R.string.frequcncy) + " " + activities.get(position).getFrequency());
            }

            if (activities.get(position).getQuantity() == null || activities.get(position).getQuantity().equals("")) {
                ((ActivityViewHolder) holder).quantityText.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).quantityText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).quantityText.setText(context.getString(R.string.quantity) + " " + activities.get(position).getQuantity());
            }
        }

        ((ActivityViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Captured because inside the observers below this refers to the observer, and
                // setCheckedQuietly needs this listener to reattach it.
                final CompoundButton.OnCheckedChangeListener self = this;
                // Changes made while the box is not on screen do nothing here.
                if (buttonView.isShown()) {
                    boolean isPressed = buttonView.isChecked();
                    if (isPressed) {
                        ((ActivityViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        // Integer.parseInt throws NumberFormatException unless
                        // CarePlanFragment.selectedStep holds an integer string such as "2", so it
                        // must be set before a box can be checked.
                        CareLogRequest careLogRequest = new CareLogRequest("Android", categoryId,
                                activities.get(position).getCareActivityId(), today, Integer.parseInt(CarePlanFragment.selectedStep), sessionManager.getTreatmentPlanValue(), encodedDeviceId);
                        // Offline, no request is sent, and the box is unchecked quietly so no
                        // delete follows.
                        if (NetworkUtils.isOnline()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(apiService.postCareLog(careLogRequest)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                        @Override
                                        public void onSuccess(ForgetPasswordResponse response) {
                                            // Only the exact message "Success" counts;
                                            // setChecked(true) on a box that is already checked
                                            // does not call the listener, so no second post is
                                            // sent.
                                            if (response.getMessage().equals("Success")) {
                                                ((ActivityViewHolder) holder).checkBox.setChecked(true);
                                                Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();
                                                // The review prompt depends on the stored review
                                                // status; with it off, checkedCount never grows.
                                                if (sessionManager.getReviewStatus()) {
                                                    checkedCount += 1;
                                                    if (checkedCount == 2) {
                                                        // The dialog inflates item_user_review through data
                                                        // binding; rate opens the store listing and close
                                                        // only dismisses.
                                                        Dialog reviewDialog = new Dialog(context);
                                                        reviewDialog.getWindow().getAttributes();
                                                        ReviewBaseBinding reviewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_review, null, false);
                                                        reviewDialog.setContentView(reviewBinding.getRoot());
                                                        reviewBinding.rateButton.setOnClickListener(v -> {
                                                            openMarket(v);
                                                        });
                                                        reviewBinding.closeButton.setOnClickListener(v -> {
                                                            dismissDialog(reviewDialog, v);
                                                        });
                                                        reviewDialog.show();
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                // Any other server message is shown as is, and the
                                                // box is unchecked without calling this listener, so
                                                // no delete request follows.
                                                setCheckedQuietly(((ActivityViewHolder) holder).checkBox, false, self);
                                            }
                                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                        }

                                        // Opens this package's store listing through the market
                                        // scheme and, if no app handles that scheme, through the
                                        // web listing instead.
                                        private void openMarket(View v) {
                                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            // The store opens as its own document task, is not
                                            // kept in the back stack, and may start a separate
                                            // task.
                                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                            try {
                                                context.startActivity(goToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                                            }
                                        }

                                        private void dismissDialog(Dialog reviewDialog, View v) {
                                            reviewDialog.dismiss();
                                        }

                                        // Any failure of the call, including a response that
                                        // cannot be read, reverts the box to unchecked quietly.
                                        @Override
                                        public void onError(Throwable e) {
                                            Toast.makeText(context, context.getString(R.string.log_addition_not_successful), Toast.LENGTH_LONG).show();
                                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                            setCheckedQuietly(((ActivityViewHolder) holder).checkBox, false, self);
                                        }
                                    }));
                        } else {
                            Toast.makeText(context, "Please check connection and try again.", Toast.LENGTH_LONG).show();
                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                            setCheckedQuietly(((ActivityViewHolder) holder).checkBox, false, self);
                        }
                    } else {
                        ((ActivityViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isOnline()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            // The delete takes the same key fields as the add: device token,
                            // today, step, category, activity and plan. selectedStep has the same
                            // integer requirement as above.
                            disposables.add(apiService.deleteCareLog(encodedDeviceId, today, Integer.parseInt(CarePlanFragment.selectedStep), categoryId, activities.get(position).getCareActivityId(), sessionManager.getTreatmentPlanValue())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                        @Override
                                        public void onSuccess(ForgetPasswordResponse response) {
                                            // On "Success" the box is already unchecked, so
                                            // setChecked(false) does not fire; any other message
                                            // re-checks it quietly so the row still shows the log
                                            // as present.
                                            if (response.getMessage().equals("Success")) {
                                                ((ActivityViewHolder) holder).checkBox.setChecked(false);
                                                Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                setCheckedQuietly(((ActivityViewHolder) holder).checkBox, true, self);
                                            }
                                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // The error is printed, then the box is re-checked
                                            // quietly like a refused delete.
                                            e.printStackTrace();
                                            Toast.makeText(context, context.getString(R.string.log_deletetion_not_successful), Toast.LENGTH_LONG).show();
                                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                            setCheckedQuietly(((ActivityViewHolder) holder).checkBox, true, self);
                                        }
                                    }));
                        } else {
                            // Offline deletes show the localized internet message, unlike the
                            // fixed English text for offline adds.
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                            setCheckedQuietly(((ActivityViewHolder) holder).checkBox, true, self);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per activity, also in the "Success" branch.
        return activities.size();
    }

    /**
     * Views the activity's product url; with no app to handle it the exception is caught and
     * nothing happens.
     */
    private void openProductUrl(int position, View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(activities.get(position).getProductUrl()));
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Detaches the listener before setting the state and reattaches it after, so a revert does not
     * send a new add or delete.
     */
    private void setCheckedQuietly(CompoundButton box, boolean checked, CompoundButton.OnCheckedChangeListener l) {
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(l);
    }

    // creating care activity holder class
    private class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView activityLabel, offerLink, frequencyText, quantityText;
        public CheckBox checkBox;
        public ProgressBar progressBar;
        public ImageView doctorBadge;

        /**
         * Looks up each row view once by id so binding does not repeat findViewById.
         */
        public ActivityViewHolder(View view) {
            super(view);

            activityLabel = (TextView) view.findViewById(R.id.careListData);
            offerLink = (TextView) view.findViewById(R.id.getOffer);
            checkBox = (CheckBox) view.findViewById(R.id.checkBoxLog);
            progressBar = (ProgressBar) view.findViewById(R.id.care_log_progress);
            doctorBadge = (ImageView) view.findViewById(R.id.suggestedByDoctor);
            frequencyText = (TextView) view.findViewById(R.id.frequency);
            quantityText = (TextView) view.findViewById(R.id.quantity);
        }
    }
}
