/*
 * Shows one row per trigger category, and each row holds a nested list built by
 * TriggerListChildAdapter from that category's triggers plus the shared tracked-trigger and doctor
 * data. Each row's add button opens a dialog. Submitting non-empty text posts a new trigger for
 * that category. When the post succeeds, the adapter refetches all trigger data for the day in
 * TriggerFragment.selectedDate, refills the shared category and tracked lists in place, and
 * rebuilds only that row's child adapter. Requests run on the io scheduler and report back on the
 * main thread. Their subscriptions are kept in one CompositeDisposable, which is cleared when the
 * adapter is detached from its RecyclerView.
 */
package mivatra.ai.tibot.mvp.view.trigger;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerListItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerListRequest;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TriggerTrackedItem;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.TrigggerListPostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerAllDataResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerListItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TriggerCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FirebaseAnalytics analytics;
    private Context context;
    private Boolean isOnline = false;
    /**
     * The caller's list itself, stored without copying. getItemCount reads its size, and a
     * successful add clears and refills it in place, so the caller's reference sees the refreshed
     * data too.
     */
    private List<TriggerCategoriesItemAllData> categories;
    /**
     * Passed to every child adapter, which reads it when binding. A successful add clears and
     * refills this same object in place rather than replacing it.
     */
    private List<TriggerTrackedItemAllData> trackedTriggers;
    private TriggerDoctorResponse doctorResponse;
    private TriggerContract.TriggerPresenter listener;
    /**
     * Holds the text from the most recent submit in any row's dialog. It is overwritten on each
     * submit, before the empty check.
     */
    private String newTriggerText = "";
    private TibotApi apiService;
    /**
     * Collects both the post and the refetch subscriptions so that onDetachedFromRecyclerView can
     * stop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on every bind from session values, percent-encoded as UTF-8. userId is the value sent in
     * the add and refetch requests.
     */
    private String accessToken, userId, deviceId, appVersion;
    private AppPreferences session;
    /**
     * Points to the child adapter most recently created by any bind or refresh, so it does not
     * belong to a particular row.
     */
    private TriggerListChildAdapter childAdapter;
    /**
     * Starts empty and is replaced by the trigger list of whichever category was bound or
     * refreshed last.
     */
    private List<TriggerListItemAllData> triggerListItems = new ArrayList<>();
    private List<TriggerTrackedItem> trackedItems = new ArrayList<>();

    private List<TriggerListItem> triggerItems = new ArrayList<>();

    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryLabel;
        public RecyclerView childList;
        public ImageView addButton;
        public LinearLayout layout;
        public TextView submitButton;

        public CategoryViewHolder(View view) {
            super(view);

            categoryLabel = view.findViewById(R.id.triggerCategory);
            childList = view.findViewById(R.id.triggerListChild);
            addButton = view.findViewById(R.id.triggerAdd);
            layout = view.findViewById(R.id.parent_linear_layout);
            submitButton = view.findViewById(R.id.submit);

        }
    }

    /**
     * Every argument is kept by reference. The adapter later mutates categories and
     * trackedTriggers directly, so the caller must pass lists that can be changed.
     */
    public TriggerCategoryAdapter2(List<TriggerCategoriesItemAllData> categories, List<TriggerTrackedItemAllData> trackedTriggers, TriggerDoctorResponse doctorResponse, TriggerContract.TriggerPresenter listener, Context context) {
        this.categories = categories;
        this.trackedTriggers = trackedTriggers;
        this.doctorResponse = doctorResponse;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so layout params resolve.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_trigger_all_data_view, viewGroup, false);

        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        analytics = FirebaseAnalytics.getInstance(context);
        session = AppPreferences.getInstance(EczemaApplication.getInstance());

        // The encodings run in order inside one try. If a session value is null and encode throws,
        // that field and every later one keep their values from the previous bind, or null on the
        // first bind.
        try {
            accessToken = URLEncoder.encode(session.getChatId(), "UTF-8");
            deviceId = URLEncoder.encode(session.getUserId(), "UTF-8");
            appVersion = URLEncoder.encode("Android1.47", "UTF-8");
            userId = URLEncoder.encode(session.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        // This cast holds because onCreateViewHolder only ever returns CategoryViewHolder.
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.categoryLabel.setVisibility(View.VISIBLE);
        holder.categoryLabel.setText(categories.get(position).getTriggerCategoryLabel());
        // Each bind gives the nested list a fresh vertical layout manager and animator, replacing
        // those left by the holder's previous use.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.childList.setLayoutManager(linearLayoutManager);
        // Recycled holders keep their decorations, so without this check every rebind would stack
        // another divider.
        if (holder.childList.getItemDecorationCount() == 0) {
            holder.childList.addItemDecoration(new DividerItemDecoration(FacebookSdk.getApplicationContext(), LinearLayoutManager.VERTICAL));
        }
        holder.childList.setItemAnimator(new DefaultItemAnimator());

        holder.addButton.setVisibility(View.VISIBLE);
        triggerListItems = categories.get(position).getTriggerList();
        holder.childList.setVisibility(View.VISIBLE);
        // The category id given here is what the child rows send with their track and untrack
        // requests. The same trackedTriggers and doctorResponse objects are shared by all rows.
        childAdapter = new TriggerListChildAdapter(categories.get(position).getTriggerCategoryId(), triggerListItems, trackedTriggers, doctorResponse, listener, context);
        holder.childList.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();

        // Each click builds a new dialog. The EditText and buttons are looked up in the dialog's
        // layout, not the row's.
        holder.addButton.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.item_trigger_list_add_view);
            EditText triggerAddData = dialog.findViewById(R.id.triggerAddData);
            Button submitButton = dialog.findViewById(R.id.submit);
            Button cancelButton = dialog.findViewById(R.id.cancel);

            // If the text is empty nothing happens and the dialog stays open. Whitespace-only text
            // still counts as non-empty and is posted.
            submitButton.setOnClickListener(v -> {
                newTriggerText = triggerAddData.getText().toString();
                if (!newTriggerText.equals("")) {
                    // The request carries a fixed platform string, the category id of the row
                    // bound at this position, the typed label and userId.
                    TriggerListRequest triggerListRequest = new TriggerListRequest("Android", categories.get(position).getTriggerCategoryId(), newTriggerText, userId);
                    // When offline, only a toast is shown and the dialog stays open, so the text
                    // can be submitted again.
                    if (NetworkUtils.isNetworkAvailable()) {
                        apiService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(apiService.postTriggerList(triggerListRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<TrigggerListPostResponse>() {
                                    @Override
                                    public void onSuccess(TrigggerListPostResponse triggerListPostResponse) {
                                        // The dialog closes only after the server accepts the
                                        // trigger. A failed post leaves it open with the typed
                                        // text.
                                        dialog.dismiss();
                                        // The selected day is sent as a four-digit year, then
                                        // two-digit month and day, joined by hyphens, in ASCII
                                        // digits.
                                        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((TriggerFragment.selectedDate));
                                        // Reload all trigger data so the new trigger shows up in its category
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            // The refetch is a second request chained from the
                                            // success callback. It uses the same userId and the
                                            // date formatted just above.
                                            apiService = RetrofitClient.createService(TibotApi.class);
                                            disposables.add(apiService.getTriggerAllData(userId, date)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new DisposableSingleObserver<TriggerAllDataResponse>() {
                                                        @Override
                                                        public void onSuccess(TriggerAllDataResponse triggerAllDataResponse) {
                                                            // Clearing and refilling in place keeps this adapter
                                                            // and all child adapters pointing at the same list
                                                            // objects. Only this row's child list is rebuilt,
                                                            // because no notify call is made on this adapter.
                                                            categories.clear();
                                                            trackedTriggers.clear();
                                                            categories.addAll(triggerAllDataResponse.getTriggerCategories());
                                                            trackedTriggers.addAll(triggerAllDataResponse.getTriggerTracked());
                                                            // The position captured at bind time picks the
                                                            // category from the refreshed list. It assumes the
                                                            // server returns categories in the same order and at
                                                            // least as many of them.
                                                            triggerListItems = categories.get(position).getTriggerList();
                                                            ((CategoryViewHolder) viewHolder).childList.setVisibility(View.VISIBLE);
                                                            // A new child adapter is built rather than notifying
                                                            // the old one, because the refreshed category
                                                            // supplies a new trigger list object.
                                                            childAdapter = new TriggerListChildAdapter(categories.get(position).getTriggerCategoryId(), triggerListItems, trackedTriggers, doctorResponse, listener, context);
                                                            ((CategoryViewHolder) viewHolder).childList.setAdapter(childAdapter);
                                                            childAdapter.notifyDataSetChanged();
                                                        }

                                                        @Override
                                                        public void onError(Throwable error) {
                                                            // If the refetch fails, the trigger has already been
                                                            // posted and the dialog already closed, so only the
                                                            // list is out of date.
                                                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                                        }
                                                    })
                                            );

                                        } else {
                                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        // A failed post leaves nothing changed on the server side
                                        // as far as this code knows, and it keeps the dialog open.
                                        Toast.makeText(context, context.getString(R.string.trigger_addition_not_successful), Toast.LENGTH_LONG).show();
                                    }
                                })

                        );
                    } else {
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    }

                }
            });

            cancelButton.setOnClickListener(v -> dialog.dismiss());
            // The dialog is shown only after both button listeners are set.
            dialog.show();


        });

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear disposes pending requests without disposing the container, so callbacks do not
        // touch views after detaching and the adapter can still add requests if it is attached
        // again.
        disposables.clear();
    }

    @Override
    public int getItemCount() {

        // The row count follows categories, so it changes after a refetch only when this adapter
        // is notified.
        return categories.size();
    }

}
