/*
 * Each row shows one element of triggers, chosen by position, and its box starts ticked when
 * foodItems holds an item for that trigger with value 1. A tick starts a chain of calls:
 * postTriggerTracked when the id is missing from trackedTriggers, then postTriggerLog, then
 * postFoodLog. Each call starts only if the previous response's message equals "Success" and the
 * network is available, and any failure along the chain calls undoTick. An untick posts the food
 * log alone. All rows share the caller's foodItems list, the session values refreshed on each
 * bind, and the service field.
 */
package mivatra.ai.tibot.mvp.view.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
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
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FinalFoodAnalysisItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Lists triggers with one checkbox each. Checking a box logs the trigger, first marking it as
 * tracked if needed, and then sends a food log. Unchecking resends the food log with that
 * trigger's items set to 0.
 */
public class TriggerAdapter
 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Sent with every trigger log and trigger-tracked request.
     */
    private String categoryId;
    /**
     * doctorId and patientId go into every FoodLogRequest this adapter builds.
     */
    private String doctorId;
    private String patientId;
    /**
     * This is the caller's list, stored as given. Checking appends to it and unchecking edits its
     * elements for that trigger, so the caller sees both changes.
     */
    private List<FinalFoodAnalysisItem>foodItems;
    /**
     * One row per element; position indexes this list both during binding and inside the
     * listeners.
     */
    private List<TriggerListItemAllData> triggers;
    /**
     * Only read here. A tick on a trigger whose id appears in this list skips the
     * postTriggerTracked step and runs the two-call chain.
     */
    private List<TriggerTrackedItemAllData> trackedTriggers;
    private Context context;
    private AppPreferences sessionManager;
    private String userId;
    private String userEmail;
    private String appVersion;
    /**
     * URL-encoded session token, reset on every bind and copied into each request when the request
     * is built. The four encodes share one try block, so if one throws, it and the ones after it
     * keep their earlier values, which start as null.
     */
    private String token;
    private FirebaseAnalytics analytics;
    /**
     * Every request's subscription is added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reassigned from RetrofitClient.createService before every call, including calls started from
     * inside another call's callback.
     */
    private TibotApi service;
    private TriggerContract.TriggerPresenter listener;
    /**
     * Locale.US keeps the output of the yyyy-MM-dd pattern the same whatever the device locale is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Field initializers run before the constructor body, so this is formatted once, from
     * TriggerFragment.selectedDate as it is when the adapter is created. That date must already be
     * set by then, and later changes to it do not reach this adapter.
     */
    private String today = dateFormat.format(TriggerFragment.selectedDate);
    /**
     * Overwritten by every tick on any row.
     */
    private String selectedTriggerId = "";
    /**
     * Recomputed on each tick before it chooses which chain runs.
     */
    private boolean tracking = false;

    /**
     * progress is shown while a row's requests run and hidden on each outcome.
     */
    private class TriggerViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public CheckBox checkBox;
        public ProgressBar progress;

        public TriggerViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.triggerListData);
            progress = (ProgressBar)view.findViewById(R.id.trigger_track_progress);
            checkBox = (CheckBox) view.findViewById(R.id.checkBoxLog);
        }
    }

    /**
     * All three lists are stored as given, without copies.
     */
    public TriggerAdapter(String categoryId, String doctorId, String PatientId, List<FinalFoodAnalysisItem> foodItems, List<TriggerListItemAllData> triggers, List<TriggerTrackedItemAllData> trackedTriggers, TriggerContract.TriggerPresenter listener, Context context) {
        this.categoryId = categoryId;
        this.doctorId = doctorId;
        this.patientId = PatientId;
        this.foodItems = foodItems;
        this.triggers = triggers;
        this.trackedTriggers = trackedTriggers;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_image_pop_up_child_view , parent, false);
        return new TriggerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        analytics = FirebaseAnalytics.getInstance(context);

        // Session values are read again on each bind, so requests built afterwards use the values
        // from the latest bind of any row.
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            userId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            userEmail = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            appVersion = URLEncoder.encode("Android1.47", "UTF-8");
            token = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {
        }
        ((TriggerViewHolder) holder).label.setText(triggers.get(position).getTriggerLabel());
        // A recycled row shows this trigger's state: checked while the food log holds it with value 1.
        ((TriggerViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
        ((TriggerViewHolder) holder).checkBox.setChecked(false);
        // The listener was detached just above, so these setChecked calls send no request. Any
        // item for this trigger with value 1 ticks the box, even when other items for it hold 0.
        for (int i = 0; i < foodItems.size(); i++) {
            if (triggers.get(position).getTriggerId().equals(foodItems.get(i).getTriggerId()) && foodItems.get(i).getValue() == 1) {
                ((TriggerViewHolder) holder).checkBox.setChecked(true);
            }
        }
        ((TriggerViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // position and holder are captured at bind time and used by every callback below.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isShown is true only while the box and all its ancestors are visible and
                // attached to a window, so a change made while the row is not displayed sends
                // nothing.
                if (buttonView.isShown()){
                    if (buttonView.isChecked()) {
                        ((TriggerViewHolder) holder).progress.setVisibility(View.VISIBLE);
                        // The checked trigger is added as a new food item with value 1. Unchecking
                        // later zeroes this trigger's items in the list, as does a tick that is not saved.
                        FinalFoodAnalysisItem triggerItem = new FinalFoodAnalysisItem();
                        triggerItem.setTriggerId(triggers.get(position).getTriggerId());
                        triggerItem.setValue(1);
                        triggerItem.setName(triggers.get(position).getTriggerLabel());
                        // Items are appended and never removed. For example, tick, untick and tick
                        // again on one trigger leaves two items for it, the first at 0 and the new
                        // one at 1, and binding then shows the box ticked.
                        foodItems.add(triggerItem);
                        // Built at tick time, with the list including the new item and the token
                        // from the last bind.
                        final FoodLogRequest foodLogRequest = new FoodLogRequest(foodItems, patientId, doctorId, token);
                        selectedTriggerId = triggers.get(position).getTriggerId();
                        tracking = false;
                        // tracking becomes true if any tracked id equals the selected id. The
                        // loop keeps going after a match.
                        for (int i =0 ; i< trackedTriggers.size(); i++){
                            if (trackedTriggers.get(i).getTriggerId().equals(selectedTriggerId)){
                                tracking = true;
                            }
                        }

                        // Already tracked: two calls, postTriggerLog and then postFoodLog.
                        if (tracking) {
                            //Trigger log request
                            TriggerLogRequest triggerLogRequest = new TriggerLogRequest("Android", categoryId, selectedTriggerId, today, Integer.parseInt(TriggerFragment.defaultTriggerId), token);
                            // The network is checked before each call in the chain, not once,
                            // because each response arrives later.
                            if (NetworkUtils.isNetworkAvailable()) {
                                service = RetrofitClient.createService(TibotApi.class);
                                // Work runs on the io scheduler and results come back on the main
                                // thread, so the callbacks can change the row's views.
                                disposables.add(service.postTriggerLog(triggerLogRequest)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                            @Override
                                            public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                // Only the exact message "Success" moves the chain
                                                // on; any other message goes to the else below.
                                                if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                    if (NetworkUtils.isNetworkAvailable()) {
                                                        service = RetrofitClient.createService(TibotApi.class);
                                                        // Last call of the chain; only a "Success" answer
                                                        // here keeps the tick.
                                                        disposables.add(service.postFoodLog(foodLogRequest)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                    @Override
                                                                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                                        if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                                            ((TriggerViewHolder)holder).checkBox.setChecked(true);
                                                                            Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                        else {
                                                                            // The server's own message is shown and the tick is
                                                                            // undone.
                                                                            Toast.makeText(context, forgetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                                            undoTick(triggerItem, position);
                                                                        }
                                                                        ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                        // Transport or parse errors land here: the spinner
                                                                        // is hidden, a long toast is shown and the tick is
                                                                        // undone.
                                                                        Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                        undoTick(triggerItem, position);
                                                                    }
                                                                }));
                                                    }
                                                    else {
                                                        ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                        undoTick(triggerItem, position);

                                                    }
                                                }
                                                else {
                                                    ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                    // A trigger log answer other than "Success" undoes
                                                    // the tick without any toast.
                                                    undoTick(triggerItem, position);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                undoTick(triggerItem, position);
                                            }
                                        }));
                            }
                            else {
                                // Offline before the first call: the tick is undone at once and
                                // nothing is sent.
                                undoTick(triggerItem, position);
                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            }
                        }
                        else {
                            // Not yet tracked: three calls, postTriggerTracked, then
                            // postTriggerLog, then postFoodLog.
                            TriggerTrackedRequest trackTriggerRequest = new TriggerTrackedRequest("Android", categoryId, selectedTriggerId, token);
                            // Final copy read by the callbacks below.
                            final String trackedTriggerId = selectedTriggerId;
                            if (NetworkUtils.isNetworkAvailable()) {
                                service = RetrofitClient.createService(TibotApi.class);
                                disposables.add(service.postTriggerTracked(trackTriggerRequest)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                            @Override
                                            public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                    //Trigger Log request
                                                    TriggerLogRequest triggerLogRequest = new TriggerLogRequest("Android", categoryId, trackedTriggerId, today, Integer.parseInt(TriggerFragment.defaultTriggerId), token);
                                                    if (NetworkUtils.isNetworkAvailable()) {
                                                        service = RetrofitClient.createService(TibotApi.class);
                                                        disposables.add(service.postTriggerLog(triggerLogRequest)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                    @Override
                                                                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                                        if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                                            // Network checked again before the last call, as in
                                                                            // the two-call chain.
                                                                            if (NetworkUtils.isNetworkAvailable()) {
                                                                                service = RetrofitClient.createService(TibotApi.class);
                                                                                disposables.add(service.postFoodLog(foodLogRequest)
                                                                                        .subscribeOn(Schedulers.io())
                                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                                        .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                                            @Override
                                                                                            public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                                                                // Same outcomes as the food log step of the two-call
                                                                                                // chain: success keeps the tick, and any other
                                                                                                // message shows it and undoes the tick.
                                                                                                if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                                                                    ((TriggerViewHolder)holder).checkBox.setChecked(true);
                                                                                                    Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();
                                                                                                }
                                                                                                else {
                                                                                                    Toast.makeText(context, forgetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                    undoTick(triggerItem, position);
                                                                                                }
                                                                                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                                            }

                                                                                            @Override
                                                                                            public void onError(Throwable e) {
                                                                                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                                                Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                                                undoTick(triggerItem, position);
                                                                                            }
                                                                                        }));
                                                                            }
                                                                            else {
                                                                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                                                undoTick(triggerItem, position);
                                                                            }
                                                                        }
                                                                        else {
                                                                            ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                            undoTick(triggerItem, position);
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                                        Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                        undoTick(triggerItem, position);
                                                                    }
                                                                }));
                                                    }
                                                    else {
                                                        ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                        undoTick(triggerItem, position);
                                                    }
                                                }
                                                else {
                                                    ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                    // A tracking answer other than "Success" also undoes
                                                    // the tick without a toast.
                                                    undoTick(triggerItem, position);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                                Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                undoTick(triggerItem, position);
                                            }
                                        }));
                            }
                            else {
                                // Offline before the tracking call: the tick is undone and nothing
                                // is sent.
                                undoTick(triggerItem, position);
                                ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        ((TriggerViewHolder)holder).progress.setVisibility(View.VISIBLE);
                        // Sets value 0 on the items of foodItems that carry this row's trigger.
                        for (int i = 0; i < foodItems.size(); i++) {
                            // Matches every item for the trigger, including ones left from earlier
                            // ticks.
                            if (triggers.get(position).getTriggerId().equals(foodItems.get(i).getTriggerId())) {
                                foodItems.get(i).setValue(0);
                            }
                        }
                        // The zeros stay in foodItems whatever the response, and no path in this
                        // branch restores them or ticks the box again.
                        FoodLogRequest foodLogRequest = new FoodLogRequest(foodItems, patientId, doctorId, token);
                        // When offline the box stays clear and the items stay 0, although nothing
                        // is sent.
                        if (NetworkUtils.isNetworkAvailable()) {
                            service = RetrofitClient.createService(TibotApi.class);
                            disposables.add(service.postFoodLog(foodLogRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                                        @Override
                                        public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                            // The box is already clear, so setChecked(false) does
                                            // not call the listener.
                                            if (forgetPasswordResponse.getMessage().equals("Success")) {
                                                ((TriggerViewHolder)holder).checkBox.setChecked(false);
                                                Toast.makeText(context, context.getString(R.string.untracked), Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(context, forgetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                            ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                                            // A failed untick reuses the addition_not_successful
                                            // message.
                                            Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                        }
                                    }));
                        }
                        else {
                            ((TriggerViewHolder)holder).progress.setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * A tick that was not saved: its food item goes back to 0, so later food logs leave it out, and
     * the row is bound again, which unticks the box without sending anything.
     */
    private void undoTick(FinalFoodAnalysisItem triggerItem, int position) {
        // Example: with foodItems holding item A at 1, a tick on trigger T appends T at 1; after a
        // failure the list holds A at 1 and T at 0, so T has no value-1 item and its box comes
        // back clear.
        triggerItem.setValue(0);
        // notifyItemChanged rebinds the row at the captured position, and that bind sets the box
        // from foodItems while the listener is detached.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows triggers only; foodItems can hold more or fewer entries.
        return triggers.size();
    }
}
