/*
 * Shows and edits the user's weather alerts and care reminders, keeping the screen and the server
 * in step in both directions. Replies come in through showWeather, showAlerts and showReminders,
 * which fill the widgets while the filling flag is set, so the listeners those changes fire send
 * nothing back. A user change goes the other way: a switch, a spinner or a released seek bar
 * rebuilds the whole alert or reminder list from arrays matched by position with ALERT_TYPES and
 * REMINDER_IDS, and hands that list to the presenter. Changing the place starts a fine-location
 * permission check, then either a presenter call or one device fix. Tapping the place opens a
 * dialog built from the last weather reply.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.TibotLayoutBinding;
import mivatra.ai.tibot.databinding.WeatherDetailsBaseBinding;
import mivatra.ai.tibot.mvp.contract.WeatherAlertContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.presenter.WeatherPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherData;
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.AlertsItemRequest;
import mivatra.ai.tibot.mvp.retrofit.model.weatheralert.WeatherAlertResponse;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersItem;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.RemindersSendItem;
import mivatra.ai.tibot.mvp.retrofit.model.weatherreminders.WeatherRemindersResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Weather alerts and reminders: the place and current weather of the user, an alert level for each
 * reading and the care reminders, as the server holds them. Each change is saved at once. It is
 * the WeatherAlertContract view that WeatherPresenter reports to.
 */
public class WeatherAlertActivity extends AppCompatActivity implements View.OnClickListener, WeatherAlertContract.WeatherAlertView {

    /** Alert types, in the order of alertSwitches and alertLevels. */
    private static final String[] ALERT_TYPES = {"pollen", "airQuality", "uvIndex", "lowTemperature", "highTemperature", "lowHumidity", "highHumidity"};
    /** Reminder ids, in the order of reminderSwitches. */
    private static final String[] REMINDER_IDS = {"eczemaStatus", "carePlan", "cleaning", "moisturize", "tropical", "medicine"};
    /**
     * Indexed directly by the reported level, so the order matters: level 3 picks the fourth
     * drawable.
     */
    private static final int[] LEVEL_COLOURS = {R.drawable.circle_green_weather, R.drawable.circle_light_green_weather,
            R.drawable.circle_yellow_weather, R.drawable.circle_orange_weather, R.drawable.circle_red_weather};

    private TibotLayoutBinding binding;
    private WeatherAlertContract.WeatherAlertPresenter presenter;
    private AppPreferences sessionManager;
    /**
     * The last weather reply; it is null until showWeather runs, and the details dialog does
     * nothing while it is null.
     */
    private WeatherResponse weather;
    /**
     * The reminders as the server last sent them; saveReminders sends exactly these, so before the
     * first showReminders it sends an empty list.
     */
    private List<RemindersItem> reminders = new ArrayList<>();
    /**
     * Index i of alertSwitches, alertLevels and ALERT_TYPES describes the same alert.
     */
    private Switch[] alertSwitches;
    /** A SeekBar (level) or a Spinner (temperature) for each alert. */
    private View[] alertLevels;
    /**
     * Index i matches REMINDER_IDS[i].
     */
    private Switch[] reminderSwitches;
    /**
     * Null where a reminder has no value bar.
     */
    private SeekBar[] reminderSeekBars;
    /**
     * The spinner entries; each must parse as an int, because saveAlerts passes the selected one
     * through Integer.parseInt.
     */
    private List<String> temperatures;
    /** Set while the screen shows what the server sent, so that it is not saved back. */
    private boolean filling;
    /**
     * The client and callback of the pending one-fix request, kept so that a later request or
     * onDestroy can remove it.
     */
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try { getSupportActionBar().hide(); } catch (NullPointerException e) { /* ActionBar not available */ }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_alerts);
        presenter = new WeatherPresenter(this);
        sessionManager = AppPreferences.getInstance(this);
        temperatures = Arrays.asList(getResources().getStringArray(R.array.weather_alert_temperatures));

        // These arrays are matched by position with ALERT_TYPES and REMINDER_IDS: alert index 3
        // pairs switch8 with spinner2 for lowTemperature, so reordering one array without the
        // others sends a widget's state under the wrong type.
        alertSwitches = new Switch[]{binding.switch9, binding.switch1, binding.switch10, binding.switch8, binding.switch6, binding.switch7, binding.switch5};
        alertLevels = new View[]{binding.seekBar6, binding.seekBar1, binding.seekBar7, binding.spinner2, binding.spinner1, binding.seekBar5, binding.seekBar4};
        reminderSwitches = new Switch[]{binding.switch4, binding.switch2, binding.switch11, binding.switch13, binding.switch14, binding.switch12};
        // Only eczemaStatus and carePlan carry a value bar; the nulls keep the length equal to
        // REMINDER_IDS.
        reminderSeekBars = new SeekBar[]{binding.seekBar3, binding.seekBar2, null, null, null, null};

        for (Switch alertSwitch : alertSwitches) {
            // Turning a switch off passes true and takes the delete path; turning it on saves.
            alertSwitch.setOnCheckedChangeListener((button, checked) -> saveAlerts(!checked));
        }
        for (View level : alertLevels) {
            if (level instanceof Spinner) {
                // The tag holds the last known position and starts at 0, the spinner's first item,
                // so the report of the first layout saves nothing.
                level.setTag(0);
                ((Spinner) level).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The spinner reports its first layout too; only a new position is a change.
                        if (!parent.getTag().equals(position)) {
                            // The tag is updated first, so a repeat of the same position is
                            // ignored.
                            parent.setTag(position);
                            // A temperature change always takes the update path, never the delete
                            // path.
                            saveAlerts(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                ((SeekBar) level).setOnSeekBarChangeListener(new LevelListener(() -> saveAlerts(false)));
            }
        }
        for (Switch reminderSwitch : reminderSwitches) {
            reminderSwitch.setOnCheckedChangeListener((button, checked) -> saveReminders());
        }
        // The daily reminder switch is not in reminderSwitches; saveReminders sends its state as a
        // separate flag.
        binding.switch3.setOnCheckedChangeListener((button, checked) -> saveReminders());
        binding.seekBar3.setOnSeekBarChangeListener(new LevelListener(this::saveReminders));
        binding.seekBar2.setOnSeekBarChangeListener(new LevelListener(this::saveReminders));

        binding.linearLayout13.setOnClickListener(this);
        binding.linearLayout7.setOnClickListener(this);
        binding.textView6.setOnClickListener(this);
        // Any checked id other than the reminders button shows the alerts section.
        binding.radioGroup1.setOnCheckedChangeListener((group, checkedId) -> showSection(checkedId == R.id.Reminders));
        // Checking a button here fires the listener above, so the starting section is set through
        // the same path as a user tap.
        binding.radioButton2.setChecked(true);

        // The presenter is started only after every listener and widget array is set.
        presenter.loadAlerts();
        presenter.refreshAlerts();
        presenter.restartAlerts();
    }

    @Override
    protected void onDestroy() {
        // Removes a fix request that is still pending, so its callback cannot reach the presenter
        // after dispose.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        presenter.dispose();
        super.onDestroy();
    }

    private void showSection(boolean remindersShown) {
        binding.linearLayout18.setVisibility(remindersShown ? View.GONE : View.VISIBLE);
        binding.linearLayout11.setVisibility(remindersShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.LocationLayout:
                showCurrentWeather();
                break;
            case R.id.ChangeLocation:
                changeLocation();
                break;
        }
    }

    /**
     * With the user IP known, the place is taken from it; otherwise from one device fix, once fine
     * location is granted. A refusal falls back to the IP too.
     */
    private void changeLocation() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The progress bar shows from here on; only a setRefreshing(false) call
                        // hides it again.
                        setRefreshing(true);
                        if (sessionManager.getUserIp()) {
                            presenter.stopAlerts();
                        } else {
                            requestLocation();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getApplicationContext(), getString(R.string.permission_disabled), Toast.LENGTH_SHORT).show();
                        setRefreshing(true);
                        presenter.stopAlerts();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing without a rationale of its own lets the system dialog appear
                        // at once.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @SuppressWarnings("MissingPermission")
    private void requestLocation() {
        FusedLocationProviderClient client = LocationServices.b(this);
        // A request that is still pending is dropped first, so repeated taps leave at most one
        // registered callback.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        locationClient = client;
        client.requestLocationUpdates(new LocationRequest(), locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The callback removes itself on the first result, which makes this a single fix
                // and not a stream of updates.
                client.removeLocationUpdates(this);
                presenter.saveLocation(String.valueOf(locationResult.a().getLatitude()), String.valueOf(locationResult.a().getLongitude()));
            }
        }, Looper.myLooper());
    }

    private void showCurrentWeather() {
        // Without a weather reply there is nothing to show, so a tap before the first reply is
        // ignored.
        if (weather == null || weather.getWeatherData() == null) {
            return;
        }
        WeatherData data = weather.getWeatherData();
        Dialog dialog = new Dialog(this);
        WeatherDetailsBaseBinding item = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_current_weather_view, null, false);
        dialog.setContentView(item.d());
        item.LocationPlace.setText(weather.getUserLocation());
        // Value and text are joined with no space between them: a value of 21 with a text of C
        // reads 21C.
        item.TemperatureValue.setText(data.getTemperature().getValue() + data.getTemperature().getText());
        item.HumadityValue.setText(data.getHumidity().getValue() + data.getHumidity().getText());
        showLevel(item.PollenColor, item.PollenValue, data.getPollenOverall().getValue(), data.getPollenOverall().getText());
        showLevel(item.AirQualityColor, item.AirQualityValue, data.getAirQuality().getValue(), data.getAirQuality().getText());
        showLevel(item.DrynessColor, item.DrynessValue, data.getDryness().getValue(), data.getDryness().getText());
        showLevel(item.UVINDEXColor, item.UVINDEXValue, data.getUvIndex().getValue(), data.getUvIndex().getText());
        item.CancelButton.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    /** Levels 0 to 4 get the green to red dots of the weather screen. */
    private void showLevel(TextView colour, TextView value, Integer level, String text) {
        value.setText(text.toUpperCase());
        // A null level, or one outside 0 to 4, leaves the dot the layout already has; level 2
        // picks the third drawable.
        if (level != null && level >= 0 && level < LEVEL_COLOURS.length) {
            colour.setCompoundDrawablesWithIntrinsicBounds(LEVEL_COLOURS[level], 0, 0, 0);
        }
    }

    /** Sends every alert with its state; a switch turned off reloads the list the server keeps. */
    private void saveAlerts(boolean switchedOff) {
        // Returns at once while the screen is being filled, so loading from the server never
        // triggers a save.
        if (filling) {
            return;
        }
        // The list of all seven alerts is rebuilt on every call, switches that are off included,
        // not only the row that changed.
        List<AlertsItemRequest> alerts = new ArrayList<>();
        for (int i = 0; i < ALERT_TYPES.length; i++) {
            // A spinner's value is the temperature text at its position, parsed; a seek bar's
            // value is its raw progress.
            int value = alertLevels[i] instanceof Spinner
                    ? Integer.parseInt(temperatures.get(((Spinner) alertLevels[i]).getSelectedItemPosition()))
                    : ((SeekBar) alertLevels[i]).getProgress();
            alerts.add(new AlertsItemRequest(ALERT_TYPES[i], alertSwitches[i].isChecked(), value));
        }
        // Only this flag decides which presenter call runs: any switch turned off sends the full
        // list to deleteAlerts.
        if (switchedOff) {
            presenter.deleteAlerts(alerts);
        } else {
            presenter.saveAlerts(alerts);
        }
    }

    /** Sends the reminders the server listed, with their switch and seek bar states. */
    private void saveReminders() {
        if (filling) {
            return;
        }
        List<RemindersSendItem> items = new ArrayList<>();
        for (RemindersItem reminder : reminders) {
            // A reminder the server lists but the screen has no row for gets row -1 and keeps its
            // server state.
            int row = Arrays.asList(REMINDER_IDS).indexOf(reminder.getReminderId());
            RemindersSendItem item = new RemindersSendItem();
            item.setReminderId(reminder.getReminderId());
            item.setLabel(reminder.getLabel());
            item.setUnit(reminder.getUnit());
            item.setRangeLow(reminder.getRangeLow());
            item.setRangeHigh(reminder.getRangeHigh());
            item.setActive(row >= 0 ? reminderSwitches[row].isChecked() : reminder.isActive());
            // The seek bar counts from zero, so the range low is added back: a range of 2 to 10
            // with progress 3 sends 5. Without a bar or a range low, the server's value goes back
            // unchanged.
            item.setValue(row >= 0 && reminderSeekBars[row] != null && reminder.getRangeLow() != null ? Integer.valueOf(reminderSeekBars[row].getProgress() + reminder.getRangeLow()) : reminder.getValue());
            items.add(item);
        }
        // The daily switch goes beside the list, not inside it.
        presenter.saveReminders(items, binding.switch3.isChecked());
    }

    @Override
    public void showWeather(WeatherResponse weatherResponse) {
        weather = weatherResponse;
        binding.textView25.setText(weatherResponse.getUserLocation());
    }

    @Override
    public void showAlerts(WeatherAlertResponse weatherAlertResponse) {
        // Setting switches and levels fires their listeners; this flag makes those calls return at
        // once.
        filling = true;
        // Every switch is cleared first, so an alert missing from the reply shows as off.
        for (Switch alertSwitch : alertSwitches) {
            alertSwitch.setChecked(false);
        }
        if (weatherAlertResponse.getAlerts() != null) {
            for (AlertsItemRequest alert : weatherAlertResponse.getAlerts()) {
                int row = Arrays.asList(ALERT_TYPES).indexOf(alert.getAlertType());
                // Alert types that have no row on this screen are skipped.
                if (row < 0) {
                    continue;
                }
                alertSwitches[row].setChecked(alert.isActive());
                if (alertLevels[row] instanceof Spinner) {
                    // A value not among the entries gives indexOf -1, which is raised to 0, the
                    // first entry; a value whose text sits at index 2 selects position 2.
                    int position = Math.max(0, temperatures.indexOf(String.valueOf(alert.getValue())));
                    // The tag is set before setSelection because the spinner may report the
                    // selection after filling is cleared; a matching tag keeps that late report
                    // from saving.
                    alertLevels[row].setTag(position);
                    ((Spinner) alertLevels[row]).setSelection(position);
                } else {
                    ((SeekBar) alertLevels[row]).setProgress(alert.getValue());
                }
            }
        }
        filling = false;
    }

    @Override
    public void showReminders(WeatherRemindersResponse weatherRemindersResponse) {
        filling = true;
        // A null list becomes an empty one, so later saves send no reminders.
        reminders = weatherRemindersResponse.getReminders() != null ? weatherRemindersResponse.getReminders() : new ArrayList<>();
        // Set while filling is on, so this change is not saved back.
        binding.switch3.setChecked(weatherRemindersResponse.isDailyReminderActive());
        for (RemindersItem reminder : reminders) {
            int row = Arrays.asList(REMINDER_IDS).indexOf(reminder.getReminderId());
            if (row < 0) {
                continue;
            }
            reminderSwitches[row].setChecked(reminder.isActive());
            // A bar is set only when the row has one and the reply carries both range ends and a
            // value; otherwise the bar keeps its current range and position.
            if (reminderSeekBars[row] != null && reminder.getRangeLow() != null && reminder.getRangeHigh() != null && reminder.getValue() != null) {
                // The bar runs from 0 to the width of the range: low 2, high 10 and value 5 give
                // max 8 and progress 3.
                reminderSeekBars[row].setMax(reminder.getRangeHigh() - reminder.getRangeLow());
                reminderSeekBars[row].setProgress(reminder.getValue() - reminder.getRangeLow());
            }
        }
        // The care plan reminder needs a started care plan.
        boolean started = weatherRemindersResponse.isCarePlanStarted();
        // switch2 and seekBar2 make up the carePlan row of the arrays; the two text views show
        // only while that row is locked.
        binding.switch2.setEnabled(started);
        binding.seekBar2.setEnabled(started);
        binding.textView84.setVisibility(started ? View.GONE : View.VISIBLE);
        binding.textView39.setVisibility(started ? View.GONE : View.VISIBLE);
        filling = false;
    }

    @Override
    public void showLoading() {
        Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        Toast.makeText(this, getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.location_change_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRefreshing(boolean status) {
        binding.progressBar1.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /** Saves once the user lets go of a seek bar. */
    private static class LevelListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * The save to run, bound to saveAlerts or saveReminders by the caller.
         */
        private final Runnable save;

        LevelListener(Runnable save) {
            this.save = save;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A setProgress call from code never reaches here, so filling the screen from the
            // server does not save through the seek bars.
            save.run();
        }
    }
}
