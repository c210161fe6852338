package mivatra.ai.tibot.mvp.retrofit.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import mivatra.ai.tibot.mvp.model.LoginErrorEvent;
import mivatra.ai.tibot.mvp.retrofit.LoopbackServer;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginRequest;
import mivatra.ai.tibot.mvp.retrofit.model.RegisteredLoginResponse;
import mivatra.ai.tibot.mvp.retrofit.model.ResponseType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisteredLoginApiTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer();

    private ResponseType type;
    private RegisteredLoginResponse response;
    private String message;

    private void login() throws InterruptedException {
        new RegisteredLoginApi().login(new RegisteredLoginRequest("ana@example.org", "secret1"),
                (type, response, message) -> {
                    this.type = type;
                    this.response = response;
                    this.message = message;
                });
        LoopbackServer.awaitOnMainThread(() -> type != null);
    }

    @Test
    public void postsTheLoginAndHandsOnTheDecodedReply() throws Exception {
        server.reply = "{\"token\":\"t-42\",\"relatedUsersToken\":[]}";

        login();

        assertEquals("POST", server.method);
        assertEquals("/registeredUser/login", server.path);
        assertTrue(server.body.contains("\"email\":\"ana@example.org\""));
        assertEquals(ResponseType.Success, type);
        assertEquals("t-42", response.getToken());
    }

    @Test
    public void refusedLoginReportsErrorAndPostsTheServerMessage() throws Exception {
        server.status = 401;
        server.reply = "{\"message\":\"Wrong password\"}";

        login();

        assertEquals(ResponseType.Error, type);
        assertNull(response);
        assertEquals("Unauthorized", message);
        // The event is sticky: a screen that registers afterwards still receives it.
        Object screen = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
            public void loginError(LoginErrorEvent event) {
                message = event.getValue();
            }
        };
        EventBus.getDefault().register(screen);
        EventBus.getDefault().unregister(screen);
        assertEquals("Wrong password", message);
    }
}
