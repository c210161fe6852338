package mivatra.ai.tibot.mvp.retrofit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.doctor.PendingDoctorInvitationResponse;
import mivatra.ai.tibot.mvp.retrofit.model.general.UserLanguagesAvailableResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApiTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer();

    private Object result;
    private Looper resultLooper;

    /** Subscribes as the presenters do: the call on the I/O scheduler, the result on the main thread. */
    private <T> void run(io.a.i<T> single) throws InterruptedException {
        single.b(io.a.h.a_2.a())
                .a(io.a.a.b.a_2.a())
                .c(new io.a.f.a_2<T>() {
                    @Override
                    public void a(T value) {
                        resultLooper = Looper.myLooper();
                        result = value;
                    }

                    @Override
                    public void a(Throwable error) {
                        resultLooper = Looper.myLooper();
                        result = error;
                    }
                });
        LoopbackServer.awaitOnMainThread(() -> result != null);
        assertSame(Looper.getMainLooper(), resultLooper);
    }

    @Test
    public void requestReturnsItsDecodedReplyOnTheMainThread() throws Exception {
        server.reply = "{\"languagesAvailable\":[{\"name\":\"es\",\"label\":\"Español\"}]}";

        run(RetrofitClient.createService(TibotApi.class).getUserLanguagesAvailable());

        assertEquals("GET", server.method);
        assertEquals("/userLanguagesAvailable", server.path);
        UserLanguagesAvailableResponse languages = (UserLanguagesAvailableResponse) result;
        assertEquals("Español", languages.getLanguagesAvailable().get(0).getLabel());
    }

    @Test
    public void joinedNamesAndOtherHostsReachTheBackend() throws Exception {
        run(RetrofitClient.createService(TibotApi.class).sendUserToken("dG9rZW4="));
        assertEquals("DELETE", server.method);
        assertEquals("/userAccount", server.path);
        assertTrue(result instanceof ForgetPasswordResponse);

        result = null;
        run(RetrofitClient.createService(TibotApi.class).getPendingDoctorInvitation("dG9rZW4=",
                RetrofitClient.atBase("https://api.clinic.example/doc-api/pendingDoctorInvite")));
        assertEquals("/doc-api/pendingDoctorInvite", server.path);
        assertTrue(result instanceof PendingDoctorInvitationResponse);
    }

    @Test
    public void httpErrorReplyEndsInOnError() throws Exception {
        server.status = 500;

        run(RetrofitClient.createService(TibotApi.class).getUserLanguagesAvailable());

        assertTrue(((Throwable) result).getMessage().contains("500"));
    }
}
