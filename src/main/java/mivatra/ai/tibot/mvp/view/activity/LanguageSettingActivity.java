/*
 * Lets the user pick English or Spanish from a radio group. attachBaseContext applies the stored
 * locale before the layout is inflated. onCreate then binds the layout, creates the presenter,
 * loads AppPreferences and calls setupLanguageSelection, which marks the stored choice and only
 * then attaches the listener that saves a new one. The back button and each handled selection open
 * the landing screen without finishing this one.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.LanguageBaseBinding;
import mivatra.ai.tibot.mvp.contract.PlaceholderContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.presenter.SessionPresenter;

/**
 * Settings screen for choosing English or Spanish. A choice is saved twice: as a locale code
 * through LocaleHelper and as a display name in AppPreferences, and set as the one-shot language
 * flag that the next Home load sends to the server, as a sign-in choice is. The landing screen is
 * then opened.
 */
public class LanguageSettingActivity extends AppCompatActivity implements View.OnClickListener, PlaceholderContract.PlaceholderView {

    private PlaceholderContract.PlaceholderPresenter presenter;
    private LanguageBaseBinding binding;
    private AppPreferences userPrefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources of this activity come from the context passed here, so the layout inflated in
        // onCreate uses the language LocaleHelper picks from the stored setting.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // getSupportActionBar returns null when the theme has no action bar; the catch lets
            // the screen continue without hiding anything.
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
            //nothing to handle
        }

        binding = (LanguageBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_language_setting);
        presenter = new SessionPresenter(this);
        // Must be set before setupLanguageSelection, which reads the stored language name from it.
        userPrefs = AppPreferences.getInstance(this);
        setupLanguageSelection();


        binding.backButton.setOnClickListener(view -> openLanding(view));


    }

    private void openLanding(View view) {
        Intent intent = new Intent(LanguageSettingActivity.this, LandingActivity.class);
        startActivity(intent);
    }

    private void setupLanguageSelection() {

        // Preselection runs before the listener is attached, so checking a button here does not
        // trigger the save-and-navigate path. A stored name other than English or Spanish leaves
        // both buttons unchecked.
        if (userPrefs.getLanguage().equals("English")) {
            binding.radioButtonEn.setChecked(true);
        } else if (userPrefs.getLanguage().equals("Spanish")) {
            binding.radioButtonEs.setChecked(true);
        }


        binding.radioGroupLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {


                RadioButton button = (RadioButton) radioGroup.findViewById(id);

                // RadioGroup reports -1 when its check is cleared; findViewById then returns null
                // and the guard skips all work.
                if (button != null && id > -1) {
                    // Matches the button's visible text against the literals English and Spanish,
                    // so a label shown in another language matches neither branch, yet the landing
                    // screen below is still opened.
                    if (button.getText().equals("English")) {
                        LocaleHelper.saveAndApplyLanguage(getApplicationContext(), "en");
                        binding.radioButtonEn.setChecked(true);
                        userPrefs.setLanguage("English");
                        userPrefs.setEnglishLanguageLogin(true);
                        userPrefs.setSpanishLanguageLogin(false);

                    } else if (button.getText().equals("Spanish")) {
                        LocaleHelper.saveAndApplyLanguage(getApplicationContext(), "es");
                        binding.radioButtonEs.setChecked(true);
                        userPrefs.setLanguage("Spanish");
                        userPrefs.setEnglishLanguageLogin(false);
                        userPrefs.setSpanishLanguageLogin(true);
                    }

                    Intent intent = new Intent(LanguageSettingActivity.this, LandingActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;

        }
    }

}
