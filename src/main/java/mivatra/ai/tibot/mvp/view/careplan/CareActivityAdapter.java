/*
 * Binds each care activity of one category to a row with a label, a tracking switch, a progress
 * bar and a doctor-suggested marker. A row's switch starts checked when its activity id is in the
 * tracked list, and it is locked when the id is in the doctor suggestion data. Turning the switch
 * on posts a track request, and turning it off sends an untrack delete. Both run on an IO thread,
 * and their results are handled on the main thread. If a request fails or no connection is
 * available, resetSwitch puts the switch back to its previous state without sending another
 * request. All network subscriptions go into one CompositeDisposable per adapter.
 */
package mivatra.ai.tibot.mvp.view.careplan;

import android.content.Context;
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
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoryListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.List;

public class CareActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activities of this category, one row per item; getItemCount returns its size.
     */
    private List<CareCategoryListItemAllData> list;
    private Context context;
    private CarePlanContract.CarePlanPresenter actionListener;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The category adapter hands this same list object to every child adapter and clears and
     * refills it after a reload, so later binds see the refreshed entries.
     */
    private List<CareActivitiesTrackedItemAllData> trackedList;
    /**
     * Its getData() list holds activity ids, and each one is compared against the row's activity
     * id.
     */
    private CarePlanDoctorResponse doctorSuggestion;
    /**
     * Collects every track and untrack subscription started from this adapter's rows.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TibotApi mService;
    /**
     * The category id sent with both the track request and the untrack delete.
     */
    private String categoryId;
    private String encodedChatId;
    private String encodedUUid;
    private AppPreferences appPreferences;
    private String encodedAppVersion;
    /**
     * The URL-encoded token sent with both requests. It is set in onBindViewHolder, and if
     * encoding throws, it keeps its previous value, which is null before the first successful
     * bind.
     */
    private String encoded;

    /**
     * Stores the passed references, not copies, so changes the caller makes to these lists show up
     * on the next bind.
     */
    public CareActivityAdapter(String categoryId, List<CareCategoryListItemAllData> list, List<CareActivitiesTrackedItemAllData> trackedList, CarePlanDoctorResponse doctorSuggestion, CarePlanContract.CarePlanPresenter actionListener, Context context) {
        this.categoryId = categoryId;
        this.list = list;
        this.trackedList = trackedList;
        this.doctorSuggestion = doctorSuggestion;
        this.actionListener = actionListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_care_list_child_view, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Preferences and the encoded values are read again on every bind, so requests use the
        // token stored at the latest bind, not at construction.
        appPreferences = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedChatId = URLEncoder.encode(appPreferences.getChatId(), "UTF-8");
            encodedUUid = URLEncoder.encode(appPreferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encoded = URLEncoder.encode(appPreferences.getToken(), "UTF-8");
        } catch (Exception e) {

        }
        ((ChildViewHolder) holder).careLabel.setText(list.get(position).getCareActivityLabel());

        // The old listener is removed before setChecked(false), so clearing a recycled row sends
        // no request. The switch is then checked if any tracked entry has this activity id. For
        // example, id "a" with tracked ids ["b","a"] ends checked.
        String activityId = list.get(position).getCareActivityId();
        ((ChildViewHolder) holder).switchLink.setOnCheckedChangeListener(null);
        ((ChildViewHolder) holder).switchLink.setChecked(false);
        for (int i = 0; i < trackedList.size(); i++) {
            if (activityId.equals(trackedList.get(i).getCareActivityId())) {
                ((ChildViewHolder) holder).switchLink.setChecked(true);
            }
        }
        ((ChildViewHolder) holder).doctorSuggestion.setVisibility(View.GONE);
        ((ChildViewHolder) holder).switchLink.setClickable(true);
        ((ChildViewHolder) holder).switchLink.setEnabled(true);
        // Activities suggested by the doctor are marked and cannot be toggled
        for (int i = 0; i < doctorSuggestion.getData().size(); i++) {
            // The hidden marker and the enabled switch are set again just above on every bind,
            // because a recycled holder may still be locked from a suggested activity.
            if (activityId.equals(doctorSuggestion.getData().get(i))) {
                ((ChildViewHolder) holder).doctorSuggestion.setVisibility(View.VISIBLE);
                ((ChildViewHolder) holder).switchLink.setClickable(false);
                ((ChildViewHolder) holder).switchLink.setEnabled(false);
            }
        }
        ((ChildViewHolder) holder).switchLink.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener uses the holder and position captured at bind time. The progress bar is
            // shown before the network check, and it is hidden when the request ends or cannot be sent.
            if (((ChildViewHolder) holder).resetting) return;
            // resetting is true only inside resetSwitch, so a revert made there returns early
            // above instead of sending the opposite request.
            if (isChecked) {
                ((ChildViewHolder) holder).progress.setVisibility(View.VISIBLE);
                // The current treatment plan value is sent with both the track and the untrack
                // call.
                Integer int1 = appPreferences.getTreatmentPlanValue();
                // The request carries the platform, category id, activity id, plan and encoded
                // token, in that constructor order.
                CareTrackedRequest mainRequest = new CareTrackedRequest("Android", categoryId, list.get(position).getCareActivityId(), int1, encoded);
                // When offline, no request is made and the switch goes back to unchecked.
                if(NetworkUtils.isNetworkAvailable()) {
                    mService = RetrofitClient.createService(TibotApi.class);
                    compositeDisposable.add(mService.postCareTracked(mainRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                    // Only the message "Success" shows the tracked toast, and any
                                    // other message is shown as it is. The switch stays checked in
                                    // both cases, because only onError and the offline branch
                                    // revert it.
                                    if (forgetPasswordResponse.getMessage().equals("Success"))
                                        Toast.makeText(context, context.getString(R.string.tracked), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(context, forgetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    ((ChildViewHolder) holder).progress.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.track_not_successful), Toast.LENGTH_LONG).show();
                                    // The switch reverts to unchecked because the failed attempt
                                    // was a change to checked.
                                    resetSwitch((ChildViewHolder) holder, false);

                                }
                            }));
                } else {
                    Toast.makeText(context, "Please check connection and try again.", Toast.LENGTH_LONG).show();
                    resetSwitch((ChildViewHolder) holder, false);
                }

            } else {
                ((ChildViewHolder) holder).progress.setVisibility(View.VISIBLE);
                Integer int1 = appPreferences.getTreatmentPlanValue();
                // When offline, the untrack is not sent and the switch returns to checked.
                if(NetworkUtils.isNetworkAvailable()) {
                    mService = RetrofitClient.createService(TibotApi.class);
                    // Untrack sends the same category id, activity id and plan as the track request,
                    // but as separate arguments instead of a request object.
                    compositeDisposable.add(mService.deleteCareTracked(encoded, categoryId, list.get(position).getCareActivityId(), int1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                @Override
                                public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                    if (forgetPasswordResponse.getMessage().equals("Success"))
                                        Toast.makeText(context, context.getString(R.string.untracked), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(context, forgetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    ((ChildViewHolder) holder).progress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, context.getString(R.string.untrack_not_successful), Toast.LENGTH_LONG).show();
                                    // The switch returns to checked because the failed attempt was
                                    // a change to unchecked.
                                    resetSwitch((ChildViewHolder) holder, true);

                                }
                            }));
                } else {
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    resetSwitch((ChildViewHolder) holder, true);
                }
            }
        });
    }

    /**
     * Hides the progress bar and sets the switch while resetting is true, so the checked-change
     * listener sees the flag and skips its request. The flag is cleared right after, so later user
     * toggles work again. It is called from the main-thread observers and the offline branches.
     */
    private void resetSwitch(ChildViewHolder holder, boolean checked) {
        holder.progress.setVisibility(View.GONE);
        holder.resetting = true;
        holder.switchLink.setChecked(checked);
        holder.resetting = false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row. resetting is the per-row guard that the
     * switch listener reads.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView careLabel;
        public Switch switchLink;
        public ProgressBar progress;
        public ImageView doctorSuggestion;
        public boolean resetting;

        public ChildViewHolder(View itemView) {
            super(itemView);
            careLabel = itemView.findViewById(R.id.careListData);
            progress = itemView.findViewById(R.id.trigger_track_progress);
            switchLink = itemView.findViewById(R.id.careTrackSwtich);
            doctorSuggestion = itemView.findViewById(R.id.suggestedByDoctor);

        }
    }

}
