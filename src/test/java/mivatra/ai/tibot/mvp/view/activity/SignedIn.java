package mivatra.ai.tibot.mvp.view.activity;

import mivatra.ai.tibot.BackendRequest;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.api2.ChatUserUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.ImageUploadApi;
import mivatra.ai.tibot.mvp.retrofit.api2.QuesAskApi;
import mivatra.ai.tibot.mvp.retrofit.api2.QuesResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;
import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;
import mivatra.ai.tibot.mvp.retrofit.model.QuesReceiveResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * For the signed-in user: a skin check through the app's API calls, a post beside the app, a photo
 * as the camera leaves it, and a list's row as the screen shows it.
 */
final class SignedIn {

    private SignedIn() {
    }

    /**
     * Runs a skin check through the app's API calls: the photo, then the answers (the body area
     * last, 0 head, 1 hands, 2 body, 3 legs), and returns the finished case's id.
     */
    static String finishedCase(File photo, String bodyArea) throws Exception {
        String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken();
        QuesResponse[] reply = {null};
        new QuesAskApi().askQuestion(new QuesAskRequest("", "", "Android1.47", token), (type, response, message) -> reply[0] = response);
        Screens.await(() -> reply[0] != null);
        String chatId = ((QuesReceiveResponse) reply[0]).getChatId();
        byte[] image = java.nio.file.Files.readAllBytes(photo.toPath());
        boolean[] sent = {false};
        new ImageUploadApi().uploadPatientImage(chatId, "", "Android1.47", image, token, (type, response, message) -> sent[0] = true);
        Screens.await(() -> sent[0]);
        for (String answer : new String[]{"1", "3", "1", bodyArea}) {
            sent[0] = false;
            new ChatUserUploadApi().uploadChatUserResponse(new ChatUserResponseUpload(chatId, "", "Android1.47", answer, token), (type, response, message) -> sent[0] = true);
            Screens.await(() -> sent[0]);
        }
        reply[0] = null;
        new QuesAskApi().askQuestion(new QuesAskRequest(chatId, "", "Android1.47", token), (type, response, message) -> reply[0] = response);
        Screens.await(() -> reply[0] != null);
        return chatId;
    }

    /** Posts JSON to the backend stand-in with the user's token, as the doctor's side would. */
    static void post(String path, String json) throws IOException {
        String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken();
        assertEquals(200, BackendRequest.send("POST", path, token, "application/json", json.getBytes(StandardCharsets.UTF_8)).getResponseCode());
    }

    /** Writes a small JPEG, as a camera or the gallery would. */
    static File photo(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFC08070);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The row view of a list at a position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
