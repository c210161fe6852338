/*
 * Drives the home screen as the view half of HomeContract: it creates a MainPresenter, forwards
 * lifecycle and user actions to it, and renders whatever the presenter sends back through the
 * HomeView callbacks. showHome is the main rendering path. It fills the summary cards, ads and
 * blog article from one UserSummary and stores the ad and article URLs that onClick later opens.
 * Location goes from a permission check, through a settings check, into fused location updates;
 * each fix lands in the static latitude and longitude fields and, while the location preference is
 * on, goes to presenter.onSearch. A spinner of related accounts switches the login by looking up a
 * stored contact and restarting LandingActivity, and a report dialog downloads a PDF, saves it to
 * external storage after a storage permission check and opens it in a viewer. State shared across
 * these paths lives in fields, notably requestingUpdates, which onResume and onPause use to
 * restart and stop location updates.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import org.greenrobot.eventbus.EventBus;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ContentBinding;
import mivatra.ai.tibot.mvp.callback.CompletionCallback;
import mivatra.ai.tibot.mvp.callback.ResultCallback;
import mivatra.ai.tibot.mvp.callback.store.ContactStore;
import mivatra.ai.tibot.mvp.contract.HomeContract;
import mivatra.ai.tibot.mvp.model.TokenHolder;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.locale.PermissionHelper;
import mivatra.ai.tibot.mvp.presenter.MainPresenter;
import mivatra.ai.tibot.mvp.db.RealmStringQuad;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorData;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessage;
import mivatra.ai.tibot.mvp.retrofit.model.general.AdMessageAlt;
import mivatra.ai.tibot.mvp.retrofit.model.general.RelatedUsersItem;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserBlogArticle;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserReviewResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserSummary;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.MessageUnreadResponse;
import mivatra.ai.tibot.mvp.view.activity.CarePlanFeedbackActivity;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.MessageWebViewActivity;
import mivatra.ai.tibot.mvp.view.activity.MultiUserActivity;
import mivatra.ai.tibot.mvp.view.activity.SuggestedReadingActivity;
import mivatra.ai.tibot.mvp.view.activity.UserCaseActivity;
import mivatra.ai.tibot.mvp.view.activity.VimeoPlayerActivity;
import mivatra.ai.tibot.mvp.view.activity.WeatherAlertActivity;
import mivatra.ai.tibot.mvp.view.activity.WeatherPushNotificationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, HomeContract.HomeView {

    /**
     * Static, so the value is shared by every HomeFragment instance; the report dialog resets both
     * fields to the current time each time it opens.
     */
    public static Date startDate;
    public static Date endDate;

    /**
     * Created anew on each account switch in onItemSelected and shown without a cancel option;
     * switchAccount then finishes the activity that hosts it.
     */
    private ProgressDialog progressDialog;
    /**
     * Time-of-day text of the latest location fix, written by the location callback and carried
     * through onSaveInstanceState and restoreState.
     */
    private String lastUpdated;

    /**
     * Location objects are all built once in initLocation during onCreate; startLocationUpdates
     * and stopLocationUpdates reuse the same request and callback, so removal matches the
     * registration.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest settingsRequest;
    private LocationCallback locationCallback;
    /**
     * Latest fix, from the location callback or from a restored state bundle; updateLocation does
     * nothing while it is null.
     */
    private Location lastLocation;
    /**
     * A boxed Boolean that is unboxed in onResume and onPause; initLocation sets it to false
     * before either can run, and restoreState may then replace it with the saved value.
     */
    private Boolean requestingUpdates;
    /**
     * Static strings that stay empty until the first non-null fix reaches updateLocation, which
     * writes both of them together.
     */
    public static String latitude = "";
    public static String longitude = "";

    /**
     * Always a MainPresenter built with this fragment as its view; it is disposed in onDestroy.
     */
    private HomeContract.HomePresenter presenter;

    private ContentBinding binding;
    private AppPreferences preferences;
    /**
     * Messaging token from the instance-ID task, kept only after the task completes and passed on
     * to presenter.selectTab.
     */
    private String fcmToken;

    private UserSummary userSummary;
    private TibotApi apiService;
    /**
     * Collects every RxJava subscription this fragment makes so that onDestroy can clear them all
     * at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Encoded once in onCreate. If any encode call throws, that field and the ones after it stay
     * null, because the exception is swallowed; encodedToken is the value sent with each API call
     * here.
     */
    private String encodedFirstName, encodedLastName,encodedAppVersion,encodedToken;
    private Context context;
    /**
     * reportType holds the radio choice as a code from "1" to "4"; reportPeriod is derived from it
     * in downloadReport and serves both as the request period and as the PDF file name.
     */
    private String reportType = "1";
    private String reportPeriod = "All";

    /**
     * US locale keeps the digits and field order fixed no matter what the device language is; this
     * one formatter produces the picker text and the date-range request parameters.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

    /**
     * Each end of the report range is held twice: as text for the request and as a parsed Date for
     * the order check in downloadReport.
     */
    private String fromDateText,toDateText;
    private Date fromDate = null,toDate = null;

  /**
   * Filled by showHome and read by onClick. An empty URL makes the matching click do nothing, so
   * these fields must start as empty strings rather than null.
   */
  private String sponsoredUrl = "",sponsoredType = "",sponsoredCaption = "",adAltCaption = "",adAltUrl = "",adAltType = "",
  blogArticleUrl = "",blogArticleType = "",selectedAccount = "";

    /**
     * Passed straight to both report endpoints; it keeps its value between dialogs because nothing
     * resets it.
     */
    private Boolean includeImages = true;

    /**
     * Set to false just before a new adapter is attached, so that the selection event caused by
     * setting up the spinner is not taken as a user request to switch accounts.
     */
    private boolean accountSpinnerReady = false;
    /**
     * Kept in the same order as the spinner entries, so a spinner position can be used directly as
     * an index into this list.
     */
    private List<RelatedUsersItem> relatedUsers = new ArrayList<>();

    /**
     * Created fresh each time the report dialog opens; the date picker listeners write into these
     * calendars and read from these text fields.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    private EditText fromDatePicker;
    private EditText toDatePicker;
    /**
     * Set by savePdf before it writes, and read afterwards by onDownloadComplete to build the
     * content URI.
     */
    File pdfFile;

    /**
     * These values come from the ad payloads and may be null; onClick treats null the same as
     * false and opens the in-app reader.
     */
    private Boolean sponsoredNewWindow = false,adAltNewWindow = false;

    @NonNull
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Keeps the context for the drawable lookups in showHome.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The order of steps matters here. Preferences and the presenter must exist before
     * initLocation and restoreState, because restoreState ends in updateLocation, which reads
     * preferences and calls the presenter. restoreState also runs after initLocation so that a
     * saved requestingUpdates value overrides the false that initLocation sets.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(getContext());
        presenter = new MainPresenter(this);
        initLocation();
        restoreState(savedInstanceState);

        // URLEncoder.encode throws NullPointerException on a null input, so a missing preference
        // value leaves the remaining fields null instead of failing onCreate.
        try {
            encodedFirstName = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedLastName = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedToken = URLEncoder.encode(preferences.getToken(), "UTF-8");
        }catch (Exception e){}
    }

    /**
     * Inflates the layout, routes the listed views to onClick, asks the presenter for data and
     * installs a confirmation dialog for the back key.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        binding.analyseLogNow.setOnClickListener(this);
        binding.severityViewDetails.setOnClickListener(this);
        binding.textView95.setOnClickListener(this);
        binding.viewDetails.setOnClickListener(this);
        binding.textView96.setOnClickListener(this);
        binding.textView126.setOnClickListener(this);
        binding.textView76.setOnClickListener(this);
        binding.relativeLayout69.setOnClickListener(this);
        binding.textView31.setOnClickListener(this);
        binding.imageView15.setOnClickListener(this);
        binding.imageView124.setOnClickListener(this);
        binding.linearLayout122.setOnClickListener(this);
        binding.linearLayout13.setOnClickListener(this);
        binding.linearLayout121.setOnClickListener(this);
        binding.sponsoredLayout.setOnClickListener(this);
        binding.adMessageAltLayout.setOnClickListener(this);
        binding.linearLayout12.setOnClickListener(this);
        binding.imageView137.setOnClickListener(this);
        binding.linearLayout135.setOnClickListener(this);
        binding.linearLayout134.setOnClickListener(this);
        binding.userBlogArticleLayout.setOnClickListener(this);
        binding.userWeather.setOnClickListener(this);
        binding.addUserDetails.setOnClickListener(this);
        binding.textView23.setOnClickListener(this);
        binding.textView24.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        // onClick disables this button after one tap; re-enabling it here and in onResume makes it
        // usable again once the screen returns.
        binding.analyseLogNow.setEnabled(true);
        // The extra refreshHome call happens only while the getUserIpOnlyOnce preference is false;
        // presenter.onStart runs every time.
        if (!preferences.getUserIpOnlyOnce()){
            presenter.refreshHome();
        }
        presenter.onStart();

        // The key listener only receives keys while its view has focus, so the view is made
        // focusable in touch mode and asks for focus first; it is the same view that onCreateView
        // returns.
        binding.d().setFocusableInTouchMode(true);
        binding.d().requestFocus();
        // Acts on ACTION_UP of the back key and returns true so the default back handling is
        // skipped. Choosing yes moves the task to the background and finishes the activity, while
        // choosing no leaves everything as it was.
        binding.d().setOnKeyListener((view, keyCode, event) -> {
            // handles the Back button event
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.cool_app_text)) //set message
                        .setCancelable(false) //set cancelable to false
                        .setPositiveButton(getString(R.string.yes), new android.content.DialogInterface.OnClickListener() { //set positive button
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                getActivity().moveTaskToBack(true);
                                getActivity().finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null) //set negative button
                        .show(); //show the dialog box
                return true;
            }
            return false;
        });
        return binding.d();
    }

    /**
     * Request code 100 is the one used when the location settings dialog is started in
     * onLocationSettingsFailure. On RESULT_OK nothing happens here, because requestingUpdates is
     * still true and onResume restarts the updates. On cancel, updates are marked off and the home
     * screen loads without a fresh location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        super.onActivityResult(requestCode, resultCode, requestData);
        switch (requestCode){
            case 100:
                switch (resultCode){
                    case Activity.RESULT_OK:
                        break;
                    case Activity.RESULT_CANCELED:
                        try {
                            requestingUpdates = false;
                            setRefreshing(true);
                            presenter.loadHome();
                            break;
                        }
                        catch (Exception exception){
                            Toast.makeText(getContext(),getString(R.string.network_error_message_new), Toast.LENGTH_LONG).show();
                            break;
                        }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the clients, the callback and a settings request that wraps the same LocationRequest
     * later passed to requestLocationUpdates. No updates start here; that waits for permission and
     * a settings check.
     */
    private void initLocation() {
        fusedLocationClient = LocationServices.b(getContext());
        settingsClient = LocationServices.a(getContext());
        // Each delivered result replaces lastLocation, stamps the local time and pushes the new
        // fix through updateLocation.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.a();
                lastUpdated = DateFormat.getTimeInstance().format(new Date());
                updateLocation();
            }
        };
        // Updates stay marked off until onPermissionGranted in requestLocationPermission turns
        // them on.
        requestingUpdates = false;
        locationRequest = new LocationRequest();
        locationRequest.a(10000L);
        locationRequest.b(1000L);
        locationRequest.a(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    /**
     * Every key is optional, and the key names must match those written in onSaveInstanceState. On
     * a first start the bundle is null and only updateLocation runs.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("is_requesting_updates")) {
                requestingUpdates = savedInstanceState.getBoolean("is_requesting_updates");
            }

            if (savedInstanceState.containsKey("last_known_location")) {
                lastLocation = savedInstanceState.getParcelable("last_known_location");
            }
            if (savedInstanceState.containsKey("last_updated_on")) {
                lastUpdated = savedInstanceState.getString("last_updated_on");
            }
        }
        // Runs even without a bundle; with a restored location it sends that fix to the presenter
        // again.
        updateLocation();
    }

    /**
     * With no fix it does nothing. Otherwise it stores the coordinates as strings and either
     * starts a search through the presenter, when the location status preference is on, or just
     * hides the progress bar.
     */
    private void updateLocation() {
        if (lastLocation != null) {
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
            if (preferences.getLocationStatus()) {
                presenter.onSearch(latitude, longitude);
            } else {
                setRefreshing(false);
            }
        }
    }

    /**
     * Writes the three values read back by restoreState; a null lastLocation or lastUpdated is
     * stored as null and restored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_requesting_updates", requestingUpdates);
        outState.putParcelable("last_known_location", lastLocation);
        outState.putString("last_updated_on", lastUpdated);
    }


    /**
     * Checks the device location settings first. Success starts the updates, and failure may open
     * the system dialog. Both listeners are bound to the activity, so Play services removes them
     * when that activity stops.
     */
    private void startLocationUpdates() {
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(getActivity(), (OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
                    onLocationSettingsSuccess(locationSettingsResponse);
                })
                .addOnFailureListener(getActivity(), exception -> onLocationSettingsFailure(exception));
    }

    /**
     * Looper.myLooper() is the looper of the thread running this listener; Task listeners run on
     * the main thread by default, so location results arrive there.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        updateLocation();
    }

    /**
     * Assumes the failure is an ApiException. For RESOLUTION_REQUIRED it starts the system prompt
     * with request code 100, whose answer comes back to onActivityResult. Other status codes skip
     * straight to updateLocation, and a failed intent send is ignored.
     */
    private  void onLocationSettingsFailure(Exception exception){
        int statusCode = ((ApiException) exception).a();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // let the user turn on the location settings
                try {
                    ResolvableApiException rae = (ResolvableApiException) exception;
                    startIntentSenderForResult(rae.c().getIntentSender(), 100, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
        }
        updateLocation();
    }

    /**
     * Request code 22 is used on both the first-request path and the rationale path. Both go
     * through ActivityCompat.requestPermissions with the activity, so the result reaches the
     * activity rather than this fragment.
     */
    public void requestLocationPermission() {
        PermissionHelper.handlePermissionRequest(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, new PermissionHelper.PermissionCallback() {
            @Override
            public void onFirstRequest() {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 22);
            }

            @Override
            public void onShowRationale() {
                new AlertDialog.Builder(getContext()).setTitle(getString(R.string.location_permission_needed)).setMessage(getString(R.string.location_permission_accept)).setPositiveButton(getString(R.string.ok), (di,which) -> requestPermissionFromDialog(di,which)).create().show();
            }

            private void requestPermissionFromDialog(DialogInterface di,int which) {
                ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION},22);
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(getContext(), getString(R.string.permission_disabled), Toast.LENGTH_SHORT).show();
            }

            // Marks updates as wanted before starting them, so onResume and onPause restart and
            // stop them from then on.
            @Override
            public void onPermissionGranted() {
                requestingUpdates = true;
                startLocationUpdates();
            }
        });
    }

    /**
     * Removes the same callback object that startLocationUpdates registered; the completion
     * handler has an empty body.
     */
    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(getActivity(), task -> onLocationTaskComplete(task));
    }

    private static void onLocationTaskComplete(Task<Void> task) {

    }

    /**
     * The single progress indicator used by the location, weather and loading paths.
     */
    @Override
    public void setRefreshing(boolean active) {
        binding.progressBar138.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * This contract callback is answered by opening WeatherPushNotificationActivity.
     */
    @Override
    public void hideLoading() {
        startActivity(new Intent(getContext(), WeatherPushNotificationActivity.class));
    }

    /**
     * Called by the presenter with the loaded data, and the rendering path that most of the screen
     * depends on. It stores the summary, rebuilds the account spinner, picks visible cards, fills
     * scores and reminders, sets up the ad and blog cards used by onClick, and then starts the
     * messaging token and review lookups. getDate(), getTitle() and similar values are compared
     * with equals, so they must not be null.
     */
    @Override
    public void showHome(UserSummary userSummary, AdMessage adMessage, AdMessageAlt adMessageAlt, UserBlogArticle userBlogArticle) {

        this.userSummary = userSummary;
        showRelatedUsers(userSummary);
        binding.relativeLayout2.setVisibility(View.VISIBLE);
        // The connected-doctor flag is mirrored into preferences each time; presenter.onPause is
        // called only in the connected case.
        if (userSummary.getDoctorConnected()) {
            binding.imageView30.setVisibility(View.VISIBLE);
            preferences.setDoctorConnected(true);
            presenter.onPause();
        } else{
            preferences.setDoctorConnected(false);
        }

        // The two flags (severity check created, care plan created) pick the visible cards.
        // Neither: only linearLayout70. Care plan only: 74 and 71. Severity only: 72 and 75.
        // Both: 74 and 75.
        if (userSummary.getSeverityCheckCreate() == false&& userSummary.isCarePlanCreate() == false){
            binding.linearLayout70.setVisibility(View.VISIBLE);
            binding.linearLayout74.setVisibility(View.GONE);
            binding.linearLayout71.setVisibility(View.GONE);
            binding.linearLayout72.setVisibility(View.GONE);
            binding.linearLayout75.setVisibility(View.GONE);
        }else if (userSummary.getSeverityCheckCreate() == false&& userSummary.isCarePlanCreate() == true){
            binding.linearLayout74.setVisibility(View.VISIBLE);
            binding.linearLayout71.setVisibility(View.VISIBLE);
            binding.linearLayout70.setVisibility(View.GONE);
            binding.linearLayout72.setVisibility(View.GONE);
            binding.linearLayout75.setVisibility(View.GONE);
        }else if (userSummary.getSeverityCheckCreate() == true&& userSummary.isCarePlanCreate() == false){
            binding.linearLayout72.setVisibility(View.VISIBLE);
            binding.linearLayout75.setVisibility(View.VISIBLE);
            binding.linearLayout70.setVisibility(View.GONE);
            binding.linearLayout74.setVisibility(View.GONE);
            binding.linearLayout71.setVisibility(View.GONE);
        }else if (userSummary.getSeverityCheckCreate() == true&& userSummary.isCarePlanCreate() == true){
            binding.linearLayout74.setVisibility(View.VISIBLE);
            binding.linearLayout75.setVisibility(View.VISIBLE);
            binding.linearLayout70.setVisibility(View.GONE);
            binding.linearLayout71.setVisibility(View.GONE);
            binding.linearLayout72.setVisibility(View.GONE);
        }

        // Both rings use a maximum of 100, so the progress values are treated as percentages.
        binding.textView77.setText(String.valueOf(userSummary.getPercentLogged()));
        binding.circularProgressBar19.setProgress(userSummary.getPercentLogged());
        binding.circularProgressBar19.setProgressMax(100f);

        // A total of zero shows 0 and skips the division. Otherwise the ring shows
        // clear*100/total; for example, 3 clear days out of 4 gives 300/4 = 75. Exactly one clear
        // day picks the singular label.
        if (userSummary.getClearDays().getTotal() == 0) {
            binding.textView34.setText(String.valueOf(0));
            binding.circularProgressBar32.setProgress(0f);
        } else {
            if (userSummary.getClearDays().getClear() == 1) {
                binding.textView29.setText(R.string.clear_day);
            } else {
                binding.textView29.setText(R.string.clear_days);
            }
            binding.textView34.setText(String.valueOf(userSummary.getClearDays().getClear()));
            binding.circularProgressBar32.setProgress(userSummary.getClearDays().getClear() * 100 / userSummary.getClearDays().getTotal());
        }
        binding.circularProgressBar32.setProgressMax(100f);

        // A null day count shows only the unit text; an exception while building the text is
        // swallowed and leaves the previous text in place.
        if (userSummary.getTotalLoggedDays() != null){
            try {
                binding.textView125.setText(userSummary.getTotalLoggedDays()+getString(R.string.days_new));
            }catch (Exception exception){}
        }else {binding.textView125.setText(getString(R.string.days_new));}

        binding.textView26.setText(userSummary.getAverageSeverity());
        // An empty date string means no check exists yet; otherwise the date goes through
        // AppUtils.formatDate and is shown in parentheses.
        if (userSummary.getLastSeverityCheck().getDate().equals("")) {
            binding.textView67.setText(getString(R.string.not_available));
        } else {
            String date = userSummary.getLastSeverityCheck().getDate();
            binding.textView67.setText("(" + AppUtils.formatDate(date) + ")");
        }
        // A value from 0 to 4 picks which one of five scale labels gets the arrow background; any
        // other value marks none. This method sets backgrounds but never clears them.
        binding.textView104.setText(userSummary.getLastSeverityCheck().getSeverity().getLabel());
        if (userSummary.getLastSeverityCheck().getSeverity().getValue() == 0) {
            binding.textView107.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getSeverity().getValue() == 1) {
            binding.textView112.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getSeverity().getValue() == 2) {
            binding.textView110.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getSeverity().getValue() == 3) {
            binding.textView102.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getSeverity().getValue() == 4) {
            binding.textView100.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        // Same 0–4 marker scheme as the severity scale, applied to the itch labels.
        binding.textView46.setText(userSummary.getLastSeverityCheck().getItch().getLabel());
        if (userSummary.getLastSeverityCheck().getItch().getValue() == 0) {
            binding.textView49.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getItch().getValue() == 1) {
            binding.textView53.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getItch().getValue() == 2) {
            binding.textView51.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getItch().getValue() == 3) {
            binding.textView44.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getItch().getValue() == 4) {
            binding.textView42.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        // Same 0–4 marker scheme, applied to the poem score labels.
        binding.textView84.setText(userSummary.getLastSeverityCheck().getPoem().getLabel());
        if (userSummary.getLastSeverityCheck().getPoem().getValue() == 0) {
            binding.textView87.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getPoem().getValue() == 1) {
            binding.textView91.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getPoem().getValue() == 2) {
            binding.textView89.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getPoem().getValue() == 3) {
            binding.textView82.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (userSummary.getLastSeverityCheck().getPoem().getValue() == 4) {
            binding.textView80.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        // The reminder card is shown only when the summary asks for it. Its text includes the last
        // care plan log date when there is one and leaves it out when the date string is empty.
        String date2 = userSummary.getLastCarePlanLog().getDate();
        if (userSummary.getCarePlanLogReminder()) {
            binding.linearLayout27.setVisibility(View.VISIBLE);
            binding.viewDetails.setVisibility(View.VISIBLE);
            binding.textView28.setVisibility(View.VISIBLE);
            binding.textView60.setVisibility(View.VISIBLE);
            binding.viewDetails.setText(getString(R.string.log_now));
            if (date2.equals("")) {
                binding.textView28.setText(getString(R.string.care_log_now_part1) + ". " + getString(R.string.care_log_now_part2));
            } else {
                binding.textView28.setText(getString(R.string.care_log_now_part1) + " " + AppUtils.formatDate(date2) + ". " + getString(R.string.care_log_now_part2));
            }
        } else {
            binding.linearLayout27.setVisibility(View.GONE);
            binding.viewDetails.setVisibility(View.GONE);
            binding.textView28.setVisibility(View.GONE);
            binding.textView60.setVisibility(View.GONE);
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String unformattedDate = "";
        unformattedDate = userSummary.getLastSeverityCheck().getDate().split("T")[0];

        String currentDateTime = formatter.format(AppUtils.currentDate());

        // The severity reminder section is shown or hidden as a group of four views.
        if (userSummary.getSeverityCheckReminder()) {
            binding.linearLayout98.setVisibility(View.VISIBLE);
            binding.textView109.setVisibility(View.VISIBLE);
            binding.severityViewDetails.setVisibility(View.VISIBLE);
            binding.textView109.setText(getString(R.string.severity_check_care));
            binding.severityViewDetails.setText(getString(R.string.track));
            binding.textView65.setVisibility(View.VISIBLE);
        } else {
            binding.textView109.setVisibility(View.GONE);
            binding.severityViewDetails.setVisibility(View.GONE);
            binding.linearLayout98.setVisibility(View.GONE);
            binding.textView65.setVisibility(View.GONE);
        }

        // textView56 is changed again by the feedback block below, which hides it in both
        // branches, so the feedback block decides its final visibility.
        if (userSummary.getShowMultiUserCard()) {
            binding.addUserDetails.setVisibility(View.VISIBLE);
            binding.textView56.setVisibility(View.VISIBLE);
        } else {
            binding.addUserDetails.setVisibility(View.GONE);
            binding.textView56.setVisibility(View.GONE);
        }

        // An empty title hides the sponsored card. Otherwise the URL, type, caption and newWindow
        // flag are stored for onClick. Type "html" fills the card with caption, title, description
        // and image; any other type uses the title-only row, whose image is itself clickable.
        if (adMessage.getTitle().equals("")){
            binding.sponsoredLayout.setVisibility(View.GONE);
            binding.textView62.setVisibility(View.GONE);
        }else {
            sponsoredUrl = adMessage.getUrl();
            sponsoredType = adMessage.getType();
            sponsoredCaption = adMessage.getCaption();
            sponsoredNewWindow = adMessage.getNewWindow();
            if (sponsoredType.equals("html")){
                binding.sponsoredLayout.setVisibility(View.VISIBLE);
                binding.linearLayout117.setVisibility(View.VISIBLE);
                binding.textView62.setVisibility(View.VISIBLE);
                binding.textView115.setText(adMessage.getCaption().toUpperCase());
                binding.textView120.setText(adMessage.getTitle());
                binding.textView116.setText(adMessage.getDesc());
                String url2 = adMessage.getImagePath();
                // The image request carries the stored token as a header and bypasses both memory
                // and disk caches, so each showHome call downloads the image again.
                GlideUrl glideUrl2 = new GlideUrl(url2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2).apply(reqOptions).into(binding.imageView118);
            } else {
                binding.sponsoredLayout.setVisibility(View.VISIBLE);
                binding.linearLayout122.setVisibility(View.VISIBLE);
                binding.textView62.setVisibility(View.VISIBLE);
                binding.textView115.setText(adMessage.getCaption().toUpperCase());
                binding.textView123.setText(adMessage.getTitle());

                String avatar2 = adMessage.getImagePath();
                GlideUrl glideUrl2 = new GlideUrl(avatar2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2)
                        .apply(reqOptions)
                        .into(binding.imageView124);
            }
        }
        // Same layout rules as the sponsored card, writing to the adAlt fields that onClick reads
        // for the alternate ad.
        if (adMessageAlt.getTitle().equals("")){
            binding.adMessageAltLayout.setVisibility(View.GONE);
            binding.textView55.setVisibility(View.GONE);
        }else {
            adAltUrl = adMessageAlt.getUrl();
            adAltType = adMessageAlt.getType();
            adAltCaption = adMessageAlt.getCaption();
            adAltNewWindow = adMessageAlt.getNewWindow();
            if (adAltType.equals("html")){
                binding.adMessageAltLayout.setVisibility(View.VISIBLE);
                binding.linearLayout8.setVisibility(View.VISIBLE);
                binding.textView55.setVisibility(View.VISIBLE);
                binding.textView6.setText(adMessageAlt.getCaption().toUpperCase());
                binding.textView11.setText(adMessageAlt.getTitle());
                binding.textView7.setText(adMessageAlt.getDesc());
                String url2 = adMessageAlt.getImagePath();
                GlideUrl glideUrl2 = new GlideUrl(url2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2).apply(reqOptions).into(binding.imageView9);
            } else {
                binding.adMessageAltLayout.setVisibility(View.VISIBLE);
                binding.linearLayout13.setVisibility(View.VISIBLE);
                binding.textView55.setVisibility(View.VISIBLE);
                binding.textView6.setText(adMessageAlt.getCaption().toUpperCase());
                binding.textView14.setText(adMessageAlt.getTitle());

                String avatar2 = adMessageAlt.getImagePath();
                GlideUrl glideUrl2 = new GlideUrl(avatar2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2)
                        .apply(reqOptions)
                        .into(binding.imageView15);
            }
        }

        // The blog card stores only URL and type; its click handler opens the in-app reader
        // without a caption or new-window choice.
        if (userBlogArticle.getTitle().equals("")){
            binding.userBlogArticleLayout.setVisibility(View.GONE);
            binding.textView64.setVisibility(View.GONE);
        }else {
            blogArticleUrl = userBlogArticle.getUrl();
            blogArticleType = userBlogArticle.getType();
            if (blogArticleType.equals("html")){
                binding.userBlogArticleLayout.setVisibility(View.VISIBLE);
                binding.linearLayout130.setVisibility(View.VISIBLE);
                binding.textView128.setText(getString(R.string.blog_article));
                binding.textView133.setText(userBlogArticle.getTitle());
                binding.textView129.setText(userBlogArticle.getDesc());
                String url2 = userBlogArticle.getImgPath();
                GlideUrl glideUrl2 = new GlideUrl(url2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2).apply(reqOptions).into(binding.imageView131);
            } else {
                binding.userBlogArticleLayout.setVisibility(View.VISIBLE);
                binding.linearLayout135.setVisibility(View.VISIBLE);
                binding.textView128.setText(getString(R.string.blog_article));
                binding.textView136.setText(userBlogArticle.getTitle());

                String avatar2 = userBlogArticle.getImgPath();
                GlideUrl glideUrl2 = new GlideUrl(avatar2, new LazyHeaders.Builder().addHeader("Content-Type", "application/json").addHeader("token",preferences.getToken()).build());
                RequestOptions reqOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.loading);
                Glide.with(this)
                        .load(glideUrl2)
                        .apply(reqOptions)
                        .into(binding.imageView137);
            }
        }

        // Runs after the multi-user card block, so it overrides the textView56 visibility that
        // block set. The feedback card greets the stored user name.
        if (userSummary.getFeedbackQuestionaire()== false){
            binding.feedbackLayout.setVisibility(View.GONE);
            binding.textView59.setVisibility(View.GONE);
            binding.textView56.setVisibility(View.GONE);
        }else {
            binding.feedbackLayout.setVisibility(View.VISIBLE);
            binding.textView59.setVisibility(View.VISIBLE);
            binding.textView56.setVisibility(View.GONE);
            binding.textView38.setText(getString(R.string.congratulation_text)+ " " + preferences.getUserName()+"! "+getString(R.string.feedback_reminder));
        }
        // Asynchronous; the token reaches the presenter only when the task completes, after
        // showHome has already returned.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(instanceIdResult -> onInstanceIdComplete(instanceIdResult));
        // presenter.onResume is called on every showHome, in addition to the lifecycle calls.
        presenter.onResume();
        // Runs only with a network connection and stores whether a review should be asked for in
        // preferences; errors are ignored and leave the stored status unchanged.
        if (NetworkUtils.isNetworkAvailable()) {
            apiService = RetrofitClient.createService(TibotApi.class);
            disposables.add(apiService.getUserReview(encodedToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<UserReviewResponse>() {
                        @Override
                        public void onSuccess(UserReviewResponse userReviewResponse) {

                            if (userReviewResponse.isToAskReview()){
                                preferences.setReviewStatus(true);
                            }else {
                                preferences.setReviewStatus(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));

        }

        // Each language flag is a one-time trigger: if set, presenter.openItem gets the matching
        // code and the flag is cleared. If several are set, openItem runs once for each, in the
        // order en, es, fr, de, zh.
        if(preferences.getEnglishLanguageLogin()) {
            presenter.openItem("en");
            preferences.setEnglishLanguageLogin(false);
        }

        if(preferences.getSpanishLanguageLogin()) {
            presenter.openItem("es");
            preferences.setSpanishLanguageLogin(false);
        }

        if(preferences.getFrenchLanguageLogin()) {
            presenter.openItem("fr");
            preferences.setFrenchLanguageLogin(false);
        }

        if(preferences.getGermanLanguageLogin()) {
            presenter.openItem("de");
            preferences.setGermanLanguageLogin(false);
        }

        if(preferences.getChineseLanguageLogin()) {
            presenter.openItem("zh");
            preferences.setChineseLanguageLogin(false);
        }

        // The features-disabled preference is rewritten on every load, so it always follows the
        // latest summary.
        if (userSummary.getFeaturesDisabled()){
            preferences.setFeatureDisabled(true);
        }else {
            preferences.setFeatureDisabled(false);
        }
    }

    /**
     * On the early return nothing changes; otherwise the token is kept in fcmToken and handed to
     * presenter.selectTab.
     */
    private void onInstanceIdComplete(Task<InstanceIdResult> task) {
        if (!task.e()) {
            return;
        }
        fcmToken = task.b().getToken();
        presenter.selectTab(fcmToken);

    }

    /**
     * Rebuilds the account spinner. Each related user is looked up in ContactStore by email, and
     * each non-null contact adds its subtitle as one entry. The selection is then set to the entry
     * whose email matches the logged-in user. Each stage has its own try block, so a failure in
     * one stage does not stop the later stages.
     */
    private void showRelatedUsers(UserSummary userSummary) {
        try {
            relatedUsers.clear();
            relatedUsers.addAll(userSummary.getRelatedUsers());
            binding.spinner1.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            binding.spinner1.setOnItemSelectedListener(this);
        } catch (Exception exception) {

        }
        List<String> spinnerArrayText = new ArrayList<>();
        try {
            // With no related users the spinner is hidden; the adapter is still built below, from
            // an empty list.
            if (userSummary.getRelatedUsers().size() == 0) {
                binding.spinner1.setVisibility(View.GONE);
            } else {
                binding.spinner1.setVisibility(View.VISIBLE);
                for (int i = 0; i < userSummary.getRelatedUsers().size(); i++) {
                    ContactStore contactStore = new ContactStore();
                    String type = userSummary.getRelatedUsers().get(i).getType();
                    RelatedUsersItem relatedUser = userSummary.getRelatedUsers().get(i);
                    contactStore.getContact(relatedUser.getEmail(), (ResultCallback<RealmStringQuad>) contact -> {
                        // A user without a stored contact gets no entry, so it is dropped from relatedUsers too.
                        if (contact == null) {
                            relatedUsers.remove(relatedUser);
                        }
                        addAccountName(spinnerArrayText, contact);
                    });
                }
            }
        } catch (Exception exception) {

        }
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayText);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Reset before setAdapter so the selection event caused by attaching the adapter is
            // swallowed in onItemSelected.
            accountSpinnerReady = false;
            binding.spinner1.setAdapter(spinnerArrayAdapter);

            // Reads relatedUsers by spinner position, which relies on both lists holding the same
            // users in the same order.
            for (int spinnerPos = 0; spinnerPos < spinnerArrayText.size(); spinnerPos++) {
                if (preferences.getUserEmail().equals(relatedUsers.get(spinnerPos).getEmail())) {
                    binding.spinner1.setSelection(spinnerPos);
                }
            }
        } catch (Exception exception) {

        }

    }

    /**
     * A null contact adds nothing, which is why showRelatedUsers also removes that user from
     * relatedUsers.
     */
    private static void addAccountName(List<String> accountSpinnerArray, RealmStringQuad contact) {
        if (contact == null) {
            return;
        }
        accountSpinnerArray.add(contact.getSubtitle());
    }

    /**
     * Restyles the shown item and, for the account spinner, switches accounts. The first call
     * after an adapter is attached only arms the guard.
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
        ((TextView) parent.getChildAt(0)).setTextSize(15f);
        if (parent.getId() == R.id.AccountSpinner) {
            selectedAccount = parent.getItemAtPosition(position).toString();

            // the first selection comes from setting up the spinner, not from the user
            if (!accountSpinnerReady) {
                accountSpinnerReady = true;
            } else {

                // The dialog cannot be cancelled; switchAccount ends by finishing the activity
                // that hosts it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.show();
                progressDialog.setMessage(getString(R.string.switching_acount));

                // The position is read against relatedUsers, which keeps only the related users
                // that added a spinner entry, in the same order.
                String emailSpinner = relatedUsers.get(position).getEmail();
                new ContactStore().getContact(emailSpinner,(ResultCallback<RealmStringQuad>) contact -> switchAccount(contact));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * A null contact does nothing. Otherwise the Facebook session is logged out, the contact's
     * footer becomes the token, its subtitle becomes the user name ("Main Account" when empty) and
     * its title becomes the email. These preferences are written before LandingActivity starts so
     * that it sees the new account; finishAffinity then closes this task's activities.
     */
    private void switchAccount(RealmStringQuad contact) {
        if (contact == null) {
            return;
        }
        preferences.setSocialLoginStatus(false);
        LoginManager.getInstance().logOut();
        preferences.setToken(contact.getFooter());
        preferences.setSocialLoginStatus(true);

        if(contact.getSubtitle().equals("")){
            preferences.setUserName("Main Account");
        }else {
            preferences.setUserName(contact.getSubtitle());
        }
        preferences.setUserEmail(contact.getTitle());
        Intent intent = new Intent(getContext(),LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finishAffinity();
        getActivity().finish();
    }

    /**
     * Called when the presenter finds no usable session: it logs out and restarts at LoginActivity
     * with the updateLogin extra.
     */
    @Override
    public void showEmpty() {
        preferences.setSocialLoginStatus(false);
        LoginManager.getInstance().logOut();
        Intent intent = new Intent(getContext(),LoginActivity.class);
        intent.putExtra("updateLogin","updateLogin");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finishAffinity();
        getActivity().finish();
    }


    /**
     * Dispatches by view id. The analyse and severity actions open LandingActivity, the care plan
     * actions pass a care-plan extra, and the ad and article cards open their stored URLs. Other
     * branches cover weather and location, video players, adding accounts and the report dialog.
     */
    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            // A logged-in social user posts a sticky TokenHolder, which EventBus also delivers to
            // subscribers that register after the post, and gets the diagnose extra. The button is
            // disabled to block repeat taps until onResume enables it again.
            case R.id.analyse_log_now:
                if (preferences.getSocialLoginStatus()) {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().postSticky(new TokenHolder("CaseButtonBugFix"));
                    binding.analyseLogNow.setEnabled(false);
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("homeDiagnoseButton","homeDiagnoseButton");
                    startActivity(intent);
                } else {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().postSticky(new TokenHolder("homeButton"));
                    startActivity(new Intent(getContext(), LandingActivity.class ));
                }
                break;
            // Same action as analyse_log_now except that the button is not disabled.
            case R.id.analyse_now_first_new_user:
            case R.id.analyse_now_second_new_user:
            case R.id.severityViewDetails:
                if (preferences.getSocialLoginStatus()) {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().postSticky(new TokenHolder("CaseButtonBugFix"));
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    intent.putExtra("homeDiagnoseButton","homeDiagnoseButton");
                    startActivity(intent);
                } else {
                    preferences.setAnalyzeCaseButton(true);
                    EventBus.getDefault().postSticky(new TokenHolder("homeButton"));
                    startActivity(new Intent(getContext(), LandingActivity.class ));
                }
                break;
            // Each care plan entry clears the analyze-case flag and opens LandingActivity with the
            // same carePlanViewDetails extra.
            case R.id.setACarePlanFirst:
                preferences.setAnalyzeCaseButton(false);
                Intent getOldCarePlanData = new Intent(getContext(), LandingActivity.class);
                getOldCarePlanData.putExtra("carePlanViewDetails","carePlanViewDetails");
                startActivity(getOldCarePlanData);
                break;
            case R.id.viewDetails:
                preferences.setAnalyzeCaseButton(false);
                Intent carePlanViewDetails = new Intent(getContext(), LandingActivity.class);
                carePlanViewDetails.putExtra("carePlanViewDetails","carePlanViewDetails");
                startActivity(carePlanViewDetails);
                break;
            case R.id.setACarePlanThird:
                preferences.setAnalyzeCaseButton(false);
                Intent carePlanView = new Intent(getContext(), LandingActivity.class);
                carePlanView.putExtra("carePlanViewDetails","carePlanViewDetails");
                startActivity(carePlanView);
                break;
            // Guest users see a message and are sent to LoginActivity instead of their past cases.
            case R.id.past_case_now:
                preferences.setAnalyzeCaseButton(false);
                if (preferences.getSocialLoginStatus()) {
                    startActivity(new Intent(getContext(), UserCaseActivity.class));
                } else {
                    showToast(getString(R.string.guest_user_message));
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Checks the fine location permission through Dexter. When it is granted, the button
            // is disabled for 3 seconds to absorb repeat taps. If the user-IP preference is false,
            // the location status is turned on so updateLocation will forward fixes to
            // presenter.onSearch, and the location request begins; otherwise home reloads
            // directly.
            case R.id.userWeather:
                Dexter.withActivity((Activity) getContext())
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                binding.userWeather.setEnabled(false);
                                if (!preferences.getUserIp()){
                                    preferences.setLocationStatus(true);
                                    setRefreshing(true);
                                    requestLocationPermission();
                                }else {
                                    setRefreshing(true);
                                    presenter.loadHome();
                                }
                                // new Handler() binds to the current thread's looper, the main
                                // thread here, so the button is re-enabled on the UI thread.
                                new Handler().postDelayed(() -> enableLocationButton(), 3000);
                            }

                            private void enableLocationButton() {
                                binding.userWeather.setEnabled(true);
                            }

                            // A permanent denial offers the settings screen. A plain denial still
                            // loads home, just without a location.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if(response.isPermanentlyDenied()){
                                    showPermissionDeniedDialog();
                                }else {
                                    setRefreshing(true);
                                    presenter.loadHome();
                                }

                            }
                            // Continues straight to the system prompt without showing any
                            // rationale of its own.
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest request, final PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;

            case R.id.track:
                startActivity(new Intent(getContext(), WeatherAlertActivity.class));
                break;

            case R.id.messageDoctorChat:
                Intent imageLog = new Intent(getContext(), MessageWebViewActivity.class);
                getContext().startActivity(imageLog);
                break;

                // Opens the care plan feedback questionnaire shown by the feedback card.
                case R.id.feedbackLayout:
                    Intent feedbackqA = new Intent(getContext(), CarePlanFeedbackActivity.class);
                    getContext().startActivity(feedbackqA);
                    break;

            // An empty URL does nothing. newWindow true opens the URL with ACTION_VIEW in an
            // outside app; false or null opens it in SuggestedReadingActivity, together with the
            // caption.
            case R.id.adMessageAltLayout:
            case R.id.adMessageAltUrl:
                if (adAltUrl.equals("")){
                    break;
                }else if (adAltNewWindow != null){
                    if (adAltNewWindow){
                        Uri insightsUri = Uri.parse(adAltUrl);
                        Intent americaIntent = new Intent(Intent.ACTION_VIEW, insightsUri);
                        startActivity(americaIntent);
                    }else {
                        Intent suggestedReading = new Intent(getContext(), SuggestedReadingActivity.class);
                        suggestedReading.putExtra("suggestedReading", adAltUrl);
                        suggestedReading.putExtra("userBlogArticleHome",adAltCaption);
                        startActivity(suggestedReading);
                    }
                }else {
                    Intent suggestedReading = new Intent(getContext(), SuggestedReadingActivity.class);
                    suggestedReading.putExtra("suggestedReading", adAltUrl);
                    suggestedReading.putExtra("userBlogArticleHome",adAltCaption);
                    startActivity(suggestedReading);
                }
                break;

            // The article always opens in the in-app reader, with only the URL passed.
            case R.id.userBlogArticleLayout:
            case R.id.userBlogArticleUrl:
                if (blogArticleUrl.equals("")){
                    break;
                }else {
                    Intent suggestedReading = new Intent(getContext(), SuggestedReadingActivity.class);
                    suggestedReading.putExtra("suggestedReading", blogArticleUrl);
                    startActivity(suggestedReading);
                }
                break;

            // Same rules as the alternate ad, applied to the sponsored fields.
            case R.id.sponsoredLayout:
            case R.id.sponsoredUrl:
                if (sponsoredUrl.equals("")){
                    break;
                }else if (sponsoredNewWindow != null){
                    if (sponsoredNewWindow){
                        Uri insightsUri = Uri.parse(sponsoredUrl);
                        Intent americaIntent = new Intent(Intent.ACTION_VIEW, insightsUri);
                        startActivity(americaIntent);
                    }else {
                        Intent suggestedReading = new Intent(getContext(), SuggestedReadingActivity.class);
                        suggestedReading.putExtra("suggestedReading", sponsoredUrl);
                        suggestedReading.putExtra("userBlogArticleHome",sponsoredCaption);
                        startActivity(suggestedReading);
                    }
                }else {
                    Intent suggestedReading = new Intent(getContext(), SuggestedReadingActivity.class);
                    suggestedReading.putExtra("suggestedReading", sponsoredUrl);
                    suggestedReading.putExtra("userBlogArticleHome",sponsoredCaption);
                    startActivity(suggestedReading);
                }
                break;

            // The player activities receive the stored ad or article URL string as their "vimeoId"
            // extra.
            case R.id.adMessageAltVideo:
                Intent imageLog3 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog3.putExtra("vimeoId",adAltUrl);
                getContext().startActivity(imageLog3);
                break;
            case R.id.adMessageAltVimeoPlayerThumb:
                Intent imageLog4 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog4.putExtra("vimeoId",adAltUrl);
                getContext().startActivity(imageLog4);
                break;

            case R.id.sponsoredVideo:
                Intent imageLog1 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog1.putExtra("vimeoId",sponsoredUrl);
                getContext().startActivity(imageLog1);
                break;
            case R.id.sponsoredVimeoPlayerThumb:
                Intent imageLog2 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog2.putExtra("vimeoId",sponsoredUrl);
                getContext().startActivity(imageLog2);
                break;

            case R.id.userBlogArticleVideo:
                Intent imageLog5 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog5.putExtra("vimeoId",blogArticleUrl);
                getContext().startActivity(imageLog5);
                break;
            case R.id.userBlogArticleVimeoPlayerThumb:
                Intent imageLog6 = new Intent(getContext(), VimeoPlayerActivity.class);
                imageLog6.putExtra("vimeoId",blogArticleUrl);
                getContext().startActivity(imageLog6);
                break;

            case R.id.addUserDetails:
                Intent addOtherAccounts = new Intent(getContext(), MultiUserActivity.class);
                getContext().startActivity(addOtherAccounts);
                break;

            // Builds the report dialog. Radio ids map to report codes: 1 all time, 2 four weeks, 3
            // eight weeks, 4 date range. reportType is not reset here, so it keeps the previous
            // dialog's choice until the user picks a radio button.
            case R.id.downloadReport:
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.item_download_report_view);
                RadioGroup radioGroup = dialog.findViewById(R.id.toggleDownloadReport);
                RadioButton radioButtonOne = dialog.findViewById(R.id.allTimeReport);
                RadioButton radioButtonTwo = dialog.findViewById(R.id.fourWeeksReport);
                RadioButton radioButtonThree = dialog.findViewById(R.id.eightWeeksReport);
                RadioButton radioButtonFour = dialog.findViewById(R.id.dateRangeReport);
                ProgressBar progressBar = dialog.findViewById(R.id.graph_loading_progress);
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId){
                        case R.id.dateRangeReport:
                            reportType = "4";
                            break;
                        case R.id.eightWeeksReport:
                            reportType = "3";
                            break;
                        case R.id.allTimeReport:
                            reportType = "1";
                            break;

                        case R.id.fourWeeksReport:
                            reportType = "2";
                            break;
                        default:
                            break;
                    }
                });

                Button submitData = dialog.findViewById(R.id.submit);
                Button cancelDailog = dialog.findViewById(R.id.cancel);
                fromDatePicker = dialog.findViewById(R.id.FromDatePicker);
                toDatePicker = dialog.findViewById(R.id.ToDatePicker);
                // The range defaults to today through today. Formatting to yyyy-MM-dd and parsing
                // back drops the time of day, so a dialog opened at 14:30 gets two Dates at
                // midnight of the same day, and fromDate.after(toDate) is false.
                fromCalendar = Calendar.getInstance();
                toCalendar = Calendar.getInstance();
                startDate = Calendar.getInstance().getTime();
                endDate = Calendar.getInstance().getTime();

                fromDatePicker.setText(dateFormatter.format(startDate));
                toDatePicker.setText(dateFormatter.format(endDate));

                fromDateText = dateFormatter.format(startDate);
                toDateText = dateFormatter.format(endDate);
                try {
                    fromDate = dateFormatter.parse(fromDateText);
                    toDate = dateFormatter.parse(toDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                fromDatePicker.setOnClickListener(v -> showFromPicker(v));
                toDatePicker.setOnClickListener(v -> showToPicker(v));
                final CheckBox imageCheckBox = dialog.findViewById(R.id.checkBoxImage);
                // isShown ignores changes while the box is not visible. The setChecked calls pass
                // the value the box already has, which does not fire the listener again.
                imageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.isShown()) {
                            if (buttonView.isChecked()) {
                                includeImages = true;
                                imageCheckBox.setChecked(true);
                            } else {
                                includeImages = false;
                                imageCheckBox.setChecked(false);
                            }
                        }
                    }
                });
                // The dialog, its progress bar and the report state are handed to downloadReport,
                // which dismisses the dialog only on a request error.
                submitData.setOnClickListener(v -> downloadReport(progressBar,dialog,v));
                cancelDailog.setOnClickListener(v -> dismissDialog(dialog,v));
                dialog.show();
                break;

            default:
                break;
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Type "4" requires fromDate not after toDate and calls the range endpoint; any other type
     * maps to a period name and calls the period endpoint. On success, storage permissions are
     * checked and savePdf writes the body to a file named after reportPeriod. For example, type
     * "2" gives "4Wks", so the file is 4Wks.pdf and the success toast includes 4Wks.
     */
    private void downloadReport(ProgressBar progressBar,Dialog dialog,View view) {
        if (reportType.equals("4")){
            reportPeriod = "DateRange";
                // fromDate and toDate are set when the dialog opens, so this comparison always has
                // values; a reversed range only shows a message and makes no request.
                if (fromDate.after(toDate)){
                        showToast(getString(R.string.select_date_range));
                }else {
                        if (NetworkUtils.isNetworkAvailable()) {
                        progressBar.setVisibility(View.VISIBLE);
                        apiService = RetrofitClient.createService(TibotApi.class);
                        disposables.add(apiService.getUserSummaryReportByRange(encodedToken,fromDateText,toDateText,includeImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ResponseBody>() {
                                    @Override
                                    public void onSuccess(ResponseBody response) {
                                        // Dexter's onSameThread makes the listener run on the
                                        // calling thread, the main thread where observeOn delivers
                                        // onSuccess, so savePdf and the viewer launch run there
                                        // too.
                                        Dexter.withActivity(getActivity())
                                                .withPermissions(
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .withListener(new MultiplePermissionsListener() {
                                                    @Override
                                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                                        // The PDF is saved only if both storage permissions
                                                        // are granted. If any permission is permanently
                                                        // denied, app settings are opened through the
                                                        // application context.
                                                        if (report.areAllPermissionsGranted()) {
                                                            savePdf(response, reportPeriod, success -> onDownloadComplete(progressBar,success));
                                                        }

                                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                                            AppUtils.openSettings(FacebookSdk.getApplicationContext());
                                                        }
                                                    }
                                                    private void onDownloadComplete(ProgressBar progressBar,boolean success) {
                                                        if (success){
                                                            // The file is shared through FileProvider with a
                                                            // read grant, so the PDF viewer app can open it.
                                                            Uri path = FileProvider.getUriForFile(getContext(), "mivatra.ai.tibot.android.fileprovider", pdfFile);
                                                            Intent intent = new Intent();
                                                            intent.setAction(Intent.ACTION_VIEW);
                                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                            intent.setDataAndType(path, "application/pdf");
                                                            startActivity(intent);
                                                            progressBar.setVisibility(View.GONE);
                                                            showToast(getString(R.string.download_success)+ reportPeriod + getString(R.string.pdf));
                                                        }else {
                                                            progressBar.setVisibility(View.GONE);
                                                            showToast(getString(R.string.download_not_success));
                                                        }

                                                    }
                                                    @Override
                                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                                        token.continuePermissionRequest();
                                                    }

                                                }).withErrorListener(new PermissionRequestErrorListener() {
                                            @Override
                                            public void onError(DexterError error) {
                                                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                            }
                                        })
                                                .onSameThread()
                                                .check();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a failed request the progress bar is hidden, the
                                        // dialog is dismissed and a failure message is shown.
                                        e.printStackTrace();
                                        progressBar.setVisibility(View.GONE);
                                        dialog.dismiss();
                                        showToast(getString(R.string.download_not_success));
                                    }
                                }));
                    }else {
                        showToast(getString(R.string.internet_error_message));
                    }
                }

        }else {
            // Maps the codes to the period names "All", "4Wks" and "8Wks". Any other code keeps
            // the previous reportPeriod.
            if (reportType.equals("1")) {
                reportPeriod = "All";
            } else if (reportType.equals("2")) {
                reportPeriod = "4Wks";
            } else if (reportType.equals("3")) {
                reportPeriod = "8Wks";
            }
            if (NetworkUtils.isNetworkAvailable()) {
                progressBar.setVisibility(View.VISIBLE);
                apiService = RetrofitClient.createService(TibotApi.class);
                disposables.add(apiService.getUserSummaryReport(encodedToken,reportPeriod,includeImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                Dexter.withActivity(getActivity())
                                        .withPermissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .withListener(new MultiplePermissionsListener() {
                                            @Override
                                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                                if (report.areAllPermissionsGranted()) {
                                                    savePdf(response, reportPeriod, success -> onDownloadComplete(progressBar,success));
                                                }

                                                if (report.isAnyPermissionPermanentlyDenied()) {
                                                    AppUtils.openSettings(FacebookSdk.getApplicationContext());
                                                }
                                            }
                                            private void onDownloadComplete(ProgressBar progressBar,boolean success) {
                                                if (success){
                                                    Uri path = FileProvider.getUriForFile(getContext(), "mivatra.ai.tibot.android.fileprovider", pdfFile);
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    intent.setDataAndType(path, "application/pdf");
                                                    startActivity(intent);
                                                    progressBar.setVisibility(View.GONE);
                                                    showToast(getString(R.string.download_success)+ reportPeriod + getString(R.string.pdf));
                                                }else {
                                                    progressBar.setVisibility(View.GONE);
                                                    showToast(getString(R.string.download_not_success));
                                                }

                                            }
                                            @Override
                                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                                token.continuePermissionRequest();
                                            }

                                        }).withErrorListener(new PermissionRequestErrorListener() {
                                    @Override
                                    public void onError(DexterError error) {
                                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                    }
                                })
                                        .onSameThread()
                                        .check();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                dialog.dismiss();
                                showToast(getString(R.string.download_not_success));
                            }
                        }));
            }else {
                showToast(getString(R.string.internet_error_message));
            }
        }
    }

    /**
     * Both pickers open at their calendar's current value, which keeps the previous pick, and
     * block dates after the current moment.
     */
    private void showFromPicker(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), fromDateListener, fromCalendar
                .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showToPicker(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), toDateListener, toCalendar
                .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Each listener writes the chosen day into its calendar and then refreshes the text and parsed
     * fields that downloadReport reads.
     */
    DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year,int month,int day) {
           fromCalendar.set(Calendar.YEAR,year);
           fromCalendar.set(Calendar.MONTH,month);
           fromCalendar.set(Calendar.DAY_OF_MONTH,day);
           updateFromDate();
        }
    };
    DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year,int month,int day) {
            toCalendar.set(Calendar.YEAR,year);
            toCalendar.set(Calendar.MONTH,month);
            toCalendar.set(Calendar.DAY_OF_MONTH,day);
            updateToDate();
        }
    };

    /**
     * Keeps the shown text, the request text and the parsed fromDate in step; parsing the
     * formatted text again drops the time of day.
     */
    private void updateFromDate() {
        fromDatePicker.setText(dateFormatter.format(fromCalendar.getTime()));
        startDate = fromCalendar.getTime();
        fromDateText = dateFormatter.format(fromCalendar.getTime());
        try {
            fromDate = dateFormatter.parse(fromDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the shown end date, toDateText and the midnight-truncated toDate used in the range
     * check.
     */
    private void updateToDate() {
        toDatePicker.setText(dateFormatter.format(toCalendar.getTime()));
        startDate = toCalendar.getTime();
        toDateText = dateFormatter.format(toCalendar.getTime());
        try {
            toDate = dateFormatter.parse(toDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * This contract callback opens LoginActivity and logs out of the Facebook session.
     */
    @Override
    public void showLoading() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        LoginManager.getInstance().logOut();
    }

    /**
     * Shows a pending doctor invitation as a dialog. A WebView with JavaScript and zoom shows the
     * invitation page, and the remind, delete and accept buttons each end the dialog through a
     * presenter or preference action.
     */
    @Override
    public void showPendingDoctor(PendingDoctorData pendingDoctorData, String url) {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.item_pending_invitation);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        TextView doctorTitle = dialog.findViewById(R.id.doctor_title);
        TextView remindMe = dialog.findViewById(R.id.remind_me);
        TextView deleteRequest = dialog.findViewById(R.id.delete_request);
        TextView accept = dialog.findViewById(R.id.accept);

        WebView webView = dialog.findViewById(R.id.webView);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        LinearLayout progressLayout = dialog.findViewById(R.id.layoutProgress);
        // A one-element array so that the anonymous WebViewClient can replace the URL, which a
        // captured local variable would not allow.
        final String[] genericDUrl = {url};
        // The page stays hidden until onPageFinished, while the progress layout shown in
        // onPageStarted covers the wait.
        webView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView, and returning true stops the system
                // from opening another app.
                genericDUrl[0] = url;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setIndeterminate(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.getSettings().setUserAgentString("Android_Tibot");
        // Cached copies are used whenever present, even if stale, and the network only when no
        // cache exists.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Offline, an inline notice is loaded in place of the page and a toast is shown as well.
        if (NetworkUtils.isNetworkAvailable()){
            webView.loadUrl(url);
        }else {
            webView.loadData("<html><body><font color='red'>No Internet Connection</font></body></html>", "text/html", null);
            Toast.makeText(getContext(),"No Internet Connection.",Toast.LENGTH_LONG).show();
        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back on ACTION_DOWN moves back in the page history. With no history it returns
                // false, so the cancelable dialog closes as usual.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    WebView webView = (WebView) v;
                    switch(keyCode){
                        case KeyEvent.KEYCODE_BACK:
                            if(webView.canGoBack()){
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });

        remindMe.setOnClickListener(v -> onRemindMe(dialog, v));
        deleteRequest.setOnClickListener(v -> onDeleteRequest(dialog, v));
        accept.setOnClickListener(v -> onAcceptInvitation(pendingDoctorData, dialog, v));
        dialog.show();
    }

    /**
     * cancel() closes the dialog even after setCancelable(false), which only affects back and
     * outside taps.
     */
    private void onRemindMe(Dialog dialog, View v) {
        preferences.setRemindMeLater(true);
        dialog.setCancelable(false);
        dialog.cancel();
    }

    /**
     * Asks the presenter to delete the pending request and then closes the dialog.
     */
    private void onDeleteRequest(Dialog dialog, View v) {
        presenter.deleteRequest();
        dialog.setCancelable(false);
        dialog.cancel();
    }

    /**
     * The doctor name is sent as first name and last name joined with no separator between them.
     */
    private void onAcceptInvitation(PendingDoctorData pendingDoctorData, Dialog dialog, View v) {
        presenter.openLink(pendingDoctorData.getDoctorId(), pendingDoctorData.getDoctorFirstName() + pendingDoctorData.getDoctorLastName());
        dialog.setCancelable(false);
        dialog.cancel();
    }

    /**
     * The badge is shown and filled only for a non-empty list; a null or empty list leaves the
     * badge as it was.
     */
    @Override
    public void showUnreadMessages(MessageUnreadResponse messageUnreadResponse) {
        if (messageUnreadResponse.getData() == null || messageUnreadResponse.getData().size()== 0){
        }else {
            binding.textView73.setVisibility(View.VISIBLE);
            binding.textView73.setText(String.valueOf(messageUnreadResponse.getData().size()));
        }
    }

    /**
     * This contract callback shows the same image that showHome shows for a connected doctor.
     */
    @Override
    public void showRetry() {
        binding.imageView30.setVisibility(View.VISIBLE);
    }

    public void showToast(@NonNull String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * getString needs an attached fragment and throws otherwise, so the try block drops the
     * message after detach.
     */
    @Override
    public void showError() {
        try {
            Toast.makeText(getContext(), getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {

        }
    }

    /**
     * Each of these contract callbacks maps to one fixed toast text: network failure, no internet,
     * expired token and location enabled.
     */
    @Override
    public void showBanner() {
        Toast.makeText(getContext(), getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideBanner() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showArticle() {
        Toast.makeText(getContext(),getString(R.string.token_expire),Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideArticle() {
        Toast.makeText(getContext(),getString(R.string.location_enabled_message),Toast.LENGTH_LONG).show();
    }

    /**
     * Restarts location updates only if they were wanted and the permission is still held, then
     * sends the last known fix through updateLocation again.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.analyseLogNow.setEnabled(true);
        if (requestingUpdates && hasLocationPermission()) {
            startLocationUpdates();
        }
        updateLocation();
    }

    /**
     * Checks only fine location, the permission every location request in this class asks for.
     */
    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * requestingUpdates stays true after stopping, which lets onResume restart the updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (requestingUpdates) {
            stopLocationUpdates();
        }
    }

    /**
     * Pending API requests are cut off before the presenter is released, so no callback reaches it
     * after dispose.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Offered after a permanent location denial: one button opens app settings, and cancel loads
     * home without a location.
     */
    private void showPermissionDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.need_persmissions));
        builder.setMessage(getString(R.string.location_permission_app_settings));
        builder.setPositiveButton(getString(R.string.goto_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                setRefreshing(true);
                presenter.loadHome();
            }
        });
        builder.show();
    }
    /**
     * Opens this app's details page in system settings; the new-task flag lets it start from any
     * context.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getContext().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Writes the body to Android/data/mivatra.ai.tibot/files/Pictures/<fileName>.pdf on
     * external storage, replacing any file with the same name, and points pdfFile at it. Returns
     * true after the copy. On an IOException while writing it calls the callback with false and
     * returns false.
     */
    private boolean savePdf(ResponseBody body,String fileName,final CompletionCallback callback) {
            // The directory is created when missing, and the mkdirs result is not checked, so a
            // failure appears only when the file is opened for writing.
            try {
                final File FILE_DIR_LOGS =
                        new File(
                                Environment.getExternalStorageDirectory()
                                        + File.separator
                                        + "Android/data/"
                                        + "mivatra.ai.tibot"
                                        + "/files/Pictures");

                if (!FILE_DIR_LOGS.exists()) {
                    FILE_DIR_LOGS.mkdirs();
                }
                pdfFile =
                        new File(
                                Environment.getExternalStorageDirectory()
                                        + File.separator
                                        + "Android/data/"
                                        + "mivatra.ai.tibot"
                                        + "/files/Pictures" + File.separator + fileName +".pdf");

                InputStream inputStream = null;
                OutputStream outputStream = null;

                try {
                    // Copies in 4 KiB chunks and writes only the bytes actually read; a 10000-byte
                    // body becomes writes of 4096, 4096 and 1808, and then read returns -1.
                    byte[] fileReader = new byte[1024 * 4];

                    body.contentLength();
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(pdfFile);

                    // write the inputStream to File
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    // The callback runs before the streams are closed in finally. If closing
                    // throws, the outer catch returns false without calling the callback a second
                    // time.
                    callback.onComplete(true);

                    return true;
                } catch (final IOException e) {
                    // A read or write failure reports false through the callback, so the caller
                    // hides its progress bar and shows the failure message.
                    callback.onComplete(false);
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (final IOException e) {
                // Reached when closing a stream fails; the callback has already reported the
                // result of the copy.
                return false;
            }
        }
}
