/*
 * Shows a weather summary screen whose data comes from a WeatherContract presenter and, when
 * allowed, from device location updates. onCreate asks the presenter for weather, builds the
 * location objects, then restores saved state. Every path that yields a location ends in
 * loadWeatherForLastLocation. That method copies the coordinates into the static latitude and
 * longitude fields and, if the saved location status is on, asks the presenter for weather at that
 * point. The presenter answers through the WeatherView methods, chiefly showWeather, which fills
 * the screen and stores the URLs and pollen texts that onClick reads later. Location updates run
 * between onResume and onPause only while requestingUpdates is true: it is set when permission is
 * granted and cleared when the user cancels the location-settings dialog.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.AlertSettingsBinding;
import mivatra.ai.tibot.databinding.PollenDetailBaseBinding;
import mivatra.ai.tibot.mvp.contract.WeatherContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;
import mivatra.ai.tibot.mvp.locale.PermissionHelper;
import mivatra.ai.tibot.mvp.presenter.LocationPresenter;
import mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather.WeatherResponse;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Serves both as the View for WeatherContract, so the presenter calls back into showWeather,
 * setRefreshing and the toast methods, and as the one click listener for the views registered in
 * onCreate.
 */
public class WeatherPushNotificationActivity extends AppCompatActivity implements View.OnClickListener, WeatherContract.WeatherView {

    /**
     * Request code for the location-settings resolution dialog; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_GPS_LOCATION = 100;
    /**
     * Bundle keys that onSaveInstanceState always writes and restoreState reads back, so after a
     * save all three keys exist even when their values are null.
     */
    private static final String KEY_REQUESTING_LOCATION_UPDATES = "is_requesting_updates";
    private static final String KEY_LOCATION = "last_known_location";
    private static final String KEY_LAST_UPDATED_ON = "last_updated_on";

    /**
     * Most recent fix, from the update callback or from saved state; while it is null,
     * loadWeatherForLastLocation does nothing.
     */
    private Location lastLocation;
    /**
     * Public static, so the last coordinates are shared by every instance of this class in the
     * process and outlive the activity; both stay "" until a fix is received.
     */
    public static String longitude = "";
    public static String latitude = "";

    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    /**
     * Boxed Boolean that is auto-unboxed in onResume, onPause and onSaveInstanceState, so it must
     * never be null; initLocationServices sets it to false before restoreState can overwrite it.
     */
    private Boolean requestingUpdates;
    private AppPreferences sessionManager;
    /**
     * These are filled by showWeather and read by onClick. Empty strings mean no response has
     * arrived yet: the sponsored clicks then return early and the pollen dialog shows blank rows.
     */
    private String sponsoredUrl = "";
    private String suggestedReadingUrl = "";
    private String pollenMold = "";
    private String pollenRagweed = "";
    private String pollenTree = "";
    private String pollenGrass = "";
    /**
     * Formatted time of the last fix, kept only so it survives recreation through the saved-state
     * Bundle.
     */
    private String lastUpdatedOn;
    private AlertSettingsBinding binding;
    private WeatherContract.WeatherPresenter presenter;

    @Override
    protected void attachBaseContext( Context newBase) {
        // Wraps the base context through LocaleHelper.applySavedLanguage before the activity uses
        // it, so resources resolved later, including every getString in this class, come from the
        // returned context.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws when there is no action bar, and the catch turns that into a no-op
        // instead of a crash.
        try { Objects.requireNonNull(getSupportActionBar()).hide(); } catch (NullPointerException e) { /* ActionBar not available */ }

        // The binding, presenter and sessionManager must exist before restoreState runs, because
        // restoreState ends in loadWeatherForLastLocation, which uses all three.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_push_notification);
        presenter = new LocationPresenter(this);
        sessionManager = AppPreferences.getInstance(WeatherPushNotificationActivity.this);

        // Each of these views reports its clicks to onClick, which dispatches on the clicked
        // view's id.
        binding.airQualityTitle.setOnClickListener(this);

        binding.eczemaStatusLayout.setOnClickListener(this);
        binding.CarePlanLayout.setOnClickListener(this);
        binding.HighTemperatureSpinner.setOnClickListener(this);
        binding.highHumidityLayout.setOnClickListener(this);
        binding.ReminderLayout.setOnClickListener(this);
        binding.HighHumiditySwitch.setOnClickListener(this);
        binding.UvIndexSeekBar.setOnClickListener(this);

        // Asks for weather at once, whether or not a fix exists; a later fix can replace the
        // result through selectLocation.
        presenter.loadWeather();
        // Order matters here. initLocationServices sets requestingUpdates to false first, and
        // restoreState then replaces that with the saved value when one exists.
        initLocationServices();
        restoreState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a cancelled resolution dialog for REQUEST_GPS_LOCATION is handled here. An accepted
        // dialog needs nothing, because onResume runs next and checks the settings again while
        // requestingUpdates is true.
        if (requestCode != REQUEST_GPS_LOCATION || resultCode != Activity.RESULT_CANCELED) {
            return;
        }
        try {
            // Clearing the flag keeps the following onResume from calling checkLocationSettings
            // again, which would reopen the same dialog. Weather is then refreshed without a fix.
            requestingUpdates = false;
            setRefreshing(true);
            presenter.refreshWeather();
        }catch (Exception e){
            Toast.makeText(WeatherPushNotificationActivity.this,getString(R.string.network_error_message),Toast.LENGTH_LONG).show();
        }
    }

    private void initLocationServices() {
        // The clients, callback and request built here are reused by every later settings check,
        // update request and removal.
        fusedLocationClient = LocationServices.b(this);
        settingsClient = LocationServices.a(this);

        // Each delivered result replaces lastLocation, stamps lastUpdatedOn with the current local
        // time and at once tries to load weather for the new fix.
        locationCallback = new LocationCallback() {
            @Override public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.a();
                lastUpdatedOn = DateFormat.getTimeInstance().format(new Date());
                loadWeatherForLastLocation();
            }
        };

        requestingUpdates = false;

        // The same LocationRequest is added to the settings check below and passed to
        // requestLocationUpdates, so the check covers exactly what is later requested.
        locationRequest = new LocationRequest();
        locationRequest.a(10 * 1000L);
        locationRequest.b(1 * 1000L);
        locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.a();
    }

    private void restoreState(Bundle savedInstanceState) {
        // On a fresh start the Bundle is null and only the defaults apply. Each key is checked on
        // its own, so a Bundle that lacks one keeps the current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_REQUESTING_LOCATION_UPDATES)) {
                requestingUpdates = savedInstanceState.getBoolean(KEY_REQUESTING_LOCATION_UPDATES);
            }
            if (savedInstanceState.containsKey(KEY_LOCATION)) {
                lastLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            }
            if (savedInstanceState.containsKey(KEY_LAST_UPDATED_ON)) {
                lastUpdatedOn = savedInstanceState.getString(KEY_LAST_UPDATED_ON);
            }
        }
        // Runs even with no saved state, but then lastLocation is still null and nothing happens.
        loadWeatherForLastLocation();
    }

    private void loadWeatherForLastLocation() {

        // Returns silently when there is no fix yet.
        if (lastLocation != null) {
            // The coordinates are copied to the static fields even when location status is off, so
            // they always reflect the newest fix; for example, a latitude of 51.5074 is stored as
            // the string "51.5074".
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
            // Weather for the fix is requested only when the saved location status is on; the
            // ChangeLocation click turns it on before asking for permission.
            if (sessionManager.getLocationStatus()) {
                setRefreshing(true);
                presenter.selectLocation(latitude, longitude);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // putParcelable and putString accept null, so saving before any fix stores nulls, which
        // restoreState reads back as null.
        savedInstanceState.putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingUpdates);
        savedInstanceState.putParcelable(KEY_LOCATION, lastLocation);
        savedInstanceState.putString(KEY_LAST_UPDATED_ON, lastUpdatedOn);
    }

    @SuppressWarnings("MissingPermission")
    private void checkLocationSettings() {
        // The listeners are bound to the activity, so Play Services removes them when the activity
        // stops and they do not fire on a stopped screen.
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, result -> onLocationSettingsSuccess(result))
                .addOnFailureListener(this, e -> onLocationSettingsFailure(e));
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse result) {
        // Updates go to locationCallback on the calling thread's looper. That is the main looper
        // here, because this runs from a task listener attached to the activity.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        // Also uses any fix already held, so the screen can update before the first new callback
        // arrives.
        loadWeatherForLastLocation();
    }

    private void onLocationSettingsFailure(Exception e) {
        // The failure is cast to ApiException. Only a status equal to RESOLUTION_REQUIRED leads to
        // the system dialog, which is launched with REQUEST_GPS_LOCATION so that its outcome comes
        // back to onActivityResult.
        if (((ApiException) e).a() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                startIntentSenderForResult(((ResolvableApiException) e).c().getIntentSender(), REQUEST_GPS_LOCATION, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException sie) {
                // Ignore the error.
            }
        }
        // Whatever the failure, the last known fix, if any, is still used.
        loadWeatherForLastLocation();
    }

    /**
     * Starts the permission check before restarting location updates.
     */
    public void requestLocationPermission() {
        // Which callback runs is decided by PermissionHelper; only onPermissionGranted leads on to
        // location updates.
        PermissionHelper.handlePermissionRequest(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionHelper.PermissionCallback() {
            @Override
            public void onFirstRequest() {
                ActivityCompat.requestPermissions(WeatherPushNotificationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 22);
            }

            @Override
            public void onShowRationale() {
                // Shows an explanation first. Only the positive button triggers the system
                // request; dismissing the dialog requests nothing.
                new AlertDialog.Builder(WeatherPushNotificationActivity.this)
                        .setTitle(WeatherPushNotificationActivity.this.getString(R.string.location_permission_needed))
                        .setMessage(WeatherPushNotificationActivity.this.getString(R.string.location_functionality_accept_message))
                        .setPositiveButton(WeatherPushNotificationActivity.this.getString(R.string.ok), (dialog, which) -> {
                            ActivityCompat.requestPermissions(WeatherPushNotificationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 22);
                        }).create()
                        .show();
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(getApplicationContext(), getString(R.string.permission_disabled), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                // Set before checkLocationSettings so that, from now on, onResume and onPause also
                // start and stop updates.
                requestingUpdates = true;
                checkLocationSettings();
            }
        });
    }

    /**
     * Removes location updates from the fused location client.
     */
    public void stopLocationUpdates() {
        // The completion listener is empty, so nothing is done whether removal succeeds or fails.
        fusedLocationClient
                .removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, task -> {
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick( View v) {
        // Dispatches on the clicked view's id; ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_button:
                // Calling finish after starting LandingActivity removes this screen, so pressing
                // back from the landing screen does not return here.
                startActivity(new Intent(this, LandingActivity.class));
                finish();
                break;
            case R.id.setAlerts:
                Intent intent = new Intent(this, WeatherAlertActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ChangeLocation:
                // Dexter checks fine location permission and calls back into exactly one of the
                // three listener methods below.
                Dexter.withActivity(this)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // The view is disabled for 3000 ms so that repeated taps cannot
                                // start overlapping refreshes or permission flows.
                                binding.airQualityTitle.setEnabled(false);
                                // If getUserIp is true, the presenter refreshes without a device
                                // fix. Otherwise location status is turned on first, so that
                                // loadWeatherForLastLocation will pass the coming fix to
                                // selectLocation.
                                if (sessionManager.getUserIp()) {
                                    setRefreshing(true);
                                    presenter.refreshWeather();
                                } else {
                                    sessionManager.setLocationStatus(true);
                                    requestLocationPermission();
                                }

                                // new Handler() binds to the current thread's looper, which is the
                                // main thread here, so the view is re-enabled on the UI thread.
                                new Handler().postDelayed(() -> {
                                    binding.airQualityTitle.setEnabled(true);
                                }, 3000);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // A permanent denial sends the user toward app settings; a plain
                                // denial falls back to weather without a fix.
                                if (response.isPermanentlyDenied()) {
                                    showPermanentlyDeniedDialog();
                                } else {
                                    setRefreshing(true);
                                    presenter.refreshWeather();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Goes straight on to the system prompt without showing any
                                // rationale of its own.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.sponsoredLayout:
                // An empty URL, which is what it holds before showWeather, leaves nothing to open.
                if(sponsoredUrl.equals(""))  {
                    return;
                }
                Uri uri3 = Uri.parse(sponsoredUrl);
                // Opens the link with ACTION_VIEW in whatever app handles it.
                startActivity(new Intent("android.intent.action.VIEW", uri3));
                break;
            case R.id.suggestedReadingLayout:
                Intent intent1 = new Intent(this,SuggestedReadingActivity.class);
                // The second extra carries its own name as its value, so it acts as a marker for
                // the receiving activity.
                intent1.putExtra("suggestedReading",suggestedReadingUrl);
                intent1.putExtra("suggestedReadingPushNotification","suggestedReadingPushNotification");
                startActivity(intent1);
                break;
            case R.id.sponsoredUrl:
                if(sponsoredUrl.equals(""))  {
                    return;
                }
                Uri uri5 = Uri.parse(sponsoredUrl);
                startActivity(new Intent("android.intent.action.VIEW", uri5));
                break;
            case R.id.suggestedReadingUrl:
                Intent intent2 = new Intent(this,SuggestedReadingActivity.class);
                intent2.putExtra("suggestedReading",suggestedReadingUrl);
                intent2.putExtra("suggestedReadingPushNotification","suggestedReadingPushNotification");
                startActivity(intent2);
                break;
            case R.id.PollenValue:
                // The dialog rows show the pollen texts stored by the last showWeather; before any
                // response all four are empty.
                final Dialog showDialog = new Dialog(this);
                PollenDetailBaseBinding item = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_pollen_weather_view, null, false );
                showDialog.setContentView(item.d());
                item.moldText.setText(pollenMold);
                item.ragweedText.setText(pollenRagweed);
                item.treeText.setText(pollenTree);
                item.grassText.setText(pollenGrass);
                // The close button cancels the dialog; it is not dismissed any other way here.
                item.closeButton.setOnClickListener(view -> {
                    showDialog.cancel();
                });
                showDialog.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Each of these WeatherView callbacks shows a long toast with a fixed string resource and
        // changes no other state.
        Toast.makeText(WeatherPushNotificationActivity.this,getString(R.string.network_error_message),Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        Toast.makeText(WeatherPushNotificationActivity.this,getString(R.string.network_failure_message),Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(WeatherPushNotificationActivity.this,getString(R.string.internet_error_message),Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        Toast.makeText(WeatherPushNotificationActivity.this,getString(R.string.location_change_success),Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRefreshing(boolean result) {
        // Uses GONE rather than INVISIBLE, so the bar takes no layout space when hidden. Every
        // call in this class passes true; hiding the bar is left to the presenter.
        binding.weather_alerts_progress.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWeather( WeatherResponse weatherResponse) {

        // Temperature and humidity fields show the value followed by the text with no separator;
        // for example, a value of 30 and a text of "%" display as "30%". Level-only fields show
        // their text in upper case, using the default locale.
        binding.UvIndexTitle.setText(weatherResponse.getUserLocation());
        binding.LowTemperatureRangeTitle.setText(weatherResponse.getWeatherData().getTemperature().getValue()+weatherResponse.getWeatherData().getTemperature().getText());
        binding.CarePlanSeekBarTitle.setText(weatherResponse.getWeatherData().getMaxTemperature().getValue()+weatherResponse.getWeatherData().getMaxTemperature().getText());
        binding.DailyReminderSubTitle.setText(weatherResponse.getWeatherData().getMinTemperature().getValue()+weatherResponse.getWeatherData().getMinTemperature().getText());
        binding.HighTemperatureTitle.setText(weatherResponse.getWeatherData().getUvIndex().getText().toUpperCase());
        binding.PollenCountTitle.setText(weatherResponse.getWeatherData().getDryness().getText().toUpperCase());
        binding.PollenCountSwitch.setText(weatherResponse.getWeatherData().getHumidity().getValue()+weatherResponse.getWeatherData().getHumidity().getText());
        binding.HighTemperatureSwitch.setText(weatherResponse.getWeatherData().getAirQuality().getText().toUpperCase());

        // These are stored rather than displayed; the pollen dialog in onClick reads them.
        pollenMold = weatherResponse.getWeatherData().getPollenMold().getText().toUpperCase();
        pollenRagweed = weatherResponse.getWeatherData().getPollenRagweed().getText().toUpperCase();
        pollenTree = weatherResponse.getWeatherData().getPollenTree().getText().toUpperCase();
        pollenGrass = weatherResponse.getWeatherData().getPollenGrass().getText().toUpperCase();

        // Levels 0 to 4 map to green, light green, yellow, orange and red markers with 5 px
        // padding; for example, a pollen overall value of 3 selects circle_orange_weather. Any
        // other value leaves whatever marker the view already had.
        if (weatherResponse.getWeatherData().getPollenOverall().getValue() == 0) {
            binding.uvIndexRangeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green_weather, 0, 0, 0);
            binding.uvIndexRangeTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getPollenOverall().getValue() == 1) {
            binding.uvIndexRangeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_light_green_weather, 0, 0, 0);
            binding.uvIndexRangeTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getPollenOverall().getValue() == 2) {
            binding.uvIndexRangeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow_weather, 0, 0, 0);
            binding.uvIndexRangeTitle.setCompoundDrawablePadding(5);

        } else if (weatherResponse.getWeatherData().getPollenOverall().getValue() == 3) {
            binding.uvIndexRangeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_orange_weather, 0, 0, 0);
            binding.uvIndexRangeTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getPollenOverall().getValue() == 4) {
            binding.uvIndexRangeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red_weather, 0, 0, 0);
            binding.uvIndexRangeTitle.setCompoundDrawablePadding(5);
        }

        // The same 0 to 4 colour mapping, applied to air quality; out-of-range values again leave
        // the previous marker.
        if (weatherResponse.getWeatherData().getAirQuality().getValue() == 0) {
            binding.airQualityAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green_weather, 0, 0, 0);
            binding.airQualityAlertTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getAirQuality().getValue() == 1) {
            binding.airQualityAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_light_green_weather, 0, 0, 0);
            binding.airQualityAlertTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getAirQuality().getValue() == 2) {
            binding.airQualityAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow_weather, 0, 0, 0);
            binding.airQualityAlertTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getAirQuality().getValue() == 3) {
            binding.airQualityAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_orange_weather, 0, 0, 0);
            binding.airQualityAlertTitle.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getAirQuality().getValue() == 4) {
            binding.airQualityAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red_weather, 0, 0, 0);
            binding.airQualityAlertTitle.setCompoundDrawablePadding(5);
        }

        // The same mapping for dryness; a value of 0 gives circle_green_weather.
        if (weatherResponse.getWeatherData().getDryness().getValue() == 0) {
            binding.airQualitySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green_weather, 0, 0, 0);
            binding.airQualitySwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getDryness().getValue() == 1) {
            binding.airQualitySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_light_green_weather, 0, 0, 0);
            binding.airQualitySwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getDryness().getValue() == 2) {
            binding.airQualitySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow_weather, 0, 0, 0);
            binding.airQualitySwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getDryness().getValue() == 3) {
            binding.airQualitySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_orange_weather, 0, 0, 0);
            binding.airQualitySwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getDryness().getValue() == 4) {
            binding.airQualitySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red_weather, 0, 0, 0);
            binding.airQualitySwitch.setCompoundDrawablePadding(5);

        }
        // The same mapping for UV index; getValue is called again in each branch, so a value of 4
        // is read five times before red is set.
        if (weatherResponse.getWeatherData().getUvIndex().getValue() == 0) {
            binding.lowTemperatureSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_green_weather, 0, 0, 0);
            binding.lowTemperatureSwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getUvIndex().getValue() == 1) {
            binding.lowTemperatureSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_light_green_weather, 0, 0, 0);
            binding.lowTemperatureSwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getUvIndex().getValue() == 2) {
            binding.lowTemperatureSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_yellow_weather, 0, 0, 0);
            binding.lowTemperatureSwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getUvIndex().getValue() == 3) {
            binding.lowTemperatureSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_orange_weather, 0, 0, 0);
            binding.lowTemperatureSwitch.setCompoundDrawablePadding(5);
        } else if (weatherResponse.getWeatherData().getUvIndex().getValue() == 4) {
            binding.lowTemperatureSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_red_weather, 0, 0, 0);
            binding.lowTemperatureSwitch.setCompoundDrawablePadding(5);
        }

        // Stored before the title check, so the link is updated even when the article card is
        // hidden.
        suggestedReadingUrl = weatherResponse.getUserBlogArticle().getInfoUrl();

        // An empty article title hides the card and its companion view. getInfoTitle must not
        // return null here, because equals is called on its result.
        if(weatherResponse.getUserBlogArticle().getInfoTitle().equals("")){
            binding.eczemaStatusLayout.setVisibility(View.GONE);
            binding.LowHumidityTitle.setVisibility(View.GONE);
        } else{
            binding.eczemaStatusLayout.setVisibility(View.VISIBLE);
            binding.LowHumidityTitle.setVisibility(View.VISIBLE);
            binding.CarePlanTitle.setText(weatherResponse.getUserBlogArticle().getInfoTitle());
            binding.EczemaStatusTitle.setText(weatherResponse.getUserBlogArticle().getInfoDesc());
            String url = weatherResponse.getUserBlogArticle().getImagePath();
            // The image request carries the session token header. Memory and disk caching are both
            // disabled, so the image is fetched again on every showWeather call, and the loading
            // drawable shows meanwhile.
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", sessionManager.getToken())
                    .build());
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading );
            // Loading through the application context ties the request to the application rather
            // than to this activity's lifecycle.
            Glide.with(getApplicationContext()).load(glideUrl).apply(requestOptions).into(binding.EczemaStatusIcon);
        }


        // Follows the article pattern: the URL is stored first, an empty title hides the ad card
        // and its companion view, and otherwise the texts are set and the image is loaded with the
        // same headers and no caching.
        sponsoredUrl = weatherResponse.getAdMessage().getUrl();

        if(weatherResponse.getAdMessage().getTitle().equals("")){
            binding.highHumidityLayout.setVisibility(View.GONE);
            binding.LowHumiditySeekBar.setVisibility(View.GONE);
        } else{
            binding.highHumidityLayout.setVisibility(View.VISIBLE);
            binding.LowHumiditySeekBar.setVisibility(View.VISIBLE);
            binding.Reminders.setText(weatherResponse.getAdMessage().getTitle());
            binding.HighHumiditySeekBar.setText(weatherResponse.getAdMessage().getDesc());
            String url = weatherResponse.getAdMessage().getImagePath();
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", sessionManager.getToken())
                    .build());
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading );
            Glide.with(getApplicationContext()).load(glideUrl).apply(requestOptions).into(binding.HighHumidityIcon);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts updates only when they were requested and the permission is still granted,
        // matching onPause. If the permission was revoked in settings, no settings check is made.
        if (requestingUpdates && hasLocationPermission()) {
            checkLocationSettings();
        }
        // Sends any held fix again, so returning to the screen can request weather for it.
        loadWeatherForLastLocation();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; LandingActivity is started afterwards, so back
        // always lands there.
        super.onBackPressed();
        startActivity(new Intent(this, LandingActivity.class));
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are stopped only when they may have been started, under the same flag that
        // onResume checks.
        if (requestingUpdates) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // presenter.dispose runs before super.onDestroy, while the binding and views are still in
        // place.
        presenter.dispose();
        super.onDestroy();
    }

    private void showPermanentlyDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.need_persmissions));
        builder.setMessage(getString(R.string.location_permission_app_settings));
        builder.setPositiveButton(getString(R.string.goto_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelled first, then this app's details page opens, where the
                // permission can be granted.
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining falls back to weather without a device fix, with the progress bar
                // shown.
                dialog.cancel();
                setRefreshing(true);
                presenter.refreshWeather();
            }
        });
        builder.show();
    }

    private void openAppSettings() {
        // The package: URI targets this app's own details screen, and FLAG_ACTIVITY_NEW_TASK lets
        // the settings screen start in its own task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
