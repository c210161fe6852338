/*
 * Shows scratch situations as rows with the situation, its recommended action and a tracking
 * switch whose checked state comes from trackedIds. The switch is visible only when editMode is
 * "editenable", so the same list can be shown read-only. When the switch is toggled,
 * onTrackChanged posts or deletes the setting through TibotApi on an io thread and handles the
 * reply on the main thread. A "Success" reply updates trackedIds in place. Errors and missing
 * network rebind the row from the unchanged trackedIds, so the switch returns to its earlier
 * state.
 */
package mivatra.ai.tibot.mvp.view.careplan.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.CarePlanContract.CarePlanPresenter;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchUserSettingsAddRequest;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class ScratchFinalStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TibotApi scratchApi;
    private Context context;
    /**
     * Gathers the subscription of each request made by onTrackChanged.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set again on every bind from AppPreferences; the requests below send only encodedLocale, the
     * URL-encoded getToken() value.
     */
    private String encodedUserId, encodedSessionToken, encodedAppVersion, encodedLocale;
    private AppPreferences userSession;
    private FirebaseAnalytics analytics;

    private List<ScratchSituationsItem> situations;
    /**
     * Stored as passed, not copied; successful replies add or remove ids in this same list, which
     * later binds read.
     */
    private List<String> trackedIds;
    private CarePlanPresenter callback;
    /**
     * Compared with "editenable" on every bind; the constructor overwrites this default, and a
     * null passed there makes that equals call throw.
     */
    private String editMode = "";

    public ScratchFinalStepAdapter(List<ScratchSituationsItem> situations, List<String> trackedIds,
                                   CarePlanPresenter callback, String editMode, Context context) {
        this.situations = situations;
        this.trackedIds = trackedIds;
        this.callback = callback;
        this.editMode = editMode;
        this.context = context;
    }

    /**
     * Keeps the views of one item_final_step_scratch_child_view row, including its scratchLayout
     * container.
     */
    private class ScratchFinalStepViewHolder extends RecyclerView.ViewHolder
    {
        public TextView situationText, actionText;
        public ProgressBar progressBar;
        public Switch trackSwitch;
        public LinearLayout layout;

        public ScratchFinalStepViewHolder(View itemView) {
            super(itemView);
            situationText = (TextView) itemView.findViewById(R.id.scratchSituation);
            actionText = (TextView) itemView.findViewById(R.id.scratchAction);
            progressBar = (ProgressBar) itemView.findViewById(R.id.scratch_track_progress);
            trackSwitch = (Switch) itemView.findViewById(R.id.scratchTrackSwitch);
            layout = (LinearLayout) itemView.findViewById(R.id.scratchLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false since RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_final_step_scratch_child_view, parent, false);
        ScratchFinalStepViewHolder vh = new ScratchFinalStepViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reading the session on each bind means the next toggle uses the token from the latest
        // bind.
        analytics = FirebaseAnalytics.getInstance(context);
        userSession = AppPreferences.getInstance(EczemaApplication.getInstance());
        // Any exception, for example from a null preference value, is swallowed and the earlier
        // encoded values remain.
        try {
            encodedUserId =  URLEncoder.encode(userSession.getChatId(), "UTF-8");
            encodedSessionToken =  URLEncoder.encode(userSession.getUserId(), "UTF-8");
            encodedAppVersion =  URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale =  URLEncoder.encode(userSession.getToken(), "UTF-8");
        } catch (Exception e) {
        }

        // The cast holds because onCreateViewHolder only creates ScratchFinalStepViewHolder.
        final ScratchFinalStepViewHolder vh = (ScratchFinalStepViewHolder) holder;
        vh.situationText.setText(situations.get(position).getSituation());
        vh.actionText.setText(situations.get(position).getRecommendedAction());
        // Only the exact string "editenable" shows the switch; any other mode hides it, yet its
        // checked state is still set below.
        if(editMode.equals("editenable"))
        {
            vh.trackSwitch.setVisibility(View.VISIBLE);
        }
        else {
            vh.trackSwitch.setVisibility(View.GONE);
        }
        // Clearing the listener first stops the old row's listener from firing when setChecked
        // changes a recycled switch.
        vh.trackSwitch.setOnCheckedChangeListener(null);
        // contains compares with equals, so a match with any tracked id checks the switch;
        // String.valueOf turns a null id into "null" instead of throwing.
        vh.trackSwitch.setChecked(trackedIds.contains(String.valueOf(situations.get(position).getId())));
        // Attached after setChecked so binding itself sends no request; the lambda keeps this
        // bind's position.
        vh.trackSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onTrackChanged(holder, position, compoundButton, isChecked);
        });
    }

    // Tracks or untracks the scratch situation on the server when the switch is toggled.
    private void onTrackChanged(final RecyclerView.ViewHolder holder, final int position,
                                CompoundButton compoundButton, boolean isChecked) {
        ScratchUserSettingsAddRequest requestBody;
        // Checked posts a new setting and unchecked deletes it; the progress bar is shown first
        // and hidden again in every outcome of both paths.
        if (isChecked) {
            ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            // The body carries encodedLocale together with the toggled situation's id.
            requestBody = new ScratchUserSettingsAddRequest(encodedLocale, situations.get(position).getId());

            // With no network, no request is made: a toast is shown and the row is bound again
            // from trackedIds, as after a failed request.
            if(NetworkUtils.isNetworkAvailable()) {
                scratchApi = RetrofitClient.createService(TibotApi.class);
                // The call runs on the io scheduler; observeOn moves the reply to the main thread
                // for the toasts and view updates.
                disposables.add(scratchApi.postScratchUserSettings(
                        requestBody)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                            @Override
                            public void onSuccess(ForgetPasswordResponse response) {
                                // Only the exact message "Success" updates trackedIds; other
                                // messages are shown as a toast while the switch keeps the
                                // position the user set.
                                if (response.getMessage().equals("Success")) {
                                    Toast.makeText(context, context.getString(R.string.tracked), Toast.LENGTH_SHORT).show();
                                    // The id is appended without a check for an earlier copy; the
                                    // untrack path removes every copy.
                                    trackedIds.add(situations.get(position).getId());
                                } else {
                                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                                // Rebinding reads trackedIds, which still lacks the id, so the
                                // switch flips back off.
                                notifyItemChanged(position);
                            }
                        }));
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                notifyItemChanged(position);
            }
        } else {
            ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            if(NetworkUtils.isNetworkAvailable()) {
                scratchApi = RetrofitClient.createService(TibotApi.class);
                disposables.add(scratchApi.deleteScratchUserSettings(encodedLocale, situations.get(position).getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                            @Override
                            public void onSuccess(ForgetPasswordResponse response) {
                                if (response.getMessage().equals("Success")) {
                                    Toast.makeText(context, context.getString(R.string.untracked), Toast.LENGTH_SHORT).show();
                                    // removeAll with a singleton list removes every occurrence of
                                    // the id, not only the first.
                                    trackedIds.removeAll(Collections.singletonList(situations.get(position).getId()));
                                } else {
                                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                                // The id is still tracked, so rebinding turns the switch back on.
                                notifyItemChanged(position);
                            }
                        }));
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                ((ScratchFinalStepViewHolder) holder).progressBar.setVisibility(View.GONE);
                notifyItemChanged(position);
            }
        }
    }



    @Override
    public int getItemCount() {
        // One row per situation, whether or not its switch is visible.
        return situations.size();
    }


}
