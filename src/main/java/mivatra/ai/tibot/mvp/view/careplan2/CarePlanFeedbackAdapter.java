/*
 * Renders one row per tracked care activity, showing its label and a thumbs-up / thumbs-down pair
 * in which each thumb is two ImageViews, a plain one and a selected one, with visibility marking
 * the state. onBindViewHolder paints the stored state from carePlanFeedback, then attaches four
 * click handlers. Each handler edits the shared feedbackItems list, posts the whole list to the
 * server through ApiService on an io thread, and updates the icons on the main thread. Before each
 * edit a handler calls snapshotFeedback, and it calls restoreFeedback when the request fails or no
 * network is available. All subscriptions go into one CompositeDisposable, which is cleared when
 * the adapter is detached.
 */
package mivatra.ai.tibot.mvp.view.careplan2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.ApiService;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackItem;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The adapter keeps the lists it is given by reference, so edits made by the click handlers to
 * feedbackItems are visible to whoever built the adapter.
 */
public final class CarePlanFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field and the encoded fields below are refilled from the session on every bind and
     * shared by all rows, so a click on any row uses the values from the most recent bind.
     */
    private String encodedAppVersion;
    private String encodedId;
    private AppPreferences session;
    private String encodedDeviceId, encodedToken;
    /**
     * Stamped onto each new entry that the positive or negative handler appends to feedbackItems.
     */
    private final @NotNull String categoryId;
    private CompositeDisposable disposables;
    /**
     * Sets the row count, and each row's label and activity id come from the entry at the bound
     * position.
     */
    private final @NotNull List<CareActivitiesTrackedItemAllData> careActivities;
    /**
     * Read only while binding, to draw the starting icons. The click handlers write to
     * feedbackItems, not to this list.
     */
    private final @NotNull List<CarePlanFeedbackItem> carePlanFeedback;
    /**
     * The list that clicks change and then send in full with each request. It holds at most the
     * entries the caller supplied plus one appended entry per activity whose first answer was
     * given here.
     */
    private final @NotNull  ArrayList<CarePlanFeedbackItem> feedbackItems;
    private final @NotNull  Context context;
    private   ApiService apiService;
    /**
     * hasOnMatch and hasOffMatch record whether a click found an existing entry for its activity,
     * and that decides whether a new entry is appended. defaultFlag is false and only seeds the
     * others.
     */
    private Boolean hasOnMatch=false, hasOffMatch=false,defaultFlag= false,spareFlag=false;
    private FirebaseAnalytics analytics;

    /**
     * Stores the given lists without copying them, so the caller and the adapter share the same
     * list objects.
     */
    public CarePlanFeedbackAdapter(@NotNull String categoryId, @NotNull List<? extends CareActivitiesTrackedItemAllData> careActivitiesTrackedAllData, @NotNull List<CarePlanFeedbackItem> carePlanFeedback, @NotNull  ArrayList<CarePlanFeedbackItem> carePlanFeedbackAllData,@NotNull Context context1) {
        this.categoryId = categoryId;
        // The unchecked cast lets a list of any subtype be stored. The adapter only reads this
        // list and never adds to it.
        this.careActivities = (List<CareActivitiesTrackedItemAllData>) careActivitiesTrackedAllData;
        this.carePlanFeedback = carePlanFeedback;
        this.feedbackItems = carePlanFeedbackAllData;
        this.context=context1;
        // One composite per adapter collects the requests from every row, so a single clear in
        // onDetachedFromRecyclerView stops all of them.
        disposables = new CompositeDisposable();
        hasOnMatch=defaultFlag;
        hasOffMatch=defaultFlag;
        spareFlag=defaultFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so that the layout parameters from the XML are applied.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_care_settings_list_child_view, parent, false);
        return (RecyclerView.ViewHolder) (new CarePlanFeedbackAdapter.ChildViewHolder(view));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        analytics = FirebaseAnalytics.getInstance(context);

        // Taken from the application instance rather than the row context, so the preferences do
        // not depend on which screen hosts the list.
        session = AppPreferences.getInstance(EczemaApplication.getInstance());

        // Session values are URL-encoded; failures leave the previous values in place
        try {
            encodedId = URLEncoder.encode(session.getChatId(), "UTF-8");
            encodedDeviceId = URLEncoder.encode(session.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedToken = URLEncoder.encode(session.getToken(), "UTF-8");
        }
        catch (Exception e)
        {
        }

        final  ChildViewHolder viewHolder = (ChildViewHolder) holder;
        TextView labelView = viewHolder.getLabelView();
        // position indexes careActivities directly. The same index is captured by the click
        // handlers below and used when they append a new entry.
        labelView.setText(careActivities.get(position).getCareActivityLabel());

        // Captured by all four click handlers, so each handler acts on the activity that was bound
        // to this row when the handler was set.
        String careActivityId=careActivities.get(position).getCareActivityId();

        // Show the stored thumbs-up / thumbs-down state for this activity
        viewHolder.getPositiveSelectedIcon().setVisibility(View.GONE);
        viewHolder.getPositiveIcon().setVisibility(View.VISIBLE);
        viewHolder.getNegativeSelectedIcon().setVisibility(View.GONE);
        viewHolder.getNegativeIcon().setVisibility(View.VISIBLE);
        // With an empty stored list the loop is skipped, and both thumbs keep the unselected icons
        // set above.
        if (carePlanFeedback.size()!=0) {
            int i=0,size1=carePlanFeedback.size();
            // The loop has no break, so if several stored entries share this activity id, the last
            // one decides the icons. With no match, the icons stay in the unselected state set
            // above.
            for (;i<size1;++i) {
                if (Intrinsics.areEqual(careActivityId, this.carePlanFeedback.get(i).getCareActivityId())) {
                    // areEqual is a null-safe equality check, so a null isOn value counts the same
                    // as false and leaves the positive thumb unselected.
                    if (Intrinsics.areEqual(this.carePlanFeedback.get(i).isOn(), true)) {
                        viewHolder.getPositiveSelectedIcon().setVisibility(View.VISIBLE);
                        viewHolder.getPositiveIcon().setVisibility(View.GONE);
                    } else {
                        viewHolder.getPositiveSelectedIcon().setVisibility(View.GONE);
                        viewHolder.getPositiveIcon().setVisibility(View.VISIBLE);
                    }

                    if (Intrinsics.areEqual(this.carePlanFeedback.get(i).isOff(), true)) {
                        viewHolder.getNegativeSelectedIcon().setVisibility(View.VISIBLE);
                        viewHolder.getNegativeIcon().setVisibility(View.GONE);
                    } else {
                        viewHolder.getNegativeSelectedIcon().setVisibility(View.GONE);
                        viewHolder.getNegativeIcon().setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Choosing thumbs-up marks every entry for this activity as on and not off, or appends one
        // new entry when there is none, and then syncs the whole list with the server.
        viewHolder.getPositiveIcon().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Reset before the scan, so a match found by an earlier click cannot stop this
                // click from appending an entry when none exists now.
                CarePlanFeedbackAdapter.this.hasOnMatch=false;
                // Taken before any change. If the activity has no entries yet, the snapshot is
                // empty, and restoreFeedback then removes the entry that is appended below.
                final List<Object[]> saved = snapshotFeedback(feedbackItems, careActivityId);

                // size is read before the loop. The append happens after the loop, so a new entry
                // is never scanned in the same click.
                int i=0,size=feedbackItems.size();
                for(;i<size;++i)
                {
                    if (Intrinsics.areEqual(careActivityId, feedbackItems.get(i).getCareActivityId())) {
                        feedbackItems.get(i).setOn(true);
                        feedbackItems.get(i).setOff(false);
                        hasOnMatch=true;
                    }
                }
                // No existing entry for this activity: append one new positive entry
                if(Intrinsics.areEqual(hasOnMatch,false))
                {
                    CarePlanFeedbackItem carePlanFeedbackItem = new CarePlanFeedbackItem();

                    carePlanFeedbackItem.setCareActivityId(careActivities.get(position).getCareActivityId());
                    carePlanFeedbackItem.setCareActivityLabel(careActivities.get(position).getCareActivityLabel());
                    carePlanFeedbackItem.setCareCategoryId(categoryId);

                    carePlanFeedbackItem.setOn(true);
                    carePlanFeedbackItem.setOff(false);
                    feedbackItems.add(carePlanFeedbackItem);
                }

                // The request carries the whole feedbackItems list together with the encoded
                // token, so every answer in the list is resent, not only this row's answer.
                CarePlanFeedbackRequest careFeedback = new CarePlanFeedbackRequest((List) feedbackItems, encodedToken);

                if (NetworkUtils.isNetworkAvailable()) {
                    viewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    // A new service is created on every click; nothing is reused across clicks or
                    // rows.
                    apiService = (RetrofitClient.createService(ApiService.class));
                    CompositeDisposable composite = disposables;
                    // Throws NullPointerException if createService returned null, before any
                    // subscription is made.
                    Intrinsics.checkNotNull(apiService);
                    // The network call runs on the io scheduler, and the callbacks are moved to
                    // the main thread because they change view visibility.
                    composite.add((apiService.submitCarePlanFeedback(careFeedback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {

                        @Override
                        public void onSuccess(@NotNull ForgetPasswordResponse forgetPasswordResponse) {
                            // Icons switch only after the server accepts the change. On error the
                            // list change is undone, so list and icons keep the old state.
                            viewHolder.getPositiveSelectedIcon().setVisibility(View.VISIBLE);
                            viewHolder.getPositiveIcon().setVisibility(View.GONE);
                            // Selecting thumbs-up also resets thumbs-down to plain, matching the
                            // on = true, off = false values written to the list.
                            viewHolder.getNegativeIcon().setVisibility(View.VISIBLE);
                            viewHolder.getNegativeSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // Puts back the flags saved by the snapshot. If there was no entry
                            // before the click, it removes the appended entry.
                            restoreFeedback(feedbackItems, careActivityId, saved);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                        }
                    }));
                } else {
                    // Offline path: no request is made, the list edit is undone at once, and
                    // hiding the progress bar is harmless because it was never shown on this path.
                    restoreFeedback(feedbackItems, careActivityId, saved);
                    viewHolder.getProgressBar().setVisibility(View.GONE);
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                }
            }
        }));

        // Tapping the selected thumbs-up clears the answer. Both flags go to false on every entry
        // for the activity, and nothing is appended when no entry exists.
        viewHolder.getPositiveSelectedIcon().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                int i=0,size=feedbackItems.size();
                // prevVal is always false here, so both on and off are cleared, which leaves the
                // activity neutral rather than flipping it to negative.
                Boolean prevVal=false;
                final List<Object[]> saved = snapshotFeedback(feedbackItems, careActivityId);
                for(;i<size;++i)
                {
                    if (Intrinsics.areEqual(careActivityId, feedbackItems.get(i).getCareActivityId())) {
                        feedbackItems.get(i).setOn(prevVal);
                        feedbackItems.get(i).setOff(prevVal);
                    }
                }

                CarePlanFeedbackRequest careFeedback = new CarePlanFeedbackRequest((List) feedbackItems, encodedToken);

                if (NetworkUtils.isNetworkAvailable()) {
                    viewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    apiService = (RetrofitClient.createService(ApiService.class));
                    CompositeDisposable composite = disposables;
                    Intrinsics.checkNotNull(apiService);
                    composite.add((apiService.submitCarePlanFeedback(careFeedback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(@NotNull ForgetPasswordResponse forgetPasswordResponse) {
                            // Both thumbs return to plain, matching the on = false, off = false
                            // values just sent.
                            viewHolder.getPositiveIcon().setVisibility(View.VISIBLE);
                            viewHolder.getPositiveSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getNegativeSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getNegativeIcon().setVisibility(View.VISIBLE);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // The snapshot always holds the matching entries here, so the rollback
                            // only writes back their previous flags and removes nothing.
                            restoreFeedback(feedbackItems, careActivityId, saved);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                        }
                    }));
                } else {
                    restoreFeedback(feedbackItems, careActivityId, saved);
                    viewHolder.getProgressBar().setVisibility(View.GONE);
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                }
            }
        }));

        // Mirrors the thumbs-up handler with the flags swapped: every match becomes off = true, on
        // = false, or one negative entry is appended.
        viewHolder.getNegativeIcon().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Reset for the same reason as hasOnMatch, so that a stale true from an earlier
                // click cannot block the append.
                hasOffMatch=false;
                final List<Object[]> saved = snapshotFeedback(feedbackItems, careActivityId);
                int i=0,size=feedbackItems.size();

                for(;i<size;++i)
                {
                    if (Intrinsics.areEqual(careActivityId, feedbackItems.get(i).getCareActivityId())) {
                        feedbackItems.get(i).setOn(false);
                        feedbackItems.get(i).setOff(true);
                        hasOffMatch=true;
                    }
                }
                // No existing entry for this activity: append one new negative entry
                if(Intrinsics.areEqual(hasOffMatch,false))
                {
                    CarePlanFeedbackItem carePlanFeedbackItem = new CarePlanFeedbackItem();

                    carePlanFeedbackItem.setCareActivityId(careActivities.get(position).getCareActivityId());
                    carePlanFeedbackItem.setCareActivityLabel(careActivities.get(position).getCareActivityLabel());
                    carePlanFeedbackItem.setCareCategoryId(categoryId);

                    carePlanFeedbackItem.setOn(false);
                    carePlanFeedbackItem.setOff(true);
                    feedbackItems.add(carePlanFeedbackItem);
                }

                CarePlanFeedbackRequest careFeedback = new CarePlanFeedbackRequest((List) feedbackItems, encodedToken);

                if (NetworkUtils.isNetworkAvailable()) {
                    viewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    apiService = (RetrofitClient.createService(ApiService.class));
                    CompositeDisposable composite = disposables;
                    Intrinsics.checkNotNull(apiService);
                    composite.add((apiService.submitCarePlanFeedback(careFeedback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {

                        @Override
                        public void onSuccess(@NotNull ForgetPasswordResponse forgetPasswordResponse) {
                            // Selecting thumbs-down also resets thumbs-up to plain, matching the
                            // values written to the list.
                            viewHolder.getNegativeSelectedIcon().setVisibility(View.VISIBLE);
                            viewHolder.getNegativeIcon().setVisibility(View.GONE);
                            viewHolder.getPositiveIcon().setVisibility(View.VISIBLE);
                            viewHolder.getPositiveSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            restoreFeedback(feedbackItems, careActivityId, saved);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                        }
                    }));
                } else {
                    restoreFeedback(feedbackItems, careActivityId, saved);
                    viewHolder.getProgressBar().setVisibility(View.GONE);
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                }
            }
        }));

        // Tapping the selected thumbs-down clears the answer in the same way as tapping the
        // selected thumbs-up. Both flags become false, and no entry is created.
        viewHolder.getNegativeSelectedIcon().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {

                int i=0,size=feedbackItems.size();
                Boolean prevVal=false;
                final List<Object[]> saved = snapshotFeedback(feedbackItems, careActivityId);
                for(;i<size;++i)
                {
                    if (Intrinsics.areEqual(careActivityId, feedbackItems.get(i).getCareActivityId())) {
                        // Both flags get the same false value, so the order of these two calls
                        // does not change the result.
                        feedbackItems.get(i).setOff(prevVal);
                        feedbackItems.get(i).setOn(prevVal);
                    }
                }

                CarePlanFeedbackRequest careFeedback = new CarePlanFeedbackRequest((List) feedbackItems, encodedToken);

                if (NetworkUtils.isNetworkAvailable()) {
                    viewHolder.getProgressBar().setVisibility(View.VISIBLE);
                    apiService = (RetrofitClient.createService(ApiService.class));
                    CompositeDisposable composite = disposables;
                    Intrinsics.checkNotNull(apiService);
                    composite.add((apiService.submitCarePlanFeedback(careFeedback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                        @Override
                        public void onSuccess(@NotNull ForgetPasswordResponse forgetPasswordResponse) {
                            // After a clear succeeds, both pairs show their plain icon, the same
                            // state that binding draws for an activity with no stored entry.
                            viewHolder.getNegativeSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getNegativeIcon().setVisibility(View.VISIBLE);
                            viewHolder.getPositiveSelectedIcon().setVisibility(View.GONE);
                            viewHolder.getPositiveIcon().setVisibility(View.VISIBLE);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            restoreFeedback(feedbackItems, careActivityId, saved);
                            viewHolder.getProgressBar().setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                        }
                    }));
                } else {
                    restoreFeedback(feedbackItems, careActivityId, saved);
                    viewHolder.getProgressBar().setVisibility(View.GONE);
                    Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        // The count follows careActivities only. The feedback lists may hold more or fewer entries
        // than there are rows.
        return this.careActivities.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear disposes the pending requests, so their callbacks no longer touch views of a
        // detached list. Unlike dispose, it leaves the composite able to accept new requests if
        // the adapter is attached again.
        disposables.clear();
    }

    /** The answers given for an activity, kept so that restoreFeedback can put them back; ScratchFeedbackAdapter shares them. */
    static List<Object[]> snapshotFeedback(List<CarePlanFeedbackItem> feedbackItems, String careActivityId) {
        // Each saved array holds the item reference and its on and off values at this moment. For
        // example, one entry for activity a with on = true and off = false gives the array {item,
        // true, false}.
        List<Object[]> saved = new ArrayList<>();
        for (CarePlanFeedbackItem item : feedbackItems) {
            if (Intrinsics.areEqual(careActivityId, item.getCareActivityId())) {
                saved.add(new Object[]{item, item.isOn(), item.isOff()});
            }
        }
        return saved;
    }

    /**
     * An empty snapshot means the activity had no entry before the click, so every entry now
     * matching it was appended by the click and is removed. Otherwise the saved flags are written
     * back into the same item objects.
     */
    static void restoreFeedback(List<CarePlanFeedbackItem> feedbackItems, String careActivityId, List<Object[]> saved) {
        if (saved.isEmpty()) {
            // Walks backwards so that removing index j does not shift the entries still to be
            // checked. With entries [a, b, a], index 2 is removed first, then index 0, and b
            // remains.
            for (int j = feedbackItems.size() - 1; j >= 0; --j) {
                if (Intrinsics.areEqual(careActivityId, feedbackItems.get(j).getCareActivityId())) {
                    feedbackItems.remove(j);
                }
            }
        }
        // Works through the saved item references rather than list positions, so the restore holds
        // even if entries were reordered after the snapshot.
        for (Object[] entry : saved) {
            CarePlanFeedbackItem item = (CarePlanFeedbackItem) entry[0];
            item.setOn((Boolean) entry[1]);
            item.setOff((Boolean) entry[2]);
        }
    }

    /**
     * Looks up the label, the progress bar and the four icons once, when the holder is created, so
     * that each bind and each click handler reuses these view references.
     */
    private final class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        private ProgressBar progressBar;
        /**
         * Two plain and selected pairs. Each bind and each successful response leaves exactly one
         * icon of each pair visible.
         */
        private final  ImageView positiveIcon,negativeIcon,positiveSelectedIcon,negativeSelectedIcon;

        public ChildViewHolder(View itemView) {
            super(itemView);

            // Each lookup is cast to the expected widget type, so a layout whose view for one of
            // these ids has a different type fails here with a ClassCastException.
            View view = itemView.findViewById(R.id.careListData);
            this.labelView = (TextView) view;

            view = itemView.findViewById(R.id.care_log_progress);
            this.progressBar = (ProgressBar) view;

            View icon = itemView.findViewById(R.id.positive_feedback);
            this.positiveIcon = (ImageView) icon;

            icon= itemView.findViewById(R.id.negative_feedback);
            this.negativeIcon = (ImageView) icon;

            icon= itemView.findViewById(R.id.positive_feedback_green);
            this.positiveSelectedIcon = (ImageView) icon;

            icon= itemView.findViewById(R.id.negative_feedback_red);
            this.negativeSelectedIcon = (ImageView) icon;
        }

        @NotNull
        public final TextView getLabelView() {
            return this.labelView;
        }

        @NotNull
        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }


        @NotNull
        public final  ImageView getPositiveIcon(){return this.positiveIcon;}

        @NotNull
        public final  ImageView getNegativeIcon(){return this.negativeIcon;}

        @NotNull
        public final  ImageView getPositiveSelectedIcon(){return this.positiveSelectedIcon;}

        @NotNull
        public final  ImageView getNegativeSelectedIcon(){return this.negativeSelectedIcon;}
    }
}
