/*
 * Shows one row per care category, each holding its own nested list built by CareActivityAdapter2.
 * Binding a row picks the category icon, the video button and the instruction text, then filters
 * the shared tracked and log item lists down to that category's id. Log items are sorted by
 * activity time; outside preview the earliest time is posted on the EventBus and only logs with
 * that time go to the nested list, while in preview logs are matched against the selected date
 * instead. A category with no tracked items shows the no-data text in place of the nested list.
 */
package mivatra.ai.tibot.mvp.view.careplan;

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
import mivatra.ai.tibot.mvp.model.TextHolder;
import mivatra.ai.tibot.mvp.contract.CarePlanContract.CarePlanPresenter;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CarePlanDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.ContentMetaAllData;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CareCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String date;
    /**
     * Replaced by a new list on every bind, so it holds the logs of the last bound category.
     */
    private List<CareActivitiesLogItemAllData> loggedItems = new ArrayList<>();
    private CarePlanPresenter listener;
    private CarePlanDoctorResponse doctorResponse;
    private List<CareCategoriesItemAllData> categories;
    private List<CareActivitiesTrackedItemAllData> trackedItems;
    private List<CareActivitiesLogItemAllData> logItems;
    // URL-encoded session values
    private String encodedUserId, encodedSessionId, encodedDeviceId, encodedAppVersion;
    // Logging variables
    private FirebaseAnalytics analytics;
    private Boolean isLoading = false;
    /**
     * Holds only the nested adapter created for the most recently bound row.
     */
    private CareActivityAdapter2 careActivityAdapter;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * isOffline is handed to the nested adapter as its checkable flag, and isPreview chooses how
     * logs are matched.
     */
    private boolean isOffline = false, isPreview = false;
    private List<ContentMetaAllData> contentMetas;
    private String status = "";
    private AppPreferences sessionManager;

    /**
     * Keeps the lists by reference; every bind filters them again by category.
     */
    public CareCategoryAdapter2(List<CareCategoriesItemAllData> categories, List<CareActivitiesTrackedItemAllData> trackedItems,
                                List<CareActivitiesLogItemAllData> logItems, List<ContentMetaAllData>  contentMetas, CarePlanDoctorResponse doctorResponse, CarePlanPresenter careLogListener,
                                String selectedDate, boolean isOffline, String status, boolean isPreview, Context context) {
        this.categories = categories;
        this.trackedItems = trackedItems;
        this.logItems = logItems;
        this.doctorResponse = doctorResponse;
        this.contentMetas = contentMetas;
        this.listener = careLogListener;
        this.date = selectedDate;
        this.isOffline = isOffline;
        this.status = status;
        this.isPreview = isPreview;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_care_logging_view, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        categoryViewHolder.activityList.setLayoutManager(layoutManager);
        // Rows are recycled, so the divider is added only while none is present; otherwise each
        // rebind would stack another divider.
        if (categoryViewHolder.activityList.getItemDecorationCount() == 0) {
            categoryViewHolder.activityList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // adding default item animator to recycler view
        categoryViewHolder.activityList.setItemAnimator(new DefaultItemAnimator());
        analytics = FirebaseAnalytics.getInstance(context);
        sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            encodedUserId = URLEncoder.encode(sessionManager.getChatId(), "UTF-8");
            encodedSessionId = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedDeviceId = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        String careCategoryId = categories.get(position).getCareCategoryId();
        // Each listed category id picks its own icon, and any other id uses the others icon.
        if (careCategoryId.equals("70691w2s2jdd8yo5v")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.clean));
        } else if (careCategoryId.equals("70691w294jdby9rlv")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.moisturizer));
        } else if (careCategoryId.equals("70691w4e6yef3ygqn")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.steroids));
        } else if (careCategoryId.equals("70691w2s2jdd6yv9p")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.medicines));
        } else if (careCategoryId.equals("70691w2s2jdd9owzk")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        } else if (careCategoryId.equals("70691w3x2jef9oxyk")) {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.non_steroids));
        } else {
            categoryViewHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        }

        // A null video url hides the button and clears its click handler. An empty url hides the button and sets the
        // name's weight to 1. A video url gives the name back the weight from its layout.
        if (categories.get(position).getVideoUrl() != null) {
            if (categories.get(position).getVideoUrl().equals("")) {
                categoryViewHolder.videoButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryViewHolder.categoryName.getLayoutParams();
                params.weight = 1.0f;
            } else {
                categoryViewHolder.videoButton.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) categoryViewHolder.categoryName.getLayoutParams()).weight = categoryViewHolder.nameWeight;
                categoryViewHolder.videoButton.setOnClickListener(v -> {
                    openVideo(position, v);
                });
            }
        } else {
            categoryViewHolder.videoButton.setVisibility(View.GONE);
            categoryViewHolder.videoButton.setOnClickListener(null);
        }

        categoryViewHolder.categoryName.setText(categories.get(position).getCareCategoryName());
        // Each content meta whose category id matches overwrites the instruction, so the last
        // match wins. With no match the view is hidden.
        categoryViewHolder.instructionView.setVisibility(View.GONE);
        // A content meta with a null instruction still makes the view visible when its category id
        // matches.
        for (ContentMetaAllData contentMetaItem : contentMetas) {
            String instruction = contentMetaItem.getInstruction();
            if (careCategoryId.equals(contentMetaItem.getCareCategoryId())) {
                categoryViewHolder.instructionView.setVisibility(View.VISIBLE);
                categoryViewHolder.instructionView.setText(instruction);
            }
        }

        // Each bind builds fresh per-category lists, so a category sees only items whose category
        // id equals its own.
        List<CareActivitiesTrackedItemAllData> singleCategoryTrackedItems = new ArrayList<>();
        List<CareActivitiesLogItemAllData> singleCategoryLogItems = new ArrayList<>();
        for (CareActivitiesTrackedItemAllData careActivitiesTrackedItemAllData : trackedItems) {
            if (careCategoryId.equals(careActivitiesTrackedItemAllData.getCareCategoryId())) {
                singleCategoryTrackedItems.add(careActivitiesTrackedItemAllData);
            }
        }

        for (CareActivitiesLogItemAllData careActivitiesLogItemAllData : logItems) {
            if (careCategoryId.equals(careActivitiesLogItemAllData.getCareCategoryId())) {
                singleCategoryLogItems.add(careActivitiesLogItemAllData);
            }
        }

        // Sorts ascending by compareByTime, so index 0 is the log with the smallest activity time.
        Collections.sort(singleCategoryLogItems, (careActivitiesLogItem, t1) -> compareByTime(careActivitiesLogItem, t1));
        String[] timeList = {"0", "1", "2", "3"};
        String timeName = "";
        // Since timeList[j] equals String.valueOf(j), timeName ends up as the earliest time's
        // string when it is "0" to "3", e.g. earliest time 2 gives "2"; with no logs or a time
        // outside that range it stays "".
        for (int j = 0; j < timeList.length; j++) {
            if (singleCategoryLogItems.size() > 0) {
                if (String.valueOf(singleCategoryLogItems.get(0).getCareActivityTime()).equals(timeList[j])) {
                    timeName = String.valueOf(j);
                }
            }
        }

        // Outside preview each bound row posts its timeName, so listeners receive one event per
        // bind.
        if (!isPreview) {
            EventBus.getDefault().post(new TextHolder(timeName));
        }

        loggedItems = new ArrayList<>();
        for (CareActivitiesLogItemAllData careActivitiesLogItemAllData : singleCategoryLogItems) {
            String createdAt = String.valueOf(careActivitiesLogItemAllData.getCareActivityTime());
            if (!isPreview) {
                // Outside preview only logs whose time string equals timeName are kept, so logs at
                // later times do not mark their activities checked.
                if (createdAt.equals(timeName)) {
                    loggedItems.add(careActivitiesLogItemAllData);
                }
            } else {
                // In preview the activity time string is compared with the selected date string
                // instead.
                if (createdAt.equals(date)) {
                    loggedItems.add(careActivitiesLogItemAllData);
                }
            }
        }

        // With no tracked items the nested list is hidden and the no-data text shown, even if the
        // category has logs.
        if (singleCategoryTrackedItems.size() == 0) {
            categoryViewHolder.noDataView.setVisibility(View.VISIBLE);
            categoryViewHolder.activityList.setVisibility(View.GONE);
        } else {
            // A new nested adapter is made on every bind with this category's items; isOffline
            // fills its checkable slot and so decides whether the checkboxes are enabled.
            careActivityAdapter = new CareActivityAdapter2(categories.get(position).getCareCategoryId(), singleCategoryTrackedItems, loggedItems, contentMetas, doctorResponse, listener, isOffline, status, context);
            categoryViewHolder.activityList.setAdapter(careActivityAdapter);
            careActivityAdapter.notifyDataSetChanged();
            categoryViewHolder.noDataView.setVisibility(View.GONE);
            categoryViewHolder.activityList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Starts VimeoPlayerActivity with the category's video url as the vimeoId extra and a
     * fromCareRoutine marker extra.
     */
    private void openVideo(int position, View v) {
        Intent videoIntent = new Intent(context, VimeoPlayerActivity.class);
        videoIntent.putExtra("fromCareRoutine", "fromCareRoutine");
        videoIntent.putExtra("vimeoId", categories.get(position).getVideoUrl());
        context.startActivity(videoIntent);
    }

    /**
     * Orders by the activity time's own compareTo; a null time on the left item throws
     * NullPointerException.
     */
    private static int compareByTime(CareActivitiesLogItemAllData left, CareActivitiesLogItemAllData right) {
        return left.getCareActivityTime().compareTo(right.getCareActivityTime());
    }

    // category view holder class
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName, submitButton, videoButton;
        private TextView noDataView, instructionView;
        public RecyclerView activityList;
        public LinearLayout parentLayout;
        public ImageView categoryImage;
        public float nameWeight;

        public CategoryViewHolder(View view) {
            super(view);
            categoryName = (TextView) view.findViewById(R.id.careCategory);
            // Read once from the inflated layout so a rebind with a video url can restore the
            // weight after an empty url set it to 1.
            nameWeight = ((LinearLayout.LayoutParams) categoryName.getLayoutParams()).weight;
            categoryImage = (ImageView) view.findViewById(R.id.categoryImage);
            videoButton = (TextView) view.findViewById(R.id.howToVideo);
            activityList = (RecyclerView) view.findViewById(R.id.careListChild);
            parentLayout = (LinearLayout) view.findViewById(R.id.parent_linear_layout);
            submitButton = (TextView) view.findViewById(R.id.submit);
            noDataView = (TextView) view.findViewById(R.id.noCareData);
            instructionView = (TextView) view.findViewById(R.id.instruction);
        }
    }
}
