/*
 * Shows the user's past cases in a list that five filter buttons can narrow. The first load in
 * onCreate and every filter click ask the presenter for "freeCase" with a filter number, then turn
 * on the progress indicator. The presenter answers through the PastCaseView callbacks, which hide
 * the indicator and either build a fresh adapter or show the empty message. Both the back button
 * and the system back key open LandingActivity.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.CaseListBaseBinding;
import mivatra.ai.tibot.mvp.contract.PastCaseContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.presenter.PastCasesPresenter;
import mivatra.ai.tibot.mvp.view.adapter.CaseListAdapter;

import java.util.List;

public class UserCaseActivity extends AppCompatActivity implements View.OnClickListener, PastCaseContract.PastCaseView {

    private PastCaseContract.PastCasePresenter presenter;
    private CaseListAdapter adapter;
    private CaseListBaseBinding binding;
    private AppPreferences prefs;
    private String regularCaseBack ="";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper with the saved language before any resource
        // is resolved, so every getString and layout inflation on this screen follows it.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features can't be requested once content is set, so the no-title and fullscreen
        // settings come before super.onCreate and setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_user_cases);

        // The presenter gets this activity as its view and reports back through showCases,
        // showLoading, hideLoading and showEmpty.
        presenter = new PastCasesPresenter(this);
        prefs = AppPreferences.getInstance(this);

        regularCaseBack  = getIntent().getStringExtra("regularCaseBack");

        binding.backButton.setOnClickListener(this);
        binding.allCase.setOnClickListener(this);
        binding.faceCase.setOnClickListener(this);
        binding.uLimbsCase.setOnClickListener(this);
        binding.trunkCase.setOnClickListener(this);
        binding.lLimbsCase.setOnClickListener(this);
        binding.caseListView.setVisibility(View.VISIBLE);

        // The five filter labels drop to text size 10 when the saved language is Spanish, French
        // or German; any other language keeps the size from the layout.
        if (prefs.getLanguage().equals("Spanish") || prefs.getLanguage().equals("French") || prefs.getLanguage().equals("German")){
            binding.allCase.setTextSize(10);
            binding.faceCase.setTextSize(10);
            binding.uLimbsCase.setTextSize(10);
            binding.trunkCase.setTextSize(10);
            binding.lLimbsCase.setTextSize(10);
        }

        // The first load uses filter 0, the same request the allCase button sends, and the
        // progress indicator stays up until showCases hides it.
        presenter.filterCases("freeCase", 0);
        setRefreshing(true);

    }

    @Override
    public void showCases(List<mivatra.ai.tibot.mvp.retrofit.model.pastcase.CasesItem> cases) {
        // An empty list hides the recycler and shows noMessageText instead; cases itself must not
        // be null.
        setRefreshing(false);

        if (cases.size() == 0) {

            binding.caseListView.setVisibility(View.GONE);
            binding.noMessageText.setVisibility(View.VISIBLE);

        } else {

            binding.caseListView.setVisibility(View.VISIBLE);
            binding.noMessageText.setVisibility(View.GONE);

            // Each result replaces the layout manager, animator and adapter, so items from an
            // earlier filter never stay in the list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            binding.caseListView.setLayoutManager(mLayoutManager);
            binding.caseListView.setItemAnimator(new DefaultItemAnimator());

            adapter = new CaseListAdapter(cases, presenter,this);
            // setHasStableIds has to come before setAdapter, because RecyclerView refuses the
            // change once the adapter has observers.
            adapter.setHasStableIds(true);
            binding.caseListView.setAdapter(adapter);

        }
    }

    @Override
    public void showLoading() {
        // Reuses noMessageText and hides the list; a later showCases call sets both visibilities
        // again.
        binding.noMessageText.setVisibility(View.VISIBLE);
        binding.caseListView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Tells the user about a network error with a long toast.
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.back_button :

                // Starts LandingActivity without calling finish, so this screen stays beneath it
                // in the task.
                startActivity(new Intent(this, LandingActivity.class));
                break;

            case R.id.allCase :

                // Filter numbers: allCase sends 0, faceCase 1, uLimbsCase 2, trunkCase 3 and
                // lLimbsCase 4. Each branch makes the list visible again in case an empty result
                // had hidden it.
                binding.caseListView.setVisibility(View.VISIBLE);
                presenter.filterCases("freeCase", 0);
                setRefreshing(true);
                break;

            case R.id.faceCase :

                binding.caseListView.setVisibility(View.VISIBLE);
                presenter.filterCases("freeCase", 1);
                setRefreshing(true);
                break;

            case R.id.uLimbsCase :

                binding.caseListView.setVisibility(View.VISIBLE);
                presenter.filterCases("freeCase", 2);
                setRefreshing(true);
                break;

            case R.id.trunkCase :

                binding.caseListView.setVisibility(View.VISIBLE);
                presenter.filterCases("freeCase", 3);
                setRefreshing(true);
                break;

            case R.id.lLimbsCase :

                binding.caseListView.setVisibility(View.VISIBLE);
                presenter.filterCases("freeCase", 4);
                setRefreshing(true);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system never pops this screen; the back key always opens
        // LandingActivity instead.
        startActivity(new Intent(this, LandingActivity.class));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // true shows casesLoadingProgress and false sets it to GONE, which also frees its space in
        // the layout.
        binding.casesLoadingProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
