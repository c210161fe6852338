/*
 * Shows one row per care category in a settings list and, depending on the selected step, keeps
 * only that step's categories visible, each with an icon, an optional video link, an add dialog
 * and a child list of activities. Each bind reads session values from AppPreferences, URL-encodes
 * them into fields, and uses them in later network calls. The show, hide and add controls call
 * TibotApi through Rx singles, which run on the io scheduler and deliver on the main thread.
 * Results are turned into a new CareActivityAdapter for that row's child RecyclerView. Open or
 * closed state per category is stored as status flags in AppPreferences and read back on bind.
 * Pending requests are gathered in one CompositeDisposable that is cleared when the list is
 * detached.
 */
package mivatra.ai.tibot.mvp.view.careplan.settings;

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
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;
import mivatra.ai.tibot.mvp.view.careplan.CareActivityAdapter;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CareCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Recreated through RetrofitClient.createService just before every request, so no call depends
     * on an earlier one having run.
     */
    private TibotApi careApi;
    /**
     * Every request started by this adapter is added here, so a single clear() on detach cancels
     * the add, reload and show requests of all rows together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private CarePlanContract.CarePlanPresenter listener;
    /**
     * Shared across rows and reassigned on each bind or click, so it holds the item list of
     * whichever row last touched it, not of any fixed row.
     */
    private List<CareCategoryListItemAllData> careListItems = new ArrayList<>();
    private List<CareTrackedItem> trackedItems = new ArrayList<>();
    private List<CareListItem> careItems = new ArrayList<>();
    /**
     * Same list object the caller passed in; the add flow clears and refills it in place, so the
     * caller sees the new server data too.
     */
    private List<CareCategoriesItemAllData> careCategories;
    private List<CareActivitiesTrackedItemAllData> careActivitiesTracked;
    private CarePlanDoctorResponse carePlanDoctor;
    private CareActivityAdapter careListAdapter;
    private Context context;
    private Boolean isExpanded = false;
    /**
     * Text from the most recent submit in the add dialog; it is reassigned on every submit before
     * the empty check.
     */
    private String lastTriggerText = "";
    private FirebaseAnalytics analytics;
    private AppPreferences userSession;
    /**
     * Compared with "stepTwo" and "stepThree" on each bind; any other value skips both filters, so
     * every row stays visible.
     */
    private String selectedStep = "";

    /**
     * Filled on every bind from the session; encodedLocale carries the URL-encoded value of
     * getToken() and is passed both to CareListRequest and as the first argument of
     * getCareAllData.
     */
    private String encodedToken, encodedUserId, encodedAppVersion, encodedLocale;

    /**
     * Stores references only, with no copies, and s becomes selectedStep. careCategories and s
     * must be non-null, because getItemCount and onBindViewHolder call methods on them without
     * checks.
     */
    public CareCategoryAdapter(List<CareCategoriesItemAllData> careCategories, List<CareActivitiesTrackedItemAllData> careActivitiesTracked, CarePlanDoctorResponse carePlanDoctor, CarePlanContract.CarePlanPresenter careFragment, Context context, String s) {
        this.careCategories = careCategories;
        this.careActivitiesTracked = careActivitiesTracked;
        this.carePlanDoctor = carePlanDoctor;
        listener = careFragment;
        this.context = context;
        this.selectedStep = s;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_care_settings_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new LinearLayoutManager is set on each bind, because a RecyclerView must have a layout
        // manager before it can show the child adapter set further down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CategoryViewHolder myHolder = (CategoryViewHolder) holder;
        myHolder.careListChild.setLayoutManager(layoutManager);
        // Holders are recycled, and decorations pile up on a RecyclerView, so the divider is added
        // only on the first bind of a holder, to avoid doubled lines.
        if (myHolder.careListChild.getItemDecorationCount() == 0)
            myHolder.careListChild.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        myHolder.careListChild.setItemAnimator(new DefaultItemAnimator());

        // Both are looked up again on every bind; userSession must be set here before the click
        // listeners below read it.
        analytics = FirebaseAnalytics.getInstance(context);
        userSession = AppPreferences.getInstance(EczemaApplication.getInstance());

        // If encoding throws, the exception is swallowed and the encoded fields keep their earlier
        // values, which are null before the first successful bind.
        try {
            encodedToken = URLEncoder.encode(userSession.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(userSession.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale = URLEncoder.encode(userSession.getToken(), "UTF-8");
        } catch (Exception e) {

        }

        // Picks the row icon by matching the category ID against six fixed IDs; the same IDs later
        // decide which step shows the row and which status flag a click sets.
        String dynCareCategory = careCategories.get(position).getCareCategoryId();
        if (dynCareCategory.equals("70691w2s2jdd8yo5v")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.clean));
        } else if (dynCareCategory.equals("70691w294jdby9rlv")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.moisturizer));
        } else if (dynCareCategory.equals("70691w4e6yef3ygqn")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.steroids));
        } else if (dynCareCategory.equals("70691w2s2jdd6yv9p")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.medicines));
        } else if (dynCareCategory.equals("70691w2s2jdd9owzk")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        } else if (dynCareCategory.equals("70691w3x2jef9oxyk")) {
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.non_steroids));
        } else {
            // Any ID outside the six falls back to the same "others" drawable used by one of the
            // known IDs.
            myHolder.categoryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.others));
        }

        // A null or empty video URL hides the link and gives the category name weight 1 so it can
        // take the freed space.
            if (careCategories.get(position).getVideoUrl() == null || careCategories.get(position).getVideoUrl().equals("")) {
                myHolder.howToVideo.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) myHolder.careCategoryName.getLayoutParams()).weight = 1.0f;
            } else {
                myHolder.howToVideo.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) myHolder.careCategoryName.getLayoutParams()).weight = myHolder.careCategoryNameWeight;
                // The listener reads the category by the position captured at bind time, so the
                // URL passed as the "vimeoId" extra is whatever sits at that index when the link
                // is tapped.
                myHolder.howToVideo.setOnClickListener(v -> {
                    Intent intent = new Intent(context, VimeoPlayerActivity.class);
                    intent.putExtra("fromCareRoutine", "fromCareRoutine");
                    intent.putExtra("vimeoId", careCategories.get(position).getVideoUrl());
                    context.startActivity(intent);
                });
            }

        // Each tap builds a new Dialog, so no text or state carries over between openings.
        myHolder.addLayout.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context);

            dialog.setContentView(R.layout.item_care_list_add_view);
            final EditText triggerAddData = (EditText) dialog.findViewById(R.id.triggerAddData);
            Button submitText = (Button) dialog.findViewById(R.id.submit);
            Button cancelText = (Button) dialog.findViewById(R.id.cancel);

            // An empty entry does nothing: no request is sent, no message is shown, and the dialog
            // stays open.
            submitText.setOnClickListener(v4 -> {
                lastTriggerText = triggerAddData.getText().toString();
                if (!lastTriggerText.equals("")) {
                    // Posts the typed text under this row's category ID, together with the
                    // treatment plan from the session and encodedLocale.
                    CareListRequest careListRequest = new CareListRequest("Android", careCategories.get(position).getCareCategoryId(), lastTriggerText, userSession.getTreatmentPlanValue(), encodedLocale);
                    // Without a network, only a toast is shown and the dialog stays open with its
                    // text, so the user can submit again.
                    if (NetworkUtils.isNetworkAvailable()) {
                        careApi = RetrofitClient.createService(TibotApi.class);
                        disposables.add(careApi.postCareList(careListRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareListPostResponse>() {
                                    @Override
                                    public void onSuccess(CareListPostResponse response) {
                                        // The dialog is closed only after the post succeeds; on
                                        // failure it stays open and only the error toast below
                                        // appears.
                                        dialog.dismiss();

                                        // Zero-padded year-month-day with Latin digits in the
                                        // device's time zone, so day 5 of month 3 ends in
                                        // "-03-05".
                                        String pattern = "yyyy-MM-dd";
                                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                                        // Uses the date held in CarePlanFragment.currentDate, so
                                        // the reload fetches data for the day the care plan screen
                                        // shows, not simply today.
                                        final String requestDate = sdf.format(CarePlanFragment.currentDate);

                                        // Reload all care data so the new entry shows up in this category
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            careApi = RetrofitClient.createService(TibotApi.class);
                                            // The full data set is fetched again, because the post
                                            // response is not used to update the list.
                                            disposables.add(careApi.getCareAllData(encodedLocale, requestDate, userSession.getTreatmentPlanValue())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                                        @Override
                                                        public void onSuccess(CareAllDataResponse response) {
                                                            // Clears and refills the shared lists in place, so
                                                            // other rows bound later read the fresh data, but
                                                            // rows already on screen are not rebound, since the
                                                            // outer adapter is not notified.
                                                            careCategories.clear();
                                                            careActivitiesTracked.clear();
                                                            careCategories.addAll(response.getCareCategories());
                                                            careActivitiesTracked.addAll(response.getCareActivitiesTracked());

                                                            // A new list is built from the refreshed category at
                                                            // the same index, which assumes the server keeps the
                                                            // category order; if it does not, this row shows
                                                            // another category's items.
                                                            careListItems = new ArrayList<>();
                                                            careListItems.addAll(careCategories.get(position).getCareCategoryList());
                                                            careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                                                            // A new child adapter replaces the old one; only
                                                            // this row's child list is refreshed.
                                                            myHolder.careListChild.setAdapter(careListAdapter);
                                                            careListAdapter.notifyDataSetChanged();

                                                            myHolder.careListChild.setVisibility(View.VISIBLE);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // The post has already succeeded at this point, so
                                                            // this toast covers only the failed reload; the new
                                                            // entry shows after the next successful fetch.
                                                            Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                                        }
                                                    }));

                                        } else {
                                            Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed post keeps the dialog open and the typed text
                                        // intact.
                                        Toast.makeText(context, context.getString(R.string.trigger_addition_not_successful), Toast.LENGTH_LONG).show();
                                    }
                                }));
                    } else {
                        // Without a network, no request is made and nothing is stored locally.
                        Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    }


                }
            });

            // Cancel only closes the dialog; lastTriggerText keeps the value of the last submit.
            cancelText.setOnClickListener(v5 -> {
                dialog.dismiss();
            });

            // The dialog is shown only after all listeners are attached, so no tap can reach a
            // button that has no handler yet.
            dialog.show();
        });

        // Each step only shows its own categories; the rest are hidden
        myHolder.categoryLayout.setVisibility(View.VISIBLE);
        // In step two, rows whose ID is not one of the two step-two IDs are hidden but still count
        // in getItemCount, so indices stay aligned with the full category list.
        if (selectedStep.equals("stepTwo")) {

            // The name is set only for rows that are shown; a hidden row keeps whatever text a
            // recycled holder last had.
            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd8yo5v") || careCategories.get(position).getCareCategoryId().equals("70691w294jdby9rlv")) {
                myHolder.careCategoryName.setText(careCategories.get(position).getCareCategoryName());

                // The saved open state is read by position, not by ID: index 0 reads the cleaning
                // flag and index 1 reads the moisturizer flag. A matching row at any other index
                // keeps the visibility its recycled holder last had.
                if (position == 0) {
                    if (userSession.getCleaningStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        // When the row is restored open, the child list is built from the tracked
                        // activities held in memory; no request is made on bind.
                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();

                    } else {
                        // Closed state: only the show button and the gray background are visible,
                        // and the add area is hidden, so nothing can be added to a collapsed
                        // category.
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }

                // Same pattern as index 0, using the moisturizer flag.
                if (position == 1) {
                    if (userSession.getMoisturizerStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();
                    } else {
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }

                // Opening a row saves the open state and then fetches fresh tracked activities
                // before it fills the child list.
                myHolder.showChildButton
                        .setOnClickListener(v -> {
                            myHolder.showChildButton.setVisibility(View.GONE);
                            myHolder.hideChildButton.setVisibility(View.VISIBLE);
                            myHolder.careListChild.setVisibility(View.VISIBLE);
                            myHolder.addLayout.setVisibility(View.VISIBLE);
                            myHolder.categoryGrayBackground.setVisibility(View.GONE);

                            // Here the flag is chosen by category ID, unlike the restore above,
                            // which chooses it by position. The two match only while the two
                            // step-two categories sit at indices 0 and 1.
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd8yo5v"))
                                userSession.setCleaningStatus(true);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w294jdby9rlv"))
                                userSession.setMoisturizerStatus(true);

                            // The row items come from memory and are captured in a final local, so
                            // the request callback uses the list as it was when the button was
                            // tapped.
                            careListItems = careCategories.get(position).getCareCategoryList();
                            // The lambda needs an effectively final reference; the careListItems
                            // field may be reassigned by other rows before the response arrives.
                            final List<CareCategoryListItemAllData> rowItems = careListItems;
                            myHolder.careListChild.setVisibility(View.VISIBLE);

                            String pattern = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                            final String requestDate = sdf.format(CarePlanFragment.currentDate);

                            if (NetworkUtils.isNetworkAvailable()) {
                                careApi = RetrofitClient.createService(TibotApi.class);
                                // Uses the same yyyy-MM-dd request date and parameters as the
                                // reload in the add flow.
                                disposables.add(careApi.getCareAllData(encodedLocale, requestDate, userSession.getTreatmentPlanValue())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                            @Override
                                            public void onSuccess(CareAllDataResponse response) {
                                                // Tracked activities come straight from this
                                                // response and are not written back into
                                                // careActivitiesTracked, so later binds that restore
                                                // an open row still use the older in-memory list.
                                                careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), rowItems, response.getCareActivitiesTracked(), carePlanDoctor, listener, context);
                                                myHolder.careListChild.setAdapter(careListAdapter);

                                                careListAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                            }
                                        }));

                            } else {
                                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            }
                        });

                // Closing is local only: it flips visibility and clears the matching session flag,
                // and it makes no network call.
                myHolder.hideChildButton
                        .setOnClickListener(v -> {
                            myHolder.showChildButton.setVisibility(View.VISIBLE);
                            myHolder.hideChildButton.setVisibility(View.GONE);
                            myHolder.careListChild.setVisibility(View.GONE);
                            myHolder.addLayout.setVisibility(View.GONE);
                            myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);

                            // The flag to clear is chosen by ID, so a row whose ID matches neither
                            // step-two ID only collapses and saves nothing.
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd8yo5v"))
                                userSession.setCleaningStatus(false);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w294jdby9rlv"))
                                userSession.setMoisturizerStatus(false);
                        });
            } else
                myHolder.categoryLayout.setVisibility(View.GONE);
        } else if (selectedStep.equals("stepThree")) {

            // Step three shows the four IDs not used in step two. Its rows are expected at indices
            // 2 to 5, after the two step-two categories.
            if (careCategories.get(position).getCareCategoryId().equals("70691w3x2jef9oxyk")
                    || careCategories.get(position).getCareCategoryId().equals("70691w4e6yef3ygqn")
                    || careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd6yv9p")
                    || careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd9owzk")) {
                myHolder.careCategoryName.setText(careCategories.get(position).getCareCategoryName());

                // Indices 2, 3, 4 and 5 read the topical, steroids, medicines and others flags in
                // that order; a step-three row at any other index keeps its recycled visibility.
                if (position == 2) {
                    if (userSession.getTopicalStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();

                    } else {
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }
                // Same restore pattern as index 2, using the steroids flag.
                if (position == 3) {
                    if (userSession.getSteroidsStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();

                    } else {
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }
                // Same restore pattern, using the medicines flag.
                if (position == 4) {
                    if (userSession.getMedicinesStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();

                    } else {
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }
                // Same restore pattern, using the others flag; index 5 is the last one with a
                // saved state.
                if (position == 5) {
                    if (userSession.getOthersCareStatus()) {
                        myHolder.showChildButton.setVisibility(View.GONE);
                        myHolder.hideChildButton.setVisibility(View.VISIBLE);
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        myHolder.addLayout.setVisibility(View.VISIBLE);
                        myHolder.categoryGrayBackground.setVisibility(View.GONE);

                        careListItems = careCategories.get(position).getCareCategoryList();
                        myHolder.careListChild.setVisibility(View.VISIBLE);
                        careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), careListItems, careActivitiesTracked, carePlanDoctor, listener, context);
                        myHolder.careListChild.setAdapter(careListAdapter);

                        careListAdapter.notifyDataSetChanged();

                    } else {
                        myHolder.showChildButton.setVisibility(View.VISIBLE);
                        myHolder.hideChildButton.setVisibility(View.GONE);
                        myHolder.careListChild.setVisibility(View.GONE);
                        myHolder.addLayout.setVisibility(View.GONE);
                        myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);
                    }
                }

                // Same open flow as step two: save a flag by ID, then fetch tracked activities for
                // the current date and fill the child list.
                myHolder.showChildButton
                        .setOnClickListener(v -> {
                            myHolder.showChildButton.setVisibility(View.GONE);
                            myHolder.hideChildButton.setVisibility(View.VISIBLE);
                            myHolder.careListChild.setVisibility(View.VISIBLE);
                            myHolder.addLayout.setVisibility(View.VISIBLE);
                            myHolder.categoryGrayBackground.setVisibility(View.GONE);

                            // Each of the four IDs sets exactly one flag; the ID that checks the
                            // topical flag is the one that picks the non-steroids icon above.
                            if (careCategories.get(position).getCareCategoryId().equals("70691w3x2jef9oxyk"))
                                userSession.setTopicalStatus(true);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w4e6yef3ygqn"))
                                userSession.setSteroidsStatus(true);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd6yv9p"))
                                userSession.setMedicinesStatus(true);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd9owzk"))
                                userSession.setOthersCareStatus(true);

                            // Captured before the request for the same reason as in step two: the
                            // shared field may change while the call is pending.
                            careListItems = careCategories.get(position).getCareCategoryList();
                            final List<CareCategoryListItemAllData> rowItems = careListItems;
                            myHolder.careListChild.setVisibility(View.VISIBLE);

                            String pattern = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                            final String requestDate = sdf.format(CarePlanFragment.currentDate);

                            if (NetworkUtils.isNetworkAvailable()) {
                                careApi = RetrofitClient.createService(TibotApi.class);
                                disposables.add(careApi.getCareAllData(encodedLocale, requestDate, userSession.getTreatmentPlanValue())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<CareAllDataResponse>() {
                                            @Override
                                            public void onSuccess(CareAllDataResponse response) {
                                                // As in step two, the fresh tracked list goes only
                                                // into this row's new child adapter and is not
                                                // written back to the shared field.
                                                careListAdapter = new CareActivityAdapter(careCategories.get(position).getCareCategoryId(), rowItems, response.getCareActivitiesTracked(), carePlanDoctor, listener, context);
                                                myHolder.careListChild.setAdapter(careListAdapter);

                                                careListAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                                            }
                                        }));

                            } else {
                                Toast.makeText(context, context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                            }
                        });

                // Collapses the row and clears whichever of the four step-three flags matches its
                // ID; no request is made.
                myHolder.hideChildButton
                        .setOnClickListener(v -> {
                            myHolder.showChildButton.setVisibility(View.VISIBLE);
                            myHolder.hideChildButton.setVisibility(View.GONE);
                            myHolder.careListChild.setVisibility(View.GONE);
                            myHolder.addLayout.setVisibility(View.GONE);
                            myHolder.categoryGrayBackground.setVisibility(View.VISIBLE);

                            if (careCategories.get(position).getCareCategoryId().equals("70691w3x2jef9oxyk"))
                                userSession.setTopicalStatus(false);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w4e6yef3ygqn"))
                                userSession.setSteroidsStatus(false);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd6yv9p"))
                                userSession.setMedicinesStatus(false);
                            if (careCategories.get(position).getCareCategoryId().equals("70691w2s2jdd9owzk"))
                                userSession.setOthersCareStatus(false);
                        });
            } else
                myHolder.categoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every category, including rows hidden by the step filter, which is why those rows
        // are set to GONE instead of being removed from the list.
        return careCategories.size();
    }

    /**
     * When the RecyclerView leaves the window, all pending requests are cleared, so no callback
     * touches views or shows toasts after the screen goes away.
     */
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // clear() disposes the held requests but leaves the CompositeDisposable usable, so
            // taps after the view is attached again can still add new requests.
            disposables.clear();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered per RecyclerView and removed again in onDetachedFromRecyclerView, so the
        // listener does not keep a detached view tied to this adapter.
        recyclerView.addOnAttachStateChangeListener(detachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener and cancels pending work, because this adapter will not receive
        // detach events from that view any more.
        recyclerView.removeOnAttachStateChangeListener(detachListener);
        disposables.clear();
    }

    /**
     * Looks up every view once per holder and records the name's original layout weight, so binds
     * can give it back after the video link has been hidden.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView careCategoryName;
        public ImageView categoryImage;
        public TextView howToVideo;
        public RecyclerView careListChild;
        public ImageView careAddButton;
        public ImageView showChildButton;
        public ImageView hideChildButton;
        public LinearLayout parentLayout;
        public TextView submitText;
        public LinearLayout categoryLayout;
        private LinearLayout addLayout;
        public TextView categoryGrayBackground;
        /**
         * The weight the layout defines for the name, read before any bind changes it.
         */
        public float careCategoryNameWeight;

        public CategoryViewHolder(View itmView) {
            super(itmView);

            careCategoryName = (TextView) itmView.findViewById(R.id.careCategory);
            // Read here, before any bind has set the weight to 1, so the value that is restored
            // later is the one from the layout XML.
            careCategoryNameWeight = ((LinearLayout.LayoutParams) careCategoryName.getLayoutParams()).weight;
            categoryImage = (ImageView) itmView.findViewById(R.id.categoryImage);
            howToVideo = (TextView) itmView.findViewById(R.id.howToVideo);
            careListChild = (RecyclerView) itmView.findViewById(R.id.careListChild);
            careAddButton = (ImageView) itmView.findViewById(R.id.careAdd);
            showChildButton = (ImageView) itmView.findViewById(R.id.viewChild);
            hideChildButton = (ImageView) itmView.findViewById(R.id.hideChild);
            parentLayout = (LinearLayout) itmView.findViewById(R.id.parent_linear_layout);
            submitText = (TextView) itmView.findViewById(R.id.submit);
            categoryLayout = (LinearLayout) itmView.findViewById(R.id.categoryLayout);
            // The add area is tapped to open the add dialog and is shown or hidden together with
            // the child list.
            addLayout = (LinearLayout) itmView.findViewById(R.id.addLayout);
            categoryGrayBackground = (TextView) itmView.findViewById(R.id.categoryGrayBackground);
        }
    }

}
