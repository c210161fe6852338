/*
 * Tests the patient's chat with a connected doctor, opened the way the app does it: from the
 * doctor web area, whose page raises a JavaScript alert. setUp signs a user up and connects a
 * doctor. openChat builds the web screen, fires its chrome client's onJsAlert with the chat
 * marker, checks the alert was confirmed and builds the chat screen that was started. The single
 * test sends text, waits until the server holds it, posts a doctor reply, reopens the chat to see
 * that reply, then feeds a gallery pick back through a content resolver cursor so a photo is sent.
 * openChatCount reads the count through the app's own Retrofit service.
 */
package mivatra.ai.tibot.mvp.view.activity;

import static mivatra.ai.tibot.mvp.view.activity.Screens.await;
import static mivatra.ai.tibot.mvp.view.activity.Screens.next;
import static mivatra.ai.tibot.mvp.view.activity.SignedIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class PatientChatActivityTest {

    private Application app;
    private SignedInUser user;

    @Before
    public void setUp() throws Exception {
        user = new SignedInUser();
        user.connectDoctor();
        app = RuntimeEnvironment.getApplication();
    }

    private static RecyclerView messages(Activity chat) {
        return chat.findViewById(R.id.messages_list_view);
    }

    /** The doctor web area's page raises the alert that opens the in-app chat. */
    private PatientChatActivity openChat() throws InterruptedException {
        MessageWebViewActivity web = Robolectric.buildActivity(MessageWebViewActivity.class,
                new Intent(app, MessageWebViewActivity.class)).setup().get();
        WebView page = web.findViewById(R.id.webView);
        boolean[] confirmed = {false};
        // onJsAlert returns true when it handles the alert, and the JsResult's receiver sets the
        // flag when the handler confirms it.
        assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, shadowOf(page).getLastLoadedUrl(), "androidchat",
                new JsResult(result -> confirmed[0] = true)));
        assertTrue(confirmed[0]);
        return next(web, PatientChatActivity.class);
    }

    @Test
    public void sendsTextAndAGalleryPhotoAndShowsTheDoctorsReplies() throws Exception {
        PatientChatActivity chat = openChat();
        EditText input = chat.findViewById(R.id.edit_text_chat_msg);
        input.setText("My arms itch at night");
        shadowOf(chat).setCurrentFocus(input);
        chat.findViewById(R.id.button_send_msg).performClick();
        // The sent text shows at row 0 right away, before the server replies.
        assertEquals("My arms itch at night", ((TextView) row(messages(chat), 0).findViewById(R.id.text_message)).getText().toString());

        // The conversation, read again as the chat opens, holds the doctor's answer from the doctor's side.
        await(() -> {
            try {
                // The reply must not be posted before the patient's message is stored, or the two
                // could be stored in the other order; waiting for exactly one message fixes that
                // order.
                return openChatCount() == 1;
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw InterruptedException, so it is rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        user.call("POST", "doctor/message", "{\"email\":\"" + user.email + "\",\"content\":\"Please send a photo.\"}");
        PatientChatActivity again = openChat();
        // The second row holds the doctor's message, after the patient's first one.
        await(() -> messages(again).getAdapter().getItemCount() == 2);
        assertEquals("Please send a photo.", ((TextView) row(messages(again), 1).findViewById(R.id.text_message)).getText().toString());

        // A photo from the gallery is uploaded and sent as an image message.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        again.findViewById(R.id.button_gallery_image).performClick();
        // The picker intent may be started from posted work, so the test waits for it before
        // reading it.
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = SignedIn.photo(new File(app.getCacheDir(), "rash.jpg"));
        Uri picked = Uri.parse("content://gallery.example/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{photo.getAbsolutePath()}});
        // The cursor maps the picked content address to the photo's path in the DATA column, so
        // the chat can resolve the pick to a file.
        shadowOf(app.getContentResolver()).setCursor(picked, cursor);
        shadowOf(again).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The third message is the uploaded photo, shown in an image row.
        await(() -> messages(again).getAdapter().getItemCount() == 3);
        assertNotNull(row(messages(again), 2).findViewById(R.id.image_patient));
    }

    /** How many messages the backend holds for the user, through the app's chat call. */
    private int openChatCount() throws InterruptedException {
        // -1 means no reply yet and -2 means an error; await stops on either, and any other value
        // is the number of messages.
        int[] count = {-1};
        mivatra.ai.tibot.mvp.retrofit.RetrofitClient.createService(mivatra.ai.tibot.mvp.retrofit.api.TibotApi.class)
                .getDoctorChat(java.net.URLEncoder.encode(mivatra.ai.tibot.mvp.locale.AppPreferences.getInstance(app).getToken()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse>() {
                    @Override
                    public void onSuccess(mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatResponse response) {
                        count[0] = response.getData().size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        count[0] = -2;
                    }
                });
        await(() -> count[0] != -1);
        return count[0];
    }
}
