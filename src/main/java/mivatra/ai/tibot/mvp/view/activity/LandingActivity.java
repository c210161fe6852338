package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.model.TokenHolder;
import mivatra.ai.tibot.mvp.view.chart.CarePlanFragment;
import mivatra.ai.tibot.mvp.view.chart.DiagnoseFragment;
import mivatra.ai.tibot.mvp.view.chart.HistoryChartFragment;
import mivatra.ai.tibot.mvp.view.chart.HomeFragment;
import mivatra.ai.tibot.mvp.view.chart.ProfileFragment;
import mivatra.ai.tibot.mvp.view.chart.TriggerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher and the app's hub. Without a session it opens LoginActivity; with one it shows the
 * tab fragments in frame_layout above a plain tab bar. The extras written for it and a tapped push
 * pick the tab, and its options menu opens the screens that nothing else opens.
 */
public class LandingActivity extends AppCompatActivity {

    /**
     * The tabs in their order, by title; fragmentForTab makes each one's fragment.
     */
    private static final int[] tabs = {R.string.tab_home, R.string.tab_diagnose, R.string.tab_trigger, R.string.tab_care_plan, R.string.tab_history, R.string.tab_profile};

    private AppPreferences preferences;
    private LinearLayout tabBar;
    private int currentTab;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(this);
        // The login, sign-up and guest paths set the session status with the social-login or the
        // guest flag; logging out clears them.
        if (!preferences.getSessionStatus()
                || !(preferences.getSocialLoginStatus() || preferences.getGuestUserStatus())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_landing);
        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        for (int tab : tabs) {
            TextView tabButton = new TextView(this);
            tabButton.setText(tab);
            tabButton.setGravity(Gravity.CENTER);
            tabButton.setPadding(0, 24, 0, 24);
            tabButton.setBackgroundResource(R.drawable.tab_background);
            tabButton.setTextColor(getResources().getColorStateList(R.color.tab_text, getTheme()));
            tabButton.setOnClickListener(view -> showTab(tab));
            tabBar.addView(tabButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        int tab = tabFromExtras(getIntent());
        showTab(tab != 0 ? tab : tabs[0]);
        routePush();
    }

    private Fragment fragmentForTab(int tab) {
        switch (tab) {
            case R.string.tab_home:
                return HomeFragment.newInstance();
            case R.string.tab_diagnose:
                return DiagnoseFragment.newInstance();
            case R.string.tab_trigger:
                return TriggerFragment.newInstance();
            case R.string.tab_care_plan:
                return CarePlanFragment.newInstance();
            case R.string.tab_history:
                return HistoryChartFragment.newInstance();
            case R.string.tab_profile:
                return new ProfileFragment();
            default:
                return null;
        }
    }

    /**
     * Shows the tab's fragment; 0 (no tab named) or the tab on screen leaves the screen as it is.
     * The other tabs' fragments are detached, which keeps them attached to this activity for the
     * replies to their requests; a tab chosen again is attached, so its view is made and started
     * anew. A tab whose fragment was replaced (the care plan replaces itself) gets a new one.
     */
    private void showTab(int tab) {
        if (tab == 0 || tab == currentTab) {
            return;
        }
        currentTab = tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            if (added.getId() == R.id.frame_layout) {
                transaction.detach(added);
            }
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        if (fragment != null && !fragment.isRemoving()) {
            transaction.attach(fragment);
        } else {
            transaction.add(R.id.frame_layout, fragmentForTab(tab), String.valueOf(tab));
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabBar.getChildAt(i).setSelected(tabs[i] == tab);
        }
    }

    /**
     * The tab that the extras written for this screen name, or 0 when they name none.
     */
    private int tabFromExtras(Intent intent) {
        if (intent.hasExtra("homeDiagnoseButton") || intent.hasExtra("backButtonViewResult")
                || preferences.getPhotoTransfer()) {
            return R.string.tab_diagnose;
        } else if (intent.hasExtra("carePlanViewDetails")) {
            return R.string.tab_care_plan;
        } else if (intent.hasExtra("caseId")) {
            return R.string.tab_history;
        } else if (preferences.getPhotoTransferTriggers()) {
            return R.string.tab_trigger;
        } else if (intent.hasExtra("action")) {
            // A push action names its tab: "home", "diagnose", "trigger", "care_plan", ...
            for (int tab : tabs) {
                if (getResources().getResourceEntryName(tab).equals("tab_" + intent.getStringExtra("action"))) {
                    return tab;
                }
            }
        }
        return 0;
    }

    /**
     * A tapped push: its intent names the action, and the push service stored an address to open
     * in the browser.
     */
    private void routePush() {
        if (!preferences.getFirebaseActionStatus()) {
            return;
        }
        preferences.setFirebaseActionStatus(false);
        if ("weather".equals(getIntent().getStringExtra("action"))) {
            startActivity(new Intent(this, WeatherPushNotificationActivity.class));
        }
        if (!preferences.getBrowserUrlValue().isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getBrowserUrlValue())));
        }
    }

    /**
     * The screens start this one again with their extras; as the top activity it stays and
     * switches to the tab that they name. A photo handed over from the diagnose tab's gallery
     * pick makes that tab, though on screen, start again, as its upload runs from view creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (preferences.getPhotoTransfer()) {
            currentTab = 0;
        }
        showTab(tabFromExtras(intent));
        routePush();
    }

    /**
     * Posted by the home and history tabs as they open the diagnose tab ("CaseButtonBugFix" for a
     * signed-in user, "homeButton" for a guest, whose intent carries no extra).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDiagnose(TokenHolder holder) {
        showTab(R.string.tab_diagnose);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.language_settings:
                startActivity(new Intent(this, LanguageSettingActivity.class));
                return true;
            case R.id.faq:
                startActivity(new Intent(this, FaqActivity.class));
                return true;
            case R.id.data_privacy:
                startActivity(new Intent(this, DataPrivacyActivity.class));
                return true;
            case R.id.account_settings:
                startActivity(new Intent(this, DeleteAccountActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
