/*
 * Shows the user's care-plan feedback in two lists. onCreate binds the layout, creates a
 * CarePlanPresenter with this activity as its view and asks it to fetch the feedback; the
 * presenter answers through showFeedback, setRefreshing, showLoading and hideLoading. showFeedback
 * passes all the data to the category list and feeds the scratch list only the tracked scratch
 * situations and the feedback entries whose category id is "scratch". onDestroy disposes the
 * presenter.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.CarePlanFeedbackBinding;
import mivatra.ai.tibot.mvp.contract.CarePlanFeedbackContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.presenter.CarePlanPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackItem;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackResponse;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareActivitiesTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.careplanalldata.CareCategoriesItemAllData;
import mivatra.ai.tibot.mvp.view.careplan2.CareCategoryAdapter;
import mivatra.ai.tibot.mvp.view.careplan2.ScratchFeedbackAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CarePlanFeedbackActivity extends AppCompatActivity implements
        View.OnClickListener, CarePlanFeedbackContract.CarePlanFeedbackView {

    private CarePlanFeedbackBinding binding = null;

    private ScratchFeedbackAdapter scratchAdapter = null;

    private CareCategoryAdapter feedbackAdapter = null;

    private AppPreferences session = null;

    private CarePlanFeedbackContract.CarePlanFeedbackListener presenter = null;
    public Map<Integer, View> _$_findViewCache = (Map) (new LinkedHashMap());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActionBar localActionBar = getSupportActionBar();
            localActionBar.hide();
        } catch (NullPointerException exc) {
            // NO ACTION REQUIRED
        }
        // DataBindingUtil.setContentView sets the layout and returns the binding, which every
        // later method uses to reach the views.
        binding = (CarePlanFeedbackBinding) DataBindingUtil.setContentView(this, R.layout.activity_care_plan_feedback);

        this.presenter =
                (CarePlanFeedbackContract.CarePlanFeedbackListener) (new CarePlanPresenter((CarePlanFeedbackContract.CarePlanFeedbackView) this));

        this.session = AppPreferences.getInstance((Context) this);

        // Runs after the presenter and session exist; its results come back through showFeedback.
        this.presenter.fetchCarePlanFeedback();

        binding.backButton.setOnClickListener((View.OnClickListener) this);
        binding.doneComplete.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void showFeedback(ArrayList<CareCategoriesItemAllData> careCategoriesAllData,
                             ArrayList<CareActivitiesTrackedItemAllData> careActivitiesTrackedItemAllData,
                             List<? extends ScratchSituationsItem> scratchSituations, List<String> scratchTracked,
                             CarePlanFeedbackResponse carePlanFeedbackResponse) {
        // A separate list holding the same feedback items, given to both adapters next to the
        // response's own list.
        ArrayList<CarePlanFeedbackItem> currentWeekCarePlan = new ArrayList<>();
        currentWeekCarePlan.clear();
        currentWeekCarePlan.addAll(carePlanFeedbackResponse.getCarePlanFeedback());
        Context context = this;
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(context);
        binding.feedbackRecycler.setLayoutManager(recyclerLayoutManager);
        this.feedbackAdapter = new CareCategoryAdapter(careCategoriesAllData,
                careActivitiesTrackedItemAllData, scratchTracked, carePlanFeedbackResponse
                .getCarePlanFeedback(), currentWeekCarePlan, context);

        binding.feedbackRecycler.setAdapter(this.feedbackAdapter);

        // Scratch situations whose id is among the tracked ones
        List<ScratchSituationsItem> filteredAllScratch = new ArrayList<>();
        // Keeps the order of the tracked ids: tracked ["s2", "s1"] against situations s1, s2, s3
        // yields s2 then s1. A repeated tracked id adds its situation again, and Objects.equals
        // lets null ids match each other without throwing.
        int trackedCount = scratchTracked.size();

        for (int i = 0; i < trackedCount; i++) {
            int situationCount = scratchSituations.size();

            for (int j = 0; j < situationCount; j++) {
                if (Objects.equals(scratchTracked.get(i), scratchSituations.get(j).getId())) {
                    filteredAllScratch.add(scratchSituations.get(j));
                }
            }
        }

        List<CarePlanFeedbackItem> filteredScratch = new ArrayList<>();

        Iterator<CarePlanFeedbackItem> feedbacks = carePlanFeedbackResponse.getCarePlanFeedback().iterator();

        while (feedbacks.hasNext()) {
            CarePlanFeedbackItem entry = feedbacks.next();
            // The literal comes first, so an entry with a null category id is skipped without an
            // exception.
            if ("scratch".equals(entry.getCareCategoryId())) {
                filteredScratch.add(entry);
            }
        }

        binding.feedbackLayout.setVisibility(View.VISIBLE);
        // The scratch section is hidden when no tracked id matched a situation, even if scratch
        // feedback entries exist.
        if (filteredAllScratch.size() == 0) {
            binding.scratchLayout.setVisibility(View.GONE);
        } else {
            binding.scratchLayout.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView scratchRecycler = binding.scratchRecycler;

        // Draws a vertical divider between scratch rows.
        scratchRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.scratchRecycler.setLayoutManager(layoutManager);
        this.scratchAdapter = new ScratchFeedbackAdapter(filteredAllScratch, scratchTracked, filteredScratch, currentWeekCarePlan, context);
        binding.scratchRecycler.setAdapter(this.scratchAdapter);
        // Hides the progress layout once both lists have their adapters.
        this.setRefreshing(false);
    }

    /**
     * Back and done both open LandingActivity, and neither finishes this activity; clicks from
     * other views do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.back_button) {
            if (id == R.id.done_complete) {
                startActivity(new Intent((Context) this, LandingActivity.class));
            }
        } else {

            startActivity(new Intent((Context) this, LandingActivity.class));
        }

    }

    /**
     * The contract's only progress indicator: the progress layout is shown for true and removed
     * from layout for false.
     */
    @Override
    public void setRefreshing(boolean enabled) {

        binding.progressLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the network error string as a long toast; no progress view is touched here.
     */
    @Override
    public void showLoading() {
        Toast.makeText((Context) this, (CharSequence) this.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the internet error string as a long toast.
     */
    @Override
    public void hideLoading() {
        Toast.makeText((Context) this, (CharSequence) this.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter before the superclass tears the activity down.
        presenter.dispose();
        super.onDestroy();
    }

}
