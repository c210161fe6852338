/*
 * Shows and edits the signed-in user's basic profile: name, phone, date of birth, occupation,
 * gender, blood type and country. onCreate fills three spinners with fixed choices, binds the
 * views, then asks UserProfileStore for the session user's record; the callback fills the inputs
 * and rebuilds each spinner so the stored value is listed and selected. Spinner picks and the date
 * picker write straight into the string fields, while the three text inputs are copied into fields
 * only when save is tapped. Save checks that all seven values are present, hands them to the store
 * and reports the boolean result as a toast.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.UserProfileStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.db.RealmSituationSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BasicInformationActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private EditText phoneInput, occupationInput, dobInput, nameInput;
    private Spinner countrySpinner, bloodSpinner, genderSpinner;
    /**
     * Hold the values that will be saved: spinner and date choices land here as soon as they are
     * made, and name, phone and occupation are refreshed from their inputs in onSaveClick.
     */
    private String name, phone, occupation, dob, gender, bloodType, country;
    /**
     * Starts at the current moment and changes only through dateSetListener, so the picker opens
     * on today or on the last picked date, never on a loaded dob.
     */
    private Calendar calendar;
    private LinearLayout backButton;
    private Button saveButton, homeButton;
    private AppPreferences session;

    /**
     * Runs before onCreate, so the layout and toast strings resolve through the context returned
     * by LocaleHelper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //Change language here
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged: picking 5
     * March 1990 gives monthOfYear 2, and updateDobField then shows "03/05/90".
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDobField();
    };

    /**
     * Updates Dob field.
     */
    private void updateDobField() {
        // Locale.US keeps the digits and the separators fixed whatever language the app uses; the
        // dob field gets the same string that the input shows.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
        dob = sdf.format(calendar.getTime());
        dobInput.setText(sdf.format(calendar.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, and the catch
        // swallows that case.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_basic_information);

        session = AppPreferences.getInstance(this);
        // Must follow setContentView because it looks up the spinners, and must precede
        // loadBasicInfo, whose callback reads the spinners' current items.
        initSpinners();
        calendar = Calendar.getInstance();

        dobInput = (EditText) findViewById(R.id.dobEditBox);
        backButton = (LinearLayout) findViewById(R.id.back_button);
        nameInput = (EditText) findViewById(R.id.nameEditBox);
        phoneInput = (EditText) findViewById(R.id.phoneEditBox);
        occupationInput = (EditText) findViewById(R.id.occupationEditBox);
        saveButton = (Button) findViewById(R.id.save);
        homeButton = (Button) findViewById(R.id.home);

        // Runs after every view is bound, because showBasicInfo writes into the inputs and
        // spinners.
        loadBasicInfo();
        setClickListeners();
    }

    private void loadBasicInfo() {
        new UserProfileStore().getByUserId(session.getUserId(), this::showBasicInfo);
    }

    /**
     * A null record changes nothing, and the spinners keep the lists from initSpinners. Otherwise
     * each spinner keeps its choices, gains the stored value if missing, and selects it.
     */
    private void showBasicInfo(RealmSituationSet basicInfo) {

        if (basicInfo != null) {

            // The record's fields carry the profile: situation is the name, activity the phone,
            // category the dob, trigger the occupation, symptom the gender, treatment the blood
            // type and note the country; saveBasicInfo passes them in this same order.
            name = basicInfo.getSituation();
            phone = basicInfo.getActivity();
            dob = basicInfo.getCategory();
            occupation = basicInfo.getTrigger();
            gender = basicInfo.getSymptom();
            bloodType = basicInfo.getTreatment();
            country = basicInfo.getNote();

            nameInput.setText(name);
            phoneInput.setText(phone);
            // A loaded dob is shown as stored and is not parsed into calendar.
            dobInput.setText(dob);
            occupationInput.setText(occupation);

            List<String> BloodSpinnerList = choicesWith(bloodSpinner, bloodType);

            List<String> GenderSpinnerList = choicesWith(genderSpinner, gender);

            List<String> CountrySpinnerList = choicesWith(countrySpinner, country);

            ArrayAdapter<String> spinnerAdapterForGender = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, GenderSpinnerList);
            spinnerAdapterForGender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            genderSpinner.setAdapter(spinnerAdapterForGender);
            // choicesWith has made sure the value is in the list, so indexOf finds it; for
            // example, a stored "AB+" sits at index 6 of the blood list, and an unlisted country
            // is appended at index 5. The selection change reaches onItemSelected, which writes
            // the item back into the field.
            genderSpinner.setSelection(GenderSpinnerList.indexOf(gender));

            ArrayAdapter<String> spinnerAdapterForBlood = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BloodSpinnerList);
            spinnerAdapterForBlood.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bloodSpinner.setAdapter(spinnerAdapterForBlood);
            bloodSpinner.setSelection(BloodSpinnerList.indexOf(bloodType));

            ArrayAdapter<String> spinnerAdapterForCountry = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CountrySpinnerList);
            spinnerAdapterForCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            countrySpinner.setAdapter(spinnerAdapterForCountry);
            countrySpinner.setSelection(CountrySpinnerList.indexOf(country));
        }
    }

    /**
     * Copies the spinner's current items as strings and appends value only when it is absent. With
     * the eight blood types and the value "O-", the list stays at eight; with a value not in the
     * list, it grows to nine with that value last.
     */
    private List<String> choicesWith(Spinner spinner, String value) {
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            choices.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        if (!choices.contains(value)) {
            choices.add(value);
        }
        return choices;
    }

    /**
     * The store answers through showUpdatedMessage with true or false.
     */
    private void saveBasicInfo() {
        new UserProfileStore().saveProfile(session.getUserId(), name, phone, dob,
                occupation, gender, bloodType, country, this::showUpdatedMessage);
    }

    private void showUpdatedMessage(boolean isSaved) {
        Toast.makeText(this, isSaved ? "Basic information updated" : "Basic information could not be saved",
                Toast.LENGTH_SHORT).show();
    }

    private void setClickListeners() {
        dobInput.setOnClickListener(this::onDobClick);
        backButton.setOnClickListener(this::onBackClick);
        homeButton.setOnClickListener(this::onHomeClick);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Choose the DOB
     *
     * @param v view
     */
    private void onDobClick(View v) {
        new DatePickerDialog(this, dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Records the profile status as true in preferences before opening LandingActivity; unlike
     * onHomeClick, this activity is not finished.
     */
    private void onBackClick(View v) {
        session.setProfileStatus(true);
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
    }

    private void onHomeClick(View v) {
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Save on click.
     *
     * @param v view
     */
    private void onSaveClick(View v) {
        // Only the three text inputs are read here; dob, gender, blood type and country already
        // hold values from the listeners or from the loaded record.
        name = nameInput.getText().toString();
        phone = phoneInput.getText().toString();
        occupation = occupationInput.getText().toString();

        // Empty text blocks saving, but text of only spaces passes; dob stays null until a date is
        // picked or a record is loaded.
        if (session.getUserId() != null && !name.isEmpty() && !phone.isEmpty() && dob != null
                && !occupation.isEmpty() && gender != null && bloodType != null && country != null) {
            saveBasicInfo();
        } else {
            Toast.makeText(this, "Please fill up all the information and proceed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void initSpinners() {

        // The layout ids are used as they stand; onItemSelected tells the spinners apart by these
        // same ids.
        bloodSpinner = (Spinner) findViewById(R.id.Bloodspinner);
        genderSpinner = (Spinner) findViewById(R.id.Malespinner);
        countrySpinner = (Spinner) findViewById(R.id.Countryspinner);

        // One listener serves all three spinners, so the selected item of each is written into its
        // own field.
        bloodSpinner.setOnItemSelectedListener(this);
        genderSpinner.setOnItemSelectedListener(this);
        countrySpinner.setOnItemSelectedListener(this);

        List<String> BloodList = new ArrayList<>();
        BloodList.add("A+");
        BloodList.add("A-");
        BloodList.add("B+");
        BloodList.add("B-");
        BloodList.add("O+");
        BloodList.add("O-");
        BloodList.add("AB+");
        BloodList.add("AB-");

        List<String> GenderSpinnerList = new ArrayList<>();
        GenderSpinnerList.add("Male");
        GenderSpinnerList.add("Female");

        List<String> CountrySpinnerList = new ArrayList<>();
        CountrySpinnerList.add("USA");
        CountrySpinnerList.add("Europe");
        CountrySpinnerList.add("Asia");
        CountrySpinnerList.add("Afria");
        CountrySpinnerList.add("Australia");

        // Setting an adapter gives each spinner a first item at position 0, so gender, blood type
        // and country usually get a first choice even when the user never opens a spinner.
        ArrayAdapter<String> spinnerAdapterForGender = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, GenderSpinnerList);
        spinnerAdapterForGender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(spinnerAdapterForGender);

        ArrayAdapter<String> spinnerAdapterForBlood = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BloodList);
        spinnerAdapterForBlood.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bloodSpinner.setAdapter(spinnerAdapterForBlood);

        ArrayAdapter<String> spinnerAdapterForCountry = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CountrySpinnerList);
        spinnerAdapterForCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(spinnerAdapterForCountry);
    }

    //This is the spinner onItemSelected
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Picks the field by the spinner's view id; a selection from any other view changes
        // nothing.
        switch (parent.getId()) {

            case R.id.Bloodspinner:
                bloodType = parent.getItemAtPosition(position).toString();
                break;

            case R.id.Malespinner:
                gender = parent.getItemAtPosition(position).toString();
                break;

            case R.id.Countryspinner:
                country = parent.getItemAtPosition(position).toString();
                break;

        }
    }

    /**
     * Clearing a spinner's selection keeps the last value in its field.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
