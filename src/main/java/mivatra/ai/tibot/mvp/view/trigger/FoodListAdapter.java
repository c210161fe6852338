/*
 * Shows one row per food entry of a meal, with the names of the entry's ingredients whose value is
 * 1, or an add-ingredients prompt when there are none. Each row loads the entry's photo through
 * Glide, sending the session token and the image id as request headers. Tapping the photo or the
 * ingredient text hides the row's layout and passes the food id to the TriggerActionListener, with
 * the date chosen in TriggerFragment and both trigger lists. The remove icon asks for
 * confirmation, deletes the food log on the server, and then asks the listener to refresh.
 */
package mivatra.ai.tibot.mvp.view.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FinalFoodAnalysisItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodDataItem;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows come straight from the caller's foodItems list by position, so getItemCount, every bind and
 * every click handler read the same list reference.
 */
public class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private AppPreferences sessionManager;
    private FirebaseAnalytics analytics;
    private TibotApi apiService;
    private String encodedUserId;
    private String encodedDeviceId;
    private String encodedAppVersion;
    private String encodedToken;
    private String mealLabel;
    private List<FoodDataItem> foodItems;
     private List<TriggerTrackedItemAllData> trackedTriggers;
    private List<UserTriggerLogItemAllData> userTriggerLogs;
    private TriggerDoctorResponse doctorResponse;
    private TriggerContract.TriggerPresenter listener;
    /**
     * Holds the delete requests started from the confirmation dialog.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Receives the row taps and the refresh request after a successful delete.
     */
    private TriggerActionListener presenter;
    private Context context;



    public FoodListAdapter(String mealLabel, List<FoodDataItem> foodItems, List<TriggerTrackedItemAllData> trackedTriggers, List<UserTriggerLogItemAllData> userTriggerLogs, TriggerDoctorResponse doctorResponse, TriggerContract.TriggerPresenter listener, TriggerActionListener presenter, Context context) {
        this.mealLabel = mealLabel;
        this.foodItems = foodItems;
        this.trackedTriggers = trackedTriggers;
        this.userTriggerLogs = userTriggerLogs;
        this.doctorResponse = doctorResponse;
        this.listener = listener;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_list_child_view, parent, false);
        return new FoodViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Session values are read again on each bind, so the image headers and any later delete
        // use the token read at the latest bind of any row.
        analytics=FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        // If an encode call throws, for example on a null preference value, the assignments after
        // it are skipped and those fields keep their earlier value, which is null before any
        // successful bind.
        try{
            encodedUserId= URLEncoder.encode(sessionManager.getChatId(),"UTF-8");
            encodedDeviceId= URLEncoder.encode(sessionManager.getUserId(),"UTF-8");
            encodedAppVersion= URLEncoder.encode("Android1.47","UTF-8");
            encodedToken= URLEncoder.encode(sessionManager.getToken(),"UTF-8");
        }catch(Exception e){

        }

        String ingredientsList = "";

        // Join the names of all ingredients marked with value 1
        for (int i = 0 ; i < foodItems.get(position).getFinalFoodAnalysis().size(); i++) {

            if(foodItems.get(position).getFinalFoodAnalysis().get(i).getValue()==1){

                ingredientsList = ingredientsList + foodItems.get(position).getFinalFoodAnalysis().get(i).getName() + ", ";

            }
        }

        // Removes the separator left after the last name. For example, values 1 "milk", 0 "egg"
        // and 1 "rice" build "milk, rice, ", which becomes "milk, rice". The $ anchors the match
        // to the end of the string, so separators between names stay.
        String finalIngredientsList=ingredientsList.replaceAll(", $", "");

        FoodViewHolder foodViewHolder=(FoodViewHolder)holder;


        // When no ingredient has value 1, the string stays empty and the row shows the
        // add-ingredients prompt instead.
        if(finalIngredientsList.equals("")){

            foodViewHolder.foodName.setText(context.getString(R.string.add_ingredients));
        }else{

            foodViewHolder.foodName.setText(finalIngredientsList);
        }

        // The image id is the image file value with the food-image base address removed, so that
        // base followed by "abc" gives "abc". String.replace removes every occurrence of the base,
        // not only a leading one.
        String foodImageId=foodItems.get(position).getImageFile().replace(RetrofitClient.atBase("https://api.example/foodImage/"),"");

        // Every row loads the same base address. The imageId header tells the server which photo
        // to return, and the token header carries the URL-encoded session token.
        com.bumptech.glide.load.model.GlideUrl glideUrl=new com.bumptech.glide.load.model.GlideUrl(RetrofitClient.atBase("https://api.example/foodImage/"), new com.bumptech.glide.load.model.LazyHeaders.Builder()
                .addHeader("Content-Type","application/json")
                .addHeader("token",encodedToken)
                .addHeader("imageId",foodImageId)
                .build());

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions = requestOptions
                .skipMemoryCache(true);
        // Only these options reach the load below: no disk caching, and the loading drawable shown
        // until the image arrives.
        com.bumptech.glide.request.RequestOptions sizeOptions=com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
        com.bumptech.glide.Glide.with(context).load(glideUrl).apply(sizeOptions).into(foodViewHolder.foodImage);

        // The date is read from the static TriggerFragment.selectedDate when the row is bound, as
        // four-digit year, month and day in the US locale. A later tap sends the date from that
        // bind.
        String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(TriggerFragment.selectedDate);
        // The lambdas capture position as it was at bind time, and the handlers use it to look up
        // foodItems when tapped.
        foodViewHolder.foodImage.setOnClickListener(view -> onFoodImageClick(holder, position, selectedDate, view));

        foodViewHolder.foodName.setOnClickListener(view -> onFoodCheckClick(holder, position, selectedDate, view));

        foodViewHolder.removeButton.setOnClickListener(view -> onRemoveFoodClick(position, view));

    }

    /**
     * Both tap handlers act the same way: they hide the row's inner layout at once, then hand the
     * food id, the date and the two trigger lists to the presenter.
     */
    private void onFoodImageClick(RecyclerView.ViewHolder holder, int position, String selectedDate, View view) {
        ((FoodViewHolder) holder).layout.setVisibility(View.GONE);
        presenter.onTriggersSaved(foodItems.get(position).getId(), selectedDate, trackedTriggers, userTriggerLogs);
    }

    private void onFoodCheckClick(RecyclerView.ViewHolder holder, int position, String selectedDate, View view) {
        ((FoodViewHolder) holder).layout.setVisibility(View.GONE);
        presenter.onTriggersSaved(foodItems.get(position).getId(), selectedDate, trackedTriggers, userTriggerLogs);
    }

    private void onRemoveFoodClick(int position, View view) {
        // Because the dialog is not cancelable, back presses and outside taps do not close it; the
        // "no" button has no listener and only dismisses it.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.do_you_want_to_delete_food))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> {

                    // With no network, no request is made and only a toast is shown.
                    if (NetworkUtils.isNetworkAvailable()) {
                        apiService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(
                                apiService.deleteFoodLog(encodedToken,foodItems.get(position).getId())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(
                                                new io.reactivex.observers.DisposableSingleObserver<ForgetPasswordResponse>() {
                                                    @Override
                                                    public void onSuccess(ForgetPasswordResponse deleteFoodLogResponse) {
                                                        // Only a message exactly equal to lowercase
                                                        // "success" counts as a deletion. The presenter is
                                                        // then asked to refresh; the adapter does not remove
                                                        // the row from foodItems itself.
                                                        if(deleteFoodLogResponse.getMessage().equals("success")){
                                                            Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_LONG).show();
                                                            presenter.onRefresh();
                                                        }else{
                                                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Toast.makeText(context, context.getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                        )
                        );
                    } else {
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    }
                })


                .setNegativeButton(context.getString(R.string.no), null)
                .show();
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binds reuse them.
     */
    private class FoodViewHolder extends RecyclerView.ViewHolder{
        public ImageView foodImage;
        public TextView foodName;
        public LinearLayout layout;
        public ImageView removeButton;
        public ImageView doctorBadge;

        public FoodViewHolder(View view){
            super(view);
            foodImage = (ImageView) view.findViewById(R.id.foodImageView);
            foodName = (TextView) view.findViewById(R.id.foodListData);
            layout = (LinearLayout)view.findViewById(R.id.foodListLayout);
            removeButton = (ImageView) view.findViewById(R.id.removeFood);
            doctorBadge = (ImageView) view.findViewById(R.id.suggestedByDoctor);
        }
    }
}
