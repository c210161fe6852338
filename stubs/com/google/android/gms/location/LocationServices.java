// Stand-in for play-services' LocationServices (a device service, not rebuilt): a(Context) and
// b(Context) are the obfuscated names of getSettingsClient and getFusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static SettingsClient a(Context context) {
        return new SettingsClient(context);
    }

    public static FusedLocationProviderClient b(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
