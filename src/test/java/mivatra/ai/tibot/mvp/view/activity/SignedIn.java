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
import mivatra.ai.tibot.mvp.retrofit.api2.RegisteredLoginApi;
import mivatra.ai.tibot.mvp.retrofit.api2.UserSignUpApi;
import mivatra.ai.tibot.mvp.retrofit.model.ChatUserResponseUpload;
import mivatra.ai.tibot.mvp.retrofit.model.QuesAskRequest;
import mivatra.ai.tibot.mvp.retrofit.model.QuesReceiveResponse;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.UserSignUpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user of the backend stand-in, from a fresh install, and the steps the screens take.
 */
final class SignedIn {

    private static int users;

    private SignedIn() {
    }

    /** Signs a new user up and in as the sign-in screen does, and returns the preferences. */
    static AppPreferences user() throws Exception {
        Screens.freshInstall();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        String email = "case" + (++users) + "@example.org";
        String[] token = {null};
        new UserSignUpApi().signUp(new UserSignUpRequest(email, "secret1"), (type, response, message) ->
                new RegisteredLoginApi().login(new RegisteredLoginRequest(email, "secret1"),
                        (type2, login, message2) -> token[0] = login.getToken()));
        Screens.await(() -> token[0] != null);
        prefs.setToken(token[0]);
        prefs.setSocialLoginStatus(true);
        prefs.setSessionStatus(true);
        return prefs;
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
