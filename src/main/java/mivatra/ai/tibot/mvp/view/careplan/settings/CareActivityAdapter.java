/*
 * Binds one row per tracked care activity of a single category, with a label, an offer link, a
 * doctor-suggested marker and a switch that shows whether the activity is logged for the chosen
 * date. When the user flips the switch, its listener posts or deletes a care log through TibotApi
 * on an IO thread and handles the reply on the main thread. A rejected reply, an error or being
 * offline puts the switch back through restoreSwitch. The restoringSwitch flag, shared by every
 * row, keeps that revert from sending a second request. All requests live in one
 * CompositeDisposable that is cleared when the adapter is detached from its RecyclerView.
 */
package mivatra.ai.tibot.mvp.view.careplan.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.CarePlanContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The constructor keeps the caller's lists and response by reference, so later changes the caller
 * makes to them show up on the next bind.
 */
public class CareActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for toasts, string resources, analytics and for starting the browser from the offer
     * link.
     */
    private Context context;

    /**
     * Source of the rows; getItemCount returns its size, and each bind and listener indexes it by
     * the captured position.
     */
    private List<CareActivitiesTrackedItemAllData> careTrackedActivities;

    /**
     * Logged entries that decide a row's checked state, matched by care activity id only.
     */
    private List<CareActivitiesLogItemAllData> visibleLoggedActivitiesOfParticularCareCategory;

    /**
     * Copied into each switch's enabled state on every bind; false leaves the switches shown but
     * not clickable.
     */
    private boolean isSaveEnabled = false;
    /**
     * The value "Success" selects a short bind path that only touches the switch; any other value
     * runs the full bind.
     */
    private String saveStatus = "";
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True only while restoreSwitch calls setChecked, so the listener, which runs inside that
     * call, returns without sending a request.
     */
    private boolean restoringSwitch = false;

    /**
     * Must stay declared above dateSelected, because field initializers run in order and
     * dateSelected formats with it.
     */
    private SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private AppPreferences sessionManager;
    private String encodedToken, encodedDeviceId, encodedAppVersion, encodedLanguage;

    private TibotApi api;

    private CarePlanDoctorResponse doctorSuggestions;
    private CarePlanContract.CarePlanPresenter presenter;
    /**
     * Formatted once when the adapter is built, for example "2024-03-05" style text, so a later
     * change to CarePlanFragment.currentDate only takes effect once a new adapter is created.
     */
    private String dateSelected = simpleDate.format(CarePlanFragment.currentDate);

    private String categoryId;
    /**
     * "editenable" shows the switches; any other value, such as "editdisable", hides them.
     */
    private String mode = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    public CareActivityAdapter(String categoryId, List<CareActivitiesTrackedItemAllData> activities, List<CareActivitiesLogItemAllData> visibleLoggedActivitiesOfParticularCareCategory,
                               CarePlanDoctorResponse doctorSuggestions, CarePlanContract.CarePlanPresenter presenter,
                               String mode, boolean isSaveEnabled, String saveStatus, Context context) {

        this.categoryId = categoryId;
        this.careTrackedActivities = activities;
        this.visibleLoggedActivitiesOfParticularCareCategory = visibleLoggedActivitiesOfParticularCareCategory;
        this.doctorSuggestions = doctorSuggestions;
        this.presenter = presenter;
        this.mode = mode;
        this.isSaveEnabled = isSaveEnabled;
        this.saveStatus = saveStatus;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_final_step_care_settings_list_child_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // These lookups run on every bind, not once per adapter.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        // Any exception from the encoding is ignored: fields assigned before it keep their new
        // values and the rest keep what they held. Of these values, only encodedLanguage is sent
        // in this file, in both the post and the delete request.
        try {
            encodedToken = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedDeviceId = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLanguage = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        ((ActivityViewHolder) holder).amhSwitch.setOnCheckedChangeListener(null);

        // In this branch the label, offer link and doctor marker are not set. The switch ends up
        // checked, and it is enabled only when isSaveEnabled is true.
        if (saveStatus.equals("Success")) {
            if (isSaveEnabled)
                ((ActivityViewHolder) holder).amhSwitch.setEnabled(true);
            for (int i = 0; i < careTrackedActivities.size(); i++)
                ((ActivityViewHolder) holder).amhSwitch.setChecked(true);
        } else {

            // Visibility is set on every bind because a recycled holder keeps whatever the
            // previous row left.
            if (mode.equals("editenable"))
                ((ActivityViewHolder) holder).amhSwitch.setVisibility(View.VISIBLE);
            else
                ((ActivityViewHolder) holder).amhSwitch.setVisibility(View.GONE);

            if (isSaveEnabled) {
                ((ActivityViewHolder) holder).amhSwitch.setEnabled(true);
            }

            if (!isSaveEnabled) {
                ((ActivityViewHolder) holder).amhSwitch.setEnabled(false);
            }

            ((ActivityViewHolder) holder).data.setText(careTrackedActivities.get(position).getCareActivityLabel());

            // A null product URL leaves getOffer exactly as the recycled holder had it. A
            // non-empty URL also gets a click listener.
            if (careTrackedActivities.get(position).getProductUrl() != null)
                if (careTrackedActivities.get(position).getProductUrl().equals(""))
                    ((ActivityViewHolder) holder).getOffer.setVisibility(View.GONE);
                else {

                    ((ActivityViewHolder) holder).getOffer.setVisibility(View.GONE);
                    ((ActivityViewHolder) holder).getOffer.setOnClickListener(v -> {
                        // The URL is read again at click time from the position captured at bind.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(careTrackedActivities.get(position).getProductUrl()));
                        context.startActivity(browserIntent);

                    });
                }

            // The checked state is restored before this bind's listener is attached, so restoring
            // it does not post a log entry. The switch is first unchecked, then checked for a
            // logged activity.
            String id = careTrackedActivities.get(position).getCareActivityId();
            ((ActivityViewHolder) holder).amhSwitch.setChecked(false);
            // This is a linear scan in which any match checks the switch. For example, id "a"
            // against logged ids [b, a] checks it at j = 1.
            for (int j = 0; j < visibleLoggedActivitiesOfParticularCareCategory.size(); j++) {
                if (id.equals(visibleLoggedActivitiesOfParticularCareCategory.get(j).getCareActivityId())) {
                    ((ActivityViewHolder) holder).amhSwitch.setChecked(true);
                }
            }

            // getData() holds activity ids suggested by the doctor and must be non-null. The
            // marker is hidden first and shown on any match.
            ((ActivityViewHolder) holder).doctorSuggested.setVisibility(View.GONE);
            // This is also a scan in which the last match wins, though every match sets the same
            // state.
            for (int i = 0; i < this.doctorSuggestions.getData().size(); i++)
                if (id.equals(this.doctorSuggestions.getData().get(i)))
                    ((ActivityViewHolder) holder).doctorSuggested.setVisibility(View.VISIBLE);
        }

        ((ActivityViewHolder) holder).amhSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // A true flag means restoreSwitch triggered this change, not the user.
            if (restoringSwitch) return;

            // The id comes from the position captured at bind time, not from the holder's current
            // adapter position.
            String careActivityId = careTrackedActivities.get(position).getCareActivityId();

            if (isChecked) {

                ((ActivityViewHolder) holder).progressBar.setVisibility(View.VISIBLE);

                // CarePlanFragment.selectedStep must parse as an int; otherwise Integer.parseInt
                // throws inside the listener before any request is built.
                CareLogRequest logRequest = new CareLogRequest("Android",
                        categoryId, careActivityId,
                        dateSelected,
                        Integer.parseInt(CarePlanFragment.selectedStep),
                        sessionManager.getTreatmentPlanValue(), encodedLanguage);

                // When offline, a toast is shown, the switch is restored and no request is sent.
                if (NetworkUtils.isOnline()) {

                    // A new service is created for each toggle. The call subscribes on the IO
                    // scheduler and observes on the main thread, so the callbacks can touch the
                    // views.
                    api = RetrofitClient.createService(TibotApi.class);
                    // Adding the subscription to the container lets onDetachedFromRecyclerView
                    // drop pending callbacks.
                    compositeDisposable.add(api.postCareLog(logRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse s) {


                                    // The user already checked the switch, so setChecked(true)
                                    // does not change state and does not fire the listener again.
                                    // Any other message is shown as is, and the switch reverts to
                                    // unchecked.
                                    if (s.getMessage().equals("Success")) {
                                        ((ActivityViewHolder) holder).amhSwitch.setChecked(true);
                                        Toast.makeText(context,
                                                context.getString(R.string.added),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, s.getMessage(), Toast.LENGTH_SHORT).show();
                                        restoreSwitch((ActivityViewHolder) holder, false);
                                    }

                                    ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }

                                // A transport or HTTP failure shows a generic toast. restoreSwitch
                                // unchecks the switch and hides the progress bar, since the code
                                // below onSuccess does not run here.
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(context,
                                            context.getString(R.string.log_addition_not_successful),
                                            Toast.LENGTH_LONG).show();
                                    restoreSwitch((ActivityViewHolder) holder, false);
                                }
                            }));
                } else {
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    restoreSwitch((ActivityViewHolder) holder, false);
                }


            } else {

                ((ActivityViewHolder) holder).progressBar.setVisibility(View.VISIBLE);

                // The delete path mirrors the post path: the same date, step, category, activity
                // and plan values, plus encodedLanguage as the first argument. A failed reply
                // restores the switch to checked.
                if (NetworkUtils.isOnline()) {

                    api = RetrofitClient.createService(TibotApi.class);
                    compositeDisposable.add(api.deleteCareLog(encodedLanguage,
                            dateSelected,
                            Integer.parseInt(CarePlanFragment.selectedStep), categoryId, careActivityId,
                            sessionManager.getTreatmentPlanValue())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse s) {


                                    // The switch is already unchecked by the user, so this call
                                    // does not fire the listener.
                                    if (s.getMessage().equals("Success")) {
                                        ((ActivityViewHolder) holder).amhSwitch.setChecked(false);
                                        Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, s.getMessage(), Toast.LENGTH_SHORT).show();
                                        restoreSwitch((ActivityViewHolder) holder, true);
                                    }

                                    ((ActivityViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.log_deletetion_not_successful), Toast.LENGTH_LONG).show();
                                    restoreSwitch((ActivityViewHolder) holder, true);
                                }
                            }));
                } else {
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    restoreSwitch((ActivityViewHolder) holder, true);
                }


            }


        });
    }

    /**
     * The flag is set before setChecked and cleared right after it. Clearing it later would make
     * the listener ignore the next real toggle on any row, because the flag is shared by the whole
     * adapter.
     */
    private void restoreSwitch(ActivityViewHolder activityHolder, boolean checked) {
        restoringSwitch = true;
        activityHolder.amhSwitch.setChecked(checked);
        restoringSwitch = false;
        activityHolder.progressBar.setVisibility(View.GONE);
    }

    /**
     * clear() disposes the pending requests but keeps the container usable, so requests added
     * after the adapter is attached again are still tracked.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        compositeDisposable.clear();
    }

    @Override
    public int getItemCount() {
        return careTrackedActivities.size();
    }

    /**
     * Looks up the row's views once per inflated item so that binds reuse them.
     */
    private class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView data;
        public Switch amhSwitch;
        public ProgressBar progressBar;
        public ImageView doctorSuggested;
        public TextView getOffer;

        public ActivityViewHolder(View view) {
            super(view);

            amhSwitch = view.findViewById(R.id.checkBoxLog);
            data = view.findViewById(R.id.careListData);
            getOffer = view.findViewById(R.id.getOffer);
            progressBar = view.findViewById(R.id.care_log_progress);
            doctorSuggested = view.findViewById(R.id.suggestedByDoctor);


        }
    }

}
