package mivatra.ai.tibot.mvp.view.chart;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.HomeFragmentBinding;
import mivatra.ai.tibot.mvp.contract.TriggerSummaryContract;
import mivatra.ai.tibot.mvp.model.TokenHolder;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.general.triggerhistory.TriggerHistoryItem;
import mivatra.ai.tibot.mvp.view.activity.DisclaimerActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.PatientChatActivity;
import mivatra.ai.tibot.mvp.view.activity.UserCaseActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that switches between three history ranges, each shown by its own view pager and layout
 * pair, and opens other screens from its buttons.
 */
public class HistoryChartFragment extends androidx.fragment.app.e implements View.OnClickListener, AdapterView.OnItemSelectedListener, TriggerSummaryContract.TriggerSummaryView {

    /**
     * Shared by every instance. The range buttons format these, so they must be set before any
     * range is tapped.
     */
    public static Date startDate, endDate, currentDate, maxDate;
    Spinner graphSpinner;
    private HomeFragmentBinding binding;
    private AppPreferences preferences;

    private String calculation;
    private TriggerSummaryContract.TriggerSummaryPresenter historyPresenter;
    private String disclaimer;
    /**
     * Locale.US keeps the yyyy-MM-dd output in ASCII digits whatever the device locale is.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    List<TriggerHistoryItem> triggerHistory3 = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Clears the analyze flag. Users without a social login get a toast and go to login
            // instead.
            case R.id.past_case_now:
                preferences.setAnalyzeCaseButton(false);
                if (preferences.getSocialLoginStatus()) {
                    startActivity(new Intent(getContext(), UserCaseActivity.class));
                } else {
                    showToast(getString(R.string.guest_user_message));
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;


            // Both branches set the flag before posting the event. Only logged-in users get the
            // "homeDiagnoseButton" extra and the "CaseButtonBugFix" token.
            case R.id.analyse_log_now:
                if (preferences.getSocialLoginStatus()) {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().post(new TokenHolder("CaseButtonBugFix"));
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("homeDiagnoseButton", "homeDiagnoseButton");
                    startActivity(intent);
                } else {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().post(new TokenHolder("homeButton"));
                    startActivity(new Intent(getContext(), LandingActivity.class));
                }
                break;



            // Each range hides the other two pager/layout pairs, shows its own, checks its radio
            // button, then calls the presenter with the end date first and startDate second.
            case R.id.oneMonth:
                binding.thirdViewPager.setVisibility(View.GONE);
                binding.eighthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.GONE);
                binding.seventhLayout.setVisibility(View.GONE);
                binding.firstViewPager.setVisibility(View.VISIBLE);
                binding.fifthLayout.setVisibility(View.VISIBLE);
                binding.firstRadioButton.setChecked(true);
                historyPresenter.saveSummary(dateFormat.format(currentDate), dateFormat.format(startDate), 0, "oneMonth");
                break;

            case R.id.sevenDays:
                binding.firstViewPager.setVisibility(View.GONE);
                binding.fifthLayout.setVisibility(View.GONE);
                binding.thirdViewPager.setVisibility(View.GONE);
                binding.eighthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.VISIBLE);
                binding.seventhLayout.setVisibility(View.VISIBLE);
                binding.secondRadioButton.setChecked(true);
                // This range ends at endDate, where the other two end at currentDate and maxDate.
                historyPresenter.saveSummary(dateFormat.format(endDate), dateFormat.format(startDate), 0, "sevenDays");
                break;

            case R.id.threeMonth:
                binding.firstViewPager.setVisibility(View.GONE);
                binding.fifthLayout.setVisibility(View.GONE);
                binding.secondViewPager.setVisibility(View.GONE);
                binding.seventhLayout.setVisibility(View.GONE);
                binding.thirdViewPager.setVisibility(View.VISIBLE);
                binding.eighthLayout.setVisibility(View.VISIBLE);
                binding.thirdRadioButton.setChecked(true);
                // The tag is "threeMonths", not the id name, so keep the exact string the
                // presenter receives.
                historyPresenter.saveSummary(dateFormat.format(maxDate), dateFormat.format(startDate), 0, "threeMonths");
                break;


            case R.id.messageDoctorChat:
                // The presenter is torn down before the chat screen starts.
                historyPresenter.onDestroy();
                Intent intent = new Intent(getContext(), PatientChatActivity.class);
                getContext().startActivity(intent);
                break;

            // Both links open the same activity; only the extra key tells them apart, and the url
            // is whatever the field holds.
            case R.id.topTriggerDisclaimer:
                Intent intentDisclaimer = new Intent(getContext(), DisclaimerActivity.class);
                intentDisclaimer.putExtra("url", disclaimer);
                intentDisclaimer.putExtra("disclaimer", "disclaimer");
                startActivity(intentDisclaimer);
                break;

            case R.id.treatmentCalculation:
                Intent intentCalculation = new Intent(getContext(), DisclaimerActivity.class);
                intentCalculation.putExtra("url", calculation);
                intentCalculation.putExtra("calculation", "calculation");
                startActivity(intentCalculation);
                break;
        }
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void showLoading() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.getSocialLoginStatus();
    }
}
