/*
 * Shows care categories as rows, each with an icon chosen by category id, an optional how-to video
 * button, an add button and a nested list of that category's activities handled by
 * CareActivityAdapter. Every bind builds a fresh child adapter from the category's activity list,
 * the shared tracked list and the doctor suggestions. The add button opens a dialog whose submit
 * posts a new entry. After a successful post, the adapter fetches all care data for
 * CarePlanFragment.currentDate, refills the shared category and tracked lists in place, and
 * rebinds everything. alreadyClicked stops a second post while one is pending.
 */
package mivatra.ai.tibot.mvp.view.careplan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.CarePlanContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareListItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareListPostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.CareTrackedItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoryListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CareCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's category list. This same object is cleared and refilled after an entry is
     * added.
     */
    private List<CareCategoriesItemAllData> list;
    private Context context;
    private CarePlanContract.CarePlanPresenter actionListener;
    private CareActivityAdapter childAdapter;
    /**
     * Holds the activity list of whichever row was bound or reloaded last; each bind and each
     * reload overwrites it.
     */
    private List<CareCategoryListItemAllData> careList = new ArrayList<>();
    private List<CareTrackedItem> trackedList = new ArrayList<>();
    private List<CareListItem> inputList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Passed to every child adapter. It is cleared and refilled in place after a reload, so child
     * adapters that hold it see the new entries.
     */
    private List<CareActivitiesTrackedItemAllData> trackedData;
    private CarePlanDoctorResponse doctorSuggestion;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TibotApi mService;
    /**
     * One flag for the whole adapter, not per row, so while any post is in flight, submit does
     * nothing in every category's dialog. It is set only when a request is actually sent and is
     * cleared in both callbacks.
     */
    private Boolean alreadyClicked = false;
    /**
     * Read again from the dialog's text field on each submit.
     */
    private String lastText = "";
    private String encodedChatId;
    private String encodedUUid;
    private AppPreferences appPreferences;
    private String encodedAppVersion;
    private String encoded;


    /**
     * Stores the passed lists by reference, because the reload path mutates them in place.
     */
    public CareCategoryAdapter(List<CareCategoriesItemAllData> list, List<CareActivitiesTrackedItemAllData> trackedList, CarePlanDoctorResponse doctorSuggestion, CarePlanContract.CarePlanPresenter actionListener, Context context) {
        this.list = list;
        this.trackedData = trackedList;
        this.doctorSuggestion = doctorSuggestion;
        this.actionListener = actionListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_care_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LinearLayoutManager layoutManager;
        // A new layout manager is created on every bind because a RecyclerView owns its layout
        // manager.
        layoutManager = new LinearLayoutManager(context);
        CategoryViewHolder holderView = (CategoryViewHolder) holder;
        holderView.rvChild.setLayoutManager(layoutManager);
        // The divider is added only when none exists, so rebinding a recycled row does not stack
        // dividers. The value 1 is the vertical orientation.
        if (holderView.rvChild.getItemDecorationCount() == 0)
            holderView.rvChild.addItemDecoration(new DividerItemDecoration(context, 1));
        holderView.rvChild.setItemAnimator(new DefaultItemAnimator());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // The encoded token is read again on every bind and used by both the post and the reload.
        appPreferences = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedChatId = URLEncoder.encode(appPreferences.getChatId(), "UTF-8");
            encodedUUid = URLEncoder.encode(appPreferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encoded = URLEncoder.encode(appPreferences.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        // Any id that none of the branches match gets the same drawable as the "others" branch.
        String category = list.get(position).getCareCategoryId();
        if (category.equals("70691w2s2jdd8yo5v"))  // clean
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.clean));
        else if (category.equals("70691w294jdby9rlv")) // moisturizer
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.moisturizer));
        else if (category.equals("70691w4e6yef3ygqn")) // steroids
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.steroids));
        else if (category.equals("70691w2s2jdd6yv9p")) // medicines
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.medicines));
        else if (category.equals("70691w2s2jdd9owzk")) // others
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.others));
        else if (category.equals("70691w3x2jef9oxyk")) // non-steroids
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.non_steroids));
        else
            holderView.icon.setBackground(ContextCompat.getDrawable(context,R.drawable.others));

        // A null or empty URL hides the button and gives the label a weight of 1 so it takes the
        // freed width. Otherwise the label gets back the weight from its layout.
        if (list.get(position).getVideoUrl() == null || list.get(position).getVideoUrl().equals("")) {
            ((CategoryViewHolder)holder).howToVideo.setVisibility(View.GONE);
            // The params are edited in place. The weight saved in the holder constructor is what
            // the other branch restores on recycled rows that had a video.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((CategoryViewHolder) holder).careLabel.getLayoutParams();
            lp.weight = 1f;
        } else {
            ((CategoryViewHolder)holder).howToVideo.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) ((CategoryViewHolder) holder).careLabel.getLayoutParams()).weight = ((CategoryViewHolder) holder).labelWeight;
            ((CategoryViewHolder)holder).howToVideo.setOnClickListener(v -> {
                // Passes the category's URL value under the "vimeoId" extra, along with a marker
                // extra naming the care routine caller.
                Intent postIntent = new Intent(context,VimeoPlayerActivity.class);
                postIntent.putExtra("fromCareRoutine", "fromCareRoutine");
                postIntent.putExtra("vimeoId", list.get(position).getVideoUrl());
                context.startActivity(postIntent);
            });
        }

        holderView.careLabel.setText(list.get(position).getCareCategoryName());
        holderView.addCareList.setOnClickListener(v -> {
            // A new dialog is built for each click of the add button, and its submit and cancel
            // are wired to that dialog only.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.item_care_list_add_view);

            EditText addedText = dialog.findViewById(R.id.triggerAddData);
            Button submit = dialog.findViewById(R.id.submit);
            Button cancel = dialog.findViewById(R.id.cancel);
            submit.setOnClickListener(v1 -> {
                // Empty text is ignored and the dialog stays open. Submitting "" does nothing,
                // while any non-empty text posts when no other post is pending.
                lastText = addedText.getText().toString();
                if (!lastText.equals("") && !alreadyClicked) {
                    // position is the value the click lambda captured at bind time.
                    CareListRequest mainRequest = new CareListRequest("Android", list.get(position).getCareCategoryId(), lastText, appPreferences.getTreatmentPlanValue(), encoded);
                    // When offline, only a toast appears; the flag is not set and the dialog stays
                    // open.
                    if(NetworkUtils.isNetworkAvailable()) {
                        alreadyClicked = true;
                        mService = RetrofitClient.createService(TibotApi.class);
                        compositeDisposable.add(mService.postCareList(mainRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<CareListPostResponse>() {
                                    @Override
                                    public void onSuccess(CareListPostResponse careListPostResponse) {
                                        // The flag is cleared before the reload, so another entry
                                        // can be submitted even if the reload fails.
                                        alreadyClicked = false;
                                        dialog.dismiss();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                        // The reload date is formatted as zero-padded
                                        // year-month-day with the US locale, so the digits stay
                                        // ASCII whatever the device locale is.
                                        String currentDate = simpleDateFormat.format(CarePlanFragment.currentDate);
                                        // Reload all care data so the new entry appears in this category
                                        if(NetworkUtils.isNetworkAvailable()) {
                                            mService = RetrofitClient.createService(TibotApi.class);
                                            compositeDisposable.add(mService.getCareAllData(encoded, currentDate, appPreferences.getTreatmentPlanValue())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableSingleObserver<CareAllDataResponse>() {
                                                        @Override
                                                        public void onSuccess(CareAllDataResponse careAllDataResponse) {
                                                            // The lists are cleared and refilled rather than
                                                            // replaced, because the caller and the child
                                                            // adapters hold these same objects.
                                                            list.clear();
                                                            trackedData.clear();
                                                            list.addAll(careAllDataResponse.getCareCategories());
                                                            trackedData.addAll(careAllDataResponse.getCareActivitiesTracked());
                                                            // This rebinds every row. The captured position is
                                                            // then used to rebuild this holder's child list from
                                                            // whatever category now sits at that index.
                                                            CareCategoryAdapter.this.notifyDataSetChanged();
                                                            careList = list.get(position).getCareCategoryList();
                                                            childAdapter = new CareActivityAdapter(list.get(position).getCareCategoryId(), careList, trackedData, doctorSuggestion, actionListener, context);
                                                            holderView.rvChild.setAdapter(childAdapter);
                                                            childAdapter.notifyDataSetChanged();
                                                            holderView.rvChild.setVisibility(View.VISIBLE);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();

                                                        }
                                                    }));
                                        } else {
                                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The dialog stays open on failure, so the same text can
                                        // be submitted again.
                                        alreadyClicked = false;
                                        Toast.makeText(context, context.getString(R.string.trigger_addition_not_successful), Toast.LENGTH_LONG).show();

                                    }
                                }));
                    } else {
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    }
                }
            });
            cancel.setOnClickListener(v2 -> dialog.dismiss());
            dialog.show();

        });
        // careList refers to the category's own activity list, not a copy. The child adapter is
        // rebuilt on every bind, replacing the one a recycled row held before.
        careList = list.get(position).getCareCategoryList();
        holderView.rvChild.setVisibility(View.VISIBLE);
        childAdapter = new CareActivityAdapter(list.get(position).getCareCategoryId(), careList, trackedData, doctorSuggestion, actionListener, context);
        holderView.rvChild.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a row's views. labelWeight keeps the label's weight as inflated, before any bind
     * changes it.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView careLabel;
        public RecyclerView rvChild;
        public ImageView addCareList;
        public LinearLayout linearLayout;
        public TextView submit;
        public ImageView icon;
        public TextView howToVideo;
        public float labelWeight;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            careLabel = itemView.findViewById(R.id.careCategory);
            // Read right after inflation, before any bind sets the weight to 1, so it holds the
            // layout's own value.
            labelWeight = ((LinearLayout.LayoutParams) careLabel.getLayoutParams()).weight;
            icon = itemView.findViewById(R.id.categoryImage);
            howToVideo = itemView.findViewById(R.id.howToVideo);
            rvChild = itemView.findViewById(R.id.careListChild);
            addCareList = itemView.findViewById(R.id.careAdd);
            linearLayout = itemView.findViewById(R.id.parent_linear_layout);
            submit = itemView.findViewById(R.id.submit);
        }
    }

}
