// Stand-in for the Facebook SDK's CallbackManager: the stand-in LoginButton answers its callback
// directly, so no activity result is meant for it and onActivityResult handles none.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
