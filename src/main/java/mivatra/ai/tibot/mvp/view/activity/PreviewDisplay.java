/*
 * Crops a captured photo and hands it on: onCreate starts uCrop at once on the file path from the
 * intent, and onActivityResult receives the square result. A successful crop is re-encoded as
 * JPEG, PhotoStore is cleared and then written with the new bytes, and navigateAfterUpload deletes
 * the app's Pictures folder before routing by the intent's flag strings. analyzenow and triggers
 * lead to LandingActivity with their preference flags set, messagingChat to PatientChatActivity
 * with photo transfer on. A crop error, a cancel, a read error or a failed save go to
 * LandingActivity through onUploadFailed.
 */
package mivatra.ai.tibot.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.callback.store.PhotoStore;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.LocaleHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class PreviewDisplay extends AppCompatActivity {
    private AppPreferences sessionManager;
    private ImageView capturedImage, capturedImageBack, cropImageView;
    private ImageButton sendPhotoButton;
    private Button retakeButton;
    private String triggersFlag = "";
    private String analyzeNowFlag = "";
    private String messagingChatFlag = "";
    private Uri sourceUri, croppedUri;
    private Bitmap previewBitmap;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Must happen here, before onCreate, for the wrapped context to apply to every resource
        // this screen loads.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase, "en"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException ignored) {
        }
        setContentView(R.layout.activity_image_view);
        sessionManager = AppPreferences.getInstance(this);
        capturedImage = (ImageView) findViewById(R.id.captured_image);
        capturedImageBack = (ImageView) findViewById(R.id.captured_image_back);
        cropImageView = (ImageView) findViewById(R.id.captured_image_UCrop);
        sendPhotoButton = (ImageButton) findViewById(R.id.fab_send_photo);
        retakeButton = (Button) findViewById(R.id.retakePhoto);
        sendPhotoButton = (ImageButton) findViewById(R.id.fab_send_photo);
        // Set on every open; navigateAfterUpload resets it to false only on the analyzenow path.
        sessionManager.setGalleryPhoto(true);

        Intent getIntent = getIntent();
        String path = getIntent.getStringExtra("path");
        // Each flag is null unless its extra was sent; PatientChatActivity sends only
        // messagingChat.
        triggersFlag = getIntent.getStringExtra("triggers");
        analyzeNowFlag = getIntent.getStringExtra("analyzenow");
        messagingChatFlag = getIntent.getStringExtra("messagingChat");

        // path is a plain file path and becomes a file URI; the crop is written to a fixed PNG
        // under the app's external Pictures folder, which navigateAfterUpload later deletes.
        sourceUri = Uri.parse("file://" + path);
        croppedUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Android/data/mivatra.ai.tibot/files/Pictures/tibot_cropped_new.png");
        startCrop(sourceUri, croppedUri);
    }

    private void startCrop(Uri source, Uri croppedUri) {
        // Forces a 1:1 crop no larger than 600 by 600 pixels; uCrop reports back to
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(getString(R.string.zoom_the_image));
        UCrop.of(source, croppedUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(600, 600)
                .withOptions(options)
                .start(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            try {
                        // Reads the cropped image and re-encodes it as JPEG at quality 100.
                        previewBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] bitmapData = outputStream.toByteArray();

                        PhotoStore photoStore = new PhotoStore();
                        // The save runs only in removePhoto's callback, so the old photo is
                        // cleared before the new bytes are written.
                        photoStore.removePhoto((success) -> uploadBytes(photoStore, bitmapData, success));


            } catch (IOException e) {
                e.printStackTrace();
                onUploadFailed(false);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            // cropError is fetched, but only the failure route is taken.
            onUploadFailed(false);
        } else {
            // Any other result, such as a cancelled crop, clears PhotoStore and then leaves
            // through onUploadFailed.
            PhotoStore photoStore = new PhotoStore();
            photoStore.removePhoto((success) -> onUploadFailed(success));
        }
    }

    private void uploadBytes(PhotoStore photoStore, byte[] bitmapData, boolean success) {
        photoStore.
                savePhoto(
                        bitmapData,
                        (result) -> navigateAfterUpload(result));
    }

    private void navigateAfterUpload(boolean result) {
        // The whole Pictures folder, including the crop output, is deleted before the save result
        // is checked; a delete error is only printed.
        File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/mivatra.ai.tibot/files/Pictures/");
        try {
            org.apache.commons.io.FileUtils.deleteDirectory(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!result) {
            onUploadFailed(result);
            return;
        }
        // The three flag checks are independent, so an intent carrying more than one flag would
        // start more than one screen.
        if (analyzeNowFlag != null && analyzeNowFlag.equals("analyzenow")) {
            sessionManager.setPhotoTransfer(true);
            sessionManager.setGalleryPhoto(false);
            sessionManager.setPhotoTransferTriggers(false);
            Intent myIntent = new Intent(this, LandingActivity.class);
            PreviewDisplay.this.startActivity(myIntent);
            finish();
        }

        if (triggersFlag != null && triggersFlag.equals("triggers")) {
            sessionManager.setPhotoTransferTriggers(true);
            Intent myIntent = new Intent(PreviewDisplay.this, LandingActivity.class);
            PreviewDisplay.this.startActivity(myIntent);
            finish();
        }
        // PatientChatActivity sees the transfer flag in onCreate and uploads the stored bytes.
        if (messagingChatFlag != null && messagingChatFlag.equals("messagingChat")) {
            sessionManager.setPhotoTransfer(true);
            Intent myIntent = new Intent(PreviewDisplay.this, PatientChatActivity.class);
            PreviewDisplay.this.startActivity(myIntent);
            finish();
        }
    }

    private void onUploadFailed(boolean result) {
        // Resets the back-camera preference and returns to LandingActivity whatever the result
        // argument.
        sessionManager.setBackCamera(false);
        Intent myIntent = new Intent(PreviewDisplay.this, LandingActivity.class);
        PreviewDisplay.this.startActivity(myIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
