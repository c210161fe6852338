/*
 * Shows the triggers of one category as rows with a label, a tracking switch and a
 * doctor-suggested icon. On bind, a row's switch is on only if its trigger id appears in the
 * shared tracked list, and its icon shows only if the id appears in the doctor response data.
 * Turning the switch on posts a track request, and turning it off sends a delete request. Both
 * requests carry the category id and the trigger id. A progress bar stays visible until the call
 * returns or the device is found offline.
 */
package mivatra.ai.tibot.mvp.view.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.List;

public class TriggerListChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FirebaseAnalytics analytics;
    private Context context;
    /**
     * Comes from the parent row and is sent unchanged with every track and untrack request from
     * this list.
     */
    private String categoryId;
    private List<TriggerListItemAllData> triggerListItems;
    /**
     * The same list object the parent adapter refills after adding a trigger. It is read only
     * while binding, to decide the switch state.
     */
    private List<TriggerTrackedItemAllData> trackedItems;
    private TriggerDoctorResponse doctorResponse;
    private TriggerContract.TriggerPresenter listener;
    private TibotApi apiService;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Refreshed on every bind the same way as in the parent adapter. userId is the only one sent
     * in requests.
     */
    private String accessToken, userId, deviceId, appVersion;
    private AppPreferences session;

    /**
     * Holds one trigger row's views. childLayout and foodImage are looked up here, and binding
     * always hides the layout.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView triggerLabel;
        public ProgressBar progressBar;
        public Switch trackSwitch;
        public LinearLayout childLayout;
        public ImageView foodImage;
        public ImageView doctorSuggestedIcon;

        public ChildViewHolder(View view) {
            super(view);

            triggerLabel = view.findViewById(R.id.triggerListData);
            progressBar = view.findViewById(R.id.trigger_track_progress);
            trackSwitch = view.findViewById(R.id.triggerTrackSwtich);
            childLayout = view.findViewById(R.id.foodListLayout);
            foodImage = view.findViewById(R.id.foodImage);
            doctorSuggestedIcon = view.findViewById(R.id.suggestedByDoctor);

        }
    }

    public TriggerListChildAdapter(String categoryId, List<TriggerListItemAllData> triggerListItems, List<TriggerTrackedItemAllData> trackedItems, TriggerDoctorResponse doctorResponse, TriggerContract.TriggerPresenter listener, Context context) {
        this.categoryId = categoryId;
        this.triggerListItems = triggerListItems;
        this.trackedItems = trackedItems;
        this.doctorResponse = doctorResponse;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_trigger_list_child_view, viewGroup, false);

        return new ChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        analytics = FirebaseAnalytics.getInstance(context);
        session = AppPreferences.getInstance(EczemaApplication.getInstance());

        try {
            accessToken = URLEncoder.encode(session.getChatId(), "UTF-8");
            deviceId = URLEncoder.encode(session.getUserId(), "UTF-8");
            appVersion = URLEncoder.encode("Android1.47", "UTF-8");
            userId = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        // This cast holds because onCreateViewHolder only ever returns ChildViewHolder.
        ChildViewHolder holder = (ChildViewHolder) viewHolder;

        // The food layout is hidden on every bind, so a recycled holder never shows it.
        holder.childLayout.setVisibility(View.GONE);
        holder.triggerLabel.setVisibility(View.VISIBLE);
        holder.trackSwitch.setVisibility(View.VISIBLE);
        holder.triggerLabel.setText(triggerListItems.get(position).getTriggerLabel());

        String triggerId = triggerListItems.get(position).getTriggerId();

        // The old listener has to be removed first. Otherwise the reset below would fire the
        // previous row's listener on a recycled holder and send an untrack request for the wrong
        // trigger.
        holder.trackSwitch.setOnCheckedChangeListener(null);
        // Starting from off means only a match in the loop below can turn the switch on. Duplicate
        // matches just set it on again.
        holder.trackSwitch.setChecked(false);
        holder.doctorSuggestedIcon.setVisibility(View.GONE);

        // Switch on the triggers the user already tracks
        for (int l = 0; l < trackedItems.size(); l++) {
            // This is a linear scan of the tracked list for every bound row. For example, with 5
            // tracked triggers and 20 rows, binding all rows makes 100 comparisons.
            if (triggerId.equals(trackedItems.get(l).getTriggerId())) {
                holder.trackSwitch.setChecked(true);
            }
        }

        // Mark the triggers suggested by the doctor
        for (int k = 0; k < doctorResponse.getData().size(); k++) {
            // The icon is hidden at the start of each bind and shown if any entry matches. getData
            // must not be null, since its size is read each pass.
            if (triggerId.equals(doctorResponse.getData().get(k))) {
                holder.doctorSuggestedIcon.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached only after the initial state is set, so binding itself sends no
        // request. Only changes made afterwards reach the server.
        holder.trackSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {

                ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);

                try {
                    // The trigger id is read again through the captured position rather than the
                    // triggerId local, so it depends on the list still holding that item.
                    TriggerTrackedRequest triggerTrackedRequest = new TriggerTrackedRequest("Android", categoryId, triggerListItems.get(position).getTriggerId(), userId);
                    if (NetworkUtils.isNetworkAvailable()) {
                        apiService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(apiService.postTriggerTracked(triggerTrackedRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                    @Override
                                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                        // Only a message exactly equal to "Success" counts as
                                        // tracked. Any other message from the server is shown as
                                        // it is.
                                        if (forgetPasswordResponse.getMessage().equals("Success")) {
                                            Toast.makeText(context, context.getString(R.string.tracked), Toast.LENGTH_SHORT).show();

                                        } else {
                                            Toast.makeText(context, (forgetPasswordResponse.getMessage()), Toast.LENGTH_SHORT).show();
                                        }
                                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        // On error the switch stays on, and only the toast and the
                                        // hidden progress bar show the failure.
                                        Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                                    }
                                })
                        );

                    } else {
                        // When offline, no request is made and the switch keeps its new position.
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

            } else {
                ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                try {
                    if (NetworkUtils.isNetworkAvailable()) {
                        apiService = RetrofitClient.createService(TibotApi.class);
                        // Untracking passes userId, categoryId and the trigger id as separate
                        // arguments, unlike tracking, which wraps them in a request object.
                        disposables.add(apiService.deleteTriggerTracked(userId, categoryId, triggerListItems.get(position).getTriggerId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                    @Override
                                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                        // Like tracking, success depends on the exact message
                                        // "Success". Any other message is shown to the user.
                                        if (forgetPasswordResponse.getMessage().equals("Success")) {
                                            Toast.makeText(context, context.getString(R.string.untracked), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, (forgetPasswordResponse.getMessage()), Toast.LENGTH_SHORT).show();
                                        }

                                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        // The stack trace is printed before the toast. The switch
                                        // stays off even though the server still has the trigger
                                        // tracked.
                                        error.printStackTrace();
                                        Toast.makeText(context, context.getString(R.string.untrack_not_successful), Toast.LENGTH_LONG).show();
                                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                                    }
                                }));

                    } else {
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                        ((ChildViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // The count comes from the list given at construction. When the parent refreshes, it
        // builds a new adapter instead of changing this one.
        return triggerListItems.size();
    }

}
