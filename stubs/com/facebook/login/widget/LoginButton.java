// Stand-in for the Facebook SDK's LoginButton (a sign-in service, not rebuilt): a click logs in
// the account that the system property tibot.signin.account names (an e-mail address) with the
// read permissions set, and reports it to the registered callback; when the property is unset the
// login reports cancelled.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class LoginButton extends Button {

    private List<String> permissions = Collections.singletonList("public_profile");
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Log in with Facebook");
        }
        setOnClickListener(view -> logIn());
    }

    public void setReadPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        if (callback == null) {
            return;
        }
        String email = System.getProperty("tibot.signin.account");
        if (email == null || email.isEmpty()) {
            callback.onCancel();
            return;
        }
        UUID user = UUID.nameUUIDFromBytes(("facebook:" + email).getBytes(StandardCharsets.UTF_8));
        String userId = Long.toString(user.getMostSignificantBits() & Long.MAX_VALUE);
        AccessToken token = new AccessToken(user.toString(), userId, email, new HashSet<>(permissions));
        callback.onSuccess(new LoginResult(token));
    }
}
