/*
 * Shows a list of scratch situations, one row each with the situation, its recommended action and
 * a switch that is checked when the situation's id is in trackedIds. Toggling the switch calls
 * onTrackChanged, which posts or deletes the user's setting for that situation through TibotApi on
 * an io thread and handles the reply on the main thread. A "Success" reply updates trackedIds in
 * place. An error, or no network, rebinds the row so the switch falls back to what trackedIds
 * says. Every request is added to the adapter's one CompositeDisposable.
 */
package mivatra.ai.tibot.mvp.view.careplan.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

public class ScratchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TibotApi scratchApi;
    private Context context;
    /**
     * Collects the subscription of each track or untrack request started by onTrackChanged.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Refilled on every bind from AppPreferences; of these, only encodedLocale, which holds the
     * URL-encoded getToken() value, is sent with the requests below.
     */
    private String encodedUserId, encodedSessionToken, encodedAppVersion, encodedLocale;
    private AppPreferences userSession;
    private FirebaseAnalytics analytics;

    private List<ScratchSituationsItem> situations;
    /**
     * The list passed in is stored, not copied, and is changed in place after successful replies,
     * so later binds and the caller see the new tracked state.
     */
    private List<String> trackedIds;
    private CarePlanPresenter callback;

    public ScratchAdapter(List<ScratchSituationsItem> situations, List<String> trackedIds,
                          CarePlanPresenter callback, Context context) {
        this.situations = situations;
        this.trackedIds = trackedIds;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Holds the row's views from item_scratch_child_view so a bind does not search the view tree
     * again.
     */
    private class ScratchViewHolder extends RecyclerView.ViewHolder
    {
        public TextView situationText, actionText;
        public ProgressBar progressBar;
        public Switch trackSwitch;

        public ScratchViewHolder(View itemView) {
            super(itemView);
            situationText = (TextView) itemView.findViewById(R.id.scratchSituation);
            actionText = (TextView) itemView.findViewById(R.id.scratchAction);
            progressBar = (ProgressBar) itemView.findViewById(R.id.scratch_track_progress);
            trackSwitch = (Switch) itemView.findViewById(R.id.scratchTrackSwitch);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the XML layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_child_view, parent, false);
        ScratchViewHolder vh = new ScratchViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The session is read again on every bind, so the next toggle uses whatever token the most
        // recent bind encoded.
        analytics = FirebaseAnalytics.getInstance(context);
        userSession = AppPreferences.getInstance(EczemaApplication.getInstance());
        // Any exception here, such as a null preference value reaching URLEncoder, is swallowed
        // and the fields keep their earlier values.
        try {
            encodedUserId =  URLEncoder.encode(userSession.getChatId(), "UTF-8");
            encodedSessionToken =  URLEncoder.encode(userSession.getUserId(), "UTF-8");
            encodedAppVersion =  URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale =  URLEncoder.encode(userSession.getToken(), "UTF-8");
        } catch (Exception e) {
        }

        // The cast holds because onCreateViewHolder only ever creates ScratchViewHolder.
        final ScratchViewHolder vh = (ScratchViewHolder) holder;
        vh.situationText.setText(situations.get(position).getSituation());
        vh.actionText.setText(situations.get(position).getRecommendedAction());

        // A recycled view still holds the listener and state of its previous item.
        vh.trackSwitch.setOnCheckedChangeListener(null);
        vh.trackSwitch.setChecked(false);
        String tId = situations.get(position).getId();
        // Linear scan: the switch ends checked if any entry equals the item's id, and duplicates
        // just check it again. With trackedIds [a, b], id b is checked and id c stays off.
        for (int i = 0; i < trackedIds.size(); i++) {
            String et = trackedIds.get(i);
            if (tId.equals(et)) {
                vh.trackSwitch.setChecked(true);
            }
        }
        // The listener is attached only after the checked state is set, so that programmatic
        // change sends no request; the lambda keeps the position from this bind.
        vh.trackSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onTrackChanged(holder, position, compoundButton, isChecked);
        });
    }

    // Tracks or untracks the scratch situation on the server when the switch is toggled.
    private void onTrackChanged(final RecyclerView.ViewHolder holder, final int position,
                                CompoundButton compoundButton, boolean isChecked) {
        ScratchUserSettingsAddRequest requestBody;
        // Checked posts a new setting and unchecked deletes it; in both paths the progress bar is
        // shown first and hidden again on success, error or no network.
        if (isChecked) {
            ((ScratchViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            // The body pairs encodedLocale with the id of the toggled situation.
            requestBody = new ScratchUserSettingsAddRequest(encodedLocale, situations.get(position).getId());

            // With no network, no request is made: a toast is shown and the row is bound again
            // from trackedIds, as after a failed request.
            if(NetworkUtils.isNetworkAvailable()) {
                scratchApi = RetrofitClient.createService(TibotApi.class);
                // subscribeOn runs the call on the io scheduler and observeOn delivers the reply
                // on the main thread, where toasts and view changes must happen.
                disposables.add(scratchApi.postScratchUserSettings(
                        requestBody)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                            @Override
                            public void onSuccess(ForgetPasswordResponse response) {
                                // Only the exact message "Success" counts; any other message is
                                // shown as a toast, trackedIds stays as it was, and the switch
                                // keeps the position the user gave it.
                                if (response.getMessage().equals("Success")) {
                                    Toast.makeText(context, context.getString(R.string.tracked), Toast.LENGTH_SHORT).show();
                                    trackedIds.add(situations.get(position).getId());
                                } else {
                                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                                // trackedIds was not changed by this failure, so rebinding the row
                                // turns the switch back off.
                                notifyItemChanged(position);
                            }
                        }));
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                notifyItemChanged(position);
            }
        } else {
            ((ScratchViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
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
                                    // removeAll with a singleton list drops every copy of the id,
                                    // where remove would drop only the first.
                                    trackedIds.removeAll(Collections.singletonList(situations.get(position).getId()));
                                } else {
                                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                                // The id is still in trackedIds, so rebinding the row turns the
                                // switch back on.
                                notifyItemChanged(position);
                            }
                        }));
            }
            else
            {
                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                ((ScratchViewHolder) holder).progressBar.setVisibility(View.GONE);
                notifyItemChanged(position);
            }
        }
    }



    @Override
    public int getItemCount() {
        // One row per situation, read from the list as it is at call time.
        return situations.size();
    }


}
