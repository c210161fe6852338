// Stand-in for play-services' GoogleSignInClient (a sign-in service, not rebuilt). a() is the
// obfuscated name of getSignInIntent(): the intent carries the account that the system property
// tibot.signin.account names (an e-mail address), as the sign-in screen would hand it back, or no
// account when the property is unset (the user cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInClient {

    static final String ACCOUNT_PROPERTY = "tibot.signin.account";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent a() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        String email = System.getProperty(ACCOUNT_PROPERTY);
        if (email != null && !email.isEmpty()) {
            intent.putExtra(GoogleSignInAccount.NAME, email.split("@")[0]);
            if (options.requestEmail) {
                intent.putExtra(GoogleSignInAccount.EMAIL, email);
            }
            if (options.serverClientId != null) {
                String seed = options.serverClientId + ":" + email;
                intent.putExtra(GoogleSignInAccount.ID_TOKEN,
                        UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
            }
        }
        return intent;
    }
}
