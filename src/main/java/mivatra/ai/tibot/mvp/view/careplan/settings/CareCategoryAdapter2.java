/*
 * Shows one row per care category with an icon, an optional guide-video link, the category name
 * and a nested list built by CareActivityAdapter. Each bind filters the tracked and logged
 * activities down to that category, sorts the logged ones by time and picks one time session.
 * Unless isAlreadyLogged is set, it takes the earliest session and announces it through an
 * EventBus TextHolder event; otherwise it uses timeSelected. Logged entries from that session are
 * appended to selectedTimeDataList, which is shared by every bind and every child adapter. The
 * edit and cancel buttons replace the child adapter with a new one in "editenable" or
 * "editdisable" mode.
 */
package mivatra.ai.tibot.mvp.view.careplan.settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.CarePlanContract;
import mivatra.ai.tibot.mvp.model.TextHolder;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor keeps the caller's lists by reference; isAlreadyLogged chooses between the
 * earliest logged session and timeSelected.
 */
public class CareCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CareCategoriesItemAllData> careCategories;
    private List<CareActivitiesTrackedItemAllData> careTrackedActivities;
    private List<CareActivitiesLogItemAllData> careLoggedActivities;

    /**
     * Kept by the constructor but not read in this file; child adapters get
     * doctorSuggestionsObject instead.
     */
    private List<String> doctorSuggestions;
    private CarePlanDoctorResponse doctorSuggestionsObject;
    private CarePlanContract.CarePlanPresenter presenter;
    /**
     * Compared with each logged time as text, so it must be formatted like String.valueOf of
     * getCareActivityTime, for example "2".
     */
    private String timeSelected;

    private Context context;

    /**
     * A field, not a local, so entries appended by one category's bind stay and are passed to
     * later child adapters. The child adapter matches them by activity id.
     */
    private List<CareActivitiesLogItemAllData> selectedTimeDataList = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Boolean isFooter = false;

    private AppPreferences sessionManager;
    private String encodedToken, encodedDeviceId, encodedAppVersion, encodedLanguage;

    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean isAlreadyLogged = false;
    private boolean isSaveEnabled = false;
    private String saveStatus = "";

    public CareCategoryAdapter2(List<CareCategoriesItemAllData> careCategories,
                                List<CareActivitiesTrackedItemAllData> careTrackedActivities,
                                List<CareActivitiesLogItemAllData> careLoggedActivities,
                                List<String> doctorSuggestions,
                                CarePlanDoctorResponse doctorSuggestionsObject,
                                CarePlanContract.CarePlanPresenter presenter,
                                String timeSelected, boolean isSaveEnabled, String saveStatus, boolean isAlreadyLogged, Context context) {

        this.careCategories = careCategories;
        this.careTrackedActivities = careTrackedActivities;
        this.careLoggedActivities = careLoggedActivities;
        this.doctorSuggestions = doctorSuggestions;
        this.doctorSuggestionsObject = doctorSuggestionsObject;
        this.presenter = presenter;
        this.timeSelected = timeSelected;
        this.isSaveEnabled = isSaveEnabled;
        this.saveStatus = saveStatus;
        this.context = context;
        this.isAlreadyLogged = isAlreadyLogged;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_final_step_care_settings_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // A recycled holder keeps its nested RecyclerView, so a new layout manager is set on every
        // bind, while the divider is added only when none exists, so dividers don't stack.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        ((CategoryViewHolder) holder1).activitiesRecyclerView.setLayoutManager(linearLayoutManager);
        if (((CategoryViewHolder) holder1).activitiesRecyclerView.getItemDecorationCount() == 0)
            ((CategoryViewHolder) holder1).activitiesRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ((CategoryViewHolder) holder1).activitiesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        // Any encoding exception is ignored, and the fields keep their earlier values.
        try {
            encodedToken = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedDeviceId = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLanguage = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        final CategoryViewHolder categoryViewHolder = ((CategoryViewHolder) holder1);
        // The icon is chosen by an exact match on the category id; any id not listed falls back to
        // the "others" drawable.
        String categoryId = careCategories.get(position).getCareCategoryId();
        if (categoryId.equals("70691w2s2jdd8yo5v")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.clean));
        } else if (categoryId.equals("70691w294jdby9rlv")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.moisturizer));
        } else if (categoryId.equals("70691w4e6yef3ygqn")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.steroids));
        } else if (categoryId.equals("70691w2s2jdd6yv9p")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.medicines));
        } else if (categoryId.equals("70691w2s2jdd9owzk")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        } else if (categoryId.equals("70691w3x2jef9oxyk")) {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.non_steroids));
        } else {
            categoryViewHolder.image.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        }

        // A null or empty video URL hides the guide link. Otherwise the name gets back the weight
        // from its layout.
        if (careCategories.get(position).getVideoUrl() == null || careCategories.get(position).getVideoUrl().equals("")) {
                ((CategoryViewHolder) holder1).viewGuide.setVisibility(View.GONE);
                // Let the category name take the space of the hidden guide link
                ((LinearLayout.LayoutParams) ((CategoryViewHolder) holder1).categoryName.getLayoutParams()).weight = 1.0F;
            } else {
                ((CategoryViewHolder) holder1).viewGuide.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) ((CategoryViewHolder) holder1).categoryName.getLayoutParams()).weight = ((CategoryViewHolder) holder1).categoryNameWeight;
                ((CategoryViewHolder) holder1).viewGuide.setOnClickListener(v -> {

                    // The guide URL is passed under the "vimeoId" extra, and it is read at click
                    // time from the captured position.
                    Intent intent = new Intent(context, VimeoPlayerActivity.class);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    intent.putExtra("vimeoId", careCategories.get(position).getVideoUrl());
                    context.startActivity(intent);

                });
            }

        ((CategoryViewHolder) holder1).categoryName.setText(careCategories.get(position).getCareCategoryName());
        // New lists on every bind, captured by the edit and cancel listeners so that rebuilt child
        // adapters use the same rows.
        final List<CareActivitiesTrackedItemAllData> activities = new ArrayList<>();
        final List<CareActivitiesLogItemAllData> activitiesLoggedItemsAll = new ArrayList<>();
        //Filtering tracked activities based on category
        for (CareActivitiesTrackedItemAllData trackedActivity : careTrackedActivities)
            if (categoryId.equals(trackedActivity.getCareCategoryId())) {
                activities.add(trackedActivity);
            }

        //Filtering logged activities based on category
        for (CareActivitiesLogItemAllData loggedActivity : careLoggedActivities)
            if (categoryId.equals(loggedActivity.getCareCategoryId())) {
                activitiesLoggedItemsAll.add(loggedActivity);
            }

        // Sorts ascending by time, so index 0 holds the earliest logged session; compareTo throws
        // if any time value is null.
        Collections.sort(activitiesLoggedItemsAll, (a, b) -> a.getCareActivityTime().compareTo(b.getCareActivityTime()));

        // The loop below sets loggedSession to the earliest time's text when it is "0" to "3". For
        // example, times [2, 3] give "2", while a time of 5 or no logged entries leaves "".
        String[] activitySessions = {"0", "1", "2", "3"}; // 0 to 3
        String loggedSession = "";
        for (int i = 0; i < 4; i++) {
            if ((activitiesLoggedItemsAll.size()>0) && (String.valueOf(activitiesLoggedItemsAll.get(0).getCareActivityTime()).equals(activitySessions[i])))
                loggedSession = String.valueOf(i);
        }

        // The event is posted once per category bind, so binding several categories posts several
        // events, and an empty loggedSession is posted as well.
        if (!isAlreadyLogged)
            EventBus.getDefault().post(new TextHolder(loggedSession));

        //Filtering logged activities based on time: the earliest logged session
        //unless already logged, otherwise the session passed in

        for (CareActivitiesLogItemAllData loggedActivity : activitiesLoggedItemsAll) {

            // Times are compared as text, so timeSelected and loggedSession must match
            // String.valueOf output exactly.
            String timeFromApi = String.valueOf(loggedActivity.getCareActivityTime());
            if (!isAlreadyLogged) {
                // For example, sorted times [1, 1, 3] give loggedSession "1", so both entries with
                // time 1 are added.
                if (timeFromApi.equals(loggedSession)) {
                    selectedTimeDataList.add(loggedActivity);
                }

            } else {

                if (timeFromApi.equals(timeSelected)) {
                    selectedTimeDataList.add(loggedActivity);
                }

            }

        }

        // With no tracked activities, the message replaces the nested list and the edit and cancel
        // buttons keep their visibility from the last bind.
        if (activities.size() == 0) {
            ((CategoryViewHolder) holder1).noCareData.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setVisibility(View.GONE);
        } else {
            ((CategoryViewHolder) holder1).noCareData.setVisibility(View.GONE);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).editCareSetting.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).cancelCareSetting.setVisibility(View.GONE);
            // Rows start in "editdisable" mode, so their switches are hidden until the edit button
            // is pressed.
            adapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), activities, selectedTimeDataList,
                    doctorSuggestionsObject, presenter, "editdisable",isSaveEnabled, saveStatus,context);

            ((CategoryViewHolder) holder1).activitiesRecyclerView.setAdapter(adapter);
            // The adapter was just set, so this only asks for a full redraw of the new rows.
            adapter.notifyDataSetChanged();
        }

        ((CategoryViewHolder) holder1).editCareSetting.setOnClickListener(v -> {

            ((CategoryViewHolder) holder1).noCareData.setVisibility(View.GONE);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).editCareSetting.setVisibility(View.GONE);
            ((CategoryViewHolder) holder1).cancelCareSetting.setVisibility(View.VISIBLE);
            // Pressing edit swaps in a new child adapter whose switches are visible. Each toggle
            // there sends its own request straight away, with no separate submit step.
            adapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), activities, selectedTimeDataList,
                    doctorSuggestionsObject, presenter, "editenable",isSaveEnabled, saveStatus,context);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        });

        ((CategoryViewHolder) holder1).cancelCareSetting.setOnClickListener(v -> {

            ((CategoryViewHolder) holder1).noCareData.setVisibility(View.GONE);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).editCareSetting.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder1).cancelCareSetting.setVisibility(View.GONE);
            // Cancel does not undo toggles already sent; it only rebuilds the rows with the
            // switches hidden, using the same lists.
            adapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), activities, selectedTimeDataList,
                    doctorSuggestionsObject, presenter, "editdisable", isSaveEnabled, saveStatus, context);
            ((CategoryViewHolder) holder1).activitiesRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        });

    }

    @Override
    public int getItemCount() {
        // Only the categories list decides the row count; categories without tracked activities
        // still get a row.
        return careCategories.size();
    }

    /**
     * Holds only the most recently created child adapter. Every bind and every edit or cancel
     * click on any row overwrites it.
     */
    private CareActivityAdapter adapter;

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentLayout;

        public TextView categoryName;
        public ImageView image;

        public TextView viewGuide;
        public RecyclerView activitiesRecyclerView;
        public TextView submitCareSetting;
        public TextView noCareData;

        public ImageView editCareSetting, cancelCareSetting;
        /**
         * The name's layout weight as inflated, saved so that binds with a guide link can undo the
         * 1.0 set by binds without one.
         */
        public float categoryNameWeight;

        public CategoryViewHolder(final View itemView) {
            super(itemView);

            categoryName = itemView.findViewById(R.id.careCategory);
            // This is read in the constructor, before any bind changes the weight; reading it
            // later could capture 1.0 from a recycled row.
            categoryNameWeight = ((LinearLayout.LayoutParams) categoryName.getLayoutParams()).weight;
            image = itemView.findViewById(R.id.categoryImage);
            viewGuide = itemView.findViewById(R.id.howToVideo);
            activitiesRecyclerView = itemView.findViewById(R.id.careListChild);
            parentLayout = itemView.findViewById(R.id.parent_linear_layout);
            submitCareSetting = itemView.findViewById(R.id.submit);
            noCareData = itemView.findViewById(R.id.noCareData);
            editCareSetting = itemView.findViewById(R.id.editCareSetting);
            cancelCareSetting = itemView.findViewById(R.id.cancelCareSetting);

        }
    }
}
