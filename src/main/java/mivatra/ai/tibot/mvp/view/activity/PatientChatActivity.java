/*
 * Runs a patient's chat screen: it loads past messages through the presenter, shows them in a
 * RecyclerView backed by a static message list, and sends typed text and photos. Photos arrive by
 * two paths. A gallery pick is decoded off the main thread by ImageLoadTask, saved to PhotoStore
 * and uploaded at once. A camera shot goes to PreviewDisplay for cropping, which saves the bytes,
 * sets the photo-transfer preference and starts this activity again, so that onCreate uploads
 * them. Uploads use ImageUploadApi with the URL-encoded token built in onCreate, and a successful
 * upload is passed to the presenter with the case id.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.PhotoStore;
import mivatra.ai.tibot.mvp.contract.PatientChatContract;
import mivatra.ai.tibot.mvp.model.PatientImageEvent;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.locale.ImageFileUtils;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.presenter.ChatPresenter2;
import mivatra.ai.tibot.mvp.retrofit.api2.ImageUploadApi;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.ImagePostResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatInfo;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientSourceType;
import mivatra.ai.tibot.mvp.view.chat.ChatAdapter;
import mivatra.ai.tibot.mvp.view.chat.ChatCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the click listener for its buttons, the PatientChatView callbacks for the presenter
 * built with this activity, and ChatCallback, which it hands to ChatAdapter as itself.
 */
public class PatientChatActivity extends AppCompatActivity implements View.OnClickListener, PatientChatContract.PatientChatView, ChatCallback {

    private PatientChatContract.PatientChatPresenter presenter;
    private LinearLayout backButton;
    /**
     * Static, so the messages outlive any single activity instance and are shared by all of them;
     * onCreate clears the list only when no caseId extra is present, and showChatInfo appends to
     * it.
     */
    private static List<PatientChatInfo> chatMessages = new ArrayList<>();
    private EditText messageInput;
    private RecyclerView messagesList;
    private ImageButton sendButton;
    private ChatAdapter chatAdapter;
    private AppPreferences sessionManager;
    private FirebaseAnalytics analytics;
    /**
     * Request code for the gallery pick; the camera uses 1888, and onActivityResult tells the two
     * results apart by these values.
     */
    private static int pickImageRequestCode = 1;
    /**
     * Filled in onCreate; if encoding throws, the exception is swallowed and the failing field and
     * those after it stay null. Within this class only encodedToken is read, by uploadImage.
     */
    private String encodedUserId, encodedToken, encodedAppVersion, encodedLanguage;
    private PatientChatInfo patientInfo, doctorInfo, imagePatientInfo;
    private ImageButton cameraButton, galleryButton;
    /**
     * imageBytes, bitmap and imagePath are written by ImageLoadTask on its worker thread and read
     * back in onImageDecoded; imageBytes is null when decoding failed.
     */
    private byte[] imageBytes;
    private Bitmap bitmap;
    private String imagePath;
    private ProgressDialog progressDialog;
    /**
     * Overwritten in onCreate with the caseId intent extra, which may be null; it is passed to
     * every presenter and upload call.
     */
    private String caseId = "";
    /**
     * Static copies of the last PatientImageEvent, set by patientImageId; not read within this
     * class.
     */
    public static String imageId = "", imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Swallows the NullPointerException thrown when the theme provides no action bar.
            this.getSupportActionBar().hide();
        } catch (NullPointerException ignored) {
        }
        setContentView(R.layout.activity_patient_chat);
        presenter = new ChatPresenter2(this);

        sessionManager = AppPreferences.getInstance(this);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        backButton = (LinearLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        messageInput = (EditText) findViewById(R.id.edit_text_chat_msg);
        messagesList = (RecyclerView) findViewById(R.id.messages_list_view);
        sendButton = (ImageButton) findViewById(R.id.button_send_msg);
        cameraButton = (ImageButton) findViewById(R.id.button_image_capture);
        galleryButton = (ImageButton) findViewById(R.id.button_gallery_image);

        sendButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);

        try {
            encodedUserId = URLEncoder.encode(sessionManager.getUserId(), "UTF-8");
            encodedToken = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLanguage = URLEncoder.encode(sessionManager.getLanguage(), "UTF-8");
        } catch (Exception ignored) {
        }

        Intent getIntent = getIntent();
        // Null when the starting intent has no caseId extra, for example when PreviewDisplay
        // reopens this screen after a crop.
        caseId = getIntent.getStringExtra("caseId");

        patientInfo = new PatientChatInfo();
        // PatientSourceType.valueOf throws IllegalArgumentException if the enum has no constant
        // with that exact name.
        patientInfo.setType(PatientSourceType.valueOf("PATIENT"));
        doctorInfo = new PatientChatInfo();
        doctorInfo.setType(PatientSourceType.valueOf("DOCTOR"));
        imagePatientInfo = new PatientChatInfo();
        imagePatientInfo.setType(PatientSourceType.valueOf("IMAGE_PATIENT"));
        // Without a caseId the shared list is emptied before the presenter fetches the chat, so
        // history is not appended onto old entries; with a caseId only the availability message is
        // shown and the list is left as it is.
        if (caseId == null) {
            chatMessages.clear();
            presenter.sendChat(caseId);
        } else {
            showError(getString(R.string.chat_availabilitiy));
        }

        // The adapter is bound to the static list itself, so showChatInfo only has to add to it
        // and notify.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        messagesList.setLayoutManager(layoutManager);
        messagesList.setHasFixedSize(true);
        chatAdapter = new ChatAdapter(chatMessages, this, this);
        messagesList.setAdapter(chatAdapter);

        // A photo handed over from the preview screen is uploaded right away
        if (sessionManager.getPhotoTransfer()) {
            // uploadImage reads back the bytes PreviewDisplay saved into PhotoStore; the
            // preferences are reset right after the asynchronous upload starts, so a later
            // onCreate does not see the transfer flag again.
            uploadImage(caseId);
            sessionManager.clearPhotoTransfer();
            sessionManager.clearUserPhoto();
            sessionManager.setPhotoTransfer(false);
        }

    }

    /**
     * Rejects photos of 16777200 bytes or more, so a 17,000,000-byte photo only shows the size
     * toast. Otherwise, with a network, it starts an asynchronous JPEG upload whose result reaches
     * onImageUploaded with the same caseId, and it resets the transfer flag on both network
     * branches.
     */
    private void uploadImage(String caseId) {
        PhotoStore store = new PhotoStore();
        byte[] bitmapData = store.getPhoto();
        if (bitmapData.length >= 16777200) {
            showError("The image size is too big. Please upload small size image.");

        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                ImageUploadApi imageUploadApi = new ImageUploadApi();
                imageUploadApi.uploadJpegImage(bitmapData, encodedToken, ((type, response1, message) -> onImageUploaded(caseId, type, response1, message)));

            } else {
                Toast.makeText(this, "Please check connection and try again.", Toast.LENGTH_LONG).show();
            }
            sessionManager.setPhotoTransfer(false);
        }
    }

    /**
     * Upload callback. On Success the response data and case id go to the presenter's markChatRead
     * and an image_uploaded analytics event is logged; Error and Failure show different retry
     * toasts, and any other type does nothing.
     */
    private void onImageUploaded(String caseId, ResponseType type, ImagePostResponse response1, String message) {
        if (type == ResponseType.Success) {
                presenter.markChatRead(response1.getData(), caseId);

                //For image upload events
                Bundle params = new Bundle();
                params.putString("image_uploaded_success", "image_success");
                analytics.logEvent("image_uploaded", params);

        } else if (type == ResponseType.Error) {
            showError("Uploading photo failed! Please try again.");
        } else if (type == ResponseType.Failure) {
            showError("Uploading photo failed! Please try again later.");
        }
    }


    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showChat(PatientChatResponse responseType) {
        // An empty list only shows the availability message and adds nothing.
        if (responseType.getData().size() == 0) {
            showError(getString(R.string.chat_availabilitiy));
        } else {

            // Each server item becomes a new PatientChatInfo typed from its origin and type
            // strings: origin doctor with type image gives IMAGE_DOCTOR, origin user with type
            // text gives PATIENT. A pair matching none of the four branches is still added, with
            // no type set here; a null origin throws NullPointerException.
            for (int i = 0; i < responseType.getData().size(); i++) {
                // String.valueOf turns a null content into the text "null".
                String defaultItems = String.valueOf(responseType.getData().get(i).getContent());
                PatientChatInfo infoItem = new PatientChatInfo();
                infoItem.setMessage(defaultItems);
                if (responseType.getData().get(i).getOrigin().equals("doctor") && responseType.getData().get(i).getType().equals("text")) {
                    infoItem.setType(PatientSourceType.valueOf("DOCTOR"));
                } else if (responseType.getData().get(i).getOrigin().equals("doctor") && responseType.getData().get(i).getType().equals("image")) {
                    infoItem.setType(PatientSourceType.valueOf("IMAGE_DOCTOR"));
                } else if (responseType.getData().get(i).getOrigin().equals("user") && responseType.getData().get(i).getType().equals("text")) {
                    infoItem.setType(PatientSourceType.valueOf("PATIENT"));
                } else if (responseType.getData().get(i).getOrigin().equals("user") && responseType.getData().get(i).getType().equals("image")) {
                    infoItem.setType(PatientSourceType.valueOf("IMAGE_PATIENT"));
                }
                showChatInfo(infoItem);
            }
        }
    }

    @Override
    public void showChatInfo(PatientChatInfo chatInfo) {
        // Appends to the shared list, redraws the whole adapter and scrolls towards the end;
        // showChat calls this once per server item.
        chatMessages.add(chatInfo);
        chatAdapter.notifyDataSetChanged();
        messagesList.smoothScrollToPosition(chatMessages.size());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration delivers any sticky PatientImageEvent at once; paired with the unregister
        // in onStop, events are received only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sticky, so the most recent event is received even when it was posted before this screen
     * registered; it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void patientImageId(PatientImageEvent event) {
        imageId = event.getImageId();
        imageUrl = event.getImageUrl();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Opens LandingActivity with the current caseId without finishing this screen.
                Intent intent = new Intent(PatientChatActivity.this, LandingActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
                break;
            case R.id.button_send_msg:
                // The raw text, even if empty, goes to the presenter's openChat with the caseId;
                // the field is then cleared and the keyboard hidden.
                presenter.openChat(messageInput.getText().toString(), caseId);
                messageInput.setText("");
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.button_image_capture:
                captureImage();
                break;
            case R.id.button_gallery_image:
                pickImageFromGallery();
                break;

        }
    }

    public void captureImage() {
        // Asks for camera and storage access; only when both are granted is PhotoStore cleared,
        // and the camera is launched from removePhoto's callback, after the clearing, whatever
        // flag it reports.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    new PhotoStore().removePhoto(
                            (success) -> launchCamera(success));
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // Sends the user to the app's settings screen, because the system no longer
                    // prompts for a permanently denied permission.
                    AppUtils.openAppSettings(PatientChatActivity.this);
                }
            }

            private void launchCamera(boolean cleared) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Does nothing when no installed app handles ACTION_IMAGE_CAPTURE.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = ImageFileUtils.createTempCropFile(PatientChatActivity.this);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws IllegalArgumentException; the camera app writes the
                        // photo to this URI, and request code 1888 routes the result in
                        // onActivityResult.
                        Uri photoURI = FileProvider.getUriForFile(PatientChatActivity.this,
                                "mivatra.ai.tibot.android.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, 1888);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes straight on to the system prompt without showing any rationale.
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError dexterError) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    public void pickImageFromGallery() {
        // Same pattern as captureImage, but for read and write storage; the pick result comes back
        // with pickImageRequestCode.
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    new PhotoStore().removePhoto(
                            (success) -> launchGallery(success));
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AppUtils.openAppSettings(PatientChatActivity.this.getApplicationContext());
                }
            }

            private void launchGallery(boolean cleared) {
                // ACTION_PICK on the external image collection returns a content URI, which
                // ImageLoadTask resolves to a file path.
                Intent parameterGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(parameterGallery, pickImageRequestCode);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError dexterError) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent input) {
        super.onActivityResult(requestCode, resultCode, input);

        try {
            // Gallery result: the URI is decoded on a worker thread; a cancelled pick or missing
            // data does nothing.
            if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && null != input) {
                Uri selectedImage = input.getData();
                ImageLoadTask imageLoadTask = new ImageLoadTask(selectedImage);
                imageLoadTask.execute();
            }

            // Camera result: the image at ImageFileUtils.getCroppedImagePath goes to
            // PreviewDisplay, whose messagingChat extra makes it save the cropped bytes and reopen
            // this activity with the transfer flag set, where onCreate uploads them.
            if (requestCode == 1888 && resultCode == RESULT_OK) {

                Intent intent = new Intent(PatientChatActivity.this, PreviewDisplay.class);
                intent.putExtra("messagingChat", "messagingChat");
                intent.putExtra("path", ImageFileUtils.getCroppedImagePath());
                startActivity(intent);
            }
        } catch (Exception exception) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen before LandingActivity is started.
        super.onBackPressed();
        Intent myIntent = new Intent(PatientChatActivity.this, LandingActivity.class);
        PatientChatActivity.this.startActivity(myIntent);
    }

    /**
     * Gallery pipeline: shows a progress dialog, turns the picked image into JPEG bytes off the
     * main thread, then on the main thread checks the size, saves to PhotoStore and uploads.
     * Results travel through the activity's fields, not through the Bitmap value.
     */
    private class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private Uri imageUri;

        ImageLoadTask(Uri uri) {
            this.imageUri = uri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PatientChatActivity.this);
            progressDialog.setMessage("Processing. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on a worker thread, so it must not touch any view.
            return decodeImage(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, where dismissing the dialog and showing toasts are allowed.
            onImageDecoded(bitmap);
        }

        // Reads the picked file and stores it as JPEG bytes; the result itself is always null
        protected Bitmap decodeImage(Void... params) {
            try {
                // Resolves the content URI to a file path through the MediaStore DATA column; a
                // null cursor, an empty result or an undecodable file throws and ends in the catch
                // below with imageBytes null.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                bitmap = BitmapFactory.decodeFile(imagePath);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Re-encodes at JPEG quality 100 whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                imageBytes = outputStream.toByteArray();
            } catch (Exception e) {
                imageBytes = null;
            }
            return null;
        }

        protected void onImageDecoded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The dialog was created in onPreExecute, which always runs before this.
            progressDialog.dismiss();
            // A decoding failure shows the network_error_message string.
            if (imageBytes != null) {
                byte[] bitmapData = imageBytes;

                // Same 16777200-byte limit as uploadImage, checked before the bytes are stored.
                if (bitmapData.length >= 16777200) {
                    showError("The image size is too big. Please upload small size image.");

                } else {
                    // The bytes are saved first and uploaded from the save callback, because
                    // uploadImage reads them back from PhotoStore.
                    new PhotoStore().savePhoto(
                            bitmapData,
                            (success) -> sendDecodedImage(success));
                }
            } else {
                showError(getString(R.string.network_error_message));
            }
        }

        /**
         * Ignores the save flag; after starting the upload it resets the photo-transfer
         * preferences the same way onCreate does.
         */
        private void sendDecodedImage(boolean appended) {
            uploadImage(caseId);
            sessionManager.clearPhotoTransfer();
            sessionManager.clearUserPhoto();
            sessionManager.setPhotoTransfer(false);
        }
    }
}
