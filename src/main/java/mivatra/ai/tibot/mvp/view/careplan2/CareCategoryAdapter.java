/*
 * Shows one row per care category with an icon chosen by category id and the category name. Each
 * row holds a nested list. For each bind it filters trackedActivities and feedbackItems down to
 * the row's category id and hands them, with the unfiltered allFeedbackItems, to a new
 * CarePlanFeedbackAdapter for that nested list. Categories with no tracked activities keep their
 * slot but have their header and list hidden.
 */
package mivatra.ai.tibot.mvp.view.careplan2;

import android.content.Context;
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
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesLogItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CareCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CareCategoriesItemAllData> categories;
        private final List<CareActivitiesTrackedItemAllData> trackedActivities;
        private final List<String> trackedStepIds;
        /**
         * Split per category on every bind, unlike allFeedbackItems, which is passed whole to each
         * nested adapter.
         */
        private final List<CarePlanFeedbackItem> feedbackItems;
        private final ArrayList<CarePlanFeedbackItem> allFeedbackItems;
        private final Context context;
        /**
         * Refers only to the nested adapter of the most recently bound non-empty row; each row's
         * list keeps its own adapter through setAdapter.
         */
        private CarePlanFeedbackAdapter activityAdapter;
        private final ArrayList<CareActivitiesLogItemAllData> logItems;
        private final io.reactivex.disposables.CompositeDisposable disposables;
        private String encodedUserId;
        private String encodedSessionToken;
        private String appVersion;
        private String encodedLocale;
        private AppPreferences userSession;
        private FirebaseAnalytics analytics;

        /**
         * The unchecked casts only change the declared element type; the lists are stored as given
         * and only read here.
         */
        public CareCategoryAdapter(List<? extends CareCategoriesItemAllData> careCategoriesAllData,
                                   List<? extends CareActivitiesTrackedItemAllData> careActivitiesTrackedAllData,
                                   List<String> scratchTrackedFinalStep,
                                   List<CarePlanFeedbackItem> carePlanFeedback,
                                   ArrayList<CarePlanFeedbackItem> carePlanFeedbackAllData,
                                   Context context) {
            super();
            this.categories = (List<CareCategoriesItemAllData>) careCategoriesAllData;
            this.trackedActivities = (List<CareActivitiesTrackedItemAllData>) careActivitiesTrackedAllData;
            this.trackedStepIds = scratchTrackedFinalStep;
            this.feedbackItems = carePlanFeedback;
            this.allFeedbackItems = carePlanFeedbackAllData;
            this.context = context;
            this.logItems = new ArrayList<>();
            this.disposables = new io.reactivex.disposables.CompositeDisposable();

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_care_settings_view, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every bind gives the nested list a fresh vertical LinearLayoutManager, replacing the
            // one from any earlier use of this row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            ((CategoryViewHolder)holder).getActivityList().setLayoutManager(layoutManager);
            // The count check keeps a recycled row from gaining one more divider per bind; 1 is
            // DividerItemDecoration.VERTICAL.
            if (((CategoryViewHolder)holder).getActivityList().getItemDecorationCount() == 0) {
                ((CategoryViewHolder)holder).getActivityList().addItemDecoration(new DividerItemDecoration(this.context, 1));
            }
            ((CategoryViewHolder)holder).getActivityList().setItemAnimator(new DefaultItemAnimator());
            // Session values are read and URL-encoded again on each bind; an exception in the
            // encoding is swallowed and the earlier values stay.
            this.analytics = FirebaseAnalytics.getInstance(this.context);
            this.userSession = AppPreferences.getInstance(EczemaApplication.getInstance());

            try {
                this.encodedUserId = URLEncoder.encode(this.userSession.getChatId(), "UTF-8");
                this.encodedSessionToken = URLEncoder.encode(this.userSession.getUserId(), "UTF-8");
                this.appVersion = URLEncoder.encode("Android1.47", "UTF-8");
                this.encodedLocale = URLEncoder.encode(this.userSession.getToken(), "UTF-8");
            } catch (Exception e) {
            }

            // Pick the category icon by its id.
            String careCategoryId = this.categories.get(position).getCareCategoryId();
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (careCategoryId != null) {
                // Six ids have their own case; the last of them, every unlisted id and a null id
                // all get R.drawable.others.
                switch (careCategoryId) {
                    case "70691w4e6yef3ygqn":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.steroids));
                        break;
                    case "70691w3x2jef9oxyk":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.non_steroids));
                        break;
                    case "70691w294jdby9rlv":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.moisturizer));
                        break;
                    case "70691w2s2jdd6yv9p":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.medicines));
                        break;
                    case "70691w2s2jdd8yo5v":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.clean));
                        break;
                    case "70691w2s2jdd9owzk":
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.others));
                        break;
                    default:
                        ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.others));
                        break;
                }
            } else {
                ((CategoryViewHolder)holder).getCategoryImage().setBackground(ContextCompat.getDrawable(this.context, R.drawable.others));
            }

            ((CategoryViewHolder)holder).getCategoryText().setText(this.categories.get(position).getCareCategoryName());
            // Objects.equals treats two nulls as equal, so a category with a null id collects the
            // activities whose own category id is null.
            ArrayList<CareActivitiesTrackedItemAllData> categoryActivities = new ArrayList<>();
            for (CareActivitiesTrackedItemAllData activity : this.trackedActivities) {
                if (Objects.equals(careCategoryId, activity.getCareCategoryId())) {
                    categoryActivities.add(activity);
                }
            }

            // Feedback is filtered the same way, so for a null category id it keeps the items with
            // a null category id.
            ArrayList<CarePlanFeedbackItem> feedbackList = new ArrayList<>();
            for (CarePlanFeedbackItem feedbackItem : this.feedbackItems) {
                if (Objects.equals(careCategoryId, feedbackItem.getCareCategoryId())) {
                    feedbackList.add(feedbackItem);
                }
            }

            // A category with no tracked activities is collapsed even when feedbackList has items
            // for it.
            if (categoryActivities.size() == 0) {
                ((CategoryViewHolder)holder).getCategoryLayout().setVisibility(View.GONE);
                ((CategoryViewHolder)holder).getActivityList().setVisibility(View.GONE);
            } else {
                ((CategoryViewHolder)holder).getCategoryLayout().setVisibility(View.VISIBLE);
                ((CategoryViewHolder)holder).getActivityList().setVisibility(View.VISIBLE);
                String categoryId = this.categories.get(position).getCareCategoryId();
                // A new nested adapter is built on every bind from this category's lists only;
                // with tracked activities in categories A, A and B, row A's nested list gets two
                // of them.
                this.activityAdapter = new CarePlanFeedbackAdapter(categoryId, categoryActivities, feedbackList, this.allFeedbackItems, this.context);
                ((CategoryViewHolder)holder).getActivityList().setAdapter(this.activityAdapter);
                // Tells the nested list that its newly set adapter's data is ready to draw.
                this.activityAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public int getItemCount() {
            // Counts every category, including rows collapsed for having no tracked activities.
            return this.categories.size();
        }

        /**
         * Keeps the icon, name, nested list and layouts of one item_feedback_care_settings_view
         * row.
         */
        private final class CategoryViewHolder extends RecyclerView.ViewHolder {
            private ImageView categoryImage;
            private TextView categoryText;
            private RecyclerView activityList;
            private LinearLayout parentLayout;
            private LinearLayout categoryLayout;

            public final ImageView getCategoryImage() {
                return this.categoryImage;
            }

            public final TextView getCategoryText() {
                return this.categoryText;
            }

            public final RecyclerView getActivityList() {
                return this.activityList;
            }

            public final LinearLayout getCategoryLayout() {
                return this.categoryLayout;
            }

            public CategoryViewHolder(View itemView) {
                super(itemView);

                // Each lookup is cast to its widget type as the holder is created, so a layout
                // with a different view type under one of these ids fails here with
                // ClassCastException.
                View view = itemView.findViewById(R.id.careCategory);
                this.categoryText = (TextView)view;
                view = itemView.findViewById(R.id.categoryImage);
                this.categoryImage = (ImageView)view;
                view = itemView.findViewById(R.id.careListChild);
                this.activityList = (RecyclerView)view;
                view = itemView.findViewById(R.id.parent_linear_layout);
                this.parentLayout = (LinearLayout)view;
                view = itemView.findViewById(R.id.categoryLayout);
                this.categoryLayout = (LinearLayout)view;
            }
        }
}
