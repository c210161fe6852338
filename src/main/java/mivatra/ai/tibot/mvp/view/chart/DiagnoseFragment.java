/*
 * Runs a chat screen in which the user talks to a bot through a presenter, sends photos from the
 * camera or the gallery, and feeds the device location back to the presenter. Chat messages live
 * in one static list that the adapter wraps, so every path that changes it (showMessage,
 * sendImage, startAgain, onCreateView) must call notifyDataSetChanged afterwards. A gallery pick
 * is decoded in ImageDecodeTask and stored with PhotoStore, then LandingActivity is started with a
 * photo-transfer flag that onCreateView later checks before sendImage uploads the stored bytes.
 * Location is configured in onCreate, started in onResume when requested and permitted, stopped in
 * onPause, and every fix goes through updateLocation. EventBus registration is tied to onResume
 * and onPause, so events arrive only while the fragment is resumed.
 */
package mivatra.ai.tibot.mvp.view.chart;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.ChatBindingBase;
import mivatra.ai.tibot.mvp.model.EmptyMarker;
import mivatra.ai.tibot.mvp.model.ValueHolder;
import mivatra.ai.tibot.mvp.callback.store.PhotoStore;
import mivatra.ai.tibot.mvp.contract.MessageContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.locale.PermissionHelper;
import mivatra.ai.tibot.mvp.presenter.ChatPresenter;
import mivatra.ai.tibot.mvp.retrofit.api2.ImageUploadApi;
import mivatra.ai.tibot.mvp.retrofit.model.MessageInfo;
import mivatra.ai.tibot.mvp.retrofit.model.MessageSourceType;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.view.activity.LandingActivity;
import mivatra.ai.tibot.mvp.view.activity.LoginActivity;
import mivatra.ai.tibot.mvp.view.activity.PreviewDisplay;
import mivatra.ai.tibot.mvp.view.activity.ViewResultActivity;
import mivatra.ai.tibot.mvp.view.adapter.ChatActionListener;
import mivatra.ai.tibot.mvp.view.adapter.MessageAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, handles clicks on the send, camera and gallery buttons, and
 * receives option picks from the message adapter.
 */
public class DiagnoseFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, MessageContract.MessageView, ChatActionListener {

    private static final String TAG = "b";
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int REQUEST_LOCATION = 22;
    /**
     * Must differ from REQUEST_CHECK_SETTINGS (100) and the camera code 1888, because
     * onActivityResult tells the three results apart only by this number.
     */
    private static int GALLERY_REQUEST_CODE = 1;
    /**
     * Static, so it outlives any single fragment instance; a recreated fragment's adapter starts
     * with the messages an earlier instance left here.
     */
    private static List<MessageInfo> messages = new ArrayList<MessageInfo>();
    /**
     * Written by updateLocation as the decimal text of the last fix; they remain empty strings
     * until a location is known.
     */
    public static String latitude = "";
    public static String longitude = "";
    /**
     * Set from a sticky ValueHolder event in tokenExpiry.
     */
    public static String expiryToken = "";

    /**
     * Assigned in onAttach by a cast, so a host that is not a LandingActivity fails there with
     * ClassCastException; it serves as the context for toasts.
     */
    public LandingActivity landingActivity;
    private ChatBindingBase binding;
    private MessageContract.MessagePresenter presenter;
    /**
     * userMessage is the "loading" bubble that sendImage adds and a successful upload removes;
     * both are typed once in onCreate.
     */
    private MessageInfo userMessage, botMessage;
    /**
     * These four URL-encoded values are filled in onCreateView and passed to the image upload;
     * encodedLocale actually holds the encoded stored token.
     */
    private String encodedAccessToken;
    private String encodedUserId;
    private String appVersion;
    private String encodedLocale;
    private AppPreferences preferences;
    /**
     * Written by ImageDecodeTask on its background thread and read on the main thread in
     * onImageDecoded.
     */
    private String imagePath;
    private Bitmap selectedBitmap;
    private byte[] imageBytes;
    private MessageAdapter messageAdapter;

    /**
     * Created in the task's onPreExecute and dismissed in onImageDecoded.
     */
    private ProgressDialog progressDialog;
    private FirebaseAnalytics analytics;

    public static DiagnoseFragment newInstance() {
        DiagnoseFragment diagnoseFragment = new DiagnoseFragment();
        return diagnoseFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        landingActivity = (LandingActivity) activity;
    }

    /**
     * The fused location provider.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * The location request.
     */
    private LocationRequest locationRequest;

    /**
     * The location settings client.
     */
    private SettingsClient settingsClient;

    /**
     * The location settings request.
     */
    private LocationSettingsRequest locationSettingsRequest;

    /**
     * The location callback.
     */
    private LocationCallback locationCallback;

    /**
     * The last known location.
     */
    private Location lastLocation;

    /**
     * Set when location updates are requested.
     */
    private Boolean requestingLocationUpdates;

    /**
     * The last updated time.
     */
    private String lastUpdatedOn;

    /**
     * Preferences and the presenter must exist before restoreState, because restoreState calls
     * updateLocation, which reads both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(getContext());
        analytics = FirebaseAnalytics.getInstance(getContext());
        userMessage = new MessageInfo();
        // valueOf needs the exact constant name, or it throws IllegalArgumentException.
        userMessage.setType(MessageSourceType.valueOf("USER"));
        botMessage = new MessageInfo();
        botMessage.setType(MessageSourceType.valueOf("BOT"));
        userMessage.setMessage(getString(R.string.loading));

        presenter = new ChatPresenter(this);
        setupLocation();
        restoreState(savedInstanceState);
    }

    /**
     * Picks one of three layouts: an uploading photo, an open chat with the input bar, or only the
     * get-started button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnose, container, false);

        binding.messageInput.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused) {
                binding.sendButton.setVisibility(View.VISIBLE);
            } else {
                binding.sendButton.setVisibility(View.GONE);
            }
            // The hint is set again on every focus change, whether focus is gained or lost.
            binding.messageInput.setHint(getString(R.string.chat_with_mivatra));
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.messageList.setLayoutManager(layoutManager);
        // The adapter gets the static list itself, so messages kept from an earlier instance show
        // at once.
        binding.messageList.setHasFixedSize(true);
        messageAdapter = new MessageAdapter(messages, this, getContext(), this);
        binding.messageList.setAdapter(messageAdapter);
        // Scrolls only when more than two messages already exist, which happens when the static
        // list kept an earlier conversation.
        if (messages.size() > 2) {
            binding.messageList.smoothScrollToPosition(messages.size());
        }

        // These values must be ready before sendImage below uses them; if any call throws, that
        // field and those after it keep their previous values.
        try {
            encodedAccessToken = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedUserId = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            appVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception e) {
        }

        // The flag is set by openLanding after a gallery photo is stored; clearing it and the
        // analyze flag here stops the upload from running again and keeps the next block from
        // clearing the chat.
        if (preferences.getPhotoTransfer()) {
            sendImage();
            preferences.clearPhotoTransfer();
            preferences.clearUserPhoto();
            preferences.setPhotoTransfer(false);
            preferences.setAnalyzeCaseButton(false);
        }

        // An analyze request starts a fresh conversation: the static list is emptied before the
        // presenter loads the opening messages.
        if (preferences.getAnalyzeCaseButton()) {
            binding.loadingView.setVisibility(View.GONE);
            binding.chatInputLayout.setVisibility(View.VISIBLE);
            messages.clear();
            presenter.loadMessages();
            Bundle bundle = new Bundle();
            bundle.putString("get_started_button", "chat_started");
            analytics.logEvent("get_started", bundle);
        }


        // Only when both the chat status and the session status are true does the input bar
        // replace the get-started button.
        if (preferences.getChatStatus()) {
            if (preferences.getSessionStatus()) {
                binding.getStartedButton.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.GONE);
                binding.chatInputLayout.setVisibility(View.VISIBLE);
            }
        }

        // With neither flag set, earlier messages are dropped and the user must press get started
        // to load the chat.
        if (!preferences.getChatStatus() && !preferences.getAnalyzeCaseButton()) {
            binding.chatInputLayout.setVisibility(View.GONE);
            binding.getStartedButton.setVisibility(View.VISIBLE);
            messages.clear();
            binding.getStartedButton.setOnClickListener(this::onGetStartedClicked);
        }

        binding.sendButton.setOnClickListener(this);
        binding.captureButton.setOnClickListener(this);
        binding.galleryButton.setOnClickListener(this);

        return binding.d();
    }

    /**
     * Logs the same analytics event as the analyze path in onCreateView, so both ways of starting
     * the chat count as one event.
     */
    private void onGetStartedClicked(View view) {
        presenter.loadMessages();
        Bundle bundle = new Bundle();
        bundle.putString("get_started_button", "chat_started");
        analytics.logEvent("get_started", bundle);
    }

    /**
     * Handles three request codes: a gallery pick, the location settings dialog and a camera
     * capture; any exception while handling them turns into a network error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                Uri imageUri = data.getData();
                new ImageDecodeTask(imageUri).execute();
            }

            switch (requestCode) {
                case REQUEST_CHECK_SETTINGS:
                    // If the user declines the location settings dialog, updates are not resumed
                    // in onResume, and the presenter refreshes the chat.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        requestingLocationUpdates = false;
                        presenter.refreshMessages();
                    }
                    break;
            }

            // 1888 is the code launchCamera uses; the camera has already written to the file it
            // was given, so the result intent's data is not read.
            if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
                Intent previewImage = new Intent(getContext(), PreviewDisplay.class);
                previewImage.putExtra("path", ImageFileUtils.getCroppedImagePath());
                previewImage.putExtra("analyzenow", "analyzenow");
                startActivity(previewImage);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.network_error_message_new), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registration here is matched by unregister in onPause, so every register has exactly one
     * unregister and events arrive only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // requestingLocationUpdates is set false in setupLocation during onCreate, so unboxing it
        // here never meets null.
        if (requestingLocationUpdates && hasLocationPermission()) {
            startLocationUpdates();
        }
        updateLocation();
        // The key listener only receives events while the view holds focus, hence the two calls
        // before it.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on key release and opens LandingActivity instead of the default
                // back navigation.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    Intent intent = new Intent(getContext(), LandingActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(
                getContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops updates only if they were requested, mirroring the check in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (requestingLocationUpdates) {
            stopLocationUpdates();
        }
    }

    /**
     * Shows the loading bubble, then uploads the photo stored by PhotoStore if it is under the
     * size limit and a network is available; the result comes back through onImageUploadResult.
     */
    private void sendImage() {
        messages.add(userMessage);
        messageAdapter.notifyDataSetChanged();
        binding.messageList.smoothScrollToPosition(messages.size() - 1);
        byte[] imageFile = new PhotoStore().getPhoto();
        // Photos at or above this size are not uploaded
        if (imageFile.length >= 16777200) {
            showMessage(getString(R.string.image_size_warning));
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                ImageUploadApi imageUploadApi = new ImageUploadApi();
                // The upload callback hands all three values on unchanged.
                imageUploadApi.uploadPatientImage(encodedAccessToken, encodedUserId, appVersion, imageFile, encodedLocale, (response, result, msg) -> onImageUploadResult(response, result, msg));

            } else {
                Toast.makeText(landingActivity, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
            }
            // Reached whether or not the network was available, so a photo that could not be sent
            // is not retried on the next onCreateView.
            preferences.setPhotoTransfer(false);

        }
    }

    /**
     * On Success the loading bubble becomes an IMAGE message and the stored photo is cleared;
     * Error and Failure only show a toast and leave the loading bubble in the list, and any other
     * value does nothing.
     */
    private void onImageUploadResult(ResponseType response, Boolean result, String s) {
        if ((response == ResponseType.Success)) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setType(MessageSourceType.valueOf("IMAGE"));
            // The bubble is removed before the new message is added, so the list holds the image
            // entry and not the loading text.
            messages.remove(userMessage);
            showMessage(messageInfo);
            if (NetworkUtils.isNetworkAvailable()) {
                presenter.markRead();
            } else {
                Toast.makeText(landingActivity, getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
            }

            preferences.clearUserPhoto();
            Bundle bundle = new Bundle();
            bundle.putString("image_uploaded_success", "image_success");
            analytics.logEvent("image_uploaded", bundle);
        } else if ((response == ResponseType.Error)) {
            showMessage(getString(R.string.uploading_photo_warning));

        } else if ((response == ResponseType.Failure)) {
            try {
                showMessage(getString(R.string.uploading_photo_failed));
            } catch (Exception e) {

            }
        }
    }


    /**
     * Builds the location client, the callback and the request, and makes a settings request from
     * that same request so that the settings check matches what is later requested.
     */
    private void setupLocation() {
        fusedLocationClient = LocationServices.b(getContext());
        settingsClient = LocationServices.a(getContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Every delivered result replaces the last location, stamps the time in the
                // default locale's time format and passes the fix to updateLocation.
                super.onLocationResult(locationResult);
                lastLocation = locationResult.a();
                lastUpdatedOn = DateFormat.getTimeInstance().format(new Date());
                updateLocation();
            }
        };
        // Updates start only after checkLocationPermission reports a granted permission or saved
        // state restores the flag.
        requestingLocationUpdates = false;

        locationRequest = new LocationRequest();
        locationRequest.a(10000L);
        locationRequest.b(1000L);
        locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.a();
    }

    /**
     * Each key is optional, so a missing key keeps the default from setupLocation; updateLocation
     * then pushes any restored location to the presenter.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("is_requesting_updates")) {
                requestingLocationUpdates = savedInstanceState.getBoolean("is_requesting_updates");
            }

            if (savedInstanceState.containsKey("last_known_location")) {
                lastLocation = savedInstanceState.getParcelable("last_known_location");
            }

            if (savedInstanceState.containsKey("last_updated_on")) {
                lastUpdatedOn = savedInstanceState.getString("last_updated_on");
            }
        }
        updateLocation();
    }

    /**
     * Called after each fix, on resume, after restore and after each settings check; with a
     * location known and location status enabled, each call sends the coordinates to
     * presenter.replyMessage, so the same coordinates can be sent more than once.
     */
    private void updateLocation() {
        if (lastLocation != null) {
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
            if (preferences.getLocationStatus()) {
                presenter.replyMessage(latitude, longitude);
            }
        }
    }

    /**
     * The keys must match those read in restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_requesting_updates", requestingLocationUpdates);
        outState.putParcelable("last_known_location", lastLocation);
        outState.putString("last_updated_on", lastUpdatedOn);
    }

    /**
     * Location settings are checked first; success starts updates and failure may show the system
     * dialog to change settings.
     */
    private void startLocationUpdates() {
        Task<LocationSettingsResponse> locationSettingsTask = settingsClient.checkLocationSettings(locationSettingsRequest);
        // Listeners bound to the activity run on the main thread and are dropped when the activity
        // stops.
        locationSettingsTask.addOnSuccessListener(getActivity(), this::onLocationSettingsSuccess).addOnFailureListener(getActivity(), this::onLocationSettingsFailure);
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // This listener runs on the main thread, so Looper.myLooper() delivers location results on
        // the main looper.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        updateLocation();
    }

    /**
     * Only a resolution-required status opens the system dialog, whose answer returns to
     * onActivityResult under REQUEST_CHECK_SETTINGS; other statuses just rerun updateLocation with
     * the last known fix.
     */
    private void onLocationSettingsFailure(Exception e) {
        if (((ApiException) e).a() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                // Started from the fragment, so the result comes to this fragment's
                // onActivityResult and not only to the activity.
                startIntentSenderForResult(resolvableApiException.c().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException sendException) {
            }
        }
        updateLocation();
    }

    /**
     * PermissionHelper decides which of the four callbacks applies for fine location access.
     */
    @Override
    public void checkLocationPermission() {
        PermissionHelper.handlePermissionRequest(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, new PermissionHelper.PermissionCallback() {
            @Override
            public void onFirstRequest() {
                // Requested through the activity, so the permission result goes to the host
                // activity under REQUEST_LOCATION.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }

            @Override
            public void onShowRationale() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.location_permission_needed)).setMessage(getString(R.string.location_permission_accept)).setPositiveButton(getString(R.string.ok), this::requestLocationPermission);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            private void requestLocationPermission(DialogInterface dialog, int id) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(getContext(), getString(R.string.permission_disabled), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                // Setting the flag first lets onResume restart updates later and lets onPause stop
                // them.
                requestingLocationUpdates = true;
                startLocationUpdates();
            }
        });
    }

    /**
     * The listener is bound to the activity, and the completion result is ignored.
     */
    public void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(getActivity(), DiagnoseFragment::onAnyTaskResult);
    }

    // Nothing to do once location updates have been removed
    private static void onAnyTaskResult(Task<Void> task) {
    }

    /**
     * Appends to the chat and scrolls; the String overload below shows a toast instead.
     */
    @Override
    public void showMessage(MessageInfo messageInfo) {
        messages.add(messageInfo);
        messageAdapter.notifyDataSetChanged();
        binding.messageList.smoothScrollToPosition(messages.size());
    }

    @Override
    public void openResultScreen() {
        // The location success flag is reset before the result screen opens.
        preferences.setLocationSuccess(false);
        Intent intent = new Intent(getContext(), ViewResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void openLogin() {
        // The login screen starts before the Facebook session is logged out.
        startActivity(new Intent(getContext(), LoginActivity.class));
        LoginManager.getInstance().logOut();
    }

    public void showMessage(String message) {
        Toast.makeText(landingActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNetworkError() {
        try {

            Toast.makeText(getContext(), getString(R.string.network_error_message), Toast.LENGTH_LONG).show();

        } catch (Exception e) {

        }
    }

    @Override
    public void showNetworkFailure() {
        try {

            Toast.makeText(getContext(), getString(R.string.network_failure_message), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    @Override
    public void showInternetError() {
        Toast.makeText(getContext(), getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTokenExpired() {
        Toast.makeText(getContext(), getString(R.string.token_expire), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoAnswer() {
        Toast.makeText(getContext(), getString(R.string.not_provide_answer), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLocationEnabled() {
        Toast.makeText(getContext(), getString(R.string.location_enabled_message), Toast.LENGTH_LONG).show();
    }

    /**
     * The loading view and the input bar are never visible at the same time.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        binding.loadingView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        binding.chatInputLayout.setVisibility(!refreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * The input bar is shown while sending is true and hidden when it is false.
     */
    @Override
    public void setSending(boolean sending) {
        binding.chatInputLayout.setVisibility(sending ? View.VISIBLE : View.GONE);
        binding.messageList.findFocus();
    }

    /**
     * Called by the adapter when the user taps a reply option; the option id and text go to the
     * presenter unchanged.
     */
    @Override
    public void sendOption(int optionId, String text) {
        presenter.sendMessage(optionId, text);
    }

    /**
     * Send passes the typed text to the presenter, clears the field and hides the keyboard using
     * the window token of the focused view.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.button_gallery_image:
                openGallery();
                break;
            case R.id.button_image_capture:
                openCamera();
                break;
            case R.id.button_send_msg:
                presenter.openMessage(binding.messageInput.getText().toString());
                binding.messageInput.setText("");
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }


    /**
     * Any EmptyMarker posted on the bus resets the two treatment flags, empties the chat and
     * reloads it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAgain(EmptyMarker marker) {
        preferences.setFirebaseTreatmentStatus(false);
        preferences.setFirebaseMedicineStatus(false);
        messages.clear();
        presenter.loadMessages();
    }

    /**
     * Sticky, so the most recently posted ValueHolder is delivered on registration in onResume
     * even if it was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void tokenExpiry(ValueHolder holder) {
        expiryToken = holder.getValue();
    }

    /**
     * An inner class, so it reads and writes the fragment's imagePath, selectedBitmap, imageBytes
     * and progressDialog directly.
     */
    private class ImageDecodeTask extends AsyncTask<Void, Void, Bitmap> {

        private Uri imageUri;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.processing_please_wait));
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The user can dismiss the dialog, but that does not stop the task; onImageDecoded
            // dismisses it again.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        ImageDecodeTask(Uri imageUri) {
            this.imageUri = imageUri;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // Reads the file path from the MediaStore DATA column and decodes the full image.
                // Any failure clears imageBytes; onImageDecoded looks only at imageBytes.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePath, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // The whole file is decoded and recompressed as JPEG at quality 100, so the stored
                // bytes are JPEG whatever the source format.
                selectedBitmap = BitmapFactory.decodeFile(imagePath);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                imageBytes = stream.toByteArray();
            } catch (Exception e) {
                imageBytes = null;
            }
            // Always returns null; the result is carried in imageBytes.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onImageDecoded(bitmap);
        }

        protected void onImageDecoded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            if (imageBytes != null) {
                // Uses the same 16777200-byte limit as sendImage, so an oversized image is never
                // stored.
                if (imageBytes.length >= 16777200) {
                    showMessage(getString(R.string.image_size_warning));
                } else {
                    // The value passed to the callback is ignored; the landing screen opens once
                    // the write reports back.
                    new PhotoStore().writePhoto(imageBytes, (ready) -> openLanding(ready));
                }
            } else {
                showMessage(getString(R.string.network_error_message));
            }
        }

        /**
         * Sets the flags that onCreateView checks to upload the stored photo, then opens
         * LandingActivity without a transition animation.
         */
        private void openLanding(boolean ready) {
            preferences.setPhotoTransfer(true);
            preferences.setGalleryPhoto(true);
            Intent intent = new Intent(getContext(), LandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Asks for camera and storage permissions; when both are granted an old stored photo is
     * removed before the camera opens, and a permanently denied permission opens the app settings.
     * The two checks are independent.
     */
    @Override
    public void openCamera() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            new PhotoStore().removePhoto((ready) -> launchCamera(ready));
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AppUtils.openAppSettings(getContext());
                        }
                    }

                    private void launchCamera(boolean ready) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With no activity to handle the capture intent, nothing happens.
                        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            File photoFile = null;
                            try {
                                // If the temp file cannot be created, photoFile stays null and the
                                // camera is not started.
                                photoFile = ImageFileUtils.createTempCropFile(getContext());
                            } catch (IOException ex) {
                            }
                            if (photoFile != null) {
                                // The authority must equal the one declared for the FileProvider
                                // in the manifest, or getUriForFile throws.
                                Uri photoURI = FileProvider.getUriForFile(getContext(), "mivatra.ai.tibot.android.fileprovider", photoFile);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                startActivityForResult(cameraIntent, 1888);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // The toast uses the application context from FacebookSdk instead of the
                        // fragment's context.
                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Same flow as openCamera, but with read and write storage permissions and a gallery picker.
     */
    @Override
    public void openGallery() {
        Dexter
                .withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            new PhotoStore().removePhoto((ready) -> launchGallery(ready));
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            try {
                                AppUtils.openAppSettings(FacebookSdk.getApplicationContext());
                            } catch (Exception re) {

                            }
                        }
                    }

                    private void launchGallery(boolean ready) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The picker's result returns under GALLERY_REQUEST_CODE, and
                        // onActivityResult passes its Uri to ImageDecodeTask.
                        startActivityForResult(Intent.createChooser(galleryIntent, "select image"), GALLERY_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

}
