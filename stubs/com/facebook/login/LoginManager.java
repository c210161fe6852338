// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt): the stand-in keeps
// no Facebook session, so logOut has nothing to forget.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
