/*
 * Lists the food items of one meal category as named checkboxes and keeps each tick in step with
 * the server. Ticking an item sets its value to 1 and runs a chain of requests: if its trigger id
 * is already in trackedTriggers, the chain posts a trigger log and then the food log. Otherwise it
 * first posts a trigger-tracked request, then the trigger log, then the food log. Each step starts
 * only after the previous one answers "Success", and a failed step or missing network puts the
 * value back to 0 and rebinds the row. Unticking sets the value to 0 and posts only the food log,
 * built from the whole foodItems list.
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
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodAnalysisItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FoodLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerLogRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedRequest;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoodLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppPreferences sessionManager;
    private FirebaseAnalytics analytics;
    private TibotApi apiService;
    private String encodedUserId;
    private String encodedDeviceId;
    private String encodedAppVersion;
    private String encodedToken;
    private List<FoodAnalysisItem> foodAnalysisItems = new ArrayList<>();
   /**
    * Collects the requests of every tick and untick chain; each nested step adds its request here
    * when it starts.
    */
   private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private String categoryId;
    private String mealLabel;
    private List<FinalFoodAnalysisItem> foodItems;
    private List<TriggerTrackedItemAllData> trackedTriggers;
    private List<UserTriggerLogItemAllData> userTriggerLogs;
    private TriggerContract.TriggerPresenter listener;
    private Context context;
    /**
     * dateFormat must stay declared above today, because field initializers run in textual order
     * and today reads it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Computed once, when the adapter is constructed. Every trigger log from this adapter carries
     * this date, even if TriggerFragment.selectedDate changes afterwards.
     */
    private String today = dateFormat.format(TriggerFragment.selectedDate);
    /**
     * Passed into every FoodLogRequest together with mealLabel.
     */
    private java.lang.String userCode="";
    /**
     * triggerTracked and triggerId are shared by all rows: each tick overwrites both before its
     * requests start.
     */
    private boolean triggerTracked=false;
    private String triggerId="";



    /**
     * The adapter keeps the caller's list references. Ticks change values on the FoodItem objects
     * in foodItems, so anyone holding those objects sees the new values.
     */
    public FoodLogAdapter(String categoryId, String mealLabel, String userCode,List<FinalFoodAnalysisItem> foodItems, List<TriggerTrackedItemAllData> trackedTriggers, List<UserTriggerLogItemAllData> userTriggerLogs, TriggerContract.TriggerPresenter listener, Context context) {
        this.categoryId = categoryId;
        this.mealLabel = mealLabel;
        this.userCode=userCode;
        this.foodItems = foodItems;
        this.trackedTriggers = trackedTriggers;
        this.userTriggerLogs = userTriggerLogs;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_image_view_child_view, parent, false);
        return new FoodLogViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The token is read again and URL-encoded on each bind. Each request reads encodedToken
        // when it is built, so it uses the value from the latest bind of any row.
        analytics=FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try{
            encodedUserId= URLEncoder.encode(sessionManager.getChatId(),"UTF-8");
            encodedDeviceId= URLEncoder.encode(sessionManager.getUserId(),"UTF-8");
            encodedAppVersion= URLEncoder.encode("Android1.47","UTF-8");
            encodedToken= URLEncoder.encode(sessionManager.getToken(),"UTF-8");
        }catch(Exception e){

        }

        FoodLogViewHolder foodLogViewHolder = (FoodLogViewHolder) holder;
        foodLogViewHolder.foodName.setText(foodItems.get(position).getName());

        // The listener is set before the box state is restored at the end of binding, so those
        // setChecked calls reach it as well. A new listener replaces the one a recycled row had,
        // so the handler acts on this position.
        foodLogViewHolder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The handler acts only while the box is on screen, meaning it and all its
                // ancestors are visible and attached. Changes that arrive while it is hidden or
                // detached do nothing.
                if(buttonView.isShown()){
                if(buttonView.isChecked()){
                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    // The value is set to 1 before the request is built, so the food log sent at
                    // the end of either chain already counts this item as ticked.
                    foodItems.get(position).setValue(1);
                    // Built once here, with the token at hand now, and reused by whichever chain
                    // runs below; it is sent only as the last step.
                    FoodLogRequest foodLogRequest = new FoodLogRequest(foodItems,userCode,mealLabel,encodedToken);
                    // Tracked means some tracked entry's id equals this id. For
                    // example, a tracked "123" does not count for "12".
                    triggerId=foodItems.get(position).getTriggerId();
                    // Cleared before the scan, because the field still holds the result of the
                    // previous tick on any row.
                    triggerTracked=false;

                    // The scan runs over the whole list and does not stop at the first match, so a
                    // duplicate entry only sets the flag again.
                    for(int i=0; i<trackedTriggers.size();i++){

                        if(trackedTriggers.get(i).getTriggerId().equals(triggerId)) {
                            triggerTracked = true;
                        }
                    }
                    // Already tracked, so the chain skips the tracking request and has two steps:
                    // trigger log, then food log.
                    if(triggerTracked){
                        // Integer.parseInt throws NumberFormatException if
                        // TriggerFragment.defaultTriggerId is not a decimal integer. The date is
                        // the one fixed when the adapter was built.
                        TriggerLogRequest triggerLogRequest= new TriggerLogRequest("Android",categoryId,triggerId,today,Integer.parseInt(TriggerFragment.defaultTriggerId),encodedToken);

                        // Each step checks the network again before it starts, because the
                        // previous answer may arrive some time later.
                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(
                                    apiService.postTriggerLog(triggerLogRequest)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(
                                                    new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                        @Override
                                                        public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                                                            // Only the exact message "Success" continues the
                                                            // chain. Any other message ends it with no toast,
                                                            // and the tick is undone.
                                                            if(forgetPasswordResponse.getMessage().equals("Success")){
                                                                if (NetworkUtils.isNetworkAvailable()) {
                                                                    apiService = RetrofitClient.createService(TibotApi.class);
                                                                    disposables.add(
                                                                            apiService.postFoodLog(foodLogRequest)
                                                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                                                    .subscribeWith(
                                                                                            new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                                                @Override
                                                                                                public void onSuccess(ForgetPasswordResponse logFoodResponse) {
                                                                                                    if (logFoodResponse.getMessage().equals("Success")) {
                                                                                                        ((FoodLogViewHolder) holder).checkBox.setChecked(true);
                                                                                                        Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();
                                                                                                    } else {
                                                                                                        // The server's own message is shown, and the tick is
                                                                                                        // undone so that the stored value and the box agree
                                                                                                        // again.
                                                                                                        Toast.makeText(context, logFoodResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                        undoTick(position);
                                                                                                    }
                                                                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);

                                                                                                }

                                                                                                @Override
                                                                                                public void onError(Throwable e) {
                                                                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                                                    // The trigger log posted in the step before is not
                                                                                                    // withdrawn here; only the local value and the box
                                                                                                    // are reset.
                                                                                                    Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                                                    undoTick(position);
                                                                                                }
                                                                                            }
                                                                                    )
                                                                    );
                                                                } else {
                                                                    // The network was lost between the trigger log and
                                                                    // the food log: a toast is shown and the tick is
                                                                    // undone.
                                                                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                    undoTick(position);
                                                                }
                                                            } else {
                                                                ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                undoTick(position);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                            Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                            undoTick(position);
                                                        }
                                                    }
                                            )
                            );
                        } else {
                            // Offline before any request: the value is reset to 0 and the row
                            // rebound, as undoTick does, and no request is made.
                            foodItems.get(position).setValue(0);
                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            notifyItemChanged(position);
                        }

                    }else{
                        // Untracked trigger: start tracking it, then log it, then save the food log
                        TriggerTrackedRequest triggerTrackedRequest = new TriggerTrackedRequest("Android",categoryId,triggerId,encodedToken);
                        // Copied to a final local because the nested callbacks run later. By then
                        // a tick on another row may have overwritten the shared triggerId field,
                        // while the trigger log must name the trigger that was just tracked.
                        final String trackedTriggerId = triggerId;
                        if (NetworkUtils.isNetworkAvailable()) {
                            apiService = RetrofitClient.createService(TibotApi.class);
                            disposables.add(
                                    apiService.postTriggerTracked(triggerTrackedRequest)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribeWith(
                                                    new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                        @Override
                                                        public void onSuccess(ForgetPasswordResponse triggerTrackedResponse) {
                                                            // The tracking step must answer exactly "Success"
                                                            // before the trigger log is posted. Any other
                                                            // message undoes the tick at the else branch further
                                                            // down.
                                                            if (triggerTrackedResponse.getMessage().equals("Success")) {
                                                                // Same request as in the tracked branch, but it
                                                                // takes the trigger id from trackedTriggerId rather
                                                                // than from the field.
                                                                TriggerLogRequest triggerLogRequest= new TriggerLogRequest("Android",categoryId,trackedTriggerId,today,Integer.parseInt(TriggerFragment.defaultTriggerId),encodedToken);

                                                                if (NetworkUtils.isNetworkAvailable()) {
                                                                    apiService = RetrofitClient.createService(TibotApi.class);
                                                                    disposables.add(
                                                                apiService.postTriggerLog(triggerLogRequest)
                                                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                                .subscribeWith(
                                                                        new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                @Override
                                                                public void onSuccess(ForgetPasswordResponse logTriggerResponse) {
                                                                    // Second step of three; the food log is posted only
                                                                    // when the trigger log also answers "Success".
                                                                    if (logTriggerResponse.getMessage().equals("Success")) {
                                                                        if (NetworkUtils.isNetworkAvailable()) {
                                                                            apiService = RetrofitClient.createService(TibotApi.class);
                                                                            disposables.add(
                                                                                    apiService.postFoodLog(foodLogRequest)
                                                                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                                                            .subscribeWith(
                                                                                                    new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                                                                        @Override
                                                                                                        public void onSuccess(ForgetPasswordResponse logFoodResponse) {
                                                                                                            // Last step: as in the tracked branch, "Success"
                                                                                                            // keeps the box ticked and any other message is
                                                                                                            // shown and undone.
                                                                                                            if (logFoodResponse.getMessage().equals("Success")) {
                                                                                                                ((FoodLogViewHolder) holder).checkBox.setChecked(true);
                                                                                                                Toast.makeText(context, context.getString(R.string.added), Toast.LENGTH_SHORT).show();
                                                                                                            } else {
                                                                                                                Toast.makeText(context, logFoodResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                                undoTick(position);
                                                                                                            }
                                                                                                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onError(Throwable e) {
                                                                                                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                                                            Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                                                            undoTick(position);
                                                                                                        }
                                                                                                    }
                                                                                            )
                                                                            );
                                                                        } else {
                                                                            // The network was lost just before the food log
                                                                            // step; the tick is undone after two successful
                                                                            // requests.
                                                                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                            undoTick(position);
                                                                        }
                                                                    }else{
                                                                        ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                        // The trigger log answered something other than
                                                                        // "Success"; the chain stops and the tick is undone
                                                                        // with no toast.
                                                                        undoTick(position);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                    Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                                    undoTick(position);
                                                                }
                                                            }
                                                            )
                                            );

                                                                } else {
                                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                                                    undoTick(position);
                                                                }
                                                    } else {
                                                        ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                        // The tracking request answered something other than
                                                        // "Success"; nothing else is posted and the tick is
                                                        // undone with no toast.
                                                        undoTick(position);
                                                    }
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                    // The tracking request itself failed, so no trigger
                                                    // log or food log is sent.
                                                    Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                    undoTick(position);
                                                }
                                            }
                                            )
                            );
                        } else {
                            // Offline before tracking: the value is reset and the row rebound, as
                            // undoTick does.
                            foodItems.get(position).setValue(0);
                            ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            notifyItemChanged(position);
                        }
                    }
                }else{
                    ((FoodLogViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    // Unticking sets the value to 0 first, so the food log sent carries this item
                    // as 0. No trigger request is made on this path.
                    foodItems.get(position).setValue(0);
                    FoodLogRequest foodLogRequest = new FoodLogRequest(foodItems,userCode,mealLabel,encodedToken);
                    if (NetworkUtils.isNetworkAvailable()) {
                        apiService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(
                                apiService.postFoodLog(foodLogRequest)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(
                                                new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                    @Override
                                                    public void onSuccess(ForgetPasswordResponse foodLogResponse) {
                                                        // On "Success" the box is already unticked, so
                                                        // setChecked(false) changes nothing. Any other
                                                        // message is only shown, and the value stays 0.
                                                        if(foodLogResponse.getMessage().equals("Success")){
                                                            ((FoodLogViewHolder) holder).checkBox.setChecked(false);
                                                            Toast.makeText(context, context.getString(R.string.untracked), Toast.LENGTH_SHORT).show();
                                                        }else{
                                                            Toast.makeText(context, foodLogResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                        ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                    }

                                                    // Unlike the tick path, failures here do not restore
                                                    // the value: the item stays at 0 and the box stays
                                                    // unticked.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                                                        Toast.makeText(context, context.getString(R.string.addition_not_successful), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                        )
                        );
                    } else {
                        // Offline: nothing is sent, yet the local value has already been set to 0.
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                        ((FoodLogViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }
                }}
            }
        });


        // Restores the box from the stored value through the listener attached above. A value
        // other than 0 or 1 leaves the box as the recycled row had it.
        if(foodItems.get(position).getValue()==1){
            foodLogViewHolder.checkBox.setChecked(true);
        }if(foodItems.get(position).getValue()==0){
            foodLogViewHolder.checkBox.setChecked(false);
        }
    }

    /**
     * A tick that was not saved: the item goes back to 0, so later food logs leave it out, and the
     * row is bound again, which shows the box unticked.
     */
    private void undoTick(int position) {
        foodItems.get(position).setValue(0);
        // The rebind restores the box from the value just cleared and also attaches a fresh
        // listener for this position.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    /**
     * progressBar is shown when a tick or untick starts, and each ending of the chain hides it
     * again.
     */
    private class FoodLogViewHolder extends RecyclerView.ViewHolder{

        public TextView foodName;
        public CheckBox checkBox;
        public ProgressBar progressBar;

        public FoodLogViewHolder(View view){
            super(view);
            foodName = (TextView) view.findViewById(R.id.foodListData);
            checkBox = (CheckBox) view.findViewById(R.id.checkBoxLog);
            progressBar=(ProgressBar)view.findViewById(R.id.food_log_progress);
        }

    }
}
